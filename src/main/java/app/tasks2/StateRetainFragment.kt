/*
 * Keeps fragment states, bundles, an activity state and a controller reference inside a fragment
 * that sets retainInstance, so the stored values live on through recreation of the host activity.
 * Fragment states and bundles sit in maps keyed by tag, and each map has its own lock object.
 * takeState and takeBundle remove the entry as they read it, while getState leaves it in place for
 * later reads.
 */
package app.tasks2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.contact.ActivityState
import app.controller.FragmentStateStore
import state.FragmentState
import app.ui.BaseView

open class StateRetainFragment : Fragment(), FragmentStateStore {

    @JvmField
    protected var controller: BaseView? = null
    private var activityState: ActivityState? = null
    private val fragmentStates = HashMap<String, FragmentState>()
    private val fragmentLock = Object()

    private val bundleLock = Object()
    private val bundles = HashMap<String, Bundle>()

    override fun takeState(tag: String): FragmentState? {
        var state: FragmentState?
        synchronized(fragmentLock) {
            state = fragmentStates.remove(tag)
        }
        return state
    }

    override fun takeBundle(tag: String): Bundle? {
        var bundle : Bundle?
        synchronized(bundleLock) { bundle = bundles.remove(tag) }
        return bundle
    }

    override fun getActivityState(): ActivityState? {
        // Read-and-clear: a second call returns null until setActivityState stores a new value;
        // unlike the maps, this field is read and written without a lock.
        val temp = activityState
        activityState = null
        return temp
    }

    override fun putFragmentState(fragmentState: FragmentState, tag: String) {
        synchronized(fragmentLock) {
            fragmentStates.put(tag, fragmentState)
        }
    }

    override fun attachController(controller: BaseView) {
        this.controller = controller
    }

    override fun detachController() {
        controller = null
    }

    /**
     * Get state for fragment with the given tag
     *
     * @param tag tag used for locating the state
     * @return state found for associated tag
     */
    override fun getState(tag: String): FragmentState? {
        var state: FragmentState?
        synchronized(fragmentLock) { state = fragmentStates[tag] }
        return state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, the maps and fields above keep their contents while the host
        // activity is recreated.
        retainInstance = true
    }

    override fun setActivityState(activityState: ActivityState) {
        this.activityState = activityState
    }
}
