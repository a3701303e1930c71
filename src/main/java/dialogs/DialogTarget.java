package dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.SubItemView;
import callbacks.CheetahFragmentCallbacks;

/**
 * Finds the screen a dialog reports its buttons to: the fragment that opened it (target or parent
 * fragment), else the content fragment the host activity has registered as its listener, else the
 * activity itself.
 */
public final class DialogTarget {

    private DialogTarget() {
    }

    @SuppressWarnings("deprecation")
    public static CheetahFragmentCallbacks find(DialogFragment dialog) {
        Fragment target = dialog.getTargetFragment();
        if (target instanceof CheetahFragmentCallbacks) {
            return (CheetahFragmentCallbacks) target;
        }
        Fragment parent = dialog.getParentFragment();
        if (parent instanceof CheetahFragmentCallbacks) {
            return (CheetahFragmentCallbacks) parent;
        }
        FragmentActivity activity = dialog.getActivity();
        if (activity instanceof SubItemView && ((SubItemView) activity).getController() != null) {
            return ((SubItemView) activity).getController();
        }
        if (activity instanceof CheetahFragmentCallbacks) {
            return (CheetahFragmentCallbacks) activity;
        }
        return null;
    }
}
