package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.fragments.BillPaymentFragment;
import com.pelreto.ewallet.models.SelectedImages;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

/**
 * Shows SelectedImages entries as a draggable grid, each with a checkbox, and keeps
 * selectedImagesListForUpload as the list of file names the user has ticked. When the static
 * UploadDocumentActivity.UPLOAD_FILE_DOC flag is set, every item starts checked and the list is
 * filled in advance from all items. Each change to a checkbox adds or removes names and shows the
 * RL_upload_cancel bar only while the list is not empty. Items of type "url" are probed over the
 * network while they are bound to decide between a PDF icon and a Picasso thumbnail. Other items
 * are treated as local file paths.
 */
public class CheeseDynamicAdapter extends BaseDynamicGridAdapter {
    List<Object> items;
    /**
     * Holds one entry per tick, keyed by the image name; it can contain the same name more than
     * once.
     */
    public List<SelectedImagesSer> selectedImagesListForUpload = new ArrayList<>();
    BillPaymentFragment billPaymentFragment;
    RelativeLayout RL_upload_cancel;

    /**
     * Every object in items must be a SelectedImages, because both the constructor loop and build
     * cast them without checking.
     */
    public CheeseDynamicAdapter(Context context, List<Object> items, int columnCount, BillPaymentFragment billPaymentFragment, RelativeLayout RL_upload_cancel) {
        super(context, items, columnCount);
        this.billPaymentFragment = billPaymentFragment;
        // checkPdf does network access on the calling thread
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        selectedImagesListForUpload.clear();

        // This matches the way build checks every box when the flag is set, so the list starts
        // with one entry for each item. For example, three items give three names.
        if (UploadDocumentActivity.UPLOAD_FILE_DOC) {
            for (Object object : items) {
                SelectedImagesSer selectedImagesSer = new SelectedImagesSer();
                SelectedImages selectedImages = (SelectedImages) object;
                selectedImagesSer.setUrl_file(selectedImages.getImageName());
                selectedImagesListForUpload.add(selectedImagesSer);
            }
        }
        this.RL_upload_cancel = RL_upload_cancel;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheeseViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent and its holder is cached in the tag, so a
            // recycled view reuses its lookups.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_customer_list, null);
            holder = new CheeseViewHolder(convertView);

            convertView.setTag(holder);
        } else holder = (CheeseViewHolder) convertView.getTag();
        if (RL_upload_cancel != null) {

        }
        holder.build((SelectedImages) (getItem(position)), position);

