package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A row of the paged calendar list: a day header (date_text), or the base of an event row.
 */
public class PagingParams extends RecyclerView.ViewHolder {
    public final TextView dateText;

    public PagingParams(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date_text);
    }

    // A row with nothing to show: the header's date is cleared.
    public void showEmpty() {
        if (dateText != null) {
            dateText.setText(null);
        }
    }
}
