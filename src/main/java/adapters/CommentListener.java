/*
 * Shows the paged feed of posts, binding each AppSubItem into a row and wiring the row's buttons
 * to the screen through RefreshListener and to the SubItemView controller. A like tap stores the
 * row's position in pendingLike and queues a LikeTask on the controller. The screen later passes
 * the task's outcome to applyResult, which flips the post's like state and count locally and
 * redraws the row. Only one like can be in flight: further taps are ignored until applyResult
 * clears pendingLike. Comments open as a CommentsFragment shown by the controller, and
 * onLastComment writes the newest comment back into its post.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.fragment.CommentsFragment;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ui.SubItemView;
import cache.AvatarCache;
import comments.CommentPoster;
import images.ImageLoader;
import results.TaskResult;
import tasks.LikeTask;

/**
 * The feed's list: a row per post with its poster, date, title, text and photo, and its social
 * bar: like (or take the like back), the comments (a tap opens them), report and, on another
 * member's post, block (the feed is refreshed without that member's posts). The last comment
 * shows under the bar.
 */
public class CommentListener extends PagedListAdapter<AppSubItem, CommentListener.PostHolder> {

    /**
     * The feed screen: it refreshes the feed (without a blocked member's posts) and hears of a
     * post's newest comment.
     */
    public interface RefreshListener {
        void onRefreshFeed(String blockUserId);

        void onLastComment(int position, String text, String userId, String time);

        // A tap on the post itself (not on its buttons).
        void onItemClicked(AppSubItem item);

        // The screen's name, which the like's result is sent back to.
        String getName();
    }

    /**
     * Rows are matched by post id, so a reloaded page keeps a post's row; the row is rebound only
     * when the post no longer equals its old copy under AppSubItem.equals.
     */
    private static final DiffUtil.ItemCallback<AppSubItem> SAME_POST = new DiffUtil.ItemCallback<AppSubItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull AppSubItem oldItem, @NonNull AppSubItem newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppSubItem oldItem, @NonNull AppSubItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final int socialBarColor;
    private final int commentsSectionColor;
    private final SubItemView controller;
    private final String extUserId;
    private final RefreshListener listener;
    /**
     * One cache shared by every row and handed to ImageLoader for the posters' pictures.
     */
    private final AvatarCache avatarCache = new AvatarCache(40);
    // The post whose like is on its way to the server.
    private int pendingLike = -1;

    public CommentListener(int socialBarColor, int commentsSectionColor, SubItemView controller,
                           Map<Long, Set<String>> groupPermissions, String extUserId, RefreshListener listener) {
        super(SAME_POST);
        this.socialBarColor = socialBarColor;
        this.commentsSectionColor = commentsSectionColor;
        this.controller = controller;
        this.extUserId = extUserId;
        this.listener = listener;
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView posterPicture;
        final TextView posterName;
        final TextView date;
        final TextView title;
        final TextView text;
        final SimpleDraweeView image;
        final View socialBar;
        final TextView like;
        final TextView comments;
        final TextView report;
        final TextView block;
        final TextView lastComment;

        PostHolder(View view) {
            super(view);
            posterPicture = view.findViewById(R.id.poster_picture);
            posterName = view.findViewById(R.id.poster_name);
            date = view.findViewById(R.id.post_date);
            title = view.findViewById(R.id.post_title);
            text = view.findViewById(R.id.post_text);
            image = view.findViewById(R.id.post_image);
            socialBar = view.findViewById(R.id.social_bar);
            like = view.findViewById(R.id.like_btn);
            comments = view.findViewById(R.id.comments_btn);
            report = view.findViewById(R.id.report_btn);
            block = view.findViewById(R.id.block_btn);
            lastComment = view.findViewById(R.id.last_comment);
        }
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        // getItem returns null for a row whose page has not loaded yet (a placeholder), and
        // nothing is bound for it.
        AppSubItem post = getItem(position);
        if (post == null) {
            return;
        }
        holder.itemView.setTag(post);
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(post));
        ImageLoader.load(holder.posterPicture, post.getPostedbyPhoto(), avatarCache);
        holder.posterName.setText(post.getPostedbyName());
        // The formatted date wins; the raw date shows only when no formatted one was loaded.
        holder.date.setText(post.getPostLoadedPrettyDate() != null ? post.getPostLoadedPrettyDate() : post.getDate());
        holder.title.setText(post.getName());
        holder.text.setText(post.getDescription());
        if (post.getImage() != null) {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageURI(post.getImage());
        } else {
            holder.image.setVisibility(View.GONE);
        }

