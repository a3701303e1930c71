/*
 * Shows and maintains a permissions dialog fragment for an abstract state-saving activity, based
 * on permission lists loaded from PermissionsDialogFragment. Each list is loaded on the io
 * scheduler and delivered on the main thread to showPermissionDialog, which adds, keeps or removes
 * the single dialog found under one fragment tag. Results from the system permission request are
 * recorded in PreferencesManager, and an open dialog is then told to refresh. All pending loads
 * share one CompositeDisposable that is disposed in onDestroy.
 */
package com.seltetor.cheetahdirectoryandroidlib

import app.contact.ActivityState
import androidx.activity.result.contract.ActivityResultContracts
import state.FragmentState
import app.permissions.ui.PermissionsDialogFragment
import app.prefs.PreferencesManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Base activity for all Activities which use save instance state methodology and
 * display a permissions request dialog to the user.
 */
abstract class BasePermissionsAwareActivity<AT : ActivityState, FT : FragmentState> :
    BaseStateSavingActivity<AT, FT>() {

    /**
     * Holds every pending load so that onDestroy can cancel them before they call back into a
     * destroyed activity.
     */
    private val subscriptions = CompositeDisposable()

    private fun findPermissionDialog(): PermissionsDialogFragment? =
        supportFragmentManager.findFragmentByTag(PERMISSIONS_DIALOG_TAG) as? PermissionsDialogFragment

    private fun showPermissionDialog(permissions: List<String>, cancelable: Boolean = false) {
        // Committing a fragment transaction on a finishing or destroyed activity is pointless, so
        // those cases do nothing.
        if (!isFinishing && !isDestroyed) {
            val existingDialog = supportFragmentManager.findFragmentByTag(PERMISSIONS_DIALOG_TAG)

            if (existingDialog != null) {
                // An open dialog is never replaced by a new list; it is only removed when the list
                // is empty and its "showall" argument is not true.
                if (permissions.isEmpty() && existingDialog.arguments?.getBoolean("showall") != true)
                    // commitAllowingStateLoss avoids an exception if state has already been saved,
                    // at the cost of possibly losing this change.
                    supportFragmentManager.beginTransaction()
                        .remove(existingDialog)
                        .commitAllowingStateLoss()

                return
            }

            if (permissions.isEmpty())
                return

            val dialog = PermissionsDialogFragment.newInstance(permissions, cancelable).apply {
                // isCancelable is also set on the instance, so back presses and outside touches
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
        val disposable = Single.fromCallable { loadAllPermissions(this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {

                // Passes true, so the dialog opened from here can be dismissed by the user.
                showPermissionDialog(it, true)
            })
        subscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy stops any load that has not yet delivered from calling
        // showPermissionDialog.
        subscriptions.dispose()
    }

    open fun restorePermissionState(activityState: ActivityState) {
        val disposable = Single.fromCallable { loadGrantedPermissions(this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Uses the default false, so this dialog cannot be dismissed by the user.
                showPermissionDialog(it)
            })
        subscriptions.add(disposable)
    }

    open fun updatePermissionState(permission: String, granted: Boolean) {
        if (granted)
            // Granted results are stored with setPermissionResult and denied ones with
            // decrementPermissionResult.
            PreferencesManager().setPermissionResult(permission)
        else
            PreferencesManager().decrementPermissionResult(permission)

        if (findPermissionDialog() != null) {
            val disposable = Single.fromCallable { loadPermissionsRequiringUpdate(this) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Looks the dialog up again, because it may have been removed while the list
                    // was loading.
                    findPermissionDialog()?.refreshAdapter(it.isEmpty())
                })
            subscriptions.add(disposable)
        }
    }

    /**
     * Registered in a property initializer, so it runs during construction, before the activity
     * starts, as registerForActivityResult requires.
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
            // Each map entry triggers its own update, so one granted and one denied entry give one
            // preference write each and, with the dialog open, two refreshes.
            grantedMap.forEach { (permission, granted) ->
                activity.updatePermissionState(permission, granted)
            }
        }

        private fun loadGrantedPermissions(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getPendingPermissions(activity, true)

        private fun loadPermissionsRequiringUpdate(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getPendingPermissions(activity, true)

        private fun loadAllPermissions(
            activity: BasePermissionsAwareActivity<*, *>,
        ): List<@JvmSuppressWildcards String> = PermissionsDialogFragment.getDisplayPermissions(activity)
    }
}
