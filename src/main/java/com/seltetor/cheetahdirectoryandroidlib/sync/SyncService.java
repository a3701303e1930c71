/*
 * Hosts the sync adapter: one static SyncAdapterImpl is built under a lock on the first onCreate
 * and shared by all instances, and onBind returns its binder.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import syncadapter.SyncAdapterImpl;

public class SyncService extends Service {
    private static final Object syncLock = new Object();
    private static SyncAdapterImpl syncAdapter = null;

    public SyncService() {
    }

    @Override
    public void onCreate() {
        // The lock keeps concurrent onCreate calls from building two adapters.
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapterImpl(getApplicationContext(), false);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
