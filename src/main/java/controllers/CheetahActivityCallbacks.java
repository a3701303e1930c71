package controllers;

import callbacks.CheetahFragmentCallbacks;

/**
 * The content fragment the host activity shows: everything a shown fragment receives, and the
 * results of the permission requests the activity makes for it.
 */
public interface CheetahActivityCallbacks extends CheetahFragmentCallbacks {

    void onPermissionResult(String permission, boolean granted);
}
