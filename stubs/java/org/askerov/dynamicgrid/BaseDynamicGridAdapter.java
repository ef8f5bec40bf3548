// Stand-in for the DynamicGrid library's BaseDynamicGridAdapter: a BaseAdapter over its own copy
// of the items, with stable per-object ids and a reorderItems(from, to) used by DynamicGridView.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {
    private final Context context;
    private final int columnCount;
    private final List<Object> items = new ArrayList<>();
    // One id per item object (by identity), so ids follow the items when they move.
    private final Map<Object, Long> ids = new IdentityHashMap<>();
    private long nextId = 0;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= items.size()) {
            return -1;
        }
        Object item = items.get(position);
        Long id = ids.get(item);
        if (id == null) {
            id = nextId++;
            ids.put(item, id);
        }
        return id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public List<Object> getItems() {
        return items;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            index = items.indexOf(item);
        }
        if (index >= 0) {
            Object removed = items.remove(index);
            ids.remove(removed);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        ids.clear();
        notifyDataSetChanged();
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Unlike the library's adapter, which calls notifyDataSetChanged after a move, this stub only
     * moves the item in its list and tells no observer, so a grid showing it is not redrawn by
     * this call.
     */
    public void reorderItems(int from, int to) {
        if (from < 0 || from >= items.size() || to < 0 || to >= items.size() || from == to) {
            return;
        }
        Object item = items.remove(from);
        items.add(to, item);
    }

    public Context getContext() {
        return context;
    }
}
