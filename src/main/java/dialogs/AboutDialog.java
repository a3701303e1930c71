/*
 * Shows an alert titled with the About menu label whose message is the application name and the
 * version code on two lines. Its single OK button only closes it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.helper.AppUtils;

/**
 * The application's name and version.
 */
public class AboutDialog extends DialogFragment {

    public static AboutDialog newInstance() {
        return new AboutDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Nothing is cached in fields, so a dialog rebuilt after recreation reads the name and
        // version again.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.menu_about)
                .setMessage(DCApplication.getInstance().getAppName() + "\n" + AppUtils.getVersionCode())
                .setPositiveButton(R.string.dialog_get_ok_btn, null)
                .create();
    }
}
