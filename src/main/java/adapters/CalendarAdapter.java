/*
 * Binds a date-paged calendar list to RecyclerView rows of four kinds: events, date separators,
 * placeholders and date headers. onCreateViewHolder picks a layout per view type, and bindItem
 * fills the row. The statsByDate and statsByPosition maps from the base class choose which event
 * is highlighted, which header index a separator gets, and what a header row shows. Event drawing
 * is handed to a CalendarItemBinder. A tapped event row is read back from its view tag in onClick
 * and passed to the listener.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;

import cache.AvatarCache;
import holders.CalendarItemHolder;
import holders.PagingParams;
import ui.calendar.CalendarItemBinder;

public class CalendarAdapter extends BaseDatePagingAdapter {
    private AvatarCache cache = new AvatarCache(45 , 0.17f);
    private boolean isCompact;
    private OnItemClickListener listener;
    private CalendarItemBinder binder;

    public CalendarAdapter(boolean compact, OnItemClickListener clickListener, Activity context) {
        this.isCompact = compact;
        this.listener = clickListener;
        // The binder is built from the Activity handed in, so it is tied to that screen's context.
        this.binder = new CalendarItemBinder(context);
    }

    public interface OnItemClickListener {
        void onItemClick(AppSubItem.WithCalPagingInfo ci);
    }

    // view types: 0 event, 1 date separator, 2 placeholder, 3 date header
    public void bindItem(PagingParams h, int pos) {
        int holderType = getItemViewType(pos);
        if(holderType == 0) {
            final AppSubItem.WithCalPagingInfo ci = (AppSubItem.WithCalPagingInfo) getItem(pos);
            if(ci == null) {
                return;
            }
            final boolean highlighted;
            // An event is highlighted when its date's stats position is exactly one before it. For
            // example, stats position 10 highlights the event at position 11. A date with no stats
            // entry is never highlighted.
            if(statsByDate.get(ci.main_date) != null && ((CalendarStats) statsByDate.get(ci.main_date)).position == pos-1) {
                highlighted = true;
            } else {
                highlighted = false;
            }

            binder.bindItem(h, ci, DCApplication.getInstance().getResources(), isCompact, highlighted);

            // Storing the item as the tag lets onClick recover it without another lookup. The
            // adapter itself is the click listener.
            h.itemView.setTag(ci);
            h.itemView.setOnClickListener(this);
        } else if(holderType == 1) {
            final AppSubItem.WithCalPagingInfo ci = (AppSubItem.WithCalPagingInfo) getItem(pos);
            if(ci == null) {
                return;
            }
            h.dateText.setText(ci.main_date);
            int header_index;
            // A date with no stats entry falls back to header index 0.
            if(statsByDate.get(ci.main_date) != null) {
                header_index = ((CalendarStats) statsByDate.get(ci.main_date)).header_index;
            } else {
                header_index = 0;
            }
            binder.bindDate(h, ci, header_index);
        } else if(holderType == 3) {
            // Header rows are found by their adapter position, not by an item. A position with no
            // stats entry is drawn empty instead of with a date.
            CalendarStats cs = (CalendarStats) statsByPosition.get(pos);
            if(cs == null) {
                h.showEmpty();
                return;
            }

            h.dateText.setText(cs.main_date);
        } else if(holderType == 2) {
            h.showEmpty();
        }
    }

    @NonNull
    @Override
    public PagingParams onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 get a CalendarItemHolder. Every other type, including 1 and 3, shares the
        // separator layout in a plain PagingParams holder.
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_item, parent, false);
            return new CalendarItemHolder(v);
        } else if(viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_null_item, parent, false);
            return new CalendarItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_list_item_separator, parent, false);
            return new PagingParams(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PagingParams or its
        // CalendarItemHolder subtype.
        bindItem((PagingParams) holder, position);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps are ignored.
        if(listener!= null) {
            final AppSubItem.WithCalPagingInfo ci = (AppSubItem.WithCalPagingInfo) v.getTag();
            listener.onItemClick(ci);
        }
    }
}
