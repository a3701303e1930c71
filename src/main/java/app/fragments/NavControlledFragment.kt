/*
 * Fragment base whose host activity must implement RightMenuView. It uses the host to mark itself
 * as the current view and to load its saved state by name. After the activity is created, it
 * registers with the host and passes the state stored under its name to restoreState. On detach it
 * hands itself to the host's restoreState. Subclasses provide the layout through getLayoutId.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import state.FragmentState
import fragment.StatefulFragment
import app.ui.RightMenuView

abstract class NavControlledFragment<FT : FragmentState?> : Fragment(), StatefulFragment {
    protected var navController: RightMenuView? = null
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // The host activity must implement RightMenuView, or a ClassCastException naming it
            // is thrown.
            navController = activity as RightMenuView
            navController?.setViewState(this)
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity should implement INavController interface")
        }
        restoreState(getSavedState())
    }

    open fun restoreState(savedState: FT?) {
        // This default only registers the fragment with the host again and ignores savedState.
        navController?.setViewState(this)
    }

    open fun getSavedState(): FT? {
        // Returns null when there is no host controller or the stored value is absent.
        return navController?.loadState(name) as? FT
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is given, so layout params declared on the root of the inflated layout are not
        // applied.
        return inflater.inflate(getLayoutId(), null, false)
    }

    protected abstract fun getLayoutId(): Int

    override fun onDetach() {
        super.onDetach()
        navController?.restoreState(this)
    }
}
