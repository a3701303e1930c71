package holders;

import android.view.View;
import android.widget.Button;

import com.daimajia.swipe.SwipeLayout;
import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A row of the admin check-in list: a day header, a placeholder, or a check-in row
 * (check_in_admin_item) whose surface slides to show the attendance and scan buttons. Only the
 * check-in row has the swipe layout and the buttons.
 */
public class CheckInViewHolder extends CalendarItemHolder {
    public final SwipeLayout swipeLayout;
    public final Button scanButton;
    public final Button attendanceButton;

    public CheckInViewHolder(View itemView) {
        super(itemView);
        swipeLayout = itemView.findViewById(R.id.swipe_layout);
        scanButton = itemView.findViewById(R.id.scan);
        attendanceButton = itemView.findViewById(R.id.attendance);
    }
}
