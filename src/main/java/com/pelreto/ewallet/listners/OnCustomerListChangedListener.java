/*
 * Callback interface that hands a listener a list of SelectedImages.
 */
package com.pelreto.ewallet.listners;

import com.pelreto.ewallet.models.SelectedImages;

import java.util.List;

public interface OnCustomerListChangedListener {
    public void onNoteListChanged(List<SelectedImages> selectedImages);
}
