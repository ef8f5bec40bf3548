/*
 * Copies view references from an inflated layout into the form fragment's fields and later clears
 * them. bind looks up each id through the finder with findRequiredView, which throws with the
 * quoted field description when the layout lacks that id. castView then converts the found view to
 * the declared type of the receiving field. unbind sets the same fields back to null, so the
 * fragment holds no views once its layout is gone. bind has to run after the layout holding these
 * ids exists, and unbind undoes it field for field.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

/**
 * Typed on the fragment class or a subclass of it, so bind and unbind can write the fragment's
 * package-private view fields directly.
 */
public class EDistrictFormFragment$$ViewBinder<T extends com.pelreto.ewallet.fragments.EDistrictFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each found view is stored into its field
    // straight away and not needed afterwards.
    View view;
    // The third argument is used only in the exception text, so a layout without this id fails
    // here with a message naming the field, not later with a null field.
    view = finder.findRequiredView(source, R.id.edist_LLout, "field 'edist_LLout'");
    // castView converts to the field's declared type, here a LinearLayout, so a layout that puts
    // another view class under this id fails at bind time.
    target.edist_LLout = finder.castView(view, R.id.edist_LLout, "field 'edist_LLout'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.ED_tobe_proceed_before, "field 'ED_tobe_proceed_before'");
    target.ED_tobe_proceed_before = finder.castView(view, R.id.ED_tobe_proceed_before, "field 'ED_tobe_proceed_before'");
    view = finder.findRequiredView(source, R.id.ED_prev_regno, "field 'ED_prev_regno'");
    target.ED_prev_regno = finder.castView(view, R.id.ED_prev_regno, "field 'ED_prev_regno'");
    view = finder.findRequiredView(source, R.id.ED_name, "field 'ED_name'");
    target.ED_name = finder.castView(view, R.id.ED_name, "field 'ED_name'");
    view = finder.findRequiredView(source, R.id.ED_date_of_birth, "field 'ED_date_of_birth'");
    target.ED_date_of_birth = finder.castView(view, R.id.ED_date_of_birth, "field 'ED_date_of_birth'");
    // The radio group and its two buttons are bound separately; the fragment listens on the group
    // and compares the checked id with each button's id.
    view = finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'");
    target.radio_gender = finder.castView(view, R.id.radio_gender, "field 'radio_gender'");
    view = finder.findRequiredView(source, R.id.RB_gender_male, "field 'RB_gender_male'");
    target.RB_gender_male = finder.castView(view, R.id.RB_gender_male, "field 'RB_gender_male'");
    view = finder.findRequiredView(source, R.id.RB_gender_female, "field 'RB_gender_female'");
    target.RB_gender_female = finder.castView(view, R.id.RB_gender_female, "field 'RB_gender_female'");
    view = finder.findRequiredView(source, R.id.ED_age, "field 'ED_age'");
    target.ED_age = finder.castView(view, R.id.ED_age, "field 'ED_age'");
    view = finder.findRequiredView(source, R.id.ED_house_name, "field 'ED_house_name'");
    target.ED_house_name = finder.castView(view, R.id.ED_house_name, "field 'ED_house_name'");
    view = finder.findRequiredView(source, R.id.ED_house_number, "field 'ED_house_number'");
    target.ED_house_number = finder.castView(view, R.id.ED_house_number, "field 'ED_house_number'");
    view = finder.findRequiredView(source, R.id.ED_locality, "field 'ED_locality'");
    target.ED_locality = finder.castView(view, R.id.ED_locality, "field 'ED_locality'");
    view = finder.findRequiredView(source, R.id.ED_post_office, "field 'ED_post_office'");
    target.ED_post_office = finder.castView(view, R.id.ED_post_office, "field 'ED_post_office'");
    view = finder.findRequiredView(source, R.id.ED_pincode, "field 'ED_pincode'");
    target.ED_pincode = finder.castView(view, R.id.ED_pincode, "field 'ED_pincode'");
    view = finder.findRequiredView(source, R.id.ED_district, "field 'ED_district'");
    target.ED_district = finder.castView(view, R.id.ED_district, "field 'ED_district'");
    view = finder.findRequiredView(source, R.id.ED_taluk, "field 'ED_taluk'");
    target.ED_taluk = finder.castView(view, R.id.ED_taluk, "field 'ED_taluk'");
    view = finder.findRequiredView(source, R.id.ED_village, "field 'ED_village'");
    target.ED_village = finder.castView(view, R.id.ED_village, "field 'ED_village'");
    // The layout id is spelled ED_loclalbody while the field and the description are ED_localbody,
    // so a missing view is reported under the field's spelling.
    view = finder.findRequiredView(source, R.id.ED_loclalbody, "field 'ED_localbody'");
    target.ED_localbody = finder.castView(view, R.id.ED_loclalbody, "field 'ED_localbody'");
    view = finder.findRequiredView(source, R.id.ED_father_name, "field 'ED_father_name'");
    target.ED_father_name = finder.castView(view, R.id.ED_father_name, "field 'ED_father_name'");
    view = finder.findRequiredView(source, R.id.ED_father_religion, "field 'ED_father_religion'");
    target.ED_father_religion = finder.castView(view, R.id.ED_father_religion, "field 'ED_father_religion'");
    view = finder.findRequiredView(source, R.id.ED_father_caste, "field 'ED_father_caste'");
    target.ED_father_caste = finder.castView(view, R.id.ED_father_caste, "field 'ED_father_caste'");
    view = finder.findRequiredView(source, R.id.ED_mother_name, "field 'ED_mother_name'");
    target.ED_mother_name = finder.castView(view, R.id.ED_mother_name, "field 'ED_mother_name'");
    view = finder.findRequiredView(source, R.id.ED_mother_religion, "field 'ED_mother_religion'");
    target.ED_mother_religion = finder.castView(view, R.id.ED_mother_religion, "field 'ED_mother_religion'");
    view = finder.findRequiredView(source, R.id.ED_mother_caste, "field 'ED_mother_caste'");
    target.ED_mother_caste = finder.castView(view, R.id.ED_mother_caste, "field 'ED_mother_caste'");
    // Despite the RB_ prefix this field is the marital-status RadioGroup, and the two lookups
    // after it are the RadioButtons inside it.
    view = finder.findRequiredView(source, R.id.RB_martial_status, "field 'RB_martial_status'");
    target.RB_martial_status = finder.castView(view, R.id.RB_martial_status, "field 'RB_martial_status'");
    view = finder.findRequiredView(source, R.id.RB_for_married, "field 'RB_for_married'");
    target.RB_for_married = finder.castView(view, R.id.RB_for_married, "field 'RB_for_married'");
    view = finder.findRequiredView(source, R.id.RB_for_unmarried, "field 'RB_for_unmarried'");
    target.RB_for_unmarried = finder.castView(view, R.id.RB_for_unmarried, "field 'RB_for_unmarried'");
    view = finder.findRequiredView(source, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    target.ED_spouse_name = finder.castView(view, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    view = finder.findRequiredView(source, R.id.ED_guardian, "field 'ED_guardian'");
    target.ED_guardian = finder.castView(view, R.id.ED_guardian, "field 'ED_guardian'");
    view = finder.findRequiredView(source, R.id.ED_mobile_no, "field 'ED_mobile_no'");
    target.ED_mobile_no = finder.castView(view, R.id.ED_mobile_no, "field 'ED_mobile_no'");
    view = finder.findRequiredView(source, R.id.ED_ration_card_no, "field 'ED_ration_card_no'");
    target.ED_ration_card_no = finder.castView(view, R.id.ED_ration_card_no, "field 'ED_ration_card_no'");
    view = finder.findRequiredView(source, R.id.ED_election_id_card_no, "field 'ED_election_id_card_no'");
    target.ED_election_id_card_no = finder.castView(view, R.id.ED_election_id_card_no, "field 'ED_election_id_card_no'");
    view = finder.findRequiredView(source, R.id.ED_aadhaar_no, "field 'ED_aadhaar_no'");
    target.ED_aadhaar_no = finder.castView(view, R.id.ED_aadhaar_no, "field 'ED_aadhaar_no'");
    view = finder.findRequiredView(source, R.id.ED_sslc_reg_no, "field 'ED_sslc_reg_no'");
    target.ED_sslc_reg_no = finder.castView(view, R.id.ED_sslc_reg_no, "field 'ED_sslc_reg_no'");
    view = finder.findRequiredView(source, R.id.ED_sslc_year, "field 'ED_sslc_year'");
    target.ED_sslc_year = finder.castView(view, R.id.ED_sslc_year, "field 'ED_sslc_year'");
    // This layout is the tap target that opens the documents dialog in the fragment.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    view = finder.findRequiredView(source, R.id.TV_applying_for, "field 'TV_applying_for'");
    target.TV_applying_for = finder.castView(view, R.id.TV_applying_for, "field 'TV_applying_for'");
    // The list that shows uploaded documents; the fragment sets its adapter later, after the
    // documents dialog's OK press.
    view = finder.findRequiredView(source, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
    target.recyclerView_uploaded_docs = finder.castView(view, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
  }

  /**
   * Clears exactly the fields bind set, so none of the fragment's references outlive the views
   * they point to.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order they were bound, which makes it easy to check that each
    // bound field has a matching clear.
    target.edist_LLout = null;
    target.btnSave = null;
    target.ED_tobe_proceed_before = null;
    target.ED_prev_regno = null;
    target.ED_name = null;
    target.ED_date_of_birth = null;
    target.radio_gender = null;
    target.RB_gender_male = null;
    target.RB_gender_female = null;
    target.ED_age = null;
    target.ED_house_name = null;
    target.ED_house_number = null;
    target.ED_locality = null;
    target.ED_post_office = null;
    target.ED_pincode = null;
    target.ED_district = null;
    target.ED_taluk = null;
    target.ED_village = null;
    target.ED_localbody = null;
    target.ED_father_name = null;
    target.ED_father_religion = null;
    target.ED_father_caste = null;
    target.ED_mother_name = null;
    target.ED_mother_religion = null;
    target.ED_mother_caste = null;
    target.RB_martial_status = null;
    target.RB_for_married = null;
    target.RB_for_unmarried = null;
    target.ED_spouse_name = null;
    target.ED_guardian = null;
    target.ED_mobile_no = null;
    target.ED_ration_card_no = null;
    target.ED_election_id_card_no = null;
    target.ED_aadhaar_no = null;
    target.ED_sslc_reg_no = null;
    target.ED_sslc_year = null;
    target.documents_required_RLout = null;
    target.TV_applying_for = null;
    // After this last clear, any fragment code that still touches a view field will hit a null
    // reference.
    target.recyclerView_uploaded_docs = null;
  }
}
