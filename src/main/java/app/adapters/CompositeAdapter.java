/*
 * Joins several list adapters into one list, end to end in the order they were added. Each call
 * that takes a position walks the adapters and subtracts each one's count until the position falls
 * inside one, then passes it the local position. View types are kept apart by adding to each
 * adapter's types the type counts of the adapters before it, and section indexes are joined the
 * same way across the adapters that implement SectionIndexer. Every added adapter gets an observer
 * that re-fires its change and invalidation from this adapter. AdapterSources holds the entries
 * and a cached list of the enabled adapters, which is cleared on each add.
 */
package app.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import sections.SectionSource;
import app.views.ListSectionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeAdapter extends BaseAdapter implements
        SectionIndexer, SectionSource {
    protected AdapterSources sources = new AdapterSources();

    // adding API
    public void addAdapter(ListAdapter adapter) {
        sources.add(adapter);
        // The forwarder is an inner class, so a change in any part makes this combined adapter
        // notify its own observers, and the list redraws the whole chain.
        adapter.registerDataSetObserver(new ObserverForwarder());
    }

    /**
     * Add a view as a disabled list item.
     *
     * @param view Any valid Android view, typically intended as a Section view
     */
    public void addView(View view) {
        addView(view, false);
    }

    /**
     * Add a view as a list item
     *
     * @param view    Any valid Android view, typically intended as a Section view
     * @param enabled True if the item should be selectable
     */
    public void addView(View view, boolean enabled) {
        // A single view is wrapped in a one-element list so that both overloads share the addViews
        // path.
        List list = new ArrayList(1);
        list.add(view);

        addViews(list, enabled);
    }

    /**
     * With enabled set, the views go to AllEnabledAdapter, which reports every row as selectable;
     * otherwise they go to a plain ListSectionAdapter. Either way the views become one more
     * adapter at the end of the chain.
     */
    public void addViews(List views, boolean enabled) {
        if (enabled) {
            addAdapter(new AllEnabledAdapter(views));
        } else {
            addAdapter(new ListSectionAdapter(views));
        }
    }

    protected List getAdapters() {
        return sources.getAdapters();
    }

    //basic BaseAdapter API
    @Override
    public int getCount() {
        // The total is the sum of the parts, so it is 0 before anything is added.
        int count = 0;

        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            count += adapter.getCount();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Example: with adapters of 3 and 5 rows, position 4 fails 4 < 3, becomes 1 and returns
        // the second adapter's item 1. A position past the end returns null.
        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            int adapterCount = adapter.getCount();

            if (position < adapterCount) {
                return adapter.getItem(position);
            }

            position -= adapterCount;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            int adapterCount = adapter.getCount();

            if (position < adapterCount) {
                return adapter.getItemId(position);
            }

            position -= adapterCount;
        }

        // Positions past the end of the chain get -1.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if the first entry has 3 rows and 2 view types, position 5 skips it with offset
        // 2 and position 2, so the result is 2 plus the second adapter's type for row 2. The
        // offset grows by every entry's type count, enabled or not, which matches the sum in
        // getViewTypeCount.
        int offset = 0;

        Iterator it = sources.getEntries().iterator();

        while (it.hasNext()) {
            AdapterEntry entry = (AdapterEntry) it.next();

            // Only enabled entries take positions, the same ones getAdapters lists.
            if (entry.enabled) {
                int adapterCount = entry.adapter.getCount();

                if (position < adapterCount) {
                    return offset + entry.adapter.getItemViewType(position);
                }

                position -= adapterCount;
            }

            offset += entry.adapter.getViewTypeCount();
        }

        return -1;
    }


    @Override
    public int getViewTypeCount() {
        int count = 0;

        Iterator it = sources.getEntries().iterator();

        while (it.hasNext()) {
            AdapterEntry entry = (AdapterEntry) it.next();

            count += entry.adapter.getViewTypeCount();
        }

        // ListView needs at least one view type, so an empty composite still reports 1.
        return Math.max(count, 1);
    }

    /**
     * Rows past the end report false.
     */
    @Override
    public boolean isEnabled(int position) {
        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            int adapterCount = adapter.getCount();

            if (position < adapterCount) {
                return adapter.isEnabled(position);
            }

            position -= adapterCount;
        }

        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reporting false makes the list ask isEnabled for each position, so each part's own
        // enabled rules take effect.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list recycles views only within one view type, and those types are kept apart for
        // each adapter, so a convertView passed through here came from the same adapter.
        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            int adapterCount = adapter.getCount();

            if (position < adapterCount) {
                return adapter.getView(position, convertView, parent);
            }

            position -= adapterCount;
        }

        return null;
    }

    /*
     * SectionIndexer
     */
    @Override
    public int getPositionForSection(int section) {
        // Sections are numbered across the indexers in adapter order. Example: indexer A has 2
        // sections and 10 rows; section 3 fails 3 < 2, the offset becomes 10 and the section
        // becomes 1, so the result is 10 plus B's position for its section 1. Adapters that are
        // not indexers only move the offset. A section beyond the total gives 0.
        Iterator it = getAdapters().iterator();
        int offset = 0;

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            if (adapter instanceof SectionIndexer) {
                SectionIndexer indexer = (SectionIndexer) adapter;
                int sectionCount = 0;
                Object[] sections = indexer.getSections();

                if (sections != null) {
                    sectionCount = sections.length;
                }

                if (section < sectionCount) {
                    // this is my section
                    return offset + indexer.getPositionForSection(section);
                }

                // not mine, but adjust the position to the right base
                offset += adapter.getCount();

                if (sections != null) {
                    section -= sections.length;
                }
            } else {
                // no indexer here, just move the base position along
                offset += adapter.getCount();
            }
        }

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // baseSection adds up the section counts of the indexers before the adapter that holds the
        // position. A position inside an adapter that is not an indexer, or past the end, gives
        // section 0.
        Iterator it = getAdapters().iterator();
        int baseSection = 0;

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            int adapterCount = adapter.getCount();

            if (position < adapterCount) {
                if (adapter instanceof SectionIndexer) {
                    // this is my cluster
                    SectionIndexer indexer = (SectionIndexer) adapter;
                    int section = indexer.getSectionForPosition(position);
                    return baseSection + section;
                } else {
                    // no indexer in this adapter, getting out with section zero
                    return 0;
                }
            }

            // not mine, but adjust the position to the right base
            if (adapter instanceof SectionIndexer) {
                SectionIndexer indexer = (SectionIndexer) adapter;
                int sectionCount = 0;
                Object[] sections = indexer.getSections();

                if (sections != null) {
                    sectionCount = sections.length;
                }

                baseSection += sectionCount;
            }

            position -= adapterCount;
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        // The arrays are joined in adapter order, which is the numbering that
        // getPositionForSection and getSectionForPosition use.
        List sectionList = new ArrayList();
        Iterator it = getAdapters().iterator();

        while (it.hasNext()) {
            ListAdapter adapter = (ListAdapter) it.next();

            if (adapter instanceof SectionIndexer) {
                SectionIndexer indexer = (SectionIndexer) adapter;
                Object[] sections = indexer.getSections();

                if (sections != null) {
                    int count = sections.length;

                    for (int i = 0; i < count; i++) {
                        sectionList.add(sections[i]);
                    }
                }
            }
        }

        if (sectionList.size() == 0) {
            // With no sections at all, an empty String array is returned.
            return new String[0];
        } else {
            return sectionList.toArray(new Object[0]);
        }
    }

    @Override
    public int getSectionType(int section, int row) {
        return 0;
    }

    @Override
    public String getSectionTitle(int section, int row) {
        return "";
    }

    // ObserverForwarder
    class ObserverForwarder extends DataSetObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    }

    // Inner workers
    private static class AllEnabledAdapter extends ListSectionAdapter {
        public AllEnabledAdapter(List viewList) {
            super(viewList);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }

    static class AdapterSources {
        /**
         * Holds only enabled entries. It is built on a getAdapters call and reused until the next
         * add.
         */
        protected ArrayList cachedAdapters = null;
        /**
         * Entries in the order they were added; this order is the order of the chain.
         */
        protected ArrayList entries = new ArrayList();

        void add(ListAdapter adapter) {
            entries.add(new AdapterEntry(adapter, true));
            // Dropping the cache makes the next getAdapters rebuild it with the new adapter.
            cachedAdapters = null;
        }

        /**
         * Builds the list lazily on the first call after an add and returns the same list until
         * the next add.
         */
        List getAdapters() {
            if (cachedAdapters == null) {
                cachedAdapters = new ArrayList();

                Iterator it = this.entries.iterator();

                while (it.hasNext()) {
                    AdapterEntry entry = (AdapterEntry) it.next();
                    if (entry.enabled) {
                        cachedAdapters.add(entry.adapter);
                    }
                }
            }

            return cachedAdapters;
        }

        List getEntries() {
            return entries;
        }
    }

    /**
     * add marks each entry as enabled.
     */
    private static class AdapterEntry {
        AdapterEntry(ListAdapter adapter, boolean enabled) {
            this.adapter = adapter;
            this.enabled = enabled;
        }

        ListAdapter adapter;
        boolean enabled;
    }
}
