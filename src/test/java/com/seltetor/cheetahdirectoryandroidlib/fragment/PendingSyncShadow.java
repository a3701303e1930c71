package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.accounts.Account;
import android.content.ContentResolver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's content resolver has no sync service behind isSyncPending (the screens ask it
 * through SyncHelper.isSyncing): a sync counts as pending while it is active.
 */
@Implements(ContentResolver.class)
public class PendingSyncShadow extends ShadowContentResolver {
    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        return ContentResolver.isSyncActive(account, authority);
    }
}
