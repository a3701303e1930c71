package app.permissions.ui

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.BasePermissionsAwareActivity
import com.seltetor.cheetahdirectoryandroidlib.R

/**
 * Rows of the permissions dialog: one permission each, with its system label and description,
 * whether it is granted or was refused, and the buttons to ask for it or refuse it now.
 */
class PermissionsAdapter(
    private val permissions: List<String>,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<PermissionViewHolder>() {

    interface OnPermissionClickListener {
        /** The user wants to grant a permission that is not granted yet. */
        fun onPermissionDenied(item: String)
    }

    private val listeners = mutableListOf<OnPermissionClickListener>()
    private val preferences = PreferencesManager()

    fun addListener(listener: OnPermissionClickListener) {
        listeners.add(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false))

    override fun getItemCount(): Int = permissions.size

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val permission = permissions[position]
        val pm = activity.packageManager
        val info = try {
            pm.getPermissionInfo(permission, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        holder.titleView.text = info?.loadLabel(pm) ?: permission.substringAfterLast('.')
        holder.descView.text = info?.loadDescription(pm) ?: ""
        holder.separator.isVisible = position > 0

        val granted = PermissionsDialogFragment.isGranted(activity, permission)
        holder.grantedView.isVisible = granted
        // A refusal lowers the stored result below 0 (see BasePermissionsAwareActivity).
        holder.deniedView.isVisible = !granted && preferences.getPermissionResult(permission) < 0
        holder.continueButton.isVisible = !granted
        holder.deniedButton.isVisible = !granted

        holder.continueButton.setOnClickListener {
            listeners.forEach { it.onPermissionDenied(permission) }
        }
        holder.deniedButton.setOnClickListener {
            (activity as? BasePermissionsAwareActivity<*, *>)?.updatePermissionState(permission, false)
        }
    }
}
