/*
 * Caches the views of one permission row for a RecyclerView adapter, looking each up by id once
 * when the holder is built.
 */
package app.permissions.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltetor.cheetahdirectoryandroidlib.R

class PermissionViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Every lookup is asserted non-null with !!, so a row layout missing any of these ids throws
     * NullPointerException while the holder is constructed.
     */
    val icon = view.findViewById<ImageView>(R.id.icon)!!
    val titleView = view.findViewById<TextView>(R.id.tv_title)!!
    val descView = view.findViewById<TextView>(R.id.tv_desc)!!
    val separator = view.findViewById<View>(R.id.top_separator)!!
    val grantedView = view.findViewById<TextView>(R.id.tv_granted)!!
    val deniedView = view.findViewById<TextView>(R.id.tv_denied)!!
    val continueButton = view.findViewById<Button>(R.id.bt_continue)!!
    val deniedButton = view.findViewById<Button>(R.id.bt_denied)!!
}
