/*
 * Base activity that, while started, listens for the app's sync, refresh, reload and reset
 * broadcasts plus Bluetooth adapter state changes, and routes each one to an overridable hook that
 * does nothing by default. The action strings come from DCApplication through loadActions, which
 * runs from both onCreate variants and again on every receive. The receiver is registered in
 * onStart and unregistered in onStop, so the hooks fire only between those calls.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;

public abstract class BaseBroadcastReceivingActivity extends BaseCheetahHostActivity {

    public String syncAction;
    public String refreshAction;
    public String reloadAction;
    public String resetAction;

    public void loadActions() {
        syncAction = DCApplication.getInstance().getSyncAction();
        refreshAction = DCApplication.getInstance().getRefreshAction();
        reloadAction = DCApplication.getInstance().getReloadAction();
        resetAction = DCApplication.getInstance().getResetAction();
    }

    protected void onBluetoothStateChanged(Intent intent) {};
    protected void onResetAction(Intent intent) {};
    protected void onRefreshAction(Intent intent) {};
    protected void onSyncAction(Intent intent) {};
    protected void onReloadAction(Intent intent) {};

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState )
    {
        super.onCreate(savedInstanceState, persistentState);
        loadActions();
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Refreshes the action strings before comparing; the else-if chain sends each intent
            // to at most one hook.
            loadActions();

            if (syncAction.equals(intent.getAction())) {
                onSyncAction(intent);
            }
            else if (refreshAction.equals(intent.getAction())) {
                onRefreshAction(intent);
            }
            else if (reloadAction.equals(intent.getAction())) {
                onReloadAction(intent);
            }
            else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                onBluetoothStateChanged(intent);
            }
            else if (resetAction.equals(intent.getAction())) {
                onResetAction(intent);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The filter uses the action strings loaded at creation, so loadActions must have run
        // before onStart.
        IntentFilter filter = new IntentFilter();
        filter.addAction(syncAction);
        filter.addAction(refreshAction);
        filter.addAction(reloadAction);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(resetAction);
        registerReceiver(actionReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; each start registers the same receiver again.
        unregisterReceiver(actionReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadActions();
    }
}
