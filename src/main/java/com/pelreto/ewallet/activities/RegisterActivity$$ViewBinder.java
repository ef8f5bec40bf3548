/*
 * Connects RegisterActivity's view fields to the views in its layout, and later clears them. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. unbind sets the same ten fields back to null, so the fields hold views only
 * between a bind and the next unbind.
 */
package com.pelreto.ewallet.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class RegisterActivity$$ViewBinder<T extends com.pelreto.ewallet.activities.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_LLout, "field 'register_LLout'");
        target.register_LLout = finder.castView(view, R.id.register_LLout, "field 'register_LLout'");
        view = finder.findRequiredView(source, R.id.inputUseName, "field 'inputUseName'");
        target.inputUseName = finder.castView(view, R.id.inputUseName, "field 'inputUseName'");
        view = finder.findRequiredView(source, R.id.inputFirstName, "field 'inputFirstName'");
        target.inputFirstName = finder.castView(view, R.id.inputFirstName, "field 'inputFirstName'");
        view = finder.findRequiredView(source, R.id.inputLastName, "field 'inputLastName'");
        target.inputLastName = finder.castView(view, R.id.inputLastName, "field 'inputLastName'");
        view = finder.findRequiredView(source, R.id.inputMobilePrefix, "field 'inputMobilePrefix'");
        target.inputMobilePrefix = finder.castView(view, R.id.inputMobilePrefix, "field 'inputMobilePrefix'");
        view = finder.findRequiredView(source, R.id.inputMobile, "field 'inputMobile'");
        target.inputMobile = finder.castView(view, R.id.inputMobile, "field 'inputMobile'");
        view = finder.findRequiredView(source, R.id.inputEmail, "field 'inputEmail'");
        target.inputEmail = finder.castView(view, R.id.inputEmail, "field 'inputEmail'");
        view = finder.findRequiredView(source, R.id.inputPassword, "field 'inputPassword'");
        target.inputPassword = finder.castView(view, R.id.inputPassword, "field 'inputPassword'");
        view = finder.findRequiredView(source, R.id.EDT_confirmPassword, "field 'EDT_confirmPassword'");
        target.EDT_confirmPassword = finder.castView(view, R.id.EDT_confirmPassword, "field 'EDT_confirmPassword'");
        view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister'");
        // btnRegister is declared as a plain View, so it is stored without the cast step used for
        // the other fields.
        target.btnRegister = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the target's references to the view tree. These fields
        // are filled again only by another bind call.
        target.register_LLout = null;
        target.inputUseName = null;
        target.inputFirstName = null;
        target.inputLastName = null;
        target.inputMobilePrefix = null;
        target.inputMobile = null;
        target.inputEmail = null;
        target.inputPassword = null;
        target.EDT_confirmPassword = null;
        target.btnRegister = null;
    }
}
