/*
 * Shows a sign-up step's message with OK and Get help buttons. Each button hands the host
 * activity, a ChangesHandler.DialogCallback, this dialog and the canGoBack flag saved in its
 * arguments. DialogFactory.createInfoDialog builds it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

import handler.ChangesHandler;

/**
 * A sign-up step's message with OK and Get help; both report to the host activity
 * (ChangesHandler.DialogCallback) with the dialog's canGoBack flag.
 */
public class StepInfoDialog extends DialogFragment {

    public static StepInfoDialog newInstance(String message, boolean canGoBack) {
        StepInfoDialog dialog = new StepInfoDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        // The flag is kept in the arguments, so it survives recreation and reaches both button
        // handlers.
        args.putBoolean("canGoBack", canGoBack);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean canGoBack = requireArguments().getBoolean("canGoBack");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.dialog_get_ok_btn, (d, which) -> host().onInfoDialogOk(this, canGoBack))
                .setNeutralButton(R.string.dialog_get_help_btn, (d, which) -> host().onInfoDialogGetHelp(this, canGoBack))
                .create();
    }

    /**
     * The host is looked up at click time rather than cached, so the activity current at the click
     * gets the callback. It must implement DialogCallback, or the cast throws.
     */
    private ChangesHandler.DialogCallback host() {
        return (ChangesHandler.DialogCallback) requireActivity();
    }
}
