package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.ArrayList;
import java.util.List;

import callbacks.CheetahFragmentCallbacks;

/**
 * Lets the user pick one of several applications (the profile's edit applications); the pick goes
 * to the screen showing beside the dialog, through its onApplicationSelected.
 */
public class AppSelectDialogFragment extends DialogFragment {
    public static AppSelectDialogFragment newInstance(List applications) {
        AppSelectDialogFragment dialog = new AppSelectDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("applications", new ArrayList<RApplication>(applications));
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // kept in the arguments, so a dialog made again after the activity was recreated has them too
        List<RApplication> applications = requireArguments().getParcelableArrayList("applications");
        CharSequence[] names = new CharSequence[applications.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = applications.get(i).getName();
        }
        return new AlertDialog.Builder(requireActivity())
                .setItems(names, (dialog, which) -> {
                    for (Fragment screen : getParentFragmentManager().getFragments()) {
                        if (screen != this && screen instanceof CheetahFragmentCallbacks && screen.isResumed()) {
                            ((CheetahFragmentCallbacks) screen).onApplicationSelected(applications.get(which));
                        }
                    }
                })
                .create();
    }
}
