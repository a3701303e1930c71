/*
 * Adds the controller's user id and token to the list fragment base. On restore it calls the
 * superclass restore, copies both values, calls onDataReady and then fillDirectorySafely.
 * fillDirectorySafely runs the subclass's fillDirectory hook and reports a DCDirectoryException to
 * Analytics and the log instead of throwing it.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import app.helper.Analytics;
import state.FragmentState;

public abstract class BaseCheetahListFragment<FT extends FragmentState>
        extends CheetahBaseListFragment<FT> {

    protected Long myContactId;
    protected String token;

    @Override
    protected void restoreFromState(FT fragmentState) {
        super.restoreFromState(fragmentState);
        myContactId = controller.getUserId();
        token = controller.getToken();
        onDataReady();
        fillDirectorySafely();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false; // return true if you want to stop other listeners from handling this event
    }

    public Bundle createArgsBundle() {
        Bundle b = new Bundle();
        // myContactId is unboxed here, so restoreFromState must have set it before this is called.
        b.putLong("myContactId", myContactId);
        b.putString("token", token);
        return b;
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
        try {
            fillDirectory();
        } catch (DCDirectoryException e) {
            // Uses "fill directory" as the message when the exception carries none.
            Analytics.logError(
                    BaseCheetahListFragment.class.getSimpleName(),
                    e.getMessage() != null ? e.getMessage() : "fill directory", e);
            Log.e(
                    BaseCheetahListFragment.class.getSimpleName(),
                    "Failed to load ListFragment with data", e);
        }
    }
}
