package com.pelreto.ewallet.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

/**
 * Lists document types as checkboxes. Ticking one opens a dialog that offers the user's saved
 * documents or the device. Before either screen is launched, the chosen titles are written to the
 * static ApiConstants.DOCTITLE and DOCTITLE_FULL so that the code handling the result can read
 * them. Saved documents go through UploadDocumentActivity with the request code, and the device
 * goes through ImagesSelectorActivity with requestDevice. Both are started on the host Activity,
 * which receives the results. selectedListModels records the ticked types, keyed by document title
 * plus display string.
 */
public class DocumentsRecyclerAdapter extends RecyclerView.Adapter<DocumentsRecyclerAdapter.ViewHolderDrop> {
    private static int selectedCount = 0;
    private static ArrayList<String> firstSelected = new ArrayList<>();
    List<SelectedImagesSer> selectedImagesSers;
    /**
     * Used as a set of strings toggled by setText; each key maps to itself.
     */
    public HashMap<String, String> stringUserListPojoHashMap = new HashMap<>();
    HashMap<String, ArrayList<File>> documentFileListMap = new HashMap<>();
    HashMap<String, ArrayList<String>> documentUrlListMap = new HashMap<>();
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Keys join the title and the display string with no separator. For example, "ID" and "Photo"
     * give "IDPhoto".
     */
    public HashMap<String, DocumentTypeModel> selectedListModels = new HashMap<>();
    String memberId;
    private TextView mSelectedItems;
    Dialog dialog;
    public String doctitle;
    public String doctitle_filename;
    String title = "", type = "";
    private ArrayList<String> mResults = new ArrayList<>();
    private ArrayList<DocumentTypeModel> mListItems = new ArrayList<>();
    Activity context;
    public static String selectedAssistByIds = "";
    /**
     * request is the result code for UploadDocumentActivity, and requestDevice is the code for the
     * device image picker.
     */
    int request, requestDevice;

    public DocumentsRecyclerAdapter(Activity context, ArrayList<DocumentTypeModel> items, String userid, int request, int requestDevice) {
        this.mListItems.addAll(items);
        this.context = context;
        this.memberId = userid;
        this.request = request;
        this.requestDevice = requestDevice;
    }

    public ArrayList<String> getSelected() {
        return this.selectedList;
    }

    public void setSelected(ArrayList<String> selected) {
        this.selectedList = selected;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView never moves a holder from one row
        // to another, and each checkbox keeps its own state.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolderDrop onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drop_down_user_list_row, null);
        ButterKnife.bind(this, layoutView);
        ViewHolderDrop rcv = new ViewHolderDrop(layoutView);
        return rcv;
    }

    /**
     * Toggles membership. The first call with "A" adds it and a second call removes it. The
     * empty-map branch does the same as the final put.
     */
    private void setText(int position, String selected) {
        if (this.stringUserListPojoHashMap.size() == 0) {
            this.stringUserListPojoHashMap.put(selected, selected);
        } else if (this.stringUserListPojoHashMap.containsKey(selected)) {
            this.stringUserListPojoHashMap.remove(selected);
        } else {
            this.stringUserListPojoHashMap.put(selected, selected);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolderDrop holder, final int position) {
        holder.chkbox.setText(this.mListItems.get(position).getDocumentDispStr());
        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only ticking does anything, and unticking is ignored. Because of this, tick,
                // untick, tick on the same row first adds the model to selectedListModels and then
                // removes it.
                if (b) {
                    DocumentTypeModel documentTypeModel = mListItems.get(position);

                    doctitle = documentTypeModel.getDocumentTitle();
                    // For example, title "ID" and display "Photo" give "ID_Photo". This name is
                    // passed on as DOCTITLE_FULL and as the upload screen's title extra.
                    doctitle_filename = documentTypeModel.getDocumentTitle() + "_" + documentTypeModel.getDocumentDispStr();
                    openDocumentsDialog(mListItems.get(position).getDocumentDispStr(), documentTypeModel.getDocumentTitle());

                    if (selectedListModels.size() > 0) {
                        if (selectedListModels.containsKey(documentTypeModel.getDocumentTitle() + documentTypeModel.getDocumentDispStr())) {
                            selectedListModels.remove(documentTypeModel.getDocumentTitle() + documentTypeModel.getDocumentDispStr());
                        } else {
                            selectedListModels.put(documentTypeModel.getDocumentTitle() + documentTypeModel.getDocumentDispStr(), documentTypeModel);
                        }
                    } else if (selectedListModels.size() == 0) {
                        selectedListModels.put(documentTypeModel.getDocumentTitle() + documentTypeModel.getDocumentDispStr(), documentTypeModel);
                    }
                }

            }
        });
    }

    /**
     * title is the display string and doctitleActual is the document title. The parameter title
     * hides the field of the same name.
     */
    private void openDocumentsDialog(String title, final String doctitleActual) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_from);
        dialog.show();

        RadioGroup radio_choose_from = (RadioGroup) dialog.findViewById(R.id.radio_choose_from);
        RadioButton RB_from_device = (RadioButton) dialog.findViewById(R.id.RB_from_device);
        RadioButton RB_from_my_documents = (RadioButton) dialog.findViewById(R.id.RB_from_my_documents);
        radio_choose_from.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group == radio_choose_from) {

                    if (checkedId == RB_from_my_documents.getId()) {
                        ApiConstants.DOCTITLE = doctitleActual;
                        ApiConstants.DOCTITLE_FULL= doctitle_filename;
                        // Replaces doctitle with the display string, overwriting the document
                        // title that was set when the box was ticked.
                        doctitle = title;
                        redirectToMultiImageUploadActivity(doctitle_filename);
                        dialog.dismiss();
                    } else if (checkedId == RB_from_device.getId()) {
                        ApiConstants.DOCTITLE = doctitleActual;
                        ApiConstants.DOCTITLE_FULL= doctitle_filename;
                        doctitle = title;
                        // A "Photo" type lets the picker choose one image; every other type allows
                        // up to 100.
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
     * The title argument is the title_display file name. The result returns to the host Activity
     * under request.
     */
    private void redirectToMultiImageUploadActivity(String title) {
        Intent i = new Intent(this.context, UploadDocumentActivity.class);
        i.putExtra("userid", memberId);
        i.putExtra("title", title);
        i.putExtra("UPLOAD_DOC_TYPE", ApiConstants.UPLOAD_DOC_TYPE_DIRECT);
        this.context.startActivityForResult(i, this.request);
    }

    @Override
    public int getItemCount() {
        return this.mListItems.size();
    }

    private void redirectToMultiImageUpload(int selector_max_image_number) {
        // The extra keys are the ones ImagesSelectorActivity reads. mResults is never filled in
        // this class, so no images start out preselected.
        Intent intent = new Intent(this.context.getApplicationContext(), ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", selector_max_image_number);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", this.mResults);
        this.context.startActivityForResult(intent, this.requestDevice);
    }

    private void redirectToImageUpload(int request) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        this.context.startActivityForResult(Intent.createChooser(intent, "Complete action using"), request);
    }


    public class ViewHolderDrop extends RecyclerView.ViewHolder {
        View itemView;
        CheckBox chkbox;
        TextView TV_title;

        public ViewHolderDrop(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Only the checkbox is filled in onBindViewHolder, and its text is the document's
            // display string.
            chkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            TV_title = (TextView) itemView.findViewById(R.id.TV_title);

        }
    }
}