        holder.socialBar.setBackgroundColor(socialBarColor);
        // A null like flag counts as not liked, and the button text takes feed_unlike or feed_like
        // with the like count.
        boolean liked = Boolean.TRUE.equals(post.isFilebucket_i_like());
        holder.like.setText(holder.itemView.getContext().getString(liked ? R.string.feed_unlike : R.string.feed_like,
                count(post.getFilebucket_likes())));
        // The position is read at tap time rather than captured at bind, because the holder can
        // move or be unbound meanwhile; it is NO_POSITION then, and like ignores the tap.
        holder.like.setOnClickListener(v -> like(holder.getBindingAdapterPosition()));
        holder.comments.setText(holder.itemView.getContext().getString(R.string.feed_comments,
                count(post.getFilebucket_comment_count())));
        holder.comments.setOnClickListener(v -> openComments(post));
        // CommentPoster wires the report button itself; "P" is the content kind sent with the
        // report, as "Post" is its name.
        CommentPoster.getInstance().bindReport(controller, holder.report, controller.getUserId(), controller.getToken(),
                extUserId, "P", post.getId(), post.getPostedbyId(), post.getGroupId(), "Post", post.getDate(),
                post.getStatus(), post.getDescription());
        // A post is the user's own when its poster id matches the external user id or the numeric
        // user id as text, e.g. user id 42 matches poster "42"; own posts hide the block button.
        boolean own = post.getPostedbyId() != null
                && (post.getPostedbyId().equals(extUserId) || post.getPostedbyId().equals(String.valueOf(controller.getUserId())));
        holder.block.setVisibility(own ? View.GONE : View.VISIBLE);
        // The list is not changed here: the screen reloads the feed without this poster's posts.
        holder.block.setOnClickListener(v -> listener.onRefreshFeed(post.getPostedbyId()));

        holder.lastComment.setBackgroundColor(commentsSectionColor);
        holder.lastComment.setText(post.getFilebucket_last_comment());
        holder.lastComment.setVisibility(post.getFilebucket_last_comment() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Server counts may be absent; null reads as 0 for the button texts and for the like
     * arithmetic.
     */
    private static long count(Long value) {
        return value == null ? 0 : value;
    }

    /**
     * The LikeTask is addressed with the screen's name so its result reaches that screen, which
     * then calls applyResult.
     */
    private void like(int position) {
        AppSubItem post = position == RecyclerView.NO_POSITION ? null : getItem(position);
        // A tap while another like is pending (pendingLike >= 0) is dropped, so at most one
        // LikeTask runs and applyResult knows which row it belongs to.
        if (post == null || pendingLike >= 0) {
            return;
        }
        pendingLike = position;
        controller.addObserver(new LikeTask(listener.getName(), post, controller.getUserId(), controller.getToken()));
    }

    private void openComments(AppSubItem post) {
        RApplication application = post.getPostLoadedApplication();
        // Comments are loaded under the uid of the application the post was loaded with, falling
        // back to the external user id when there is no application or it has no uid.
        String uid = application != null && application.getUid() != null ? application.getUid() : extUserId;
        // The thread is keyed by the file-bucket item id when the post has one, else by the post
        // id.
        CommentsFragment comments = CommentsFragment.newInstance(controller.getUserId(), controller.getToken(),
                String.valueOf(post.getApplicationId()), uid, post.getPostedToGroupName(),
                post.getFilebucket_item_id() != null ? post.getFilebucket_item_id() : post.getId(), application);
        controller.showFragment(comments, comments.getName());
    }

    /**
     * The outcome of the like on its way: on success the post shows the like (or its taking back).
     */
    public void applyResult(TaskResult result) {
        // pendingLike is read and cleared before any check, so a failed like or a vanished row
        // still frees the next tap.
        int position = pendingLike;
        pendingLike = -1;
        AppSubItem post = position < 0 ? null : getItem(position);
        // On failure nothing changes and the row keeps its former state.
        if (post == null || !result.isSuccess()) {
            return;
        }
        boolean liked = Boolean.TRUE.equals(post.isFilebucket_i_like());
        // Toggled locally instead of reloading: a liked post with 3 likes becomes unliked with 2,
        // an unliked one with 3 becomes liked with 4. Math.max holds the count at 0 when a liked
        // post had a null or zero count (0 - 1 gives 0).
        post.setFilebucket_i_like(!liked);
        post.setFilebucket_likes(Math.max(0, count(post.getFilebucket_likes()) + (liked ? -1 : 1)));
        notifyItemChanged(position);
    }

    /**
     * The post's newest comment, as the comments screen tells it on closing.
     */
    public void onLastComment(int position, String text, String userId, String time) {
        // The position comes from the comments screen, so it is checked against the current list
        // size; an out-of-range or placeholder row is ignored.
        AppSubItem post = position < 0 || position >= getItemCount() ? null : getItem(position);
        if (post == null) {
            return;
        }
        // Only the text is stored on the post; userId and time are not kept.
        post.setFilebucket_last_comment(text);
        notifyItemChanged(position);
    }
}
