/*
 * Row holder that looks up the text views of one transaction row once, so an adapter can fill them
 * on each bind without searching the layout again.
 */
package com.pelreto.ewallet.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelreto.ewallet.R;

public class CashAccountDetailsHolders extends RecyclerView.ViewHolder {

    public TextView type_transaction, amount, date, status_transaction, depreciation,
            uploaded_doc, doc_count, TV_receipt;

    /**
     * Each lookup searches only the passed row view; if the inflated layout lacks one of these
     * ids, the matching field is null, and the cast still succeeds.
     */
    public CashAccountDetailsHolders(View itemView) {
        super(itemView);
        this.uploaded_doc = (TextView) itemView.findViewById(R.id.uploaded_doc);
        this.doc_count = (TextView) itemView.findViewById(R.id.doc_count);
        this.depreciation = (TextView) itemView.findViewById(R.id.depreciation);
        this.date = (TextView) itemView.findViewById(R.id.date_transaction);
        this.amount = (TextView) itemView.findViewById(R.id.amount_transaction);
        this.status_transaction = (TextView) itemView.findViewById(R.id.status_transaction);
        this.TV_receipt = (TextView) itemView.findViewById(R.id.TV_receipt);
    }
}
