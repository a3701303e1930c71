package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferencesManager;
import handler.ChangesHandler;

/**
 * Shown when an activation code matches several contacts: the user picks theirs, and the host
 * activity (ChangesHandler.DialogCallback) gets the position in the list.
 */
public class ContactSelectDialog extends DialogFragment {

    /**
     * @param contacts the contacts the code matched, each with its groups
     * @param method   the activation method (PreferencesManager.ActivationMethod value) the code was sent by
     */
    public static ContactSelectDialog newInstance(List<ContactAndProps> contacts, String method) {
        ArrayList<String> names = new ArrayList<>();
        for (ContactAndProps cap : contacts) {
            String name = cap.contact != null ? cap.contact.getName() : "";
            if (cap.groups != null && !cap.groups.isEmpty()) {
                name += " (" + cap.groups.get(0).getName() + ")";
            }
            names.add(name);
        }
        ContactSelectDialog dialog = new ContactSelectDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("names", names);
        args.putString("method", method);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean phone = PreferencesManager.ActivationMethod.PHONE.getValue().equals(requireArguments().getString("method"));
        List<String> names = requireArguments().getStringArrayList("names");
        return new AlertDialog.Builder(requireActivity())
                .setTitle(phone ? R.string.activation_multiple_users_phone : R.string.activation_multiple_users_email)
                .setItems(names.toArray(new CharSequence[0]),
                        (d, which) -> ((ChangesHandler.DialogCallback) requireActivity()).onDialogItemSelected(this, which))
                .create();
    }
}
