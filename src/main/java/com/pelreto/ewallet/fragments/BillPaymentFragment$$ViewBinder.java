/*
 * Assigns the bill payment screen's seven view fields from its inflated layout. For each field,
 * bind finds the view by id in the given source, then casts it to the declared field type. If an
 * id is missing, bind fails with an error that quotes the field name. The fragment calls this
 * through ButterKnife.bind after inflating, so every field is non-null once binding returns.
 * unbind sets each of the same fields back to null, so the target stops referencing detached
 * views. A field added to one method needs matching handling in the other.
 */
package com.pelreto.ewallet.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

import org.askerov.dynamicgrid.DynamicGridView;

public class BillPaymentFragment$$ViewBinder<T extends BillPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EDT_paying_for, "field 'EDT_paying_for'");
    target.EDT_paying_for = finder.castView(view, R.id.EDT_paying_for, "field 'EDT_paying_for'");
    view = finder.findRequiredView(source, R.id.EDT_payment_description, "field 'EDT_payment_description'");
    target.EDT_payment_description = finder.castView(view, R.id.EDT_payment_description, "field 'EDT_payment_description'");
    view = finder.findRequiredView(source, R.id.upload_new_Img, "field 'upload_new_Img'");
    target.upload_new_Img = finder.castView(view, R.id.upload_new_Img, "field 'upload_new_Img'");
    view = finder.findRequiredView(source, R.id.dynamic_grid, "field 'dynamic_grid'");
    target.dynamic_grid = finder.castView(view, R.id.dynamic_grid, "field 'dynamic_grid'");
    view = finder.findRequiredView(source, R.id.upload_file_from_device, "field 'upload_file_from_device'");
    target.upload_file_from_device = finder.castView(view, R.id.upload_file_from_device, "field 'upload_file_from_device'");
    view = finder.findRequiredView(source, R.id.EDT_upload_file_for_billpayment, "field 'EDT_upload_file_for_billpayment'");
    target.EDT_upload_file_for_billpayment = finder.castView(view, R.id.EDT_upload_file_for_billpayment, "field 'EDT_upload_file_for_billpayment'");
    view = finder.findRequiredView(source, R.id.recyclerView_trans_hist, "field 'recyclerView_trans_hist'");
    target.recyclerView_trans_hist = finder.castView(view, R.id.recyclerView_trans_hist, "field 'recyclerView_trans_hist'");
  }

  @Override
  public void unbind(T target) {
    target.EDT_paying_for = null;
    target.EDT_payment_description = null;
    target.upload_new_Img = null;
    target.dynamic_grid = null;
    target.upload_file_from_device = null;
    target.EDT_upload_file_for_billpayment = null;
    target.recyclerView_trans_hist = null;
  }
}
