/*
 * Shows a RecyclerView of checkbox rows, one per label passed to the constructor, and turns each
 * check change into an update of a shared selection. A change goes from the row's listener in
 * onBindViewHolder to setText, which either drops the title or builds its fixed list of required
 * DocumentTypeModel entries. setText keeps stringUserListPojoHashMap, applyingForList and
 * selectedList in step with each other. After every change, the selected titles are joined with
 * commas and written into the TextView given at construction, and EDistrictFormFragment.applyFor
 * is pointed at applyingForList. Callers read the results through getSelected, getApplyForList and
 * the public map.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.fragments.EDistrictFormFragment;
import com.pelreto.ewallet.models.DocumentTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Selection state lives in instance fields, so it lasts as long as this adapter object. A new
 * adapter starts with nothing selected except what setSelected and setApplyingForList put in, and
 * a list given to setSelected is cleared on the next toggle.
 */
public class DropDownFilesRecyclerAdapter extends RecyclerView.Adapter<DropDownFilesRecyclerAdapter.ViewHolderDrop> {
    /**
     * Keys are certificate titles exactly as shown on the rows, and each value is that title's
     * required-document list, built fresh when the title is selected. Membership in this map, not
     * the checkbox state, decides whether setText adds or removes a title. Its key set is what the
     * summary text and selectedList are rebuilt from. Because the field is public, outside code
     * can read or change it, and such a change alters the outcome of the next toggle.
     */
    public HashMap<String, ArrayList<DocumentTypeModel>> stringUserListPojoHashMap = new HashMap<>();
    /**
     * The caller owns this summary TextView. setText overwrites its whole text on every toggle, so
     * any text set there elsewhere is lost at the next check change.
     */
    private TextView mSelectedItems;
    /**
     * Row labels, copied from the constructor's list so that later changes to the caller's list do
     * not shift positions. Index i is both the row position and the title that the row's listener
     * passes to setText.
     */
    private ArrayList<String> mListItems = new ArrayList<String>();
    private static int selectedCount = 0;
    /**
     * Rebuilt from the map's keys at the end of each setText call, so its order follows HashMap
     * iteration rather than click order. A title whose label matched no branch is still included,
     * because the map still gets a key for it.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Holds titles in the order they were added. A title is appended only when setText finds a
     * matching branch, and removed on the toggle that finds it already in the map. The field is
     * package-private, so classes in the adapter package can reach it directly as well as through
     * the accessor.
     */
    ArrayList<String> applyingForList = new ArrayList<>();
    private static ArrayList<String> firstSelected = new ArrayList<>();
    /**
     * Replaced by a new EDistrictFormFragment on every toggle; the only value written alongside it
     * is the static applyFor field.
     */
    EDistrictFormFragment eDistrictFormFragment;
    public static String selectedAssistByIds="";

    /**
     * ArrayList.addAll throws NullPointerException when given a null collection, so items must not
     * be null. An empty list gives an adapter with zero rows and a summary that is never written.
     */
    public DropDownFilesRecyclerAdapter(Context context, ArrayList<String> items, TextView tv) {
        this.mListItems.addAll(items);
        this.mSelectedItems = tv;
    }

    /**
     * Returns the live list, not a copy. It is cleared and refilled by every toggle, so a caller
     * holding it sees its contents change and needs its own copy if it wants a snapshot.
     */
    public ArrayList<String> getSelected() {
        return selectedList;
    }

    /**
     * Returns the same list object that setText assigns to EDistrictFormFragment.applyFor, so the
     * adapter and that static field share one list until setApplyingForList swaps the reference.
     */
    public ArrayList<String> getApplyForList() {
        return applyingForList;
    }

    /**
     * Replaces the reference instead of copying. The passed list becomes the one setText clears
     * and refills, so its old contents are gone after the next toggle. Passing null makes that
     * next toggle throw NullPointerException at the clear call.
     */
    public void setSelected(ArrayList<String> selected) {
        selectedList = selected;
    }

    /**
     * Swaps in the list that later toggles append to and remove from, while
     * EDistrictFormFragment.applyFor keeps the old list until the next toggle reassigns it. A
     * title in the new list that is not also a map key is added a second time when toggled,
     * because the add path is chosen by map membership alone.
     */
    public void setApplyingForList(ArrayList<String> selected) {
        applyingForList = selected;
    }

