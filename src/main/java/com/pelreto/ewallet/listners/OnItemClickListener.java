/*
 * Callback taking one item as a plain Object, so implementers must cast it.
 */
package com.pelreto.ewallet.listners;

public interface OnItemClickListener {
	void onItemClick(Object model);
}
