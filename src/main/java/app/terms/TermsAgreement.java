/*
 * A dialog fragment keeps the PostAction it was made for in its arguments bundle, so the action
 * survives the fragment being recreated, and hands it back to the screen found by DialogTarget
 * when OK is pressed. Cancel only dismisses the dialog, with no callback.
 */
package app.terms;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.feed.PostAction;
import callbacks.CheetahFragmentCallbacks;
import dialogs.DialogTarget;

/**
 * Asks the user to accept the upload terms before a post, photo or file is uploaded. Accepting
 * reports TermsButton.OK with the upload action to the screen that asked.
 */
public class TermsAgreement extends DialogFragment {

    public enum TermsButton {
        OK
    }

    public static TermsAgreement newInstance(PostAction action) {
        TermsAgreement dialog = new TermsAgreement();
        Bundle args = new Bundle();
        args.putSerializable("post_action", action);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was not made through newInstance; the action is
        // read here, outside the click listener, so the lambda captures it.
        final PostAction action = (PostAction) requireArguments().getSerializable("post_action");
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.terms_and_conditions_title)
                .setMessage(R.string.terms_and_conditions)
                .setPositiveButton(R.string.dialog_get_ok_btn, (dialog, which) -> {
                    CheetahFragmentCallbacks target = DialogTarget.find(this);
                    // With no target found, the OK press is dropped without any callback.
                    if (target != null) {
                        target.onTermsButtonClicked(TermsButton.OK, action);
                    }
                })
                .setNegativeButton(R.string.dialog_get_cancel_btn, null)
                .create();
    }
}
