/*
 * Shows the comments for one application item and lets the user post a new one. Arguments packed
 * by newInstance are read in onCreate. restoreFromState binds the views and host listener, then
 * either rebuilds the list from a cached CommentsState or starts a GetComments CommentTask through
 * the controller. onTaskCompleted takes GetComments and UploadComment results, fills or clears the
 * list adapter and resets the loading and send indicators. packNonConfigurationData saves the
 * comments and count for the next restore, and the exit animation reports the last title and count
 * to the host through CommentsListener.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.view.SlidingRelativeLayout;

import java.util.List;

import app.adapters.CommentListAdapter;
import arguments.CommentsArguments;
import app.fragments.BaseCheetahListFragment;
import state.FragmentState;
import common.FragmentType;
import app.feed.FeedItem;
import comments.CommentPoster;
import taskresults.CommentsTaskResult;
import results.TaskResult;
import app.result.TaskType;
import tasks.CommentTask;
import app.ui.BaseView;
import app.helper.NetworkUtils;

public class CommentsFragment extends BaseCheetahListFragment<CommentsFragment.CommentsState> implements
        CommentsArguments, TextWatcher, View.OnClickListener {

    private String appId;
    private String uid;
    private String groupName;
    private String filebucketItemId;
    /**
     * Raw list whose items are cast to FeedItem when the exit animation ends. It stays null until
     * a successful result or a restored state fills it.
     */
    private List comments;
    /**
     * Assigned in restoreFromState by casting the host activity, so the host must implement
     * CommentsListener or that cast throws ClassCastException.
     */
    private CommentsListener listener;
    private RApplication application;
    /**
     * Kept equal to comments.size() whenever comments is replaced, and saved with the list in
     * CommentsState.
     */
    private int commentCount = 0;
    /**
     * The live input sequence recorded by onTextChanged. onClick turns it into the text that is
     * uploaded.
     */
    private CharSequence currentText;
    private String token;
    private Long myContactId;

    private TextView emptyInfo;
    private ProgressBar loadingBar;
    private ProgressBar sendProgress;
    private Button sendButton;
    private Button backButton;
    private EditText commentInput;

    /**
     * Selects which view of a paired text or button and spinner is visible.
     */
    private enum DisplayMode {Text, ProgressBar}

    /**
     * Uses GONE, so the hidden view of the pair takes no layout space.
     */
    private void updateLoadingView(DisplayMode display) {
        if (display == DisplayMode.Text) {
            emptyInfo.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        } else {
            emptyInfo.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden view keeps its space and swapping the button
     * for the spinner does not shift the row.
     */
    private void updateSendView(DisplayMode display) {
        if (display == DisplayMode.Text) {
            sendButton.setVisibility(View.VISIBLE);
            sendProgress.setVisibility(View.INVISIBLE);
        } else {
            sendButton.setVisibility(View.INVISIBLE);
            sendProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host activity implements this interface. onLoadMore receives the last comment title and
     * the count when the fragment exits, and onCommentsToken receives the file bucket item id from
     * each successful result.
     */
    public interface CommentsListener {
        void onLoadMore(String feedTitle, int count);

        void onCommentsToken(String token);
    }

    /**
     * The keys written here must match the keys read in onCreate. myContactId must be non-null,
     * because putLong unboxes it.
     */
    public static CommentsFragment newInstance(Long myContactId,
            String token, String appId, String uid, String groupName,
            String filebucketItemId, RApplication application) {
        Bundle args = new Bundle();
        args.putString("appId", appId);
        args.putString("uid", uid);
        args.putString("groupName", groupName);
        args.putLong("myContactId", myContactId);
        args.putString("token", token);
        args.putString("filebucket_item_id", filebucketItemId);
        args.putParcelable("appModel", application);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setFilebucketItemId(String filebucketItemId) {
        this.filebucketItemId = filebucketItemId;
    }

    /**
     * Returns false so the key event is never consumed here and continues to other handlers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Starts from the base state and adds the list and count. restoreFromState can then rebuild
     * the adapter without fetching again.
     */
    @Override
    protected CommentsState packNonConfigurationData() {
        CommentsState data = super.packNonConfigurationData();
        data.comments = comments;
        data.commentCount = commentCount;
        return data;
    }

    @Override
    protected CommentsState createStateWrapper() {
        return new CommentsState();
    }

    @Override
    public void setActionBarTitle() {
    }

    @Override
    public void setGroupName(String newGroupName) {
        this.groupName = newGroupName;
    }

    @Override
    public void setApplication(RApplication application) {
        this.application = application;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setMyContactId(Long myContactId) {
        this.myContactId = myContactId;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Enables send only when the text has a non-whitespace character. For example, "   " disables
     * the button and " a" enables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s;

        String text = s.toString();

        if (text != null && text.trim().length() == 0) {
            sendButton.setEnabled(false);
        } else if (text != null) {
            sendButton.setEnabled(true);
        }
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.Comments;
    }

    @Override
    public String getName() {
        return "CommentsFragment";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comments;
    }

    /**
     * Ignores clicks while there is no controller or its view is inactive. The send button
     * switches to the spinner and queues an UploadComment task carrying the current text. The back
     * button forwards KEYCODE_BACK to the host activity with a null event.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Reads controller once into a local, so the null and active checks test the same
        // reference.
        BaseView activeController = controller;
        if (activeController == null) {
            return;
        }

        if (!activeController.isViewActive()) {
            return;
        }

        if (v.getId() == sendButton.getId()) {
            String text = currentText.toString();
            updateSendView(DisplayMode.ProgressBar);
            // The task is only queued when an application is known, because the task takes its
            // group id from it.
            if (application != null) {
                controller.addObserver(new CommentTask(getName(), TaskType.UploadComment, appId, application, uid, application.getGroupID(),
                        myContactId, token, filebucketItemId, text));
            }
        } else if (v.getId() == backButton.getId()) {
            controller.getHostActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    /**
     * Fills the fields from the arguments. If "myContactId" is absent, Bundle.getLong returns 0,
     * so the id becomes 0L rather than null.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (getArguments() != null) {
            appId = getArguments().getString("appId");
            uid = getArguments().getString("uid");
            groupName = getArguments().getString("groupName");
            filebucketItemId = getArguments().getString("filebucket_item_id");
            application = getArguments().getParcelable("appModel");
            myContactId = getArguments().getLong("myContactId");
            token = getArguments().getString("token");
        }
    }

    /**
     * Only exit transitions get a custom animator. It uses the requested animation resource, or a
     * default close animation when nextAnim is 0. Enter transitions fall through to the base
     * class.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, final int nextAnim) {
        if (!enter) {
            Animator exitAnimator;

            if (nextAnim != 0) {
                exitAnimator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
            } else {
                exitAnimator = AnimatorInflater.loadAnimator(getActivity(),
                        R.animator.activity_close_exit);
            }
            exitAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                // Reports to the host once the exit finishes. For example, with 3 comments the
                // title comes from comments.get(2) and the count is 3. With no list, the title is
                // null and the count is 0.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        String title = null;
                        if (comments != null && comments.size() > 0) {
                            title = ((FeedItem) comments.get(comments.size() - 1)).getTitle();
                        }

                        if (comments != null) {
                            commentCount = comments.size();
                        } else {
                            commentCount = 0;
                        }

                        listener.onLoadMore(title, commentCount);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            return exitAnimator;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    /**
     * Results of other types skip the list handling but still reach the input reset and indicator
     * resets at the end.
     */
    @Override
    public void onTaskCompleted(TaskResult res) {
        if (res.getType() == TaskType.GetComments
                || res.getType() == TaskType.UploadComment) {
            CommentsTaskResult result = (CommentsTaskResult) res;

            if (result.isSuccessful()) {
                NetworkUtils.clearConnectionError(controller.getHostActivity());

                // Takes the item id from the result so later tasks use it, and forwards it to the
                // host. This needs listener to have been set in restoreFromState.
                filebucketItemId = result.getFilebucketItemId();
                listener.onCommentsToken(filebucketItemId);

                if (result.getComments() != null && result.getComments().size() > 0) {
                    comments = result.getComments();
                    commentCount = comments.size();
                    // When an adapter already exists, transcript mode is turned off while the data
                    // is swapped. The posted runnable runs after the list has handled the change;
                    // it scrolls smoothly to the last row and then turns ALWAYS_SCROLL back on.
                    if (getListAdapter() != null) {
                        CommentListAdapter adapter = (CommentListAdapter) getListAdapter();
                        getListView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                        adapter.setComments(comments);
                        getListView().post(new Runnable() {
                            @Override
                            public void run() {
                                getListView().smoothScrollToPosition(getListAdapter().getCount() - 1);
                                getListView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                            }
                        });
                    } else {
                        // The first load creates the adapter and jumps straight to the last row
                        // without animating.
                        setListAdapter(new CommentListAdapter(controller, comments, application.getGroupId()));
                        getListView().setSelection(getListAdapter().getCount() -1);
                    }
                } else {
                    // A successful result with no comments removes the adapter, leaving the list
                    // with no rows.
                    setListAdapter(null);
                }

            } else {
                // On failure, shows a connection message when no network is available, and a
                // server error message otherwise.
                if (!NetworkUtils.isNetworkAvailable()) {
                    Toast.makeText(getActivity(), R.string.error_check_connection, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), R.string.api_server_error, Toast.LENGTH_LONG).show();
                }
            }
        }

        // Report results are passed to the CommentPoster singleton together with the activity.
        if (res.getType() == TaskType.ReportContent) {
            CommentPoster.getInstance().handleResult(getActivity(), res);
        }

        // Clears the input after every upload result, whether it succeeded or failed.
        if (res.getType() == TaskType.UploadComment) {
            commentInput.setText(null);
        }

        // Runs for every result type, so the spinners are hidden again even after a failed task.
        updateLoadingView(DisplayMode.Text);
        updateSendView(DisplayMode.Text);
    }

    /**
     * Rebinds the views and click and text listeners each time the view is restored, because the
     * view references belong to the current view hierarchy.
     */
    @Override
    protected void restoreFromState(CommentsState stateWrapper) {
        super.restoreFromState(stateWrapper);

        emptyInfo = (TextView) getView().findViewById(R.id.empty_info);
        loadingBar = (ProgressBar) getView().findViewById(R.id.loading_pbar);
        sendProgress = (ProgressBar) getView().findViewById(R.id.send_pb);

        sendButton = (Button) getView().findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);

        backButton = (Button) getView().findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        commentInput = (EditText) getView().findViewById(R.id.comment_input);
        commentInput.addTextChangedListener(this);

        listener = (CommentsListener) controller.getHostActivity();

        // A saved state means the list was already loaded, so the adapter is rebuilt from the
        // cached comments and no new task is started.
        if (stateWrapper != null) {
            comments = stateWrapper.comments;
            commentCount = stateWrapper.commentCount;
            setListAdapter(new CommentListAdapter(controller, comments, application.getGroupId()));
            getListView().setSelection(getListAdapter().getCount() -1);
            //	set flag to not override current scaled Y-position of comments view
            ((SlidingRelativeLayout) getView().findViewById(R.id.comments_container)).setCanSetY(false);
        } else if (controller != null && application != null) {
            updateLoadingView(DisplayMode.ProgressBar);
            controller.addObserver(new CommentTask(getName(), TaskType.GetComments, appId, application, uid, application.getGroupID(),
                    myContactId, token, filebucketItemId));
        }
    }

    /**
     * The state carried across configuration changes. It is filled by packNonConfigurationData and
     * read back in restoreFromState.
     */
    public static class CommentsState extends FragmentState {

        public int commentCount;
        public List comments;

    }

}
