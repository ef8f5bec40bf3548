/*
 * Binds the three views that CashAccountDetailsFragment uses. bind looks each id up in the source
 * hierarchy, casts the found view and stores it in the matching target field; unbind clears those
 * same fields.
 */
package com.pelreto.ewallet.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class CashAccountDetailsFragment$$ViewBinder<T extends CashAccountDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.TV_current_balance, "field 'TV_current_balance'");
    target.TV_current_balance = finder.castView(view, R.id.TV_current_balance, "field 'TV_current_balance'");
    view = finder.findRequiredView(source, R.id.TV_recharge, "field 'TV_recharge'");
    target.TV_recharge = finder.castView(view, R.id.TV_recharge, "field 'TV_recharge'");
    view = finder.findRequiredView(source, R.id.recyclerView_trans_hist, "field 'recyclerView_trans_hist'");
    target.recyclerView_trans_hist = finder.castView(view, R.id.recyclerView_trans_hist, "field 'recyclerView_trans_hist'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the fragment keeps no view references after
    // unbinding.
    target.TV_current_balance = null;
    target.TV_recharge = null;
    target.recyclerView_trans_hist = null;
  }
}
