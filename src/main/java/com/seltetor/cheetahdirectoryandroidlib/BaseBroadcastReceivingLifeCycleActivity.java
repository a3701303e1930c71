/*
 * Lifecycle-scoped counterpart for AppCompatActivity subclasses. While started, it receives the
 * sync, refresh and reload broadcasts named by DCApplication and hands each one to an overridable
 * no-op hook. loadActions fills the action strings in both onCreate variants and again for each
 * broadcast, and the receiver lives from onStart to onStop.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseBroadcastReceivingLifeCycleActivity extends AppCompatActivity {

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

    protected void onRefreshAction(Intent intent) {};
    protected void onSyncAction(Intent intent) {};
    protected void onReloadAction(Intent intent) {};

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState )
    {
        super.onCreate(savedInstanceState, persistentState);
        loadActions();
    }

    private BroadcastReceiver lifecycleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads the action strings before matching; at most one hook runs per intent.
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
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Built from the fields at start time, so an action string that changes later takes effect
        // only at the next onStart.
        IntentFilter filter = new IntentFilter();
        filter.addAction(syncAction);
        filter.addAction(refreshAction);
        filter.addAction(reloadAction);
        registerReceiver(lifecycleReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the registration in onStart, so the receiver does not stay registered once the
        // activity stops.
        unregisterReceiver(lifecycleReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadActions();
    }
}
