/*
 * Attaches the sign-in screen's views to the SignInActivity fields of the same names. bind looks
 * up each view by id in the given source, casts it to the field's type where needed and stores it
 * on the target. unbind sets those same six fields back to null, so it pairs with an earlier bind
 * on the same target.
 */
package com.pelreto.ewallet.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each findRequiredView fails with the quoted description if the id is missing from the
     * source, so a layout without any of these six ids stops binding at that step.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.inputEmail, "field 'inputEmail'");
        target.inputEmail = finder.castView(view, R.id.inputEmail, "field 'inputEmail'");
        view = finder.findRequiredView(source, R.id.inputPassword, "field 'inputPassword'");
        target.inputPassword = finder.castView(view, R.id.inputPassword, "field 'inputPassword'");
        // The R.id.btnVerify view is stored in the field btnLogin without a cast, because that
        // field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.btnVerify, "field 'btnLogin'");
        target.btnLogin = view;
        view = finder.findRequiredView(source, R.id.signin_LLout, "field 'signin_LLout'");
        target.signin_LLout = finder.castView(view, R.id.signin_LLout, "field 'signin_LLout'");
        view = finder.findRequiredView(source, R.id.txtForgotPass, "field 'txtForgotPass'");
        target.txtForgotPass = finder.castView(view, R.id.txtForgotPass, "field 'txtForgotPass'");
        view = finder.findRequiredView(source, R.id.txtNewUser, "field 'txtNewUser'");
        target.txtNewUser = finder.castView(view, R.id.txtNewUser, "field 'txtNewUser'");
    }

    /**
     * After this runs, any SignInActivity code that touches these fields will hit null until bind
     * is called again.
     */
    @Override
    public void unbind(T target)
    {
        target.inputEmail = null;
        target.inputPassword = null;
        target.btnLogin = null;
        target.signin_LLout = null;
        target.txtForgotPass = null;
        target.txtNewUser = null;
    }
}
