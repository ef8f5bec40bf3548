/*
 * Two no-argument hooks that an implementing holder receives: one when its item is selected and
 * one when that selection is cleared.
 */
package com.pelreto.ewallet.utilities;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

}
