/*
 * Callbacks a list implements when an item is dismissed or dragged to another position.
 */
package com.pelreto.ewallet.adapter;

public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
