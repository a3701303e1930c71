package callbacks;

import androidx.fragment.app.DialogFragment;

/**
 * Marks the activity that hosts the navigation drawer and the content fragments; it also takes the
 * dismissal and the get-help button of its dialogs.
 */
public interface CheetahNavHost {

    void onDialogDismissed(DialogFragment dialog, boolean resultCode);

    void openHelpAddress(DialogFragment dialog, boolean reset);
}
