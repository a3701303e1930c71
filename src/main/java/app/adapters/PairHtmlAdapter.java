/*
 * Builds one row per key of a map, in sorted key order, pairing the key with its list joined by
 * NetworkUtils.join. On display both parts are read as HTML and shown as plain text.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.helper.NetworkUtils;

public class PairHtmlAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int layoutId;

    private Context context;

    private Map groupedMap;

    private List rows;

    public PairHtmlAdapter(Activity a, Map groupedMap, int layoutId) {

        this.inflater = (LayoutInflater) a.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
        this.context = a;
        this.groupedMap = groupedMap;

        // The keys are copied into a String array of the map's size, so every key must be a
        // String.
        int size = groupedMap.size();
        String[] keys = new String[size];
        groupedMap.keySet().toArray(keys);
        // Sorting gives rows in String order, for example "Email" before "Phone".
        Arrays.sort(keys);

        // The rows are built once here, so later changes to the map do not show.
        this.rows = new ArrayList();

        for (int i = 0; i < size; i++) {
            String key = keys[i];
            rows.add(Pair.create(key, NetworkUtils.join((List) groupedMap.get(key))));
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Pair item = (Pair) rows.get(position);
        PairViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(layoutId, parent, false);

            holder = new PairViewHolder();

            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.labelView = (TextView) convertView.findViewById(R.id.label);

            convertView.setTag(holder);

        } else {
            holder = (PairViewHolder) convertView.getTag();
        }

        if (item.first != null) {
            // The HTML is parsed and turned back into plain text, so entities and tags are
            // resolved and any styling is dropped.
            String first = HtmlCompat.fromHtml((String)item.first, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
            holder.typeView.setText(first);
        }

        // An empty joined value hides the label row completely.
        if (!TextUtils.isEmpty((CharSequence) item.second)) {
            String second = HtmlCompat.fromHtml((String)item.second, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
            holder.labelView.setText(second);
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class PairViewHolder {
        public TextView typeView;
        public TextView labelView;
    }

}
