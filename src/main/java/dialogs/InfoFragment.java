package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A piece of information the user acknowledges with OK.
 */
public class InfoFragment extends DialogFragment {

    public static InfoFragment newInstance(String message) {
        InfoFragment dialog = new InfoFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.dialog_get_ok_btn, null)
                .create();
    }
}
