/*
 * Fills the fields of an AccountVerificationActivity with four views looked up by id in the given
 * source, and clears them again in unbind. Each lookup is required, so ButterKnife fails the bind
 * when an id is missing from the layout. The two labels and the code field are cast to their
 * declared types, while btnVerify is stored as a plain View with no cast.
 */
package com.pelreto.ewallet.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class AccountVerificationActivity$$ViewBinder<T extends AccountVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.labelAccountVerification, "field 'labelAccountVerification'");
    target.labelAccountVerification = finder.castView(view, R.id.labelAccountVerification, "field 'labelAccountVerification'");
    view = finder.findRequiredView(source, R.id.labelResendVerificationCode, "field 'labelResendVerificationCode'");
    target.labelResendVerificationCode = finder.castView(view, R.id.labelResendVerificationCode, "field 'labelResendVerificationCode'");
    view = finder.findRequiredView(source, R.id.inputCode, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.inputCode, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.btnVerify, "field 'btnVerify'");
    target.btnVerify = view;
  }

  @Override public void unbind(T target) {
    target.labelAccountVerification = null;
    target.labelResendVerificationCode = null;
    target.inputCode = null;
    target.btnVerify = null;
  }
}
