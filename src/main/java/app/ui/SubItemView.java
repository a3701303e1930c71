/*
 * Contract for a sub-item screen built on BaseView. It supplies title, name, summary and badge
 * count, binds an AppSubItem with an item string, and manages activity-callback listeners and
 * fragment changes. It also reports loading, refresh, progress, errors, alerts and entry forms.
 * Its one default method, openFilePicker, builds a content-picking intent and starts it from the
 * host activity.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import controllers.CheetahActivityCallbacks;
import fragment.StatefulFragment;
import model.DialogType;

public interface SubItemView extends BaseView {

    CharSequence getTitle();
    String getName();
    String getSummary();
    void setBadgeCount(int count);

    void setVisible(boolean entered);

    boolean isResumed();

    void resetState();

    void addListener(CheetahActivityCallbacks activityCallbacks);
    void removeListener(CheetahActivityCallbacks activityCallbacks);

    void showFragment(Fragment fragment, String tag);

    void bindSubItem(AppSubItem subitem, String item);

    void refresh();
    boolean isEditing();

    CheetahActivityCallbacks getController();
    void finishLoading();

    StatefulFragment getViewState();

    void showInfo(String info);
    void showAlert(String message);
    int findPosition(String tag);
    void hideEmptyView();

    void showEntryForm(String message, String title, String positiveButton, String negativeButton, String tag, DialogType dialogType);
    void showError(String title, String message);

    void replaceFragment( Fragment fragment);
    void showMessage(String message, int position);
    void setError(String message);

    void setRefreshing(boolean refreshing);
    void setLoading(boolean refreshing);
    void hideProgress();
    void dismissProgress();

    /** The request code openFilePicker starts the picker with. */
    int FILE_PICKER_REQUEST = 6;

    /**
     * Opens the system picker for a photo, or for any file. The host activity hands the picked
     * file to the shown fragment's onFilePickerResult.
     */
    default void openFilePicker(boolean photo) {
        // With CATEGORY_OPENABLE, ACTION_GET_CONTENT offers only content that can be opened as a
        // stream, so the returned Uri can be read through a ContentResolver.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // A true photo flag limits the picker to image MIME types; false accepts any type.
        intent.setType(photo ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The activity, not a fragment, starts the request, so the result with request code 6
        // reaches the activity's onActivityResult first. A null host activity here throws
        // NullPointerException.
        getHostActivity().startActivityForResult(intent, FILE_PICKER_REQUEST);
    }
}
