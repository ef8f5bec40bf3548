/*
 * Row holder for a school and subject entry that keeps its two input fields, its add button, an
 * order label and a divider, all found once in the row layout.
 */
package com.pelreto.ewallet.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelreto.ewallet.R;

public class PlusOneSchoolSubjectHolder extends RecyclerView.ViewHolder {

    public EditText school_name, subject_code;
    public ImageButton BTN_add_new;
    public TextView subject_order;
    public View divider;

    public PlusOneSchoolSubjectHolder(View itemView) {
        super(itemView);
        this.school_name = (EditText) itemView.findViewById(R.id.ED_school_name);
        this.subject_code = (EditText) itemView.findViewById(R.id.EDT_subject_codde);
        this.BTN_add_new = (ImageButton) itemView.findViewById(R.id.BTN_add_new);
        this.subject_order = (TextView) itemView.findViewById(R.id.subject_order);
        // The divider is stored as a plain View without a cast, so any view type under that id
        // fits.
        this.divider = itemView.findViewById(R.id.divider);
    }

}
