/*
 * Shows a cash account's transactions as RecyclerView rows, one CashAccountModel per position.
 * Binding fills in the type, the formatted date, the amount with a currency prefix coloured for
 * credit or debit, and the status, and shows a receipt link when a receipt exists. Tapping the
 * link downloads the receipt over HTTP into the public Downloads folder behind a progress dialog,
 * then hands the file to a PDF viewer.
 */
package com.pelreto.ewallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.CashAccountModel;
import com.pelreto.ewallet.viewholders.CashAccountDetailsHolders;
import com.theunio.sharedresources.helper.DialogHelper;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;

public class CashAccountDetailsRecyclerAdapter extends RecyclerView.Adapter<CashAccountDetailsHolders> {
    Context context;
    /**
     * Stored by reference, so later changes to the caller's list show up once the adapter is
     * notified.
     */
    ArrayList<CashAccountModel> cashAccountList;
    /**
     * Reassigned on every bind; the receipt click handler reads this field when the click happens,
     * not when the row was bound.
     */
    DialogHelper dialogHelper;

    public CashAccountDetailsRecyclerAdapter(Context context, ArrayList<CashAccountModel> cashAccountList) {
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


        holder.depreciation.setText(cashAccountModel.getTransactiontype());
        holder.date.setText(ApiConstants.changeDateFormat(cashAccountModel.getDate()));
        dialogHelper = new DialogHelper(context);

        // The text is the rs string resource followed by the formatted amount; the colour is
        // chosen just below.
        holder.amount.setText(context.getResources().getString(R.string.rs) + ApiConstants.changeCashFormat(cashAccountModel.getTransactionamount()));
        // Only an exact "Credit", after trimming, counts as credit; "credit", "CREDIT" or any
        // other value gets the debit colour.
        if (cashAccountModel.getDebitorcredit().toString().trim().equals("Credit")) {
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.credit_color));

        } else {
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.debit_color));
        }

        holder.status_transaction.setText(cashAccountModel.getStatus());

        // The literal "Nill" means there is no receipt; any other value is used as the download
        // URL in the click handler below.
        if (cashAccountModel.getReceipt().equals("Nill")) {
            holder.TV_receipt.setVisibility(View.GONE);
        } else {
            holder.TV_receipt.setVisibility(View.VISIBLE);
        }

        holder.TV_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.showProgress();
                // Fetches the model again using the position that was captured when this row was
                // bound.
                CashAccountModel cashAccountModel = cashAccountList.get(position);
                AsyncHttpClient client = new AsyncHttpClient();
                // Every download goes to the same receipt.pdf in public Downloads, so it replaces
                // the previous receipt.
                File receiptFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/receipt.pdf");
                client.get(cashAccountModel.getReceipt(), new FileAsyncHttpResponseHandler(receiptFile) {
                    // On an error response or a network error, the handler closes the progress
                    // dialog and shows the generic alert, and nothing is opened.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable e, File response) {
                        dialogHelper.hideProgress();
                        dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File response) {
                        dialogHelper.hideProgress();
                        // Opens the saved file in any app that handles application/pdf; NO_HISTORY
                        // keeps that viewer out of the back stack once the user leaves it.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(Uri.fromFile(response), "application/pdf");
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(i);
                    }
                });

            }
        });


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return cashAccountList.size();
    }

}
