/*
 * Binds a list of SelectedImages to rows that each show one thumbnail. The thumbnail is fetched
 * with Picasso from the upload base URL plus the item's image name, and names ending in .pdf show
 * the pdf icon. Rows hide their delete and checkbox views. DownloadFile is a separate task that
 * copies a URL's content into a named file in the public Download folder and returns that file, or
 * null when the copy fails.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.listners.OnCustomerListChangedListener;
import com.pelreto.ewallet.listners.OnStartDragListener;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.utilities.ItemTouchHelperViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Shows the files of a saved document folder as thumbnails loaded from the server; PDFs show
 * the pdf icon.
 */
public class SavedDocsImageListAdapter extends RecyclerView.Adapter<SavedDocsImageListAdapter.ItemViewHolder> {

    /**
     * The adapter reads this list directly; getItemCount and onBindViewHolder follow its size and
     * order.
     */
    private List<SelectedImages> selectedImagesList;

    private Context mContext;
    private OnStartDragListener mDragStartListener;
    private OnCustomerListChangedListener mListChangedListener;

    public SavedDocsImageListAdapter(List<SelectedImages> selectedImagesList, Context context,
                                     OnStartDragListener dragLlistener,
                                     OnCustomerListChangedListener listChangedListener) {
        this.selectedImagesList = selectedImagesList;
        mContext = context;
        mDragStartListener = dragLlistener;
        mListChangedListener = listChangedListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customer_list, parent, false);
        return new ItemViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        SelectedImages selectedImages = selectedImagesList.get(position);
        String path = selectedImages.getImageName();
        // Lower-casing first makes a name such as "Scan.PDF" take the icon too.
        if (path.toLowerCase().endsWith(".pdf")) {
            holder.IV_selectedImages.setImageResource(R.drawable.pdf_icon);
        } else {
            // The image name is appended to BASE_URL_UPLOAD as a relative path; Picasso scales the
            // image to 96x96 and crops the middle.
            Picasso.with(mContext).load(ApiConstants.BASE_URL_UPLOAD + path).resize(96, 96).centerCrop().into(holder.IV_selectedImages);
        }
    }

    @Override
    public int getItemCount() {
        return selectedImagesList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final TextView text_view_position;
        public final ImageView IV_selectedImages;

        public ItemViewHolder(View itemView) {
            super(itemView);
            text_view_position = (TextView) itemView.findViewById(R.id.text_view_position);
            IV_selectedImages = (ImageView) itemView.findViewById(R.id.IV_selectedImages);
            // The shared row layout also has delete and select views, hidden here for every row.
            itemView.findViewById(R.id.IV_deltImages).setVisibility(View.GONE);
            itemView.findViewById(R.id.CB_select_Images).setVisibility(View.GONE);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            // Clears any background colour the row was given.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Downloads a file into the device's Download folder: execute(url, fileName).
     */
    public static class DownloadFile extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... strings) {
            // mkdirs creates the folder if it is missing. strings[1] names the file inside it, and
            // an existing file of that name is overwritten.
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            File file = new File(folder, strings[1]);
            try {
                // strings[0] is the source URL; its content is copied in 8 KB chunks until read
                // returns -1 at the end of the stream.
                InputStream in = new URL(strings[0]).openStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // null tells the caller the download failed; by then the file may already exist,
                // partly written.
                return null;
            }
            return file;
        }
    }
}
