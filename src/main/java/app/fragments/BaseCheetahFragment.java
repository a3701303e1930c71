package app.fragments;

import android.util.Log;
import android.view.KeyEvent;

import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import app.helper.Analytics;
import state.FragmentState;

/**
 * Directory fragment that fills its data after state restore, once the contact id and token are
 * taken from the controller.
 */
public abstract class BaseCheetahFragment<FT extends FragmentState>
        extends CheetahDialogFragment<FT> {

    protected Long myContactId;
    protected String token;

    @Override
    protected void restoreFromState(FT fragmentState) {
        // The order matters: state first, then id and token, then onDataReady, then the fill. This
        // way fillDirectory sees both values.
        super.restoreFromState(fragmentState);
        myContactId = controller.getUserId();
        token = controller.getToken();
        onDataReady();
        fillDirectorySafely();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the event unconsumed.
        return false; // return true if you want to stop other listeners from handling this event
    }

    /**
     * Override
     * Callback where adapter should be filled with data
     */
    protected void fillDirectory() throws DCDirectoryException {
    }

    /**
     * Calls {@link #fillDirectory()} and logs a failure.
     */
    protected void fillDirectorySafely() {
        // A failed fill is logged to analytics and logcat and not rethrown. If the exception has
        // no message, "fill directory" is used.
        try {
            fillDirectory();
        } catch (DCDirectoryException e) {
            Analytics.logError(
                    BaseCheetahFragment.class.getSimpleName(),
                    e.getMessage() != null ? e.getMessage() : "fill directory", e);
            Log.e(BaseCheetahFragment.class.getSimpleName(), "Failed to load ListFragment with data", e);
        }
    }
}
