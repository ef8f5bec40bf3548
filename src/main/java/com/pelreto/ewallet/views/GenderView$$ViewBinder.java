/*
 * Binds GenderView's two buttons by id and clears them again, doing at run time what the @Bind
 * fields declare.
 */
package com.pelreto.ewallet.views;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class GenderView$$ViewBinder<T extends GenderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, findRequiredView throws, and the quoted text names
    // the field in the message.
    view = finder.findRequiredView(source, R.id.btnMale, "field 'btnMale'");
    target.btnMale = finder.castView(view, R.id.btnMale, "field 'btnMale'");
    view = finder.findRequiredView(source, R.id.btnFemale, "field 'btnFemale'");
    target.btnFemale = finder.castView(view, R.id.btnFemale, "field 'btnFemale'");
  }

  /**
   * Clearing the fields drops the references to the inflated buttons after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnMale = null;
    target.btnFemale = null;
  }
}
