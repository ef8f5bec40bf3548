/*
 * Copies the activity's widgets out of its inflated layout into its fields, and clears those
 * fields again. bind runs once for each ButterKnife.bind call. For each field it looks up the view
 * by resource id, then casts it to the field's declared type. A layout that lacks one of these
 * ids, or holds a widget of another type under one, makes binding fail at that field. unbind sets
 * the same fourteen fields back to null, so the activity no longer holds references to the views.
 */
package com.pelreto.ewallet.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.pelreto.ewallet.R;

/**
 * The class is generic over the activity type, so the same binder serves MenuDisplayActivity or a
 * subclass. It writes the fields directly, so none of them can be private.
 */
public class MenuDisplayActivity$$ViewBinder<T extends com.pelreto.ewallet.activities.MenuDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each findRequiredView result is used by the
    // castView call right after it, before the next lookup overwrites it.
    View view;
    // The quoted text only names the field in ButterKnife's error message. findRequiredView throws
    // instead of returning null, so binding stops at the first view the layout lacks.
    view = finder.findRequiredView(source, R.id.news_RV, "field 'news_RV'");
    target.news_RV = (RecyclerView) finder.castView(view, R.id.news_RV, "field 'news_RV'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    // The description says mAdView while the id is adView, because the text names the field and
    // not the id.
    target.mAdView = (AdView) finder.castView(view, R.id.adView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.my_balance_LLout, "field 'my_balance_LLout'");
    target.my_balance_LLout = (LinearLayout) finder.castView(view, R.id.my_balance_LLout, "field 'my_balance_LLout'");
    view = finder.findRequiredView(source, R.id.TV_current_balance, "field 'TV_current_balance'");
    target.TV_current_balance = (TextView) finder.castView(view, R.id.TV_current_balance, "field 'TV_current_balance'");
    view = finder.findRequiredView(source, R.id.BTN_recharge, "field 'BTN_recharge'");
    target.BTN_recharge = (Button) finder.castView(view, R.id.BTN_recharge, "field 'BTN_recharge'");
    view = finder.findRequiredView(source, R.id.payment_LLout, "field 'payment_LLout'");
    target.payment_LLout = (LinearLayout) finder.castView(view, R.id.payment_LLout, "field 'payment_LLout'");
    view = finder.findRequiredView(source, R.id.idcard_LLout, "field 'idcard_LLout'");
    target.idcard_LLout = (LinearLayout) finder.castView(view, R.id.idcard_LLout, "field 'idcard_LLout'");
    view = finder.findRequiredView(source, R.id.PSC_LLout, "field 'PSC_LLout'");
    target.PSC_LLout = (LinearLayout) finder.castView(view, R.id.PSC_LLout, "field 'PSC_LLout'");
    view = finder.findRequiredView(source, R.id.EDistrict_LLout, "field 'EDistrict_LLout'");
    target.EDistrict_LLout = (LinearLayout) finder.castView(view, R.id.EDistrict_LLout, "field 'EDistrict_LLout'");
    view = finder.findRequiredView(source, R.id.marriage_LLout, "field 'marriage_LLout'");
    target.marriage_LLout = (LinearLayout) finder.castView(view, R.id.marriage_LLout, "field 'marriage_LLout'");
    view = finder.findRequiredView(source, R.id.passport_LLout, "field 'passport_LLout'");
    target.passport_LLout = (LinearLayout) finder.castView(view, R.id.passport_LLout, "field 'passport_LLout'");
    view = finder.findRequiredView(source, R.id.plus_one_LLout, "field 'plus_one_LLout'");
    target.plus_one_LLout = (LinearLayout) finder.castView(view, R.id.plus_one_LLout, "field 'plus_one_LLout'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'my_balance'");
    target.my_balance = (TextView) finder.castView(view, R.id.my_balance, "field 'my_balance'");
    view = finder.findRequiredView(source, R.id.logout_image, "field 'logout_image'");
    target.logout_image = (ImageView) finder.castView(view, R.id.logout_image, "field 'logout_image'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order. The views themselves are untouched;
    // only the activity's references to them are dropped.
    target.news_RV = null;
    target.mAdView = null;
    target.my_balance_LLout = null;
    target.TV_current_balance = null;
    target.BTN_recharge = null;
    target.payment_LLout = null;
    target.idcard_LLout = null;
    target.PSC_LLout = null;
    target.EDistrict_LLout = null;
    target.marriage_LLout = null;
    target.passport_LLout = null;
    target.plus_one_LLout = null;
    target.my_balance = null;
    target.logout_image = null;
  }
}
