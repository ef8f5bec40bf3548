/*
 * Shows selected images as square thumbnails that the user reorders by dragging. Touching a
 * thumbnail asks the drag-start listener to begin a drag for that row. When a move is reported
 * through onItemMove, the adapter swaps the two entries in the shared list, gives the reordered
 * list to the list-change listener and animates the move. Images are loaded by Picasso from local
 * file paths, resized to 96 by 96 and center-cropped.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.listners.OnCustomerListChangedListener;
import com.pelreto.ewallet.listners.OnStartDragListener;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.utilities.ItemTouchHelperViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class SelectedDocListAdapter extends RecyclerView.Adapter<SelectedDocListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    private List<SelectedImages> selectedImagesList;

    private Context mContext;
    private OnStartDragListener mDragStartListener;
    private OnCustomerListChangedListener mListChangedListener;

    public SelectedDocListAdapter(List<SelectedImages> selectedImagesList, Context context,
                                          OnStartDragListener dragLlistener,
                                          OnCustomerListChangedListener listChangedListener) {
        this.selectedImagesList = selectedImagesList;
        mContext = context;
        mDragStartListener = dragLlistener;
        mListChangedListener = listChangedListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customer_list, parent, false);
        final ItemViewHolder viewHolder = new ItemViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final SelectedImages selectedImages = selectedImagesList.get(position);
        // The image name is used as a file-system path and turned into a file URI, so Picasso
        // loads it from local storage.
        Uri uri= Uri.fromFile(new File(selectedImages.getImageName()));


        // Picasso's center crop needs a target size, which resize gives it here. The image fills
        // the 96 by 96 box without distortion, and the parts outside it are cut off.
        Picasso.with(mContext).load(uri).resize(96,96).centerCrop().into(holder.IV_selectedImages);

        // Start a drag whenever the image is touched
        holder.IV_selectedImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the touch event unconsumed, so the view's other touch
                // handling still receives it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedImagesList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two entries. With A, B, C, a move from 0 to 2 gives
        // C, B, A rather than B, C, A.
        Collections.swap(selectedImagesList, fromPosition, toPosition);
        // The listener gets the same list object after the swap, before the view is told of the
        // move.
        mListChangedListener.onNoteListChanged(selectedImagesList);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final TextView text_view_position;
        public final ImageView IV_selectedImages;

        public ItemViewHolder(View itemView) {
            super(itemView);
            text_view_position = (TextView) itemView.findViewById(R.id.text_view_position);
            IV_selectedImages = (ImageView) itemView.findViewById(R.id.IV_selectedImages);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            // A transparent background clears any drag highlight.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
