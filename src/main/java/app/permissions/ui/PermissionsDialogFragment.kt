/*
 * Shows a full-screen dialog that lists permissions in a RecyclerView through PermissionsAdapter.
 * newInstance stores the permission names and a showall flag in the arguments; onCreateView
 * inflates the list and close button, then onViewCreated builds the adapter from those arguments
 * and shows the close button only when showall is set. When the adapter reports a denied
 * permission, the fragment records it in PreferencesManager and asks the hosting
 * BasePermissionsAwareActivity to request it, and refreshAdapter redraws the rows and may dismiss.
 * Companion helpers read the app's manifest-declared permissions and filter them by name and SDK
 * level, either for display or for those still ungranted.
 */
package app.permissions.ui

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltetor.cheetahdirectoryandroidlib.BasePermissionsAwareActivity
import com.seltetor.cheetahdirectoryandroidlib.R

import app.prefs.PreferencesManager
import app.util.DimensionUtils

class PermissionsDialogFragment: DialogFragment()
    , PermissionsAdapter.OnPermissionClickListener {

    /**
     * Instance used to record permissions the user acts on; getPendingPermissions reads stored
     * results through its own PreferencesManager.
     */
    private val filter = PreferencesManager()

    /**
     * These are assigned in onCreateView and onViewCreated; calling refreshAdapter before
     * onViewCreated throws UninitializedPropertyAccessException on adapter.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var btnClose: ImageButton
    lateinit var adapter: PermissionsAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_permissions, container, false)
        // The !! makes a layout without recyclerview or bt_dismiss fail here rather than later.
        recyclerView = v.findViewById<RecyclerView>(R.id.recyclerview)!!
        btnClose = v.findViewById<ImageButton>(R.id.bt_dismiss)!!
        btnClose.setOnClickListener { onCloseClicked(this, it) }
        // The RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        recyclerView.layoutManager = LinearLayoutManager(context)
        return v
    }

    override fun onResume() {
        super.onResume()
        // Attributes are set in onResume, when the dialog window exists. Each margin is 15 dp as
        // a fraction of the screen size, and the window fills its parent.
        dialog?.window?.attributes?.let { params ->
            params.horizontalMargin = DimensionUtils.dpToPx(15).toFloat() / resources.displayMetrics.widthPixels
            // Converting to Float first keeps the fraction; for example 45 px over a 1920 px
            // height gives about 0.023, where whole-number division would give 0.
            params.verticalMargin = DimensionUtils.dpToPx(15).toFloat() / resources.displayMetrics.heightPixels
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // The params are written back so the window applies the new margins and size.
            dialog?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With no "perms" argument the list is empty and the adapter shows no rows.
        var perms = arguments?.getStringArray("perms")?.toList()
        if(perms==null){
            perms = listOf()
        }
        // The elvis covers null arguments; getBoolean itself gives false for a missing key.
        val showAll = arguments?.getBoolean("showall") ?: false
        adapter = PermissionsAdapter(perms, requireActivity())
        // Registers this fragment so adapter clicks reach onPermissionDenied.
        adapter.addListener(this)
        if(!showAll) {
            btnClose.isVisible = false
        }else{
            btnClose.isVisible = true
        }
        recyclerView.adapter = adapter
    }

    override fun onPermissionDenied(item: String) {
        // The safe cast means a host of any other type gets nothing recorded and nothing
        // requested.
        val currentActivity = activity as? BasePermissionsAwareActivity<*, *>
        if (currentActivity != null){
            // The item is stored through the preferences before the activity is asked to request
            // it.
            filter.setPermissionGranted(item)
            currentActivity.requestPermission(item)
        }
    }

    fun refreshAdapter(dismissAll: Boolean){
        // Rebinds every row, so rows reflect the current grant state.
        adapter.notifyDataSetChanged()
        val showAll = arguments?.getBoolean("showall") ?: false
        // Dismisses only when dismissAll is true and showall is false; with showall the dialog
        // stays open until the close button is used.
        if(dismissAll && !showAll){
            // Allowing state loss avoids IllegalStateException when this runs after the activity
            // has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun onCloseClicked(fragment: PermissionsDialogFragment, view: View) {
        fragment.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The "perms" and "showall" keys must match those read in onViewCreated and
         * refreshAdapter.
         */
        fun newInstance(toGrantList: List<String>, showAll: Boolean) =
            PermissionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("perms", toGrantList.toTypedArray())
                    putBoolean("showall", showAll)
                }
            }
        /**
         * Lists manifest-declared permissions worth showing, granted or not; a permission is kept
         * only when its when branch yields false.
         */
        fun getDisplayPermissions(context: Context):List<String>{
            var listPermissions = mutableListOf<String>()
            // If the package lookup throws, the trace is printed and the result is empty.
            try{
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                // requestedPermissions is null when the manifest declares none; map is used only
                // for its side effect.
                packageInfo.requestedPermissions?.map {
                    listPermissions.add(it)
                }
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            // filter out some permissions...
            val filtered = mutableListOf<String>()
            for (perm in listPermissions) {
                // Names are lowercased so "android.permission.CAMERA" matches "camera", and the
                // first matching branch wins: ACCESS_COARSE_LOCATION hits coarse_location and is
                // dropped, while ACCESS_FINE_LOCATION reaches location and is kept.
                val cancel = when {
                    perm.lowercase().contains("read_external") -> {
                        true
                    }
                    perm.lowercase().contains("write_external") -> {
                        true
                    }
                    perm.lowercase().contains("camera") -> {
                        true
                    }
                    perm.lowercase().contains("ad_id") -> {
                        true
                    }
                    Build.VERSION.SDK_INT < 33
                            && perm.lowercase().contains("post_notifications") -> {
                        true
                    }
                    Build.VERSION.SDK_INT < 31
                            && perm.lowercase().contains("bluetooth_scan") -> {
                        true
                    }
                    Build.VERSION.SDK_INT >= 31
                            && perm.lowercase().contains("bluetooth_scan") -> {
                        false
                    }
                    Build.VERSION.SDK_INT < 28
                            && perm.lowercase().contains("foreground_service") -> {
                        true
                    }
                    Build.VERSION.SDK_INT >= 28
                            && perm.lowercase().contains("foreground_service") -> {
                        // A foreground service permission is dropped once granted, so it appears
                        // only while still ungranted.
                        isGranted(context, perm)
                    }
                    perm.lowercase().contains("bind_get_install_referrer_service") ->{
                        true
                    }
                    perm.lowercase().contains("coarse_location") ->{
                        true
                    }
                    perm.lowercase().contains("location") ->{
                        false
                    }
                    perm.lowercase().contains("write_external") ->{
                        false
                    }
                    else -> true
                }
                if(!cancel){
                    filtered.add(perm)
                }
            }
            return filtered.toList()
        }
        fun isGranted(context: Context, permission: String):Boolean{
            // Compares the context's own permission state with PERMISSION_GRANTED.
            val result = ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
            if(result){
                return true
            }
            return false
        }
        /**
         * Unlike getDisplayPermissions, this keeps unmatched names, so only the listed patterns
         * are excluded from the still-ungranted set.
         */
        fun getPendingPermissions(context: Context, filterPreviousResults: Boolean): List<String>{
            val filter = PreferencesManager()
            val listPermissions = mutableListOf<String>()
            try{
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS)
                // Each permission already granted is skipped. A null array returns the empty list
                // at once, skipping the filters.
                packageInfo.requestedPermissions?.map {
                    if (!isGranted(context, it)){
                        listPermissions.add(it)
                    }
                }?:return listPermissions
            }catch (ex: Exception){
                // On an exception the trace is printed and filtering continues with whatever was
                // collected, possibly nothing.
                ex.printStackTrace()
            }
            // filter out some permissions...
            val filtered = mutableListOf<String>()
            for (perm in listPermissions){
                val cancel = when {
                    perm.lowercase().contains("read_external") -> {
                        true
                    }
                    perm.lowercase().contains("write_external") -> {
                        true
                    }
                    perm.lowercase().contains("camera") -> {
                        true
                    }
                    perm.lowercase().contains("ad_id") -> {
                        true
                    }
                    Build.VERSION.SDK_INT < 33
                            && perm.lowercase().contains("post_notifications") -> {
                        true
                    }
                    Build.VERSION.SDK_INT < 31
                            && perm.lowercase().contains("bluetooth_scan") -> {
                        true
                    }
                    Build.VERSION.SDK_INT >= 31
                            && perm.lowercase().contains("bluetooth_scan") -> {
                        false
                    }
                    Build.VERSION.SDK_INT < 28
                            && perm.lowercase().contains("foreground_service") -> {
                        true
                    }
                    Build.VERSION.SDK_INT >= 28
                            && perm.lowercase().contains("foreground_service") -> {
                        // The list already holds only ungranted permissions, so no grant check is
                        // needed here.
                        false
                    }
                    perm.lowercase().contains("coarse_location") ->{
                        true
                    }
                    perm.lowercase().contains("bind_get_install_referrer_service") ->{
                        true
                    }
                    else -> false
                }
                if(!cancel){
                    filtered.add(perm)
                }
            }
            val list = mutableListOf<String>()
            for (perm in filtered){
                // When filtering previous results, any stored result other than 0 removes the
                // permission from the list.
                if(filterPreviousResults){
                    val currentResult = filter.getPermissionResult(perm)
                    if(currentResult!=0){
                        continue
                    }
                }
                list.add(perm)
            }
            return list.toList()
        }
    }
}
