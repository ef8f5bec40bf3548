/*
 * Connects the voter ID form's layout to a VoterIDFormFragment and releases it again. bind looks
 * up each view id under the given source through the ButterKnife finder, which requires the view
 * to exist. It then casts the view to the field's type and stores it on the fragment. unbind sets
 * the same fields back to null. The fragment's own code reads these fields, so bind has to run
 * before any of it touches a view, and after unbind every bound field is null.
 */
package com.pelreto.ewallet.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

/**
 * The type parameter lets one binder serve VoterIDFormFragment or any subclass, since it only
 * writes fields the fragment declares.
 */
public class VoterIDFormFragment$$ViewBinder<T extends VoterIDFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn; it is only needed between the lookup and the
    // cast.
    View view;
    // Each field takes two calls. findRequiredView reports an error naming the field when the id
    // is absent under source. castView reports one when the view is not of the field's type. A
    // layout change therefore shows up here rather than as a null later.
    view = finder.findRequiredView(source, R.id.voterid_LLout, "field 'voterid_LLout'");
    target.voterid_LLout = (LinearLayout) finder.castView(view, R.id.voterid_LLout, "field 'voterid_LLout'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = (Button) finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.apply_for_spinner, "field 'apply_for_spinner'");
    target.apply_for_spinner = (Spinner) finder.castView(view, R.id.apply_for_spinner, "field 'apply_for_spinner'");
    // correction_LL is the block the fragment hides or shows depending on the apply-for choice.
    view = finder.findRequiredView(source, R.id.correction_LL, "field 'correction_LL'");
    target.correction_LL = (LinearLayout) finder.castView(view, R.id.correction_LL, "field 'correction_LL'");
    view = finder.findRequiredView(source, R.id.SP_state, "field 'SP_state'");
    target.SP_state = (Spinner) finder.castView(view, R.id.SP_state, "field 'SP_state'");
    view = finder.findRequiredView(source, R.id.SP_district, "field 'SP_district'");
    target.SP_district = (Spinner) finder.castView(view, R.id.SP_district, "field 'SP_district'");
    view = finder.findRequiredView(source, R.id.EDT_assembly, "field 'EDT_assembly'");
    target.EDT_assembly = (EditText) finder.castView(view, R.id.EDT_assembly, "field 'EDT_assembly'");
    view = finder.findRequiredView(source, R.id.ED_name, "field 'ED_name'");
    target.ED_name = (EditText) finder.castView(view, R.id.ED_name, "field 'ED_name'");
    view = finder.findRequiredView(source, R.id.ED_fater_hus_name, "field 'ED_fater_hus_name'");
    target.ED_fater_hus_name = (EditText) finder.castView(view, R.id.ED_fater_hus_name, "field 'ED_fater_hus_name'");
    // TV_DOB is bound as a plain TextView; the fragment fills its text from a date picker rather
    // than from typing.
    view = finder.findRequiredView(source, R.id.TV_DOB, "field 'TV_DOB'");
    target.TV_DOB = (TextView) finder.castView(view, R.id.TV_DOB, "field 'TV_DOB'");
    // The group and both buttons are bound separately because the fragment compares the checked id
    // the group reports with each button's id.
    view = finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'");
    target.radio_gender = (RadioGroup) finder.castView(view, R.id.radio_gender, "field 'radio_gender'");
    view = finder.findRequiredView(source, R.id.RB_gender_male, "field 'RB_gender_male'");
    target.RB_gender_male = (RadioButton) finder.castView(view, R.id.RB_gender_male, "field 'RB_gender_male'");
    view = finder.findRequiredView(source, R.id.RB_gender_female, "field 'RB_gender_female'");
    target.RB_gender_female = (RadioButton) finder.castView(view, R.id.RB_gender_female, "field 'RB_gender_female'");
    view = finder.findRequiredView(source, R.id.EDT_Address, "field 'EDT_Address'");
    target.EDT_Address = (EditText) finder.castView(view, R.id.EDT_Address, "field 'EDT_Address'");
    view = finder.findRequiredView(source, R.id.SP_add_state, "field 'SP_add_state'");
    target.SP_add_state = (Spinner) finder.castView(view, R.id.SP_add_state, "field 'SP_add_state'");
    view = finder.findRequiredView(source, R.id.SP_add_district, "field 'SP_add_district'");
    target.SP_add_district = (Spinner) finder.castView(view, R.id.SP_add_district, "field 'SP_add_district'");
    view = finder.findRequiredView(source, R.id.ED_add_post, "field 'ED_add_post'");
    target.ED_add_post = (EditText) finder.castView(view, R.id.ED_add_post, "field 'ED_add_post'");
    view = finder.findRequiredView(source, R.id.ED_add_pincode, "field 'ED_add_pincode'");
    target.ED_add_pincode = (EditText) finder.castView(view, R.id.ED_add_pincode, "field 'ED_add_pincode'");
    view = finder.findRequiredView(source, R.id.ED_mobile_no, "field 'ED_mobile_no'");
    target.ED_mobile_no = (EditText) finder.castView(view, R.id.ED_mobile_no, "field 'ED_mobile_no'");
    view = finder.findRequiredView(source, R.id.VI_residing_since, "field 'VI_residing_since'");
    target.VI_residing_since = (TextView) finder.castView(view, R.id.VI_residing_since, "field 'VI_residing_since'");
    view = finder.findRequiredView(source, R.id.TV_disablity, "field 'TV_disablity'");
    target.TV_disablity = (TextView) finder.castView(view, R.id.TV_disablity, "field 'TV_disablity'");
    view = finder.findRequiredView(source, R.id.docs_required_LLout, "field 'docs_required_LLout'");
    target.docs_required_LLout = (LinearLayout) finder.castView(view, R.id.docs_required_LLout, "field 'docs_required_LLout'");
    view = finder.findRequiredView(source, R.id.EDT_add_photo, "field 'EDT_add_photo'");
    target.EDT_add_photo = (TextView) finder.castView(view, R.id.EDT_add_photo, "field 'EDT_add_photo'");
    // Both proof spinners are bound bare; the fragment attaches their adapters and listeners after
    // binding.
    view = finder.findRequiredView(source, R.id.age_proof_spinner, "field 'age_proof_spinner'");
    target.age_proof_spinner = (Spinner) finder.castView(view, R.id.age_proof_spinner, "field 'age_proof_spinner'");
    view = finder.findRequiredView(source, R.id.address_proof_spinner, "field 'address_proof_spinner'");
    target.address_proof_spinner = (Spinner) finder.castView(view, R.id.address_proof_spinner, "field 'address_proof_spinner'");
    view = finder.findRequiredView(source, R.id.ED_part_no_electoral_roll, "field 'ED_part_no_electoral_roll'");
    target.ED_part_no_electoral_roll = (EditText) finder.castView(view, R.id.ED_part_no_electoral_roll, "field 'ED_part_no_electoral_roll'");
    view = finder.findRequiredView(source, R.id.ED_serial_number_of_electoral_roll, "field 'ED_serial_number_of_electoral_roll'");
    target.ED_serial_number_of_electoral_roll = (EditText) finder.castView(view, R.id.ED_serial_number_of_electoral_roll, "field 'ED_serial_number_of_electoral_roll'");
    view = finder.findRequiredView(source, R.id.ED_id_card_number, "field 'ED_id_card_number'");
    target.ED_id_card_number = (EditText) finder.castView(view, R.id.ED_id_card_number, "field 'ED_id_card_number'");
    // documents_required_RLout is a RelativeLayout the fragment makes clickable, while
    // docs_required_LLout is a LinearLayout. The two ids differ only in wording, so they must not
    // be swapped.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = (RelativeLayout) finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    view = finder.findRequiredView(source, R.id.ED_fam_or_neighbour_epic_num, "field 'ED_fam_or_neighbour_epic_num'");
    target.ED_fam_or_neighbour_epic_num = (EditText) finder.castView(view, R.id.ED_fam_or_neighbour_epic_num, "field 'ED_fam_or_neighbour_epic_num'");
    // The uploaded-documents list is bound last. The fragment fills it when the documents dialog
    // is confirmed and reattaches its adapter in clearForm.
    view = finder.findRequiredView(source, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
    target.recyclerView_uploaded_docs = (RecyclerView) finder.castView(view, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
  }

  /**
   * Releases the views so the fragment no longer holds them. It nulls exactly the fields bind
   * filled, and a new bind is needed before any of them is used again.
   */
  @Override
  public void unbind(final T target) {
    // Any field read after this point is null, including those the fragment's listeners and
    // network callbacks use.
    target.voterid_LLout = null;
    target.btnSave = null;
    target.apply_for_spinner = null;
    target.correction_LL = null;
    target.SP_state = null;
    target.SP_district = null;
    target.EDT_assembly = null;
    target.ED_name = null;
    target.ED_fater_hus_name = null;
    target.TV_DOB = null;
    target.radio_gender = null;
    target.RB_gender_male = null;
    target.RB_gender_female = null;
    target.EDT_Address = null;
    target.SP_add_state = null;
    target.SP_add_district = null;
    target.ED_add_post = null;
    target.ED_add_pincode = null;
    target.ED_mobile_no = null;
    target.VI_residing_since = null;
    target.TV_disablity = null;
    target.docs_required_LLout = null;
    target.EDT_add_photo = null;
    target.age_proof_spinner = null;
    target.address_proof_spinner = null;
    target.ED_part_no_electoral_roll = null;
    target.ED_serial_number_of_electoral_roll = null;
    target.ED_id_card_number = null;
    target.documents_required_RLout = null;
    target.ED_fam_or_neighbour_epic_num = null;
    target.recyclerView_uploaded_docs = null;
  }
}