    /**
     * Returning the position as the view type makes every row its own type, so RecyclerView only
     * hands a holder back for the same position it was created for.
     */
    @Override
    public int getItemViewType(int position) {

        // For five labels, view types 0 through 4 are reported. onCreateViewHolder ignores
        // viewType, so every type inflates the same row layout.
        return position;
    }


    /**
     * Overrides RecyclerView.Adapter.getItemId even without an annotation, giving ids equal to
     * positions. RecyclerView uses these ids only when stable ids are enabled with
     * setHasStableIds(true).
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolderDrop onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, inflate returns the row view itself, not attached to parent; attaching
        // the row is left to RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_user_list_row, null);
        ViewHolderDrop rcv = new ViewHolderDrop(layoutView);
        return rcv;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance. It
     * caches the row's CheckBox, which serves as both the label and the toggle.
     */
    public class ViewHolderDrop extends RecyclerView.ViewHolder {
        CheckBox chkbox;

        public ViewHolderDrop(View itemView) {
            super(itemView);
            // The row layout must contain a view with id checkbox that is a CheckBox. Otherwise
            // this cast throws ClassCastException, or chkbox is null and onBindViewHolder fails on
            // its first use.
            chkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    // Toggles the required documents of the given certificate and refreshes the summary text.
    private void setText(int position, String selected) {
        // Map emptiness picks the path. When nothing is selected the title cannot already be
        // present, so this branch only adds, and the else branch decides between adding and
        // removing by membership. Example: with an empty map, a click on Life Certificate adds
        // three documents, and a second click on it finds the key and removes them.
        if (stringUserListPojoHashMap.size() == 0) {
            // A fresh list is made on each call, so each certificate owns its own
            // DocumentTypeModel objects. Removing one title never alters another title's entries,
            // even when they name the same document, such as Ration Card.
            ArrayList<DocumentTypeModel> requiredDocuments = new ArrayList<>();
            // Titles are compared with String.equals, so the match is exact and case-sensitive,
            // and a null label throws NullPointerException here. A label that matches no branch
            // leaves requiredDocuments empty and applyingForList unchanged, but it still becomes a
            // map key below.
            if (selected.equals("Income Certificate")) {
                // Income Certificate with an empty map: the title goes into applyingForList before
                // any entry is built. The map then ends with one key whose list has size 4, and
                // the summary reads just Income Certificate.
                applyingForList.add(selected);
                // Each model pairs the certificate title with one document name. The title is
                // repeated on every entry, so an entry carries its certificate even when it is
                // read apart from the map key.
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Income Certificate");
                documentTypeModel.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Income Certificate");
                documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Income Certificate");
                documentTypeModel2.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Income Certificate");
                documentTypeModel3.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Caste or Community Certificate")) {
                // Caste or Community Certificate gets four entries. Its last two entries carry the
                // same document names as Income Certificate's first two, but they are separate
                // objects.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Caste or Community Certificate");
                documentTypeModel.setDocumentDispStr("SSLC Book");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Caste or Community Certificate");
                documentTypeModel1.setDocumentDispStr("Father's School Crtificate");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Caste or Community Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Caste or Community Certificate");
                documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Nativity Certificate")) {
                // Nativity Certificate gets four entries, with SSLC Book at index 0 and Aadhaar
                // Card at index 3. Its list differs from Caste or Community Certificate's only at
                // index 1.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Nativity Certificate");
                documentTypeModel.setDocumentDispStr("SSLC Book");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Nativity Certificate");
                documentTypeModel1.setDocumentDispStr("Birth Certifiacate");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Nativity Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Nativity Certificate");
                documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Possession Certificate")) {
                // Possession Certificate builds one of the three-entry lists. After this call,
                // applyingForList holds one more element than before and the map's single value
                // has size 3.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Possession Certificate");
                documentTypeModel.setDocumentDispStr("Original Aadaram");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Possession Certificate");
                documentTypeModel1.setDocumentDispStr("Current Tax Receipt");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Possession Certificate");
                documentTypeModel2.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel2);
            }
            else if (selected.equals("One and Same Certificate")) {
                // One and Same Certificate gets three entries, with Aadhaar Card at index 1. As in
                // every branch, each model's title equals the map key it is stored under.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("One and Same Certificate");
                documentTypeModel.setDocumentDispStr("School Certifiacte");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("One and Same Certificate");
                documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("One and Same Certificate");
                documentTypeModel2.setDocumentDispStr("Incorrect Proof");
                requiredDocuments.add(documentTypeModel2);
            }
            else if (selected.equals("Widow or Widower Certificate")) {
                // Widow or Widower Certificate gets four entries. Its last three document names
                // are the same as those of Non Remarriage Certificate.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Widow or Widower Certificate");
                documentTypeModel.setDocumentDispStr("Death Certifiacte");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Widow or Widower Certificate");
                documentTypeModel1.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Widow or Widower Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Widow or Widower Certificate");
                documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Non Remarriage Certificate")) {
                // Non Remarriage Certificate gets four entries. Selecting it alone gives a summary
                // equal to the title with no comma, since the loop adds a comma only before the
                // second and later keys.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Non Remarriage Certificate");
                documentTypeModel.setDocumentDispStr("Death Certificate");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Non Remarriage Certificate");
                documentTypeModel1.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Non Remarriage Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Non Remarriage Certificate");
                documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Destitute Certificate")) {
                // Destitute Certificate gets three entries, with Affidavit first. The map is empty
                // on this path, so the put below adds a key rather than replacing one.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Destitute Certificate");
                documentTypeModel.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Destitute Certificate");
                documentTypeModel1.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Destitute Certificate");
                documentTypeModel2.setDocumentDispStr("Tax Receipt");
                requiredDocuments.add(documentTypeModel2);
            }
            else if (selected.equals("Life Certificate")) {
                // Life Certificate gets three entries. Trace: with an empty map, a click on Life
                // Certificate gives applyingForList [Life Certificate], map {Life Certificate: 3
                // entries}, selectedList [Life Certificate], and a TextView showing Life
                // Certificate.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Life Certificate");
                documentTypeModel.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Life Certificate");
                documentTypeModel1.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Life Certificate");
                documentTypeModel2.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel2);
            }
            else if (selected.equals("Domicile Certificate")) {
                // Domicile Certificate gets four entries. Indices 2 and 3 carry the same names as
                // Nativity Certificate's indices 2 and 3, Ration Card and Aadhaar Card.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Domicile Certificate");
                documentTypeModel.setDocumentDispStr("Birth Certificate");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Domicile Certificate");
                documentTypeModel1.setDocumentDispStr("SSLC Book");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Domicile Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Domicile Certificate");
                documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Identification Certificate")) {
                // Identification Certificate gets four entries, ending with Land Tax Receipt at
                // index 3. The list is stored under this title alone, so later edits made to it
                // through the public map affect only this certificate.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Identification Certificate");
                documentTypeModel.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Identification Certificate");
                documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Identification Certificate");
                documentTypeModel2.setDocumentDispStr("ID Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Identification Certificate");
                documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Conversion Certificate")) {
                // Conversion Certificate gets three entries, with Land Tax Receipt at index 0 and
                // Affidavit at index 1.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Conversion Certificate");
                documentTypeModel.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Conversion Certificate");
                documentTypeModel1.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Conversion Certificate");
                documentTypeModel2.setDocumentDispStr("Proof of Conversion");
                requiredDocuments.add(documentTypeModel2);
            }
            else if (selected.equals("Relationship Certificate")) {
                // Relationship Certificate gets four entries, with Passport at index 2. Its place
                // in applyingForList is the order in which it was added, which is independent of
                // its place in the HashMap-ordered summary.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Relationship Certificate");
                documentTypeModel.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Relationship Certificate");
                documentTypeModel1.setDocumentDispStr("Election ID Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Relationship Certificate");
                documentTypeModel2.setDocumentDispStr("Passport");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Relationship Certificate");
                documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Legal Heirship Certificate")) {
                // Legal Heirship Certificate gets four entries, with Election ID Card at index 0
                // and Land Tax Receipt at index 3.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Legal Heirship Certificate");
                documentTypeModel.setDocumentDispStr("Election ID Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Legal Heirship Certificate");
                documentTypeModel1.setDocumentDispStr("Death Certificate");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Legal Heirship Certificate");
                documentTypeModel2.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Legal Heirship Certificate");
                documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Location Certificate")) {
                // Location Certificate gets four entries, with Land Tax Receipt at index 0 and
                // Election ID Card at index 1.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Location Certificate");
                documentTypeModel.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Location Certificate");
                documentTypeModel1.setDocumentDispStr("Election ID Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Location Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Location Certificate");
                documentTypeModel3.setDocumentDispStr("Aadahram");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Possession & NonAttachment Certificate")) {
                // Possession & NonAttachment Certificate builds one of the five-entry lists. The
                // label must match exactly, ampersand and spacing included, or no entries are
                // built and applyingForList is left unchanged.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Possession & NonAttachment Certificate");
                documentTypeModel.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Possession & NonAttachment Certificate");
                documentTypeModel1.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Possession & NonAttachment Certificate");
                documentTypeModel2.setDocumentDispStr("Aadharam");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Possession & NonAttachment Certificate");
                documentTypeModel3.setDocumentDispStr("Kudikadam");
                requiredDocuments.add(documentTypeModel3);
                DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                documentTypeModel4.setDocumentTitle("Possession & NonAttachment Certificate");
                documentTypeModel4.setDocumentDispStr("ID Proof");
                requiredDocuments.add(documentTypeModel4);
            }
            else if (selected.equals("Inter-caste Marriage Certificate")) {
                // Inter-caste Marriage Certificate gets five entries, with Photo at index 0. The
                // hyphen in the label is part of the exact match.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Inter-caste Marriage Certificate");
                documentTypeModel.setDocumentDispStr("Photo");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Inter-caste Marriage Certificate");
                documentTypeModel1.setDocumentDispStr("ID Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Inter-caste Marriage Certificate");
                documentTypeModel2.setDocumentDispStr("Caste Proof");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Inter-caste Marriage Certificate");
                documentTypeModel3.setDocumentDispStr("Marriage Registration Proof");
                requiredDocuments.add(documentTypeModel3);
                DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                documentTypeModel4.setDocumentTitle("Inter-caste Marriage Certificate");
                documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel4);
            }
            else if (selected.equals("Valuation Certificate")) {
                // Valuation Certificate gets five entries. Indices 2 and 3 hold the same names as
                // indices 2 and 3 of Possession & NonAttachment Certificate.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Valuation Certificate");
                documentTypeModel.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Valuation Certificate");
                documentTypeModel1.setDocumentDispStr("Election ID Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Valuation Certificate");
                documentTypeModel2.setDocumentDispStr("Aadharam");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Valuation Certificate");
                documentTypeModel3.setDocumentDispStr("Kudikadam");
                requiredDocuments.add(documentTypeModel3);
                DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                documentTypeModel4.setDocumentTitle("Valuation Certificate");
                documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel4);
            }
            else if (selected.equals("Solvency Certificate")) {
                // Solvency Certificate gets four entries. Its last two names are the same as
                // indices 2 and 3 of Possession & NonAttachment Certificate.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Solvency Certificate");
                documentTypeModel.setDocumentDispStr("Ration Certificate");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Solvency Certificate");
                documentTypeModel1.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Solvency Certificate");
                documentTypeModel2.setDocumentDispStr("Aadharam");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Solvency Certificate");
                documentTypeModel3.setDocumentDispStr("Kudikadam");
                requiredDocuments.add(documentTypeModel3);
            }
            else if (selected.equals("Family Membership Certificate")) {
                // Family Membership Certificate gets five entries, with ID Proof at index 0 and
                // Affidavit at index 4.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Family Membership Certificate");
                documentTypeModel.setDocumentDispStr("ID Proof");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Family Membership Certificate");
                documentTypeModel1.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Family Membership Certificate");
                documentTypeModel2.setDocumentDispStr("Death Certificate");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Family Membership Certificate");
                documentTypeModel3.setDocumentDispStr("School Certificate");
                requiredDocuments.add(documentTypeModel3);
                DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                documentTypeModel4.setDocumentTitle("Family Membership Certificate");
                documentTypeModel4.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel4);
            }
            else if (selected.equals("Dependency Certificate")) {
                // Dependency Certificate is the last title tested and gets five entries. No two
                // branches test the same title, so the order of the branches does not change any
                // outcome.
                applyingForList.add(selected);
                DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                documentTypeModel.setDocumentTitle("Dependency Certificate");
                documentTypeModel.setDocumentDispStr("Affidavit");
                requiredDocuments.add(documentTypeModel);
                DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                documentTypeModel1.setDocumentTitle("Dependency Certificate");
                documentTypeModel1.setDocumentDispStr("Election ID Card");
                requiredDocuments.add(documentTypeModel1);
                DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                documentTypeModel2.setDocumentTitle("Dependency Certificate");
                documentTypeModel2.setDocumentDispStr("Ration Card");
                requiredDocuments.add(documentTypeModel2);
                DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                documentTypeModel3.setDocumentTitle("Dependency Certificate");
                documentTypeModel3.setDocumentDispStr("Death Certificate");
                requiredDocuments.add(documentTypeModel3);
                DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                documentTypeModel4.setDocumentTitle("Dependency Certificate");
                documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                requiredDocuments.add(documentTypeModel4);
            }
            // Runs for any label, matched or not. The map is empty on this path, so after the put
            // it holds exactly one key.
            stringUserListPojoHashMap.put(selected, requiredDocuments);
            // A new fragment object is made on every toggle, but only the static applyFor field is
            // written. Being static, that value is the same for every fragment instance.
            eDistrictFormFragment = new EDistrictFormFragment();
            // Assigns the list itself, so later adds and removes on applyingForList show through
            // applyFor without another assignment, until setApplyingForList replaces the adapter's
            // list.
            EDistrictFormFragment.applyFor = getApplyForList();
        } else {
            // Presence of the key is the toggle state: present means the title is being removed,
            // absent means it is being added. Example: with map {Income Certificate}, a click on
            // Income Certificate removes both the key and the title from applyingForList.
            if (stringUserListPojoHashMap.containsKey(selected)) {
                // Drops the whole document list for this title. Other titles' lists stay, because
                // each was built as a separate list.
                stringUserListPojoHashMap.remove(selected);
                // ArrayList.remove(Object) removes only the first equal entry and returns false
                // when there is none. A title that matched no branch, and so was never appended,
                // therefore leaves the map without error.
                applyingForList.remove(selected);

            } else {
                // This path builds entries the same way as the empty-map path, and both chains
                // list the same 21 titles with identical documents. A change to one title's
                // documents has to be made in both chains, or the result will depend on whether
                // anything was selected before.
                ArrayList<DocumentTypeModel> requiredDocuments = new ArrayList<>();
                if (selected.equals("Income Certificate")) {
                    // Reached only when other titles are selected and this one is not. Example:
                    // with map {Life Certificate}, a click on Income Certificate gives
                    // applyingForList [Life Certificate, Income Certificate] and stores four
                    // entries under the new key, leaving Life Certificate's three untouched.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Income Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Income Certificate");
                    documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Income Certificate");
                    documentTypeModel2.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Income Certificate");
                    documentTypeModel3.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Caste or Community Certificate")) {
                    // Caste or Community Certificate adds four entries alongside the existing
                    // keys. Selecting it together with Income Certificate gives eight entries in
                    // total across two keys.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Caste or Community Certificate");
                    documentTypeModel.setDocumentDispStr("SSLC Book");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Caste or Community Certificate");
                    documentTypeModel1.setDocumentDispStr("Father's School Crtificate");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Caste or Community Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Caste or Community Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Nativity Certificate")) {
                    // Nativity Certificate adds four entries. applyingForList is appended to, so
                    // it records the order of additions, for example [Income Certificate, Nativity
                    // Certificate] after those two clicks.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Nativity Certificate");
                    documentTypeModel.setDocumentDispStr("SSLC Book");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Nativity Certificate");
                    documentTypeModel1.setDocumentDispStr("Birth Certifiacate");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Nativity Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Nativity Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Possession Certificate")) {
                    // Possession Certificate adds three entries. The map gains one key, so the
                    // next summary holds one more comma-separated title.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Possession Certificate");
                    documentTypeModel.setDocumentDispStr("Original Aadaram");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Possession Certificate");
                    documentTypeModel1.setDocumentDispStr("Current Tax Receipt");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Possession Certificate");
                    documentTypeModel2.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel2);
                }
                else if (selected.equals("One and Same Certificate")) {
                    // One and Same Certificate adds three entries, the same as in the empty-map
                    // branch.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("One and Same Certificate");
                    documentTypeModel.setDocumentDispStr("School Certifiacte");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("One and Same Certificate");
                    documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("One and Same Certificate");
                    documentTypeModel2.setDocumentDispStr("Incorrect Proof");
                    requiredDocuments.add(documentTypeModel2);
                }
                else if (selected.equals("Widow or Widower Certificate")) {
                    // Widow or Widower Certificate adds four entries. If this title is removed
                    // later, the removal path drops all four at once through the key.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Widow or Widower Certificate");
                    documentTypeModel.setDocumentDispStr("Death Certifiacte");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Widow or Widower Certificate");
                    documentTypeModel1.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Widow or Widower Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Widow or Widower Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Non Remarriage Certificate")) {
                    // Non Remarriage Certificate adds four entries. With Widow or Widower
                    // Certificate also selected, the map holds two independent lists that share
                    // three document names.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Non Remarriage Certificate");
                    documentTypeModel.setDocumentDispStr("Death Certificate");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Non Remarriage Certificate");
                    documentTypeModel1.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Non Remarriage Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Non Remarriage Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Destitute Certificate")) {
                    // Destitute Certificate adds three entries, with Tax Receipt at index 2.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Destitute Certificate");
                    documentTypeModel.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Destitute Certificate");
                    documentTypeModel1.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Destitute Certificate");
                    documentTypeModel2.setDocumentDispStr("Tax Receipt");
                    requiredDocuments.add(documentTypeModel2);
                }
                else if (selected.equals("Life Certificate")) {
                    // Life Certificate adds three entries. Trace: with map {Income Certificate}, a
                    // click on Life Certificate leaves two keys, and the text shows both titles
                    // joined by one comma in HashMap order.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Life Certificate");
                    documentTypeModel.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Life Certificate");
                    documentTypeModel1.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Life Certificate");
                    documentTypeModel2.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel2);
                }
                else if (selected.equals("Domicile Certificate")) {
                    // Domicile Certificate adds four entries. The applyFor assignment after this
                    // block also runs, although the field already refers to this same list unless
                    // setApplyingForList changed it.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Domicile Certificate");
                    documentTypeModel.setDocumentDispStr("Birth Certificate");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Domicile Certificate");
                    documentTypeModel1.setDocumentDispStr("SSLC Book");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Domicile Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Domicile Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Identification Certificate")) {
                    // Identification Certificate adds four entries, so the map's total entry count
                    // after the call is the previous total plus four.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Identification Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Identification Certificate");
                    documentTypeModel1.setDocumentDispStr("Aadhaar Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Identification Certificate");
                    documentTypeModel2.setDocumentDispStr("ID Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Identification Certificate");
                    documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Conversion Certificate")) {
                    // Conversion Certificate adds three entries. Example count: with Income
                    // Certificate (4) already chosen, the map then holds 7 entries over two keys.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Conversion Certificate");
                    documentTypeModel.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Conversion Certificate");
                    documentTypeModel1.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Conversion Certificate");
                    documentTypeModel2.setDocumentDispStr("Proof of Conversion");
                    requiredDocuments.add(documentTypeModel2);
                }
                else if (selected.equals("Relationship Certificate")) {
                    // Relationship Certificate adds four entries, with Passport at index 2, the
                    // same as in the empty-map branch.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Relationship Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Relationship Certificate");
                    documentTypeModel1.setDocumentDispStr("Election ID Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Relationship Certificate");
                    documentTypeModel2.setDocumentDispStr("Passport");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Relationship Certificate");
                    documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Legal Heirship Certificate")) {
                    // Legal Heirship Certificate adds four entries. Toggling it on and then off
                    // restores the map's keys, and leaves the other titles in applyingForList in
                    // their earlier order.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Legal Heirship Certificate");
                    documentTypeModel.setDocumentDispStr("Election ID Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Legal Heirship Certificate");
                    documentTypeModel1.setDocumentDispStr("Death Certificate");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Legal Heirship Certificate");
                    documentTypeModel2.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Legal Heirship Certificate");
                    documentTypeModel3.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Location Certificate")) {
                    // Location Certificate adds four entries. The label compared here is the one
                    // shown on the row, since onBindViewHolder passes the mListItems element for
                    // that position.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Location Certificate");
                    documentTypeModel.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Location Certificate");
                    documentTypeModel1.setDocumentDispStr("Election ID Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Location Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Location Certificate");
                    documentTypeModel3.setDocumentDispStr("Aadahram");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Possession & NonAttachment Certificate")) {
                    // Possession & NonAttachment Certificate adds five entries, the largest list
                    // any branch builds. Four other titles also build five-entry lists.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Possession & NonAttachment Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Possession & NonAttachment Certificate");
                    documentTypeModel1.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Possession & NonAttachment Certificate");
                    documentTypeModel2.setDocumentDispStr("Aadharam");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Possession & NonAttachment Certificate");
                    documentTypeModel3.setDocumentDispStr("Kudikadam");
                    requiredDocuments.add(documentTypeModel3);
                    DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                    documentTypeModel4.setDocumentTitle("Possession & NonAttachment Certificate");
                    documentTypeModel4.setDocumentDispStr("ID Proof");
                    requiredDocuments.add(documentTypeModel4);
                }
                else if (selected.equals("Inter-caste Marriage Certificate")) {
                    // Inter-caste Marriage Certificate adds five entries, with Photo first and
                    // Land Tax Receipt last.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Inter-caste Marriage Certificate");
                    documentTypeModel.setDocumentDispStr("Photo");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Inter-caste Marriage Certificate");
                    documentTypeModel1.setDocumentDispStr("ID Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Inter-caste Marriage Certificate");
                    documentTypeModel2.setDocumentDispStr("Caste Proof");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Inter-caste Marriage Certificate");
                    documentTypeModel3.setDocumentDispStr("Marriage Registration Proof");
                    requiredDocuments.add(documentTypeModel3);
                    DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                    documentTypeModel4.setDocumentTitle("Inter-caste Marriage Certificate");
                    documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel4);
                }
                else if (selected.equals("Valuation Certificate")) {
                    // Valuation Certificate adds five entries. Example: with Solvency Certificate
                    // (4) also selected, the map then holds nine entries over two keys.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Valuation Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Valuation Certificate");
                    documentTypeModel1.setDocumentDispStr("Election ID Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Valuation Certificate");
                    documentTypeModel2.setDocumentDispStr("Aadharam");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Valuation Certificate");
                    documentTypeModel3.setDocumentDispStr("Kudikadam");
                    requiredDocuments.add(documentTypeModel3);
                    DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                    documentTypeModel4.setDocumentTitle("Valuation Certificate");
                    documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel4);
                }
                else if (selected.equals("Solvency Certificate")) {
                    // Solvency Certificate adds four entries, the same as in the empty-map branch.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Solvency Certificate");
                    documentTypeModel.setDocumentDispStr("Ration Certificate");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Solvency Certificate");
                    documentTypeModel1.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Solvency Certificate");
                    documentTypeModel2.setDocumentDispStr("Aadharam");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Solvency Certificate");
                    documentTypeModel3.setDocumentDispStr("Kudikadam");
                    requiredDocuments.add(documentTypeModel3);
                }
                else if (selected.equals("Family Membership Certificate")) {
                    // Family Membership Certificate adds five entries, with ID Proof first and
                    // Affidavit last.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Family Membership Certificate");
                    documentTypeModel.setDocumentDispStr("ID Proof");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Family Membership Certificate");
                    documentTypeModel1.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Family Membership Certificate");
                    documentTypeModel2.setDocumentDispStr("Death Certificate");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Family Membership Certificate");
                    documentTypeModel3.setDocumentDispStr("School Certificate");
                    requiredDocuments.add(documentTypeModel3);
                    DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                    documentTypeModel4.setDocumentTitle("Family Membership Certificate");
                    documentTypeModel4.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel4);
                }
                else if (selected.equals("Dependency Certificate")) {
                    // Dependency Certificate adds five entries. When no branch matches, execution
                    // drops to the put with an empty list, so the title counts as selected but has
                    // no documents.
                    applyingForList.add(selected);
                    DocumentTypeModel documentTypeModel = new DocumentTypeModel();
                    documentTypeModel.setDocumentTitle("Dependency Certificate");
                    documentTypeModel.setDocumentDispStr("Affidavit");
                    requiredDocuments.add(documentTypeModel);
                    DocumentTypeModel documentTypeModel1 = new DocumentTypeModel();
                    documentTypeModel1.setDocumentTitle("Dependency Certificate");
                    documentTypeModel1.setDocumentDispStr("Election ID Card");
                    requiredDocuments.add(documentTypeModel1);
                    DocumentTypeModel documentTypeModel2 = new DocumentTypeModel();
                    documentTypeModel2.setDocumentTitle("Dependency Certificate");
                    documentTypeModel2.setDocumentDispStr("Ration Card");
                    requiredDocuments.add(documentTypeModel2);
                    DocumentTypeModel documentTypeModel3 = new DocumentTypeModel();
                    documentTypeModel3.setDocumentTitle("Dependency Certificate");
                    documentTypeModel3.setDocumentDispStr("Death Certificate");
                    requiredDocuments.add(documentTypeModel3);
                    DocumentTypeModel documentTypeModel4 = new DocumentTypeModel();
                    documentTypeModel4.setDocumentTitle("Dependency Certificate");
                    documentTypeModel4.setDocumentDispStr("Land Tax Receipt");
                    requiredDocuments.add(documentTypeModel4);
                }
                // Adds the key even when no branch matched, leaving an empty document list. That
                // title then shows in the summary and in selectedList like any other.
                stringUserListPojoHashMap.put(selected, requiredDocuments);
            }
            // Runs for both removal and addition, so applyFor is reassigned on every toggle made
            // while the map was non-empty.
            eDistrictFormFragment = new EDistrictFormFragment();
            EDistrictFormFragment.applyFor = getApplyForList();
        }
        // The summary is rebuilt from scratch rather than patched, so it always equals the current
        // key set.
        String name = "";
        // Cleared in place, so a list handed in through setSelected or obtained from getSelected
        // is emptied and refilled here.
        selectedList.clear();
        // HashMap iteration order depends on hashing and table size, not on insertion. Both
        // selectedList and the text may therefore list titles in an order that differs from the
        // click order, and that order can shift as titles are added.
        for (Map.Entry<String, ArrayList<DocumentTypeModel>> entry : stringUserListPojoHashMap.entrySet()) {
            selectedList.add(entry.getKey());
            String key = entry.getKey();
            // The first key is used as is, and each later key gets a leading comma with no space.
            // Example: keys Life Certificate and Income Certificate give one string with a single
            // comma between them, in map order. An empty map leaves name empty and clears the
            // TextView.
            if (name.equals(""))
                name = key;
            else
                name += "," + key;

        }
        // Called from the checkbox listener, so it runs on the UI thread, and the whole text is
        // replaced each time.
        mSelectedItems.setText(name);
    }

    /**
     * Each bind sets the label and installs a new listener on the row's CheckBox, replacing any
     * listener from an earlier bind of the same holder. The checked state is not set here, so the
     * box keeps whatever state the CheckBox view already has.
     */
    @Override
    public void onBindViewHolder(final ViewHolderDrop holder, final int position) {
        // mListItems.get throws IndexOutOfBoundsException for a position past the list's end;
        // RecyclerView binds only positions below getItemCount.
        holder.chkbox.setText(mListItems.get(position));
        // position is captured as final. This fits the view-type scheme, in which a holder only
        // ever serves one position.
        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches pass the same arguments to setText, so whether the title is added
                // or removed is decided inside setText by map membership, not by b. Example:
                // checking a box whose title is already a map key removes that title.
                if (b) {
                    // setChecked with the state the box already has does not change it.
                    // CompoundButton notifies listeners only on an actual change, so this call
                    // does not re-enter the listener.
                    holder.chkbox.setChecked(true);
                    setText(position, mListItems.get(position));
                } else {
                    // Same as the checked branch: the box already holds false, so no second
                    // callback fires before setText runs.
                    holder.chkbox.setChecked(false);
                    setText(position, mListItems.get(position));
                }
            }
        });

    }

    /**
     * The row count equals the number of labels copied at construction. Only the constructor
     * writes mListItems, so the count stays fixed for the adapter's life.
     */
    @Override
    public int getItemCount() {
        return mListItems.size();
    }
}
