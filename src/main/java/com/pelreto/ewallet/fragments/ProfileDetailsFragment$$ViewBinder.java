/*
 * Copies the views of an inflated profile layout into the matching fields of a
 * ProfileDetailsFragment, and later clears them. bind looks up each id with the ButterKnife
 * finder's findRequiredView, which throws when the id is absent, naming the field from the
 * description string. castView then narrows the found view to the field's declared type. unbind
 * sets the same thirteen fields back to null.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ProfileDetailsFragment$$ViewBinder<T extends com.pelreto.ewallet.fragments.ProfileDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.TV_user_name, "field 'TV_user_name'");
        target.TV_user_name = finder.castView(view, R.id.TV_user_name, "field 'TV_user_name'");
        // btnEdit and btnBack are declared as plain View, so the found view is stored directly
        // without a castView step.
        view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit'");
        target.btnEdit = view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = view;
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
        target.btn_capture_prof_img = finder.castView(view, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
        view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
        target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
        view = finder.findRequiredView(source, R.id.txtPhoneNo, "field 'txtPhoneNo'");
        target.txtPhoneNo = finder.castView(view, R.id.txtPhoneNo, "field 'txtPhoneNo'");
        view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
        view = finder.findRequiredView(source, R.id.txtDate_of_birth, "field 'txtDate_of_birth'");
        target.txtDate_of_birth = finder.castView(view, R.id.txtDate_of_birth, "field 'txtDate_of_birth'");
        view = finder.findRequiredView(source, R.id.txtgender, "field 'txtgender'");
        target.txtgender = finder.castView(view, R.id.txtgender, "field 'txtgender'");
        view = finder.findRequiredView(source, R.id.txtmarrital_status, "field 'txtmarrital_status'");
        target.txtmarrital_status = finder.castView(view, R.id.txtmarrital_status, "field 'txtmarrital_status'");
        view = finder.findRequiredView(source, R.id.txtakshaya_center, "field 'txtakshaya_center'");
        target.txtakshaya_center = finder.castView(view, R.id.txtakshaya_center, "field 'txtakshaya_center'");
        view = finder.findRequiredView(source, R.id.txtration_card_incom, "field 'txtration_card_incom'");
        target.txtration_card_incom = finder.castView(view, R.id.txtration_card_incom, "field 'txtration_card_incom'");
    }

    @Override
    public void unbind(T target) {
        target.TV_user_name = null;
        target.btnEdit = null;
        target.btnBack = null;
        target.imgAvatar = null;
        target.btn_capture_prof_img = null;
        target.txtEmail = null;
        target.txtPhoneNo = null;
        target.txtAddress = null;
        target.txtDate_of_birth = null;
        target.txtgender = null;
        target.txtmarrital_status = null;
        target.txtakshaya_center = null;
        target.txtration_card_incom = null;
    }
}
