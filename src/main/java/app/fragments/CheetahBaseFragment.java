package app.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.filestack.android.Selection;

import controllers.CheetahActivityCallbacks;
import app.feed.PostAction;
import model.DialogType;
import state.FragmentState;
import common.FragmentType;
import app.terms.TermsAgreement;
import app.ui.RightMenuView;

/**
 * Base fragment that needs its activity to be a RightMenuView and keeps its state in that
 * controller under getName().
 */
public abstract class CheetahBaseFragment<FT extends FragmentState> extends Fragment implements CheetahActivityCallbacks {

    protected int position;
    protected int subPosition;
    protected String title;
    /** Flag marks this instance as replaced.  */
    protected boolean replaced = false;
    /** The controller which this fragment will talk to. */
    protected RightMenuView controller;
    /** Flag that marks if the initial loading of data has already been done. */
    protected boolean needsInitialLoad = true;
    private boolean hasPendingState = false;

    /**
     * Derived Fragments have to provide information about their type.
     * It is stored in the arguments bundle under "fragment_type".
     */
    public abstract FragmentType getFragmentType();

    protected abstract int getLayoutResId();

    protected void reloadData() {

    }

    /**
     * Applies the stored state, then registers this fragment as the controller's callback.
     * onDestroyView takes it off again.
     */
    protected void restoreState(FT fragmentState) {
        loadNonConfigurationData(fragmentState);
        controller.addCallback(this);
    }

    /**
     * Needs controller to be set, so it only works after the cast in onActivityCreated.
     */
    @SuppressWarnings("unchecked")
    protected FT loadStoredState() {

        return (FT) controller.loadState(getName());
    }


    /** Saved State */
    private int savedState;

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
        // Only savedState travels in the wrapper, in its value field.
        FT ret = createStateWrapper();
        ret.value = savedState;
        return ret;
    }

  @Override
  public FragmentState packState() {
    FragmentState state = packNonConfigurationData();
    // Never returns null: if the subclass wrapper is null, an empty FragmentState is used instead.
    return state == null ? new FragmentState() : state;
  }
    /**
     * Fills the fragment with the non-configuration data. Saved values may
     * not necessarily be the same as the values of this object's members.
     *
     * @param nonConfigData
     *      The data to load.
     */
    protected void loadNonConfigurationData(FragmentState nonConfigData) {
        // A null state leaves savedState as it was.
        if(nonConfigData != null) {
            savedState = nonConfigData.value;
        }
    }

    /**
     * Reads arguments from the bundle taken from the enclosing activities
     * arguments.
     *
     * @param args
     *      The arguments bundle of this fragment or <code>null</code>.
     */
    protected void readArguments(Bundle args) {
        if(args != null) {
            // Missing keys give position -1, subPosition 0 and a null title. A null bundle changes
            // none of them.
            position = args.getInt("position", -1);
            subPosition = args.getInt("subPosition", 0);
            title = args.getString("title");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must implement RightMenuView. If it does not, the error is rethrown with
        // the activity's name in it.
        try {
            controller = (RightMenuView) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " ICheetahFragmentController<FT>");
        }
        // Cleared before restoring because the fragment is attached to an activity again.
        replaced = false;
        restoreState(loadStoredState());
    }

    @Override
    public void onBluetoothStateChanged(Intent action) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // Because of this, the first onStart after creation skips reloadData and only re-arms the
        // flag. Every later onStart reloads.
        needsInitialLoad = false;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final Animator anim;
        // Entering slides in from the bottom; exiting uses the top exit animator.
        int animId = enter ? R.animator.slide_from_bottom_enter : R.animator.slide_from_top_exit;
        anim = AnimatorInflater.loadAnimator(getActivity(), animId);

        // When exiting, the activity listens for the end of the animation.
        if(!enter && getActivity() != null) {
            // When exiting, the activity must implement Animator.AnimatorListener, or this cast
            // throws.
            anim.addListener((Animator.AnimatorListener)getActivity());
        }

        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Makes the root clickable, so touches stop here instead of reaching views underneath.
        v.setOnClickListener(null);
        return v;
    }

    @Override
    public void onDestroyView() {
        // After this, controller is null until the next onActivityCreated. Calls that use it
        // without a check will fail in between.
        if(controller != null) {
            controller.removeCallback(this);
        }
        controller = null;
        super.onDestroyView();
    }

    @Override
    public boolean onDialogOkClick(DialogFragment dialog, String text) {
        // By default, OK is reported as handled.
        return true;
    }

    @Override
    public void onFilePickerResult(Selection selection) {

    }

    @Override
    public void onGroupsSyncCompletedUIThread() {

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
    public void onPositiveButtonClicked(DialogInterface dialog, DialogType id) {
    }

    @Override
    public void onReplace() {
        // Needs a live controller. It only marks this instance as replaced.
        controller.loadState(getName());
        replaced = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start except the first one after onCreate.
        if(needsInitialLoad) {
            reloadData();
        } else {
            // Make sure that there will be a reloadData() the next time this fragment is shown
            needsInitialLoad = true;
        }
    }

    @Override
    public void onSyncCompletedUIThread(Intent params) {

    }

    @Override
    public void onTermsButtonClicked(TermsAgreement.TermsButton button, PostAction action) {

    }

    @Override
    public void setArgs(Bundle args) {
        setArguments(args);
    }

    @Override
    public void rebuildSelf() {

    }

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

    @Override
    public Fragment getSelfFragment() {
        return this;
    }

}
