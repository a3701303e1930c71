/*
 * Reads the top-level groups from AppDatabase, shows their names as a tappable list, and passes
 * the chosen group's id to the listener given to setListener. The listener lives only in a field,
 * so a recreated dialog has none until setListener is called again.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

/**
 * The home page's group changer: lists the user's top-level groups and hands the picked one's id
 * to the listener.
 */
public class GroupChooserDialog extends DialogFragment {

    public interface OnGroupSelectedListener {
        void onGroupSelected(long groupId);
    }

    private OnGroupSelectedListener listener;

    public static GroupChooserDialog newInstance() {
        return new GroupChooserDialog();
    }

    public void setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The query runs each time the dialog is built; an empty result gives a dialog with no
        // items.
        List<Group> groups = AppDatabase.shared().groupModel().getTopLevelGroups();
        // Each name sits at the same index as its group, so the tapped position 'which' finds the
        // group again in the click handler.
        String[] names = new String[groups.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = groups.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.change_group)
                .setItems(names, (dialog, which) -> {
                    // Without a listener, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onGroupSelected(groups.get(which).getGroupId());
                    }
                })
                .create();
    }
}
