package sync;

import android.os.Binder;

/**
 * What DCSyncService hands to the screens bound to it: the error code of the last failed run (0
 * when none) and the state of the last completed run.
 */
public class SyncBinder extends Binder {
    private volatile int errorCode;
    private volatile SyncState lastState;

    public void notifyError(int errorCode) {
        this.errorCode = errorCode;
    }

    public void clear() {
        errorCode = 0;
        lastState = null;
    }

    public void publish(SyncState state) {
        lastState = state;
    }
}
