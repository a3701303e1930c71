package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.filestack.android.Selection;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

import app.feed.PostAction;
import app.terms.TermsAgreement;
import model.DialogType;
import results.TaskResult;
import state.FragmentState;

/**
 * What the host activity calls on a fragment it shows: keys, menus, dialog buttons, sync and task
 * results, and the arguments and state the fragment is built again from.
 */
public interface CheetahFragmentCallbacks {

    /**
     * The name the host keeps this fragment's state and task results under.
     */
    String getName();

    FragmentState packState();

    /**
     * The arguments to build this fragment again from, with its FragmentType.
     */
    Bundle getFragmentArgs();

    void setArgs(Bundle args);

    Fragment getSelfFragment();

    void rebuildSelf();

    /**
     * Called before the host replaces this fragment by another.
     */
    void onReplace();

    /**
     * @return true when the key was handled
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * @return true when the item was handled
     */
    boolean onMenuItemSelected(MenuItem item);

    boolean usesRightMenu();

    void onRightMenuResult(int requestCode, List<String> results);

    void onPanelOpened();

    void onPanelClosed();

    void onActivityResumed();

    void onTaskCompleted(TaskResult result);

    void onSyncCompletedUIThread(Intent params);

    void onGroupsSyncCompletedUIThread();

    void onBluetoothStateChanged(Intent action);

    void onApplicationSelected(RApplication application);

    void onLastComment(int position, String id, String comment, String userPhoto);

    void onRefreshFeed(String additionalParams);

    void onFilePickerResult(Selection selection);

    void onTermsButtonClicked(TermsAgreement.TermsButton button, PostAction action);

    /**
     * @return true when the text was accepted
     */
    boolean onDialogOkClick(DialogFragment dialog, String text);

    void onPositiveButtonClicked(DialogInterface dialog, DialogType id);

    void onNegativeButtonClicked(DialogInterface dialog, DialogType id);

    void onNeutralButtonClicked(DialogInterface dialog, DialogType id);
}
