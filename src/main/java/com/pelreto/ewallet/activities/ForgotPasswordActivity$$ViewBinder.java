/*
 * Binds the five view fields of ForgotPasswordActivity to the views in its layout, then clears
 * them again. bind looks up each id through the finder and casts the view to the field's type. If
 * a view is absent, the finder fails and quotes the field description. unbind nulls the same five
 * fields, so a field added to one method must be added to the other.
 */
package com.pelreto.ewallet.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class ForgotPasswordActivity$$ViewBinder<T extends com.pelreto.ewallet.activities.ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the same R.id as the matching @Bind annotation in the activity. The quoted
    // string only labels the error raised when that view is missing.
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.inputNewPassword, "field 'inputNewPassword'");
    target.inputNewPassword = finder.castView(view, R.id.inputNewPassword, "field 'inputNewPassword'");
    view = finder.findRequiredView(source, R.id.EDT_confirmNewPassword, "field 'EDT_confirmNewPassword'");
    target.EDT_confirmNewPassword = finder.castView(view, R.id.EDT_confirmNewPassword, "field 'EDT_confirmNewPassword'");
    view = finder.findRequiredView(source, R.id.btnChange, "field 'btnChange'");
    target.btnChange = finder.castView(view, R.id.btnChange, "field 'btnChange'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
  }

  @Override public void unbind(T target) {
    target.userName = null;
    target.inputNewPassword = null;
    target.EDT_confirmNewPassword = null;
    target.btnChange = null;
    target.btnCancel = null;
  }
}
