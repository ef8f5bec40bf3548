/*
 * Shows saved documents as rows titled from each model and passes a tapped row's model to the
 * click listener supplied by the caller. After that listener returns, the tap also sets the static
 * UPLOAD_FILE_DOC flag on UploadDocumentActivity to false, so the flag acts as state shared with
 * that activity. The list is held by reference. The drag and list-change listeners are stored, but
 * nothing in this adapter calls them.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.listners.OnCustomerListChangedListener;
import com.pelreto.ewallet.listners.OnItemClickListener;
import com.pelreto.ewallet.listners.OnStartDragListener;
import com.pelreto.ewallet.models.SavedDocumentModel;
import com.pelreto.ewallet.utilities.ItemTouchHelperViewHolder;

import java.util.List;

public class SavedDocListAdapter extends RecyclerView.Adapter<SavedDocListAdapter.ItemViewHolder> {

    private List<SavedDocumentModel> savedDocumentModelsList;

    private Context mContext;
    private OnStartDragListener mDragStartListener;
    private OnCustomerListChangedListener mListChangedListener;
    /**
     * Every row tap calls this listener, so it must be non-null before the first tap.
     */
    private final OnItemClickListener listener;

    public SavedDocListAdapter(List<SavedDocumentModel> savedDocumentModelsList, Context context,
                                          OnStartDragListener dragLlistener,
                                          OnCustomerListChangedListener listChangedListener,OnItemClickListener listener) {
        this.savedDocumentModelsList = savedDocumentModelsList;
        mContext = context;
        mDragStartListener = dragLlistener;
        mListChangedListener = listChangedListener;
        this.listener=listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_doc_single_list, parent, false);
        final ItemViewHolder viewHolder = new ItemViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final SavedDocumentModel savedDocumentModel = savedDocumentModelsList.get(position);
        holder.text_title.setText(savedDocumentModel.getTitle());
        if(savedDocumentModel.getDocumentList().size()>1)
        {

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag is cleared, so any code it triggers still sees
                // the flag's earlier value.
                listener.onItemClick(savedDocumentModel);
                UploadDocumentActivity.UPLOAD_FILE_DOC=false;

            }
        });
    }

    @Override
    public int getItemCount() {
        return savedDocumentModelsList.size();
    }

    /**
     * Keeps its own public itemView field next to the inherited one, and both point at the
     * inflated row. onItemClear resets that row's background, while onItemSelected leaves the row
     * unchanged.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public View itemView;
        public final TextView text_title;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            // A transparent background removes any highlight left on the row.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
