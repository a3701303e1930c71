/*
 * Started service base that passes each start intent to processIntent on the main thread and
 * refuses binding. It returns START_STICKY, so after a restart by the system processIntent may
 * receive a null intent.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseDCService extends Service
{
    protected abstract void processIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        processIntent(intent);
        return START_STICKY;
    }
}
