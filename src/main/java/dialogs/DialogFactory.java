package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Builds the dialogs the sign-up steps show (DCApplication.getDialogFactory()).
 */
public class DialogFactory {

    /**
     * The step's outcome: OK reports back with canGoBack (true moves the sign-up on), Get help
     * asks for the help page.
     */
    public DialogFragment createInfoDialog(String message, boolean canGoBack) {
        return StepInfoDialog.newInstance(message, canGoBack);
    }
}
