package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.filestack.android.Selection;

import java.util.List;

import controllers.CheetahActivityCallbacks;
import app.feed.PostAction;
import model.DialogType;
import state.FragmentState;
import common.FragmentType;
import app.prefs.PreferencesManager;
import app.terms.TermsAgreement;
import app.ui.SubItemView;
import app.util.DimensionUtils;

/**
 * Base fragment that needs its activity to be a SubItemView. The progress dialog flag and message
 * survive recreation through the controller, keyed by getName().
 */
public abstract class CheetahDialogFragment<FT extends FragmentState> extends ColorizedFragment
        implements CheetahActivityCallbacks {

    /** Subtitle shown in the action bar. */
    protected String subtitle;

    /** Flag marks this instance as replaced.  */
    protected boolean replaced = false;

    /** The controller which this fragment will talk to. */
    protected SubItemView controller;

    /** Flag that marks if the initial loading of data has already been done. */
    protected boolean needsInitialLoad = true;

    /** Preferences holder */
    protected PreferencesManager stateHelper;
    /**
     * Set by initDialog. Cleared only when dismissPDialog actually dismisses a showing dialog.
     * When true after restore, the dialog is rebuilt.
     */
    private boolean dialogWasShown;

    /**
     * Bundles the title in a Bundle instance suitable for passing to
     * fragments as arguments bundle using Android's standard mechanism.
     *
     * @param title
     *      A title String
     * @return
     *      A bundle object with the correct attributes
     */
    protected static Bundle createTitleBundle(String title) {
        // readArguments reads the "title" key back into subtitle.
        Bundle args = new Bundle();
        args.putString("title", title);
        return args;
    }

    /**
     * Returns the subtitle of this fragment.
     *
     * @return The subtitle read from the arguments.
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Assigns a layout resource file to this fragment
     *
     * @return Id of the layout resource file.
     */
    protected abstract int getLayoutResId();

    /**
     * Derived Fragments have to provide information about their type.
     * It is stored in the arguments bundle under "fragment_type".
     */
    public abstract FragmentType getFragmentType();

    /**
     * Reads arguments from the bundle taken from the enclosing activities
     * arguments.
     *
     * @param args
     *      The arguments bundle of this fragment or <code>null</code>.
     */
    protected void readArguments(Bundle args) {
        if (args != null) {
            // The subtitle comes from the "title" key, as written by createTitleBundle.
            subtitle = args.getString("title");
        }
    }

    protected int getTitleWidthDp() {
        // Width of the title column, in dp: 205 on tablets and 160 otherwise.
        return DCApplication.getInstance().isTablet() ? 205 : 160;
    }

    /**
     * Creates a new instance of this fragment for a search.
     *
     * @return
     *      <code>null</code> by default
     */
    public Fragment getNewSearchedInstance(Bundle args, Bundle options) {
        return null;
    }

    protected void onDataReady() {

    }

    @Override
    public void rebuildSelf() {
    }

    /**
     * Loads the data stored for this fragment before it was recreated.
     *
     * @param nonConfigData
     *      The data stored from the previous incarnation of this fragment
     */
    protected void loadNonConfigurationData(FT nonConfigData) {

        // A null state keeps the defaults: flag false and the please_wait message.
        if (nonConfigData != null) {
            dialogWasShown = nonConfigData.flag;
            dialogMessageRes = nonConfigData.value;
        }
    }

    protected void restoreFromState(FT fragmentState) {
        // Without stored state, subclasses get the onNoSavedState hook instead.
        if (fragmentState != null) {
            loadNonConfigurationData(fragmentState);
        }else {
            onNoSavedState();
        }
    }

    protected void onNoSavedState() {
    }

    // Finds and fills the views once the controller and the stored state are there.
    protected void bindViews(FT state) {
    }

    // Shows the text of the empty list.
    protected void bindEmptyText() {
    }

    // Opens the screen's filter; screens without one do nothing.
    public void requestFilterData() {
    }

    /**
     * Assigns a name to this fragment.
     * Initially the simple name of the class is returned.
     */
    @Override
    public String getName() {
        // This name is the storage key, so all instances of one class share one stored state.
        return getClass().getSimpleName();
    }

    protected void reloadData() {

    }

    protected FT loadStoredState() {
        return (FT) controller.loadState(getName());
    }


    /**
     * Hands the current state of this fragment to the controller unless the
     * activity is changing its configuration or this fragment was replaced.
     */
    protected void saveState() {
        // Nothing is saved during a configuration change or after onReplace. Needs an attached
        // activity.
        if (!getActivity().isChangingConfigurations()) {
            if (!replaced) {
                controller.setState(getName(), packNonConfigurationData());
            }
        }
    }

    /**
     * Instantiates the FragmentState subclass which will hold all non-configuration-data.
     * Override if necessary and return subclass instance here
     *
     * @return an instance of FragmentState subclass
     */
    protected abstract FT createStateWrapper();
	
	 /**
     * Packs all state information of this fragment into a FragmentState instance.
     * @return
     *      The instance created by {@link #createStateWrapper()}.
     */
    protected FT packNonConfigurationData() {
        FT ret = createStateWrapper();
        // These fields carry the dialog state. They overwrite whatever the subclass wrapper set
        // there.
        ret.flag = dialogWasShown;
        ret.value = dialogMessageRes;
        return ret;
    }

  @Override
  @NonNull
  public FragmentState packState() {
    // Never returns null. The flag is set again so that an overriding packNonConfigurationData
    // cannot drop it.
    FragmentState fs = packNonConfigurationData();
    if (fs == null) {
      fs = new FragmentState();
    }
    fs.flag = dialogWasShown;
    return fs;
  }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The activity must implement SubItemView. If it does not, the error is rethrown with
            // the activity's name in it.
            controller = (SubItemView) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    this.getActivity().toString() + " ICheetahFragmentController<FT>");
        }
        replaced = false;

        // Restore must come before initDialog so that dialogWasShown and the message are the
        // restored values. The listener is added last.
        FT stored = loadStoredState();
        restoreFromState(stored);
        bindViews(stored != null ? stored : createStateWrapper());

        setActionBarTitle();
        if (dialogWasShown) {
            initDialog();
        }
        controller.addListener(this);
    }

    @Override
    public void onActivityResumed() {

    }

    @Override
    public void onApplicationSelected(RApplication application) {

    }

    @Override
    public void onBluetoothStateChanged(Intent action) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateHelper = new PreferencesManager();
        readArguments(getArguments());
        // Because of this, the first onStart after creation skips reloadData and only re-arms the
        // flag.
        needsInitialLoad = false;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Makes the root clickable, so touches stop here instead of reaching views underneath.
        v.setOnClickListener(null);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in onActivityCreated. Controller is null until the next
        // attach.
        if (controller != null) {
            controller.removeListener(this);
        }
        controller = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public boolean onDialogOkClick(DialogFragment dialog, String text) {
        return true;
    }

    @Override
    public void onFilePickerResult(Selection selection) {

    }

    @Override
    public void onGroupsSyncCompletedUIThread() {

    }

    @Override
    public void onLastComment(int subPosition, String id, String comment,
                              String userPhoto) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem selected) {
        return false;
    }

    @Override
    public void onNegativeButtonClicked(DialogInterface dialog, DialogType id) {
    }

    @Override
    public void onNeutralButtonClicked(DialogInterface dialog, DialogType id) {
    }

    @Override
    public void onPanelClosed() {

    }

    @Override
    public void onPanelOpened() {

    }

    @Override
    public void onPermissionResult(String permission, boolean granted) {

    }

    @Override
    public void onPositiveButtonClicked(DialogInterface dialog, DialogType id) {
    }

    @Override
    public void onRefreshFeed(@Nullable String additionalParams) {

    }

    @Override
    public void onReplace() {
        // Setting replaced makes saveState skip writing for this instance.
        controller.loadState(getName());
        replaced = true;
    }

    public void onRightMenuClose() {

    }

    public void onRightMenuOpen() {
    }

    @Override
    public void onRightMenuResult(int requestCode, @Nullable List<String> additionalParams) {

    }

    @Override
    public void onStart() {
        // Turns off the controller's loading indicator if no sync is running.
        updateProgressBarIndeterminateVisibility();
        super.onStart();
        if (needsInitialLoad) {
            reloadData();
        } else {
            // Make sure that there will be a reloadData() the next time this fragment is shown
            needsInitialLoad = true;
        }
    }

    @Override
    public void onSyncCompletedUIThread(@Nullable Intent params) {
        // A null intent or a missing extra counts as not finished, so the loading indicator stays
        // on.
        boolean allSyncsFinished =
                params != null && params.getBooleanExtra("all_syncs_finished", false);
        if (controller != null) {
            if (allSyncsFinished) {
                controller.setLoading(false);
            }
        }
    }

    @Override
    public void onTermsButtonClicked(TermsAgreement.TermsButton button, PostAction action) {

    }

    @Override
    public boolean usesRightMenu() {
        return false;
    }

    @Override
    public Fragment getSelfFragment() {
        return this;
    }

    protected int getDialogMessageRes() {
        return dialogMessageRes;
    }

    /**
     * ProgressDialog *
     */
    protected AlertDialog progressDialog;
    /**
     * Stays at please_wait until initDialog(int) stores another message.
     */
    private int dialogMessageRes = R.string.please_wait;
    private boolean dialogDisabled = false;

    @Override
    public Bundle getFragmentArgs() {
        // If arguments exist, that bundle is changed in place. Otherwise a new bundle is returned
        // that is not attached to the fragment.
        Bundle args = getArguments();

        if (args == null) {
            args = new Bundle();
        }

        args.putSerializable("fragment_type", getFragmentType());
        return args;
    }

    public SubItemView getFragmentController() {
        return controller;
    }

    /**
     * Sets the action bar subtitle and shows the title icon only on large
     * layouts where the screen is wide enough.
     */
    public void setActionBarSubTitle(String title) {
        // Does nothing while detached or while the controller is editing.
        if (getActivity() == null || controller.isEditing()) {
            return;
        }

        final TextView abTitle = (TextView) getActivity().findViewById(R.id.ab_subtitle);

        if (abTitle == null) {
            return;
        }

        // The argument is only checked for null. A null gives empty text, and otherwise
        // getSubtitle() is shown.
        String comparableTitle = "";

        if (title != null) {
            comparableTitle = getSubtitle();
        }

        abTitle.setText(comparableTitle);

        Rect bounds = new Rect();
        Paint textPaint = abTitle.getPaint();
        textPaint.getTextBounds(comparableTitle, 0, comparableTitle.length(), bounds);
        int width = bounds.width();

        // Example: if dpToPx(205) is 410 px and the text is 400 px wide, a 1200 px tablet screen
        // shows the icon (810 <= 1200). Phones never show it.
        int titleColWidthPixel = DimensionUtils.dpToPx(getTitleWidthDp());

        boolean showIcon =
                DCApplication.getInstance().isTablet()
                        &&
                        DimensionUtils.getScreenWidth(getActivity()) >= (titleColWidthPixel + width);

        View icon = getActivity().findViewById(R.id.ab_icon);

        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the action bar subtitle of this fragment.
     */
    public void setActionBarTitle() {
        if (getActivity() == null || controller.isEditing()) {
            return;
        }

        setActionBarSubTitle(getSubtitle());
    }

    /**
     * Initializes the dialog for progress display by the
     * {@link #showPDialog()} and {@link #dismissPDialog()} methods.
     */
    public void initDialog() {
        initDialog(getDialogMessageRes());
    }

    public boolean isDialogDisabled() {
        return dialogDisabled;
    }

    @Override
    public void setArgs(Bundle args) {
        setArguments(args);
    }

    public void setDialogDisabled(boolean dialogDisabled) {
        this.dialogDisabled = dialogDisabled;
    }

    /**
     * Shows the progress dialog
     */
    public void showPDialog() {
        // Does nothing when disabled, and also before initDialog has created a dialog.
        if (dialogDisabled) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Hides the loading indicator of the controller when no
     * synchronization is running.
     */
    public void updateProgressBarIndeterminateVisibility() {
        if (!SyncHelper.isSyncing(getActivity())) {
            if (controller != null) {
                controller.setLoading(false);
            }
        }
    }

    /**
     * Dismisses the progress dialog if it is showing and clears the flag
     * that restores it.
     *
     * @see #loadNonConfigurationData(FragmentState)
     */
    public void dismissPDialog() {
        if (dialogDisabled) {
            return;
        }

        // The restore flag is cleared only if a dialog was really on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            dialogWasShown = false;
        }
    }

    /**
     * Initializes the dialog for progress display by the
     * {@link #showPDialog()} and {@link #dismissPDialog()} methods.
     */
    public void initDialog(int messageId) {
        // When disabled, neither the message nor the restore flag changes.
        if (dialogDisabled) {
            return;
        }

        dialogMessageRes = messageId;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(
                R.layout.progress_dialog, null);
        TextView msg = (TextView) view.findViewById(R.id.loading_msg);
        builder.setView(view);

        // Every call builds a fresh dialog. A showing one is dismissed first, so only one stays on
        // screen.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = builder.create();
                msg.setText(messageId);
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                progressDialog = builder.create();
                msg.setText(messageId);
                progressDialog.show();
            }
        } else {
            progressDialog = builder.create();
            msg.setText(messageId);
            progressDialog.show();
        }
        // we now have a progress dialog
        dialogWasShown = true;
    }
}
