/*
 * Connects GenderView's two button fields to the inflated views. bind looks each button up by id,
 * fails with the quoted field name if the id is absent, and casts the view to the field's type;
 * unbind clears both references.
 */
package com.pelreto.ewallet.customviews;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class GenderView$$ViewBinder<T extends GenderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMale, "field 'btnMale'");
    target.btnMale = finder.castView(view, R.id.btnMale, "field 'btnMale'");
    view = finder.findRequiredView(source, R.id.btnFemale, "field 'btnFemale'");
    target.btnFemale = finder.castView(view, R.id.btnFemale, "field 'btnFemale'");
  }

  @Override
  public void unbind(T target) {
    target.btnMale = null;
    target.btnFemale = null;
  }
}
