package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * An error, with its title and details, that the user acknowledges with OK, or asks for help about
 * (where the host offers it).
 */
public class ErrorFragment extends DialogFragment {

    public static ErrorFragment newInstance(String title, String details) {
        ErrorFragment dialog = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("details", details);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogTarget.offerHelp(this, new AlertDialog.Builder(requireActivity())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("details"))
                .setPositiveButton(R.string.dialog_get_ok_btn, null))
                .create();
    }
}
