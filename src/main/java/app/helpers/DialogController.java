/*
 * Holds one dialog and its tag so it can be hidden and later shown again. hideDialog records in
 * shouldReshow whether the dialog was visible, and restoreDialog shows it again only if it was.
 * isHiding lets the dismiss listener tell a dismissal caused by hideDialog from any other, and
 * only the other kind clears shouldReshow.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.ui.DialogProvider;

public class DialogController {
    private String dialogTag;
    private Dialog dialog;
    private boolean shouldReshow = false;
    private boolean isHiding = false;

    public String getTag() {
        return dialogTag;
    }

    public void setDialogTag(String tag) {
        dialogTag = tag;
    }

    /**
     * dialogTag must be set before this is called, because equals is called on it. The
     * CustomDialog tag reuses the existing dialog object. Any other tag rebuilds the dialog from
     * the provider first, and is skipped when the provider is null.
     */
    public void restoreDialog(DialogProvider dialogProvider) {
        if (dialogTag.equals("CustomDialog")) {
            if (shouldReshow) {
                showDialog();
            }
        } else {
            if (shouldReshow && dialogProvider != null) {
                setDialog(dialogProvider, dialogTag);
                showDialog();
            }
        }

        // Reset after the restore so that later dismissals by the user clear shouldReshow again.
        isHiding = false;
    }

    /**
     * When no dialog has been set, only isHiding changes and shouldReshow keeps its value.
     */
    public void hideDialog() {
        isHiding = true;
        if (dialog != null) {
            if (dialog.isShowing()) {
                shouldReshow = true;
                dialog.dismiss();
            } else {
                shouldReshow = false;
            }
        }
    }

    public DialogProvider createCustomDialog(final Context context, final int message) {
        DialogProvider dialogProvider = new DialogProvider() {
            @Override
            public Dialog createDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getString(message))
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.custom_dialog_accept_btn), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
                return builder.create();
            }
        };
        // Registers the dialog under the CustomDialog tag, which restoreDialog recognises and
        // shows again without needing a provider.
        setDialog(dialogProvider, "CustomDialog");
        return dialogProvider;
    }

    /**
     * Replaces the current dialog with a new one from the provider. Any previous dialog is not
     * dismissed here.
     */
    public void setDialog(DialogProvider dialogProvider, String tag) {
        dialog = dialogProvider.createDialog();
        dialogTag = tag;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!isHiding) {
                    shouldReshow = false;
                }
            }
        });
    }

    /**
     * Does nothing when no dialog has been set.
     */
    public void showDialog() {
        if (dialog != null) {
            shouldReshow = true;
            dialog.show();
        }
    }
}
