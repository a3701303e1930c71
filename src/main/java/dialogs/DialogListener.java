package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Receives the buttons of the app's dialogs.
 */
public interface DialogListener {

    void onHelpClicked(DialogFragment dialog, boolean lastStepAskForHelp);

    /**
     * @return true when the input was accepted
     */
    boolean onDialogOkClick(DialogFragment dialog, String text);

    void onDialogDismiss(DialogFragment dialog, boolean isShown);
}
