/*
 * Connects the RechargeActivity fields to their views and disconnects them again for ButterKnife.
 * bind looks up each view id under the given source and stores it in the matching field on the
 * target. Twelve fields are filled, and unbind clears the same twelve. This class has to stay in
 * step with the @Bind fields in RechargeActivity: a field added there without a lookup here stays
 * null after binding.
 */
package com.pelreto.ewallet.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id makes binding fail with an error that
   * names the field. castView also fails if the view is not of the field's type. The string passed
   * with each call only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recharge_LLout, "field 'recharge_LLout'");
    target.recharge_LLout = (LinearLayout) finder.castView(view, R.id.recharge_LLout, "field 'recharge_LLout'");
    view = (View) finder.findRequiredView(source, R.id.ed_email, "field 'ed_email'");
    target.ed_email = (EditText) finder.castView(view, R.id.ed_email, "field 'ed_email'");
    view = (View) finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'");
    target.ed_phone = (EditText) finder.castView(view, R.id.ed_phone, "field 'ed_phone'");
    view = (View) finder.findRequiredView(source, R.id.ed_purpose, "field 'ed_purpose'");
    target.ed_purpose = (EditText) finder.castView(view, R.id.ed_purpose, "field 'ed_purpose'");
    view = (View) finder.findRequiredView(source, R.id.ed_buyername, "field 'ed_buyername'");
    target.ed_buyername = (EditText) finder.castView(view, R.id.ed_buyername, "field 'ed_buyername'");
    view = (View) finder.findRequiredView(source, R.id.ed_amount, "field 'ed_amount'");
    target.ed_amount = (EditText) finder.castView(view, R.id.ed_amount, "field 'ed_amount'");
    view = (View) finder.findRequiredView(source, R.id.btnProceed, "field 'btnProceed'");
    // The three buttons are declared as plain View fields, so they are stored without a castView
    // type check.
    target.btnProceed = view;
    view = (View) finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit'");
    target.btnEdit = view;
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = view;
    view = (View) finder.findRequiredView(source, R.id.TV_user_name, "field 'TV_user_name'");
    target.TV_user_name = (TextView) finder.castView(view, R.id.TV_user_name, "field 'TV_user_name'");
    view = (View) finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = (View) finder.findRequiredView(source, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
    target.btn_capture_prof_img = (ImageView) finder.castView(view, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
  }

  /**
   * Sets every field that bind filled back to null, so the target no longer holds its views once
   * unbinding has run.
   */
  @Override public void unbind(T target) {
    target.recharge_LLout = null;
    target.ed_email = null;
    target.ed_phone = null;
    target.ed_purpose = null;
    target.ed_buyername = null;
    target.ed_amount = null;
    target.btnProceed = null;
    target.btnEdit = null;
    target.btnBack = null;
    target.TV_user_name = null;
    target.imgAvatar = null;
    target.btn_capture_prof_img = null;
  }
}
