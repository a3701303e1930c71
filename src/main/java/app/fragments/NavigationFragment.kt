/*
 * Fragment base that registers itself as a menu with a host that must implement RightMenuView, and
 * keeps its UI in step with the current user account. onAttach adds the menu and onDetach removes
 * it. onCreate retains the instance and seeds the account from UserAccountData.instance(). Once
 * the activity is created, it refreshes the UI, restores any stored RestorableState and clears the
 * loading state. It then observes the account LiveData of the activity-scoped view model, and each
 * update refreshes the UI again.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.common.RestorableState
import fragment.NavigableFragment
import app.ui.RightMenuView
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.NavigationListFragmentViewModel

abstract class NavigationFragment<FT> : Fragment(), NavigableFragment {
    @JvmField
	protected var navController: RightMenuView? = null
    @JvmField
    protected var userAccount: UserAccountData? = null

    protected abstract fun refreshUi()

    protected abstract fun restoreState(myState: RestorableState)

    protected abstract fun setLoadingState(activated: Boolean)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshUi()
        (navController?.getState(getName()) as? RestorableState)?.let { restoreState(it) }
        setLoadingState(false)
        observeUserAccount()
    }

    private fun observeUserAccount() {
        val viewModel = ViewModelProvider(requireActivity()).get(
            NavigationListFragmentViewModel::class.java
        )
        val dataEntry: LiveData<UserAccountData?> = viewModel.userAccountData
        // Observers this fragment added earlier are dropped first. This stops them from stacking
        // when onActivityCreated runs again on the retained instance.
        dataEntry.removeObservers(this)
        dataEntry.observe(this, FunctionObserver { userAccount: UserAccountData? ->
            onUserAccountChanged(userAccount)
        })
    }

    @Synchronized
    protected open fun onUserAccountChanged(userAccount: UserAccountData?) {
        // A null update keeps the previous account but still refreshes the UI and clears loading.
        if (null != userAccount)
            this.userAccount = userAccount

        refreshUi()
        setLoadingState(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement RightMenuView; otherwise attaching fails with a
            // ClassCastException that names the context.
            navController = context as RightMenuView
            navController?.addMenu(this)
        } catch (e: ClassCastException) {
            throw ClassCastException("$context should implement INavController interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so onCreate and this account seed run once.
        // onAttach and onActivityCreated run again on each new host.
        retainInstance = true
        userAccount = UserAccountData.instance()
    }

    override fun onDetach() {
        super.onDetach()
        navController?.removeMenu(this)
        navController = null
    }

    companion object
}
