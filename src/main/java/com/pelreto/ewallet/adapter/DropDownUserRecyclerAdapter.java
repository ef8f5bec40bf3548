/*
 * Runs a multi-select drop-down in which each row is a checkbox labelled with one string. Ticking
 * or unticking a box toggles that string in a map, then rebuilds selectedList and writes the
 * selection, joined with commas, into the TextView given to the constructor. The order of the list
 * and the text follows the HashMap's iteration order, not the order of clicks. getSelected returns
 * the live list, which every toggle clears and refills.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DropDownUserRecyclerAdapter extends RecyclerView.Adapter<DropDownUserRecyclerAdapter.ViewHolderDrop> {
    private static int selectedCount = 0;
    private static ArrayList<String> firstSelected = new ArrayList<>();
    public static String selectedAssistByIds = "";
    HashMap<String, String> stringUserListPojoHashMap = new HashMap<>();
    private ArrayList<String> selectedList = new ArrayList<>();
    private TextView mSelectedItems;

    private ArrayList<String> mListItems = new ArrayList<>();

    /**
     * The context argument is not stored; only a copy of the items and the target TextView are
     * kept.
     */
    public DropDownUserRecyclerAdapter(Context context, ArrayList<String> items, TextView tv) {
        this.mListItems.addAll(items);
        this.mSelectedItems = tv;
    }

    public ArrayList<String> getSelected() {
        return selectedList;
    }

    public void setSelected(ArrayList<String> selected) {
        this.selectedList = selected;
    }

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
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_user_list_row, null);
        ViewHolderDrop rcv = new ViewHolderDrop(layoutView);
        return rcv;
    }

    /**
     * Example: ticking "A" and then "B" leaves the map as {A, B}, and the text reads "A,B" or
     * "B,A" depending on hash order. Unticking "A" afterwards leaves the text "B".
     */
    private void setText(int position, String selected) {
        if (stringUserListPojoHashMap.size() == 0) {
            stringUserListPojoHashMap.put(selected, selected);
        } else if (stringUserListPojoHashMap.containsKey(selected)) {
            stringUserListPojoHashMap.remove(selected);
        } else {
            stringUserListPojoHashMap.put(selected, selected);
        }
        Iterator it = stringUserListPojoHashMap.entrySet().iterator();
        String str = "";
        // Clearing and refilling keeps selectedList equal to the map's keys. If setSelected handed
        // in a caller's list, that list is the one cleared.
        selectedList.clear();
        while (it.hasNext()) {

            Map.Entry pair = (Map.Entry) it.next();
            selectedList.add((String) pair.getKey());
            String haspmapvalue = pair.getValue() + "";
            // The first value starts the string, so there is no leading comma.
            if (str.equals("")) {
                str = haspmapvalue;
            } else {
                str = str + "," + haspmapvalue;

            }

        }
        mSelectedItems.setText(str);

    }

    @Override
    public void onBindViewHolder(final ViewHolderDrop holder, final int position) {
        holder.chkbox.setText(mListItems.get(position));
        // Both branches set the box to the state it already has, which does not fire this listener
        // again, and then toggle the label once through setText.
        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    holder.chkbox.setChecked(true);
                    setText(position, mListItems.get(position));

                } else {
                    holder.chkbox.setChecked(false);
                    setText(position, mListItems.get(position));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    public class ViewHolderDrop extends RecyclerView.ViewHolder {

        CheckBox chkbox;

        public ViewHolderDrop(View itemView) {
            super(itemView);

            chkbox = (CheckBox) itemView.findViewById(R.id.checkbox);

        }
    }

}
