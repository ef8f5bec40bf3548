package com.pelreto.ewallet.adapter;

import android.util.SparseBooleanArray;

/**
 * Selection state for draggable document lists; the screens that show them implement Listener.
 */
public class SelectedDocDraggableListAdapter {

    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public void toggleSelected(int index) {
        if (selectedItems.get(index)) {
            selectedItems.delete(index);
        } else {
            selectedItems.put(index, true);
        }
    }

    public interface Listener {
        void onClick(int index);

        void onLongClick(int index);

        void onSelectionChanged(int count);
    }
}
