/*
 * Binds a list of school-and-subject entries to rows that show a 1-based order number, the school
 * name and the subject code, each with a button showing the minus image. The adapter holds the
 * same list object the caller passes in, so a removal made from a row's button also changes the
 * caller's list. After a removal, it reports the new list size to the owning fragment and then
 * redraws every row.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.fragments.PlusOneOnlineApplnFragment;
import com.pelreto.ewallet.models.PlusOneSchoolSubjectModel;
import com.pelreto.ewallet.viewholders.PlusOneSchoolSubjectHolder;

import java.util.ArrayList;

public class PlusOneRecylerAdapter extends RecyclerView.Adapter<PlusOneSchoolSubjectHolder> {
        Context context;
        /**
         * Public and shared with the caller, and read directly by getItemCount and
         * onBindViewHolder, so any outside change to it needs a notify call on this adapter before
         * the rows reflect it.
         */
        public ArrayList<PlusOneSchoolSubjectModel> plusOneSchoolSubjectModelsList;
        PlusOneOnlineApplnFragment plusOneOnlineApplnFragment;
        public PlusOneRecylerAdapter(Context context, ArrayList<PlusOneSchoolSubjectModel> plusOneSchoolSubjectModelsList, PlusOneOnlineApplnFragment plusOneOnlineApplnFragment)
        {
          this.context=context;
          this.plusOneSchoolSubjectModelsList=plusOneSchoolSubjectModelsList;
            this.plusOneOnlineApplnFragment=plusOneOnlineApplnFragment;
        }
        @Override
        public PlusOneSchoolSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v
                        = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.plus_one_school_n_subject,
                                parent, false);
                PlusOneSchoolSubjectHolder vh = new PlusOneSchoolSubjectHolder(v);
                return vh;
        }

@Override
public void onBindViewHolder(final PlusOneSchoolSubjectHolder holder, final int position) {
  // The model and position are captured as final for the click listener, so a later click acts on
  // the entry and index that were current when the row was bound.
  final PlusOneSchoolSubjectModel plusOneSchoolSubjectModel=plusOneSchoolSubjectModelsList.get(position);
        holder.BTN_add_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Entries with an empty school name stay in place, and the click then only
                        // triggers a full redraw. For example, with three entries, a click on a
                        // filled row at position 1 removes that entry and passes 2 to the
                        // fragment.
                        if(!plusOneSchoolSubjectModel.getSchoolname().equals(""))
                        {
                                plusOneSchoolSubjectModelsList.remove(position);
                                plusOneOnlineApplnFragment.removeSchoolPosition(plusOneSchoolSubjectModelsList.size());
                        }
                        notifyDataSetChanged();
                }
        });
        // Position 0 shows "1".
        holder.subject_order.setText(""+(position+1));
        holder.school_name.setText(plusOneSchoolSubjectModel.getSchoolname());
        holder.subject_code.setText(plusOneSchoolSubjectModel.getSubject_code());
        if(position==0)
        {
                holder.divider.setVisibility(View.GONE);
        }
        else
        {
                holder.divider.setVisibility(View.GONE);
        }
if(plusOneSchoolSubjectModel.getSchoolname().equals(""))
{
        holder.BTN_add_new.setImageResource(R.drawable.minus);
        holder.BTN_add_new.setVisibility(View.VISIBLE);
}
else {
        holder.BTN_add_new.setImageResource(R.drawable.minus);
        holder.BTN_add_new.setVisibility(View.VISIBLE);
}
}

@Override
public int getItemCount() {
        return plusOneSchoolSubjectModelsList.size();
        }

}
