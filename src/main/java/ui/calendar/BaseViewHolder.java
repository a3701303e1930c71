package ui.calendar;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A list row's views kept in its tag: the poster's picture and the position the row is bound to.
 */
public class BaseViewHolder {
    public SimpleDraweeView profilePicture;
    public int position;
}
