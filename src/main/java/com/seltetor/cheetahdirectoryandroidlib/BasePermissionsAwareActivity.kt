package com.seltetor.cheetahdirectoryandroidlib

import app.contact.ActivityState
import androidx.activity.result.contract.ActivityResultContracts
import state.FragmentState
import app.permissions.ui.PermissionsDialogFragment

/**
 * Base activity for all Activities which use save instance state methodology and
 * display a permissions request dialog to the user.
 */
abstract class BasePermissionsAwareActivity<out AT : ActivityState, out FT : FragmentState> :
    BaseStateSavingActivity<AT, FT>() {

    private val subscriptions = z4.b_2()

    private fun findPermissionDialog(): PermissionsDialogFragment? =
        supportFragmentManager.findFragmentByTag(PERMISSIONS_DIALOG_TAG) as? PermissionsDialogFragment

    private fun showPermissionDialog(permissions: List<String>, cancelable: Boolean = false) {
        // Nothing is shown for a finishing or destroyed activity or an empty list.
        // commitAllowingStateLoss lets the dialog be added even after state is saved, where
        // commit() would throw.
        if (!isFinishing && !isDestroyed && permissions.isNotEmpty()) {
            val existingDialog = supportFragmentManager.findFragmentByTag(PERMISSIONS_DIALOG_TAG)

            // At most one dialog with this tag exists. If one is already showing, the new list is
            // dropped rather than replacing it.
            if (existingDialog != null) {
                if (permissions.isEmpty())
                    supportFragmentManager.beginTransaction()
                        .remove(existingDialog)
                        .commitAllowingStateLoss()

                return
            }

            val dialog = PermissionsDialogFragment.newInstance(permissions, cancelable).apply {
                // The fragment's own isCancelable is set too, so back presses and outside touches
                // follow the same flag.
                isCancelable = cancelable
            }

            supportFragmentManager.beginTransaction()
                .add(dialog, PERMISSIONS_DIALOG_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Checks all permissions used by the app and shows a cancelable permissions dialog for the missing ones.
     */
    override fun showPermissions() {
        val disposable = y4.m.f { loadAllPermissions(this) }
            .l(s5.a_2.d())
            .g(x4.b_2.e())
            .i(b5.c {

                showPermissionDialog(it, true)
            })
        p5.a_2.a(disposable, subscriptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.i()
    }

    override fun restorePermissionState(activityState: ActivityState) {
        val disposable = y4.m.f { loadGrantedPermissions(this) }
            .l(s5.a_2.d())
            .g(x4.b_2.e())
            .i(b5.c {
                // Restored dialogs use the default and cannot be cancelled, unlike the one from
                // showPermissions.
                showPermissionDialog(it)
            })
        p5.a_2.a(disposable, subscriptions)
    }

    open fun updatePermissionState(permission: String, granted: Boolean) {
        if (granted)
            PermissionStore.markPermissionGranted(permission)
        else
            PermissionStore.markPermissionDenied(permission)

        // The store is updated before the reload so the reload sees this result. The reload runs
        // only while a dialog is attached.
        if (findPermissionDialog() != null) {
            val disposable = y4.m.f { loadPermissionsRequiringUpdate(this) }
                .l(s5.a_2.d())
                .g(x4.b_2.e())
                .i(b5.c {
                    // The dialog is looked up again because it may be gone by the time the load
                    // finishes. True is passed when nothing is left missing.
                    findPermissionDialog()?.refreshAdapter(it.isEmpty())
                })
            p5.a_2.a(disposable, subscriptions)
        }
    }

    /**
     * As a property initializer this registers during construction, before the activity is
     * started, which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
            onPermissionsResult(this, permissionsMap)
        }

    fun requestPermission(permission: String) {
        permissionLauncher.launch(arrayOf(permission))
    }

    companion object {
        private const val PERMISSIONS_DIALOG_TAG = "permissionsDialog"

        private fun onPermissionsResult(
            activity: BasePermissionsAwareActivity<*, *>,
            grantedMap: Map<String, Boolean>,
        ) {
            // Each entry triggers its own update, so a multi-permission result may start one
            // reload per permission.
            grantedMap.forEach { (permission, granted) ->
                activity.updatePermissionState(permission, granted)
            }
        }

        private fun loadGrantedPermissions(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getMissingPermissions(activity, true)

        private fun loadPermissionsRequiringUpdate(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getMissingPermissions(activity, true)

        private fun loadAllPermissions(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getAllMissingPermissions(activity)
    }
}
