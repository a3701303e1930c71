/*
 * Caches the icon, title and switcher views of one grid tile; child 0 shows the tile, and bindTile
 * shows child 1 for selected positions.
 */
package adapters

import android.view.View
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R

class TileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: AppCompatTextView = itemView.findViewById(R.id.itv_icon)
    val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val switcher: ViewSwitcher = itemView.findViewById(R.id.view_switcher)
}
