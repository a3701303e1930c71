/*
 * List-style dialog fragment base that picks the recycler view, empty-state views and loading bar
 * out of the layout built by its parent class. When state is restored, it copies the user id and
 * token from the controller.
 */
package app.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import state.FragmentState
import app.helper.LogTags
import com.seltetor.cheetahdirectoryandroidlib.R

abstract class RecyclerListFragment<FT : FragmentState?> : CheetahDialogFragment<FT>() {
    var userId: Long = 0
        private set
    lateinit var token: String
    var recyclerView: RecyclerView? = null
        private set
    var emptyView: View? = null
    var emptyInfoView: TextView? = null
    var loadingBar: ProgressBar? = null

    override fun restoreFromState(myState: FT?) {
        super.restoreFromState(myState)
        // The non-null assertions throw if the controller or its values are null. Because token is
        // lateinit, reading it before this runs throws.
        userId = controller?.userId!!
        token = controller?.token!!
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // The cast throws if the layout has no recyclerview. The other three lookups just stay
        // null when their views are missing.
        recyclerView = result.findViewById<View>(R.id.recyclerview) as RecyclerView
        emptyView = result.findViewById(android.R.id.empty)
        emptyInfoView = result.findViewById(R.id.empty_info)
        loadingBar = result.findViewById(R.id.loading_pbar)
        return result
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false for every key code.
        return false
    }

    companion object {
        private val TAG: String = LogTags.tagFor(RecyclerListFragment::class.java)
    }
}
