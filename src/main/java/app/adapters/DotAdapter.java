/*
 * Draws a row of round dots from a list of flags, making the flagged one opaque and the rest
 * faint, and reports which dot was tapped. The selection changes only through setItems or
 * setSelectedPosition, never by the tap itself.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dots under the home page's alert cards: one per alert, the selected one drawn solid. A tap
 * on a dot hands its position to the listener.
 */
public class DotAdapter extends RecyclerView.Adapter<DotAdapter.DotHolder> {

    public interface OnDotClickListener {
        void onDotSelected(int position);
    }

    private final Context context;
    /**
     * The adapter's own copy of the flags, filled by setItems.
     */
    private final List<Boolean> items = new ArrayList<>();
    private OnDotClickListener listener;

    public DotAdapter(Context context) {
        this.context = context;
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        this.listener = listener;
    }

    /** One flag per dot: true for the selected one. */
    public void setItems(List<Boolean> items) {
        // Copies the caller's flags, so later changes to that list are not seen until setItems is
        // called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Marks only the given index: with four dots and position 2 the flags become false, false,
        // true, false; an out-of-range position clears all of them.
        for (int i = 0; i < items.size(); i++) {
            items.set(i, i == position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Eight density-independent pixels converted to pixels: at density 2.0 the dot is 16 px
        // wide, with an 8 px margin on each side.
        int size = Math.round(8 * context.getResources().getDisplayMetrics().density);
        ImageView dot = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        dot.setLayoutParams(params);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.DKGRAY);
        dot.setImageDrawable(circle);
        return new DotHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull DotHolder holder, int position) {
        holder.itemView.setAlpha(items.get(position) ? 1f : 0.3f);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays correct after items move; it may
                // be RecyclerView.NO_POSITION.
                listener.onDotSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DotHolder extends RecyclerView.ViewHolder {
        DotHolder(ImageView dot) {
            super(dot);
        }
    }
}
