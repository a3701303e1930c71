/*
 * Shows the message passed in its arguments with an alert icon and an OK button that only closes
 * it. DialogTarget.offerHelp adds Get help when the host activity takes it. Subclasses change only
 * the icon, through getIconRes.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A warning the user acknowledges with OK, or asks for help about (where the host offers it).
 */
public class AlertFragment extends DialogFragment {

    public static AlertFragment newInstance(String message) {
        AlertFragment dialog = new AlertFragment();
        Bundle args = new Bundle();
        // The message is stored in the arguments so it survives the fragment being recreated.
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogTarget.offerHelp(this, new AlertDialog.Builder(requireActivity())
                .setIcon(getIconRes())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.dialog_get_ok_btn, null))
                .create();
    }

    protected int getIconRes() {
        return android.R.drawable.ic_dialog_alert;
    }
}
