/*
 * Lists comments for one contact, reusing rows through a view holder kept in each row's tag.
 * getView fills author, formatted date, body and avatar from each FeedItem. It then asks the
 * CommentPoster singleton to wire the row's report link, using the host's user id, token and
 * extContactId extra. setComments replaces the whole list and triggers a redraw; a null list
 * counts as empty.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cache.AvatarCache;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.facebook.drawee.view.SimpleDraweeView;
import comments.CommentPoster;
import app.feed.FeedItem;
import images.ImageLoader;
import app.ui.SubItemView;
import ui.calendar.BaseViewHolder;
import ui.calendar.DateFormatter;

import java.util.List;

public class CommentListAdapter  extends BaseAdapter
{
    /**
     * Supplies the activity for the inflater plus the extras, user id and token read on every
     * bind.
     */
    private SubItemView host ;
    private List comments ;
    private Long contactId ;
    private LayoutInflater inflater ;

    private AvatarCache avatarCache ;
    /**
     * profilePicture and position come from BaseViewHolder; the four text views are cached here so
     * recycled rows skip findViewById.
     */
    static public class CommentViewHolder extends BaseViewHolder
    {
        public TextView whoView;
        public TextView reportView ;
        public TextView commentView ;
        public TextView dateView;
    }

    public CommentListAdapter(SubItemView host, List comments, Long contactId)
    {
        super();
        // One cache per adapter, built with 45 and shared by every avatar load in this list.
        avatarCache = new AvatarCache(45);

        // Taken from the host's activity at construction, so the host must already have its
        // activity when the adapter is built.
        inflater = (LayoutInflater) host.getHostActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
        this.comments = comments;
        this.contactId = contactId;
    }private void bindPhoto( BaseViewHolder holder, FeedItem feedItem , int position)
    {
        // With no image URL the default drawable is set explicitly, so a recycled row never keeps
        // the previous comment's avatar.
        if ( feedItem.getImageUrl() == null)
            holder.profilePicture.setImageResource( R.drawable.contacts ) ;
        else {
            ImageLoader.load( holder.profilePicture , feedItem.getImageUrl() , avatarCache ) ;
        }
    }
    public void setComments( List comments )
    {
        this.comments = comments ;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return ( comments == null ) ? 0 : comments.size() ;
    }

    public Object getItem( int index )
    {
        return comments.get( index ) ;
    }

    public long getItemId( int index)
    {
        // The id is just the position, so ids do not stay with a comment after setComments changes
        // the list.
        return index;
    }

    public View getView( int position , View view , ViewGroup viewGroup)
    {
        CommentViewHolder holder ;
        View row;

        // A row and its holder are created only when no recycled view is offered; otherwise the
        // holder is read back from the tag.
        if ( view == null ) {
            row = inflater.inflate( R.layout.comment_list_item , viewGroup, false);
            holder = new CommentViewHolder() ;

            holder.whoView = ( TextView ) row.findViewById(R.id.who);
            holder.reportView = (TextView ) row.findViewById(R.id.report_comment);
            holder.commentView = ( TextView ) row.findViewById( R.id.comment);
            holder.profilePicture = (SimpleDraweeView) row.findViewById(R.id.profile_picture);
            holder.dateView = ( TextView ) row.findViewById( R.id.date);
            row.setTag( holder );
        } else {
            row = view;
            holder = (CommentViewHolder)row.getTag() ;
        }

        FeedItem feedItem = (FeedItem) comments.get( position ) ;
        holder.whoView.setText( feedItem.getAuthor() );
        holder.dateView.setText( DateFormatter.format(feedItem));
        holder.commentView.setText( feedItem.getBody() ) ;
        holder.position = position;
        bindPhoto( holder , feedItem , position ) ;
// Read on every bind, so the report link uses the host's current extras. The literals "C" and
// "Comment" are passed along with the comment's id, author id, date, status and body.
String extContactId = host.getExtras().getString("extContactId");
        // wires the report link of this comment row
        CommentPoster.getInstance().bindReport(host, holder.reportView, host.getUserId(), host.getToken(), extContactId, "C", feedItem.getCommentId(), feedItem.getPosted_by_id(), contactId, "Comment", feedItem.getCreatedDate(), feedItem.getStatus(), feedItem.getBody());
        return row ;
    }
}
