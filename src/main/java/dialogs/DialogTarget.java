package dialogs;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.SubItemView;
import callbacks.CheetahFragmentCallbacks;
import callbacks.CheetahNavHost;
import com.seltetor.cheetahdirectoryandroidlib.R;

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

    /**
     * Get help, on a dialog whose host takes it: the main screen opens the help address
     * (CheetahNavHost), a DialogListener such as AdvancedSettingsActivity is told of the click.
     */
    public static AlertDialog.Builder offerHelp(DialogFragment dialog, AlertDialog.Builder builder) {
        FragmentActivity host = dialog.requireActivity();
        if (host instanceof CheetahNavHost) {
            builder.setNeutralButton(R.string.dialog_get_help_btn, (d, which) -> ((CheetahNavHost) host).openHelpAddress(dialog, false));
        } else if (host instanceof DialogListener) {
            builder.setNeutralButton(R.string.dialog_get_help_btn, (d, which) -> ((DialogListener) host).onHelpClicked(dialog, false));
        }
        return builder;
    }
}
