/*
 * Binds a list of alerts to cards, one per item, showing title and description. A card tap is
 * forwarded to a listener that can be set or replaced at any time.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM;

import java.util.List;

/**
 * The home page's alert cards (pages of a ViewPager2): each shows its alert's title and text. A
 * tap hands the alert to the listener.
 */
public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertHolder> {

    public interface OnAlertClickListener {
        void onAlertClick(AlertRM alert);
    }

    private final Context context;
    /**
     * Null until setAlerts is called; the adapter then shows no items.
     */
    private List<AlertRM> alerts;
    private OnAlertClickListener listener;

    public AlertAdapter(Context context) {
        this.context = context;
    }

    public void setOnAlertClickListener(OnAlertClickListener listener) {
        this.listener = listener;
    }

    public List<AlertRM> getAlerts() {
        return alerts;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every card.
     */
    public void setAlerts(List<AlertRM> alerts) {
        this.alerts = alerts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout parameters.
        return new AlertHolder(LayoutInflater.from(context).inflate(R.layout.item_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlertHolder holder, int position) {
        AlertRM alert = alerts.get(position);
        holder.title.setText(alert.getTitle());
        holder.text.setText(alert.getDesc());
        // Only a null description hides the text view; an empty string keeps it visible.
        holder.text.setVisibility(alert.getDesc() == null ? View.GONE : View.VISIBLE);
        // The listener is read when the tap happens, so one set after binding still receives it;
        // with none set the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlertClick(alert);
            }
        });
    }

    @Override
    public int getItemCount() {
        return alerts == null ? 0 : alerts.size();
    }

    static class AlertHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        AlertHolder(View view) {
            super(view);
            title = view.findViewById(R.id.alert_title);
            text = view.findViewById(R.id.alert_text);
        }
    }
}
