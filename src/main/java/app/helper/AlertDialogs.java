/*
 * Builds and shows modal, non-cancellable alert dialogs with one positive button, each tied to a
 * different action on tap: running a caller-supplied task, finishing the calling activity, or only
 * dismissing. Each method creates a builder, wires the click listener, then creates and shows the
 * dialog. Exceptions thrown inside the click handlers are logged under the caller's tag instead of
 * propagating.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

public abstract class AlertDialogs {

    /**
     * Shows the message with an "Ok" button that runs the task when tapped. setCancelable(false)
     * means back-press or outside touches cannot close the dialog without running the task. Unlike
     * the other two methods, exceptions from create or show are not caught here.
     */
    public static void showTaskDialog(Activity activity, String message,
                                       final Runnable task, final String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            task.run();
                        } catch (Exception ex) {
                            // Exception messages can be null, so the literal "null" is substituted
                            // to keep the log line readable.
                            String err = ex.getMessage() != null ? ex.getMessage() : "null";
                            Log.e(logTag, "Error while running task [" + err + "]");
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The "Ok" button finishes the activity passed in. Creating and showing are wrapped in
     * try/catch, so a failure to display is logged, and only when the exception carries a message.
     */
    public static void showFinishDialog(final Activity activity,
                                        CharSequence message, final String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            activity.finish();
                        } catch (Exception ex) {
                            String err = ex.getMessage() != null ? ex.getMessage() : "null";
                            Log.e(logTag, "Error while finishing the activity [" + err + "]");
                        }
                    }
                });

        AlertDialog alert = null;
        try {
            alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Log.e(logTag, ex.getMessage());
            }
        }
    }

    /**
     * Takes a plain Context rather than an Activity. The button label comes from a string
     * resource, and tapping it only dismisses the dialog, so any retry must be driven by the
     * caller.
     */
    public static void showRetryDialog(Context context,
                                       CharSequence message,
                                       final String logTag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.dialog_retry_btn,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    Log.e(logTag, ex.getMessage());
                                }
                            }
                        });
        AlertDialog alert = null;

        try {
            alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            Log.e(logTag, ex.getMessage());
        }
    }
}
