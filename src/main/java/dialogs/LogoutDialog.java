/*
 * Asks for confirmation before logging out. The logout button calls the host activity's onLogout,
 * and cancel only closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * Asks whether to log out; the host activity, a Listener, logs out on confirmation.
 */
public class LogoutDialog extends DialogFragment {

    public interface Listener {
        void onLogout();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast needs the hosting activity to implement Listener; with any other activity the
        // click throws a ClassCastException.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.logout)
                .setPositiveButton(R.string.logout, (dialog, which) -> ((Listener) requireActivity()).onLogout())
                .setNegativeButton(R.string.dialog_get_cancel_btn, null)
                .create();
    }
}
