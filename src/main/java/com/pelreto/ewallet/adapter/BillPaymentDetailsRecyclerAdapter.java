package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.CashAccountModel;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;

import java.util.ArrayList;

public class BillPaymentDetailsRecyclerAdapter extends RecyclerView.Adapter<CashAccountDetailsHolders> {

    Context context;
    ArrayList<CashAccountModel> cashAccountList;

    public BillPaymentDetailsRecyclerAdapter(Context context, ArrayList<CashAccountModel> cashAccountList) {
        this.context = context;
        this.cashAccountList = cashAccountList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CashAccountDetailsHolders onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cash_account_transaction_single, parent, false);

        CashAccountDetailsHolders vh = new CashAccountDetailsHolders(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(CashAccountDetailsHolders holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        CashAccountModel cashAccountModel = cashAccountList.get(position);
        holder.date.setText(ApiConstants.changeDateFormat(cashAccountModel.getDate()));

        holder.depreciation.setText(cashAccountModel.getTransactiontype());
        holder.status_transaction.setText(cashAccountModel.getStatus());

        // for bill payment only
        holder.TV_receipt.setVisibility(View.GONE);
        holder.amount.setVisibility(View.GONE);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return cashAccountList.size();
    }

}
