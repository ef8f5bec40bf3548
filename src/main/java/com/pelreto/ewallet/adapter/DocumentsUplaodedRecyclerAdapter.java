/*
 * Lists uploaded images, one row per SelectedImages entry, showing the image name and a 1-based
 * number. Rows use CashAccountDetailsHolders, which exposes the uploaded_doc and doc_count views
 * of the uploaded_doc_single layout. The list is kept by reference, so changes the caller makes to
 * it show after a notify call.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;

import java.util.ArrayList;

public class DocumentsUplaodedRecyclerAdapter extends RecyclerView.Adapter<CashAccountDetailsHolders> {
    ArrayList<SelectedImages> selectedImagesList = null;
    Context context;



    public DocumentsUplaodedRecyclerAdapter(Context context, ArrayList<SelectedImages> selectedImages) {
        this.context = context;
        this.selectedImagesList = selectedImages;
    }

    @Override
    public CashAccountDetailsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.uploaded_doc_single, parent, false);
        CashAccountDetailsHolders vh = new CashAccountDetailsHolders(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CashAccountDetailsHolders holder, int position) {
        SelectedImages selectedImages = selectedImagesList.get(position);
        holder.uploaded_doc.setText(selectedImages.getImageName());
        // The expression evaluates left to right, so position 0 gives 1 + "" = "1" and rows are
        // numbered from 1.
        holder.doc_count.setText(position + 1 + "");
    }

    @Override
    public int getItemCount() {
        return selectedImagesList.size();
    }
}
