package handler;

import androidx.fragment.app.DialogFragment;

/**
 * Holds the callback through which the sign-up dialogs report to their host activity.
 */
public final class ChangesHandler {

    private ChangesHandler() {
    }

    /**
     * The host of the sign-up steps: what its dialogs report (text entered, a list item picked, the
     * info dialog's OK and Get help).
     */
    public interface DialogCallback {
        boolean onDialogOkClick(DialogFragment dialog, String userInput);

        void onDialogItemSelected(DialogFragment dialog, int position);

        void onInfoDialogOk(DialogFragment dialog, boolean checked);

        void onInfoDialogGetHelp(DialogFragment dialog, boolean checked);
    }
}
