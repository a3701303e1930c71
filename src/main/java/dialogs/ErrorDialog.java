package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

import callbacks.CheetahFragmentCallbacks;
import model.DialogType;

/**
 * A dialog of the screens' flows (check-in, camera permission, expired code...): a title, a
 * message and up to two buttons, reported to the screen with the dialog's type. Given a hint, it
 * also asks for a text, which the positive button hands over through onDialogOkClick. A message
 * alone (a sync error) is closed with OK, or offers help.
 */
public class ErrorDialog extends DialogFragment {

    public static ErrorDialog newInstance(String title, String message, String positiveButton,
                                          String hint, String negativeButton, DialogType type) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positiveButton);
        args.putString("hint", hint);
        args.putString("negative", negativeButton);
        args.putSerializable("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Only a message, closed with OK.
     */
    public static ErrorDialog newInstance(String message) {
        return newInstance(null, message, null, null, null, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final DialogType type = (DialogType) args.getSerializable("type");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        final EditText input;
        if (args.getString("hint") != null) {
            input = new EditText(requireActivity());
            input.setHint(args.getString("hint"));
            builder.setView(input);
        } else {
            input = null;
        }
        if (args.getString("positive") != null) {
            builder.setPositiveButton(args.getString("positive"), (dialog, which) -> {
                CheetahFragmentCallbacks target = DialogTarget.find(this);
                // gone at once, so the host can show the dialog the answer brings (one at a time)
                dismissNow();
                if (target == null) {
                    return;
                }
                if (input != null) {
                    target.onDialogOkClick(this, input.getText().toString());
                } else {
                    target.onPositiveButtonClicked(dialog, type);
                }
            });
        }
        if (args.getString("negative") != null) {
            builder.setNegativeButton(args.getString("negative"), (dialog, which) -> {
                CheetahFragmentCallbacks target = DialogTarget.find(this);
                dismissNow();
                if (target != null) {
                    target.onNegativeButtonClicked(dialog, type);
                }
            });
        }
        if (args.getString("positive") == null && args.getString("negative") == null) {
            DialogTarget.offerHelp(this, builder.setPositiveButton(R.string.dialog_get_ok_btn, null));
        }
        return builder.create();
    }
}
