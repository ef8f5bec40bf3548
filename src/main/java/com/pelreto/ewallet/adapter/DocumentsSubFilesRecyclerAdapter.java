/*
 * Shows one row per document type: a title above a nested list of that type's sub-files, run by
 * its own DocumentsRecyclerAdapter. The constructor copies the items and keeps the activity, the
 * member id and two request codes. Binding a row builds a new nested adapter and stores it in
 * documentsRecyclerAdapterHashMap under the row's display string, so callers can reach each nested
 * list by title. The dialog and redirect helpers start activities through startActivityForResult
 * on the held activity, so their results arrive at that activity, not at this adapter.
 */
package com.pelreto.ewallet.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentsSubFilesRecyclerAdapter extends RecyclerView.Adapter<DocumentsSubFilesRecyclerAdapter.ViewHolderDrop> {
    private static int selectedCount = 0;
    private static ArrayList<String> firstSelected = new ArrayList<>();
    public static String selectedAssistByIds = "";
    /**
     * Keys and values are the same string; setText adds a string to this map when it is absent and
     * removes it when it is present.
     */
    public HashMap<String, String> stringUserListPojoHashMap = new HashMap<>();
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<>();
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<>();
    Dialog dialog;
    public String doctitle_filename, doctitle;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Keyed by display string, so two rows with equal display strings share one entry, and
     * rebinding a row replaces its entry with a newly built adapter.
     */
    public HashMap<String, DocumentsRecyclerAdapter> documentsRecyclerAdapterHashMap = new HashMap<>();
    List<SelectedImagesSer> selectedImagesSers;
    private TextView mSelectedItems;
    String title = "", type = "";
    private ArrayList<String> mResults = new ArrayList<>();
    private ArrayList<DocumentTypeModel> mListItems = new ArrayList<>();
    Activity context;
    String memberId;
    int request, requestDevice;

    /**
     * The items are copied with addAll, so later changes to the caller's list do not reach this
     * adapter.
     */
    public DocumentsSubFilesRecyclerAdapter(Activity context, ArrayList<DocumentTypeModel> items, String memberid, int request, int requestDevice) {
        this.mListItems.addAll(items);
        this.context = context;
        memberId = memberid;
        this.request = request;
        this.requestDevice = requestDevice;
    }

    public ArrayList<String> getSelected() {
        return selectedList;
    }

    public void setSelected(ArrayList<String> selected) {
        this.selectedList = selected;
    }

    /**
     * Returning the position makes every row its own view type, and RecyclerView pools holders by
     * type, so a holder made for one position is only reused at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolderDrop onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_list_row_title, null);
        // Binds any @Bind-annotated fields of this adapter to views inside the newly inflated row.
        ButterKnife.bind(this, layoutView);
        ViewHolderDrop rcv = new ViewHolderDrop(layoutView);
        return rcv;
    }

    /**
     * Toggles selected in stringUserListPojoHashMap: "A" on an empty map gives {A}, "A" again
     * gives {}, and "B" then gives {B}; position is not read.
     */
    private void setText(int position, String selected) {
        if (stringUserListPojoHashMap.size() == 0) {
            stringUserListPojoHashMap.put(selected, selected);
        } else if (stringUserListPojoHashMap.containsKey(selected)) {
            stringUserListPojoHashMap.remove(selected);
        } else {
            stringUserListPojoHashMap.put(selected, selected);
        }


    }

    @Override
    public void onBindViewHolder(final ViewHolderDrop holder, final int position) {
        holder.SelectOption.setText(mListItems.get(position).getDocumentDispStr());
        holder.RV_documents.setLayoutManager(new LinearLayoutManager(context));

        // Each row's nested list shows that row item's own sub-file models.
        ArrayList<DocumentTypeModel> items = mListItems.get(position).getSubFileNames();

        // The nested adapter gets the fixed request code 111 and ApiConstants.ED_DEV_FILE_CODE,
        // not this adapter's request and requestDevice.
        DocumentsRecyclerAdapter documentsRecyclerAdapter = new DocumentsRecyclerAdapter(context, items, memberId, 111, ApiConstants.ED_DEV_FILE_CODE);
        holder.RV_documents.setAdapter(documentsRecyclerAdapter);
        documentsRecyclerAdapterHashMap.put(mListItems.get(position).getDocumentDispStr(), documentsRecyclerAdapter);


    }

    /**
     * Shows a no-title dialog with two radio choices, and the first choice made decides the path:
     * "my documents" opens UploadDocumentActivity and "device" opens the image selector. The
     * dialog is dismissed after either choice.
     */
    private void openDocumentsDialog(final String title) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_from);
        dialog.show();

        final RadioGroup radio_choose_from = (RadioGroup) dialog.findViewById(R.id.radio_choose_from);
        final RadioButton RB_from_device = (RadioButton) dialog.findViewById(R.id.RB_from_device);
        final RadioButton RB_from_my_documents = (RadioButton) dialog.findViewById(R.id.RB_from_my_documents);

        radio_choose_from.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (radioGroup == radio_choose_from) {
                    if (i == RB_from_my_documents.getId()) {

                        redirectToMultiImageUploadActivity(title);
                        dialog.dismiss();

                    } else if (i == RB_from_device.getId()) {
                        doctitle = title;
                        // Equals is case-sensitive: the exact title "Photo" limits the picker to
                        // one image, and any other title allows up to 100.
                        if (title.equals("Photo")) {
                            redirectToMultiImageUpload(1);
                        } else {
                            redirectToMultiImageUpload(100);

                        }

                        dialog.dismiss();

                    }

                }

            }
        });
        dialog.show();
    }

    /**
     * Sends the member id as "userid" and the title as "title"; the result comes back to the held
     * activity under this adapter's request code.
     */
    private void redirectToMultiImageUploadActivity(String title) {
        Intent intent = new Intent(context, UploadDocumentActivity.class);
        intent.putExtra("userid", memberId);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, request);
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    /**
     * count caps how many images the selector allows, and its result reaches the held activity
     * under requestDevice. mResults is never filled in this class, so the initial selection passed
     * is an empty list.
     */
    private void redirectToMultiImageUpload(int count) {
        Intent intent = new Intent(context.getApplicationContext(), ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", count);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        context.startActivityForResult(intent, requestDevice);
    }

    /**
     * Lets the user pick any app that returns an image through ACTION_GET_CONTENT; the result
     * comes back under the request code passed in.
     */
    private void redirectToImageUpload(int request) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        context.startActivityForResult(Intent.createChooser(intent, "Complete action using"), request);
    }

    /**
     * Looks up the row title and its nested RecyclerView once for each inflated row.
     */
    public class ViewHolderDrop extends RecyclerView.ViewHolder {

        RecyclerView RV_documents;
        TextView SelectOption;


        public ViewHolderDrop(View itemView) {
            super(itemView);

            SelectOption = (TextView) itemView.findViewById(R.id.SelectOption);
            RV_documents = (RecyclerView) itemView.findViewById(R.id.RV_documents);

        }
    }

}