        return convertView;
    }

    private class CheeseViewHolder {
        public final TextView text_view_position;
        public final ImageView IV_selectedImages, IV_deltImages;
        public final CheckBox CB_select_Images;
        private ArrayList<String> mResults = new ArrayList<String>();

        /**
         * When UPLOAD_FILE_DOC is false, RL_upload_cancel is used here without a null check, so it
         * must be non-null in that mode. The delete icon starts hidden.
         */
        private CheeseViewHolder(View view) {
            text_view_position = (TextView) view.findViewById(R.id.text_view_position);
            IV_selectedImages = (ImageView) view.findViewById(R.id.IV_selectedImages);
            IV_deltImages = (ImageView) view.findViewById(R.id.IV_deltImages);
            IV_deltImages.setVisibility(View.GONE);
            if (!UploadDocumentActivity.UPLOAD_FILE_DOC){
                RL_upload_cancel.setVisibility(View.GONE);
            }
            CB_select_Images = (CheckBox) view.findViewById(R.id.CB_select_Images);
            CB_select_Images.setVisibility(View.VISIBLE);
        }

        void build(final SelectedImages selectedImages, final int position) {
            // A recycled cell still has the listener of the position it showed before.
            CB_select_Images.setOnCheckedChangeListener(null);
            // The box is set before the listener below is attached, so resetting it on each bind
            // does not change selectedImagesListForUpload.
            if (UploadDocumentActivity.UPLOAD_FILE_DOC) {
                CB_select_Images.setChecked(true);
            } else {
                CB_select_Images.setChecked(false);
            }
            IV_deltImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the item at the position captured at bind time, then redraws the
                    // grid so the later positions shift.
                    remove(getItem(position));
                    notifyDataSetChanged();
                    // for billpayment only not for dashboard document upload
                    try {
                        if (billPaymentFragment != null) {
                            billPaymentFragment.buttonChangetoUploadFile();
                        }
                    } catch (NullPointerException e) {

                    }
                }
            });

            CB_select_Images.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton comp, boolean isChecked) {

                    SelectedImages selectedImages1 = (SelectedImages) getItem(position);

                    SelectedImagesSer selectedImagesSer = new SelectedImagesSer();
                    selectedImagesSer.setUrl_file(selectedImages1.getImageName());

                    // Removes every entry whose name matches. The i-- makes the loop check again
                    // the index that a removal has just shifted into. Example: [a, a, b]
                    // unchecking a removes index 0, steps back, removes index 0 again, and leaves
                    // [b].
                    if (!isChecked) {
                        for (int i = 0; i < selectedImagesListForUpload.size(); i++) {
                            SelectedImagesSer selectedImagesSerTemp = selectedImagesListForUpload.get(i);
                            if (selectedImagesSerTemp.getUrl_file().equals(selectedImages1.getImageName())) {
                                selectedImagesListForUpload.remove(i);
                                i--;
                                if (selectedImagesListForUpload.size() == 0 && RL_upload_cancel != null) {
                                    RL_upload_cancel.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // Appends without checking for an existing entry.
                        selectedImagesListForUpload.add(selectedImagesSer);
                    }
                    // This runs after either branch, so bar visibility always ends up following
                    // whether the list is empty.
                    if (RL_upload_cancel != null) {
                        if (selectedImagesListForUpload.size() > 0) {
                            RL_upload_cancel.setVisibility(View.VISIBLE);
                        } else {
                            RL_upload_cancel.setVisibility(View.GONE);
                        }
                    }
                }
            });
            if (selectedImages.getType().equals("url")) {
                // checkPdf makes a blocking request for every bind of a "url" item, so binding
                // waits for the server's headers.
                if (!checkPdf(ApiConstants.BASE_URL_UPLOAD + selectedImages.getImageName())) {
                    Picasso.with(getContext())
                            .load(ApiConstants.BASE_URL_UPLOAD + selectedImages.getImageName())
                            .resize(200, 200)
                            .centerCrop().into(IV_selectedImages);
                    // Keeps the checkbox drawn above the image that was just loaded.
                    CB_select_Images.bringToFront();
                } else {
                    IV_selectedImages.setBackgroundResource(R.drawable.pdf_icon);
                    IV_selectedImages.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the full upload URL and a fixed file name to DownloadFile, so
                            // each PDF tap uses the same name.
                            SavedDocsImageListAdapter.DownloadFile downloadFile = new SavedDocsImageListAdapter.DownloadFile();
                            downloadFile.execute(ApiConstants.BASE_URL_UPLOAD + selectedImages.getImageName(), "pdffiledow.pdf");
                        }
                    });
                    CB_select_Images.bringToFront();
                }
            } else {
                // Non-url items hold a path on the device, which is loaded as a file Uri.
                Uri uri = Uri.fromFile(new File(selectedImages.getImageName()));
                Picasso.with(getContext())
                        .load(uri)
                        .resize(200, 200)
                        .centerCrop().into(IV_selectedImages);
                CB_select_Images.bringToFront();
            }
        }
    }

    /**
     * Opens a connection, reads only the Content-Type header, and disconnects. The result is true
     * only when that header equals application/pdf, ignoring case. For example, "application/pdf;
     * charset=binary" or a missing header gives false.
     */
    private boolean checkPdf(String pdfUrl) {
        boolean isPdf = true;
        URL url = null;
        try {
            url = new URL(pdfUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        URLConnection urlConnection = null;
        try {
            urlConnection = url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String contentType = urlConnection.getContentType();
        ((HttpURLConnection) urlConnection).disconnect();
        if (!"application/pdf".equalsIgnoreCase(contentType)) {
            System.out.println("FAILED.\n[Sorry. This is not a PDF.]");
            isPdf = false;
        }
        return isPdf;
    }
}
