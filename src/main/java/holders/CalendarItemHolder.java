/*
 * Holds the views of a calendar event row, on top of the day-header date view that PagingParams
 * finds. Each view is looked up once. In a placeholder layout that lacks them, findViewById gives
 * null, so code binding such a row must not touch them.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * An event row of the calendar list (calendar_item); a placeholder row (calendar_null_item) has
 * none of these views.
 */
public class CalendarItemHolder extends PagingParams {
    public final View topRow;
    public final View hiddenRow;
    public final View bottomRow;
    public final TextView dateLabel;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final ImageView statusIcon;

    /**
     * The date_text lookup in PagingParams runs first, through super.
     */
    public CalendarItemHolder(View itemView) {
        super(itemView);
        topRow = itemView.findViewById(R.id.top_row);
        hiddenRow = itemView.findViewById(R.id.hidden_row);
        bottomRow = itemView.findViewById(R.id.bottom_row);
        dateLabel = itemView.findViewById(R.id.date_label);
        durationText = itemView.findViewById(R.id.duration_text);
        titleText = itemView.findViewById(R.id.title_text);
        descriptionText = itemView.findViewById(R.id.description_text);
        statusText = itemView.findViewById(R.id.status_text);
        statusIcon = itemView.findViewById(R.id.status_icon);
    }
}
