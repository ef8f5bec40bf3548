/*
 * Fills the toolbar and the two name fields of an EditNameActivity from a view source, casting
 * each view to its field's declared type. Every lookup is required, so a missing id fails the
 * bind.
 */
package com.pelreto.ewallet.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.inputFirstName, "field 'inputFirstName'");
    target.inputFirstName = finder.castView(view, R.id.inputFirstName, "field 'inputFirstName'");
    view = finder.findRequiredView(source, R.id.inputLastName, "field 'inputLastName'");
    target.inputLastName = finder.castView(view, R.id.inputLastName, "field 'inputLastName'");
  }

  /**
   * Sets all three references back to null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.inputFirstName = null;
    target.inputLastName = null;
  }
}
