/*
 * Connects the views of a passport application form to the fields of PassportFormFragment, so the
 * fragment can use them without looking each one up itself. bind walks a fixed list of resource
 * ids. For each one it asks the Butter Knife Finder to locate the view inside source, casts it to
 * the declared type of the matching field and stores it on target. unbind later sets the same 56
 * fields back to null. The class keeps no state of its own: all of it lives in the target's
 * fields, and bind must run before the fragment reads any of them.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

// Generated code from Butter Knife. Do not modify!
public class PassportFormFragment$$ViewBinder<T extends PassportFormFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The bound type is T rather than PassportFormFragment, so a subclass of the fragment can be
   * bound by the same code. Every field is written directly, so each must be visible from this
   * package and have a type the matching view can be cast to. source is never read here, only
   * handed to the finder, which decides how to search it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a found view from findRequiredView to
    // the castView call that follows.
    View view;
    // findRequiredView throws an IllegalStateException if no view with this id exists under
    // source. The quoted description goes into that message so the failing field can be
    // identified. A failure on this first lookup leaves every field unset.
    view = finder.findRequiredView(source, R.id.passport_LLout, "field 'passport_LLout'");
    // castView returns the view as the field's declared type, which is inferred from this
    // assignment. If the real view class does not match, it throws an IllegalStateException naming
    // the same field instead of a bare ClassCastException.
    target.passport_LLout = finder.castView(view, R.id.passport_LLout, "field 'passport_LLout'");
    // Worked case: if the layout has passport_LLout but no view with id btnSave, this call throws.
    // passport_LLout stays assigned, while btnSave and every field below keep whatever value they
    // had before bind, so a failure can leave the fragment partly bound.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.SP_passport_office, "field 'SP_passport_office'");
    target.SP_passport_office = finder.castView(view, R.id.SP_passport_office, "field 'SP_passport_office'");
    // radio_applying_for and the two RB_applying_for fields that follow are each looked up on
    // their own. All three are required, so the layout must contain every one of them, not just
    // the first.
    view = finder.findRequiredView(source, R.id.radio_applying_for, "field 'radio_applying_for'");
    target.radio_applying_for = finder.castView(view, R.id.radio_applying_for, "field 'radio_applying_for'");
    view = finder.findRequiredView(source, R.id.RB_applying_for_fresh, "field 'RB_applying_for_fresh'");
    target.RB_applying_for_fresh = finder.castView(view, R.id.RB_applying_for_fresh, "field 'RB_applying_for_fresh'");
    view = finder.findRequiredView(source, R.id.RB_applying_for_reissue, "field 'RB_applying_for_reissue'");
    target.RB_applying_for_reissue = finder.castView(view, R.id.RB_applying_for_reissue, "field 'RB_applying_for_reissue'");
    view = finder.findRequiredView(source, R.id.RG_type_of_application, "field 'RG_type_of_application'");
    target.RG_type_of_application = finder.castView(view, R.id.RG_type_of_application, "field 'RG_type_of_application'");
    view = finder.findRequiredView(source, R.id.RB_type_of_application_normal, "field 'RB_type_of_application_normal'");
    target.RB_type_of_application_normal = finder.castView(view, R.id.RB_type_of_application_normal, "field 'RB_type_of_application_normal'");
    view = finder.findRequiredView(source, R.id.RB_type_of_application_talkal, "field 'RB_type_of_application_talkal'");
    target.RB_type_of_application_talkal = finder.castView(view, R.id.RB_type_of_application_talkal, "field 'RB_type_of_application_talkal'");
    // Each id must exist in R when this class is compiled. Deleting an id from the layout
    // resources, or renaming or removing a field in PassportFormFragment, makes this class fail to
    // compile rather than fail at run time.
    view = finder.findRequiredView(source, R.id.EDT_given_name, "field 'EDT_given_name'");
    target.EDT_given_name = finder.castView(view, R.id.EDT_given_name, "field 'EDT_given_name'");
    view = finder.findRequiredView(source, R.id.ED_surname, "field 'ED_surname'");
    target.ED_surname = finder.castView(view, R.id.ED_surname, "field 'ED_surname'");
    view = finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'");
    target.radio_gender = finder.castView(view, R.id.radio_gender, "field 'radio_gender'");
    view = finder.findRequiredView(source, R.id.RB_gender_male, "field 'RB_gender_male'");
    target.RB_gender_male = finder.castView(view, R.id.RB_gender_male, "field 'RB_gender_male'");
    view = finder.findRequiredView(source, R.id.RB_gender_female, "field 'RB_gender_female'");
    target.RB_gender_female = finder.castView(view, R.id.RB_gender_female, "field 'RB_gender_female'");
    // The third argument is only text for error messages and has no effect on which view is found.
    // It mirrors the field name so that an exception points at the field assigned on the next
    // line.
    view = finder.findRequiredView(source, R.id.TB_any_othername, "field 'TB_any_othername'");
    target.TB_any_othername = finder.castView(view, R.id.TB_any_othername, "field 'TB_any_othername'");
    view = finder.findRequiredView(source, R.id.TB_ever_cahnged_name, "field 'TB_ever_cahnged_name'");
    target.TB_ever_cahnged_name = finder.castView(view, R.id.TB_ever_cahnged_name, "field 'TB_ever_cahnged_name'");
    view = finder.findRequiredView(source, R.id.TB_employmentType, "field 'TB_employmentType'");
    target.TB_employmentType = finder.castView(view, R.id.TB_employmentType, "field 'TB_employmentType'");
    // The lookups do not depend on each other, so adding a field means adding one find-and-cast
    // pair here and one null assignment in unbind. Putting the new pair anywhere in the list gives
    // the same result when every view exists.
    view = finder.findRequiredView(source, R.id.TV_DOB, "field 'TV_DOB'");
    target.TV_DOB = finder.castView(view, R.id.TV_DOB, "field 'TV_DOB'");
    view = finder.findRequiredView(source, R.id.ED_placeof_birth, "field 'ED_placeof_birth'");
    target.ED_placeof_birth = finder.castView(view, R.id.ED_placeof_birth, "field 'ED_placeof_birth'");
    view = finder.findRequiredView(source, R.id.SP_state, "field 'SP_state'");
    target.SP_state = finder.castView(view, R.id.SP_state, "field 'SP_state'");
    view = finder.findRequiredView(source, R.id.SP_district, "field 'SP_district'");
    target.SP_district = finder.castView(view, R.id.SP_district, "field 'SP_district'");
    view = finder.findRequiredView(source, R.id.ED_citizen_ship, "field 'ED_citizen_ship'");
    target.ED_citizen_ship = finder.castView(view, R.id.ED_citizen_ship, "field 'ED_citizen_ship'");
    view = finder.findRequiredView(source, R.id.ED_changedName, "field 'ED_changedName'");
    target.ED_changedName = finder.castView(view, R.id.ED_changedName, "field 'ED_changedName'");
    view = finder.findRequiredView(source, R.id.ED_otherName, "field 'ED_otherName'");
    target.ED_otherName = finder.castView(view, R.id.ED_otherName, "field 'ED_otherName'");
    view = finder.findRequiredView(source, R.id.EDT_presPerAdd, "field 'EDT_presPerAdd'");
    target.EDT_presPerAdd = finder.castView(view, R.id.EDT_presPerAdd, "field 'EDT_presPerAdd'");
    view = finder.findRequiredView(source, R.id.EDT_perAdd, "field 'EDT_perAdd'");
    target.EDT_perAdd = finder.castView(view, R.id.EDT_perAdd, "field 'EDT_perAdd'");
    view = finder.findRequiredView(source, R.id.RG_marrital_status, "field 'RG_marrital_status'");
    target.RG_marrital_status = finder.castView(view, R.id.RG_marrital_status, "field 'RG_marrital_status'");
    view = finder.findRequiredView(source, R.id.RB_married, "field 'RB_married'");
    target.RB_married = finder.castView(view, R.id.RB_married, "field 'RB_married'");
    view = finder.findRequiredView(source, R.id.RB_unmarried, "field 'RB_unmarried'");
    target.RB_unmarried = finder.castView(view, R.id.RB_unmarried, "field 'RB_unmarried'");
    view = finder.findRequiredView(source, R.id.RB_divorced, "field 'RB_divorced'");
    target.RB_divorced = finder.castView(view, R.id.RB_divorced, "field 'RB_divorced'");
    view = finder.findRequiredView(source, R.id.ED_adhar_no, "field 'ED_adhar_no'");
    target.ED_adhar_no = finder.castView(view, R.id.ED_adhar_no, "field 'ED_adhar_no'");
    view = finder.findRequiredView(source, R.id.RG_educational_qualification, "field 'RG_educational_qualification'");
    target.RG_educational_qualification = finder.castView(view, R.id.RG_educational_qualification, "field 'RG_educational_qualification'");
    view = finder.findRequiredView(source, R.id.RB_sslc, "field 'RB_sslc'");
    target.RB_sslc = finder.castView(view, R.id.RB_sslc, "field 'RB_sslc'");
    view = finder.findRequiredView(source, R.id.RB_plus_two_vhsc, "field 'RB_plus_two_vhsc'");
    target.RB_plus_two_vhsc = finder.castView(view, R.id.RB_plus_two_vhsc, "field 'RB_plus_two_vhsc'");
    view = finder.findRequiredView(source, R.id.RB_ug, "field 'RB_ug'");
    target.RB_ug = finder.castView(view, R.id.RB_ug, "field 'RB_ug'");
    view = finder.findRequiredView(source, R.id.RB_pg, "field 'RB_pg'");
    target.RB_pg = finder.castView(view, R.id.RB_pg, "field 'RB_pg'");
    view = finder.findRequiredView(source, R.id.ED_father_name, "field 'ED_father_name'");
    target.ED_father_name = finder.castView(view, R.id.ED_father_name, "field 'ED_father_name'");
    view = finder.findRequiredView(source, R.id.ED_father_surname, "field 'ED_father_surname'");
    target.ED_father_surname = finder.castView(view, R.id.ED_father_surname, "field 'ED_father_surname'");
    view = finder.findRequiredView(source, R.id.ED_mother_name, "field 'ED_mother_name'");
    target.ED_mother_name = finder.castView(view, R.id.ED_mother_name, "field 'ED_mother_name'");
    view = finder.findRequiredView(source, R.id.ED_mother_surname, "field 'ED_mother_surname'");
    target.ED_mother_surname = finder.castView(view, R.id.ED_mother_surname, "field 'ED_mother_surname'");
    view = finder.findRequiredView(source, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    target.ED_spouse_name = finder.castView(view, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    view = finder.findRequiredView(source, R.id.ED_spouse_surname, "field 'ED_spouse_surname'");
    target.ED_spouse_surname = finder.castView(view, R.id.ED_spouse_surname, "field 'ED_spouse_surname'");
    view = finder.findRequiredView(source, R.id.TV_residing_since, "field 'TV_residing_since'");
    target.TV_residing_since = finder.castView(view, R.id.TV_residing_since, "field 'TV_residing_since'");
    view = finder.findRequiredView(source, R.id.SP_present_state, "field 'SP_present_state'");
    target.SP_present_state = finder.castView(view, R.id.SP_present_state, "field 'SP_present_state'");
    view = finder.findRequiredView(source, R.id.SP_present_district, "field 'SP_present_district'");
    target.SP_present_district = finder.castView(view, R.id.SP_present_district, "field 'SP_present_district'");
    view = finder.findRequiredView(source, R.id.ED_police_station, "field 'ED_police_station'");
    target.ED_police_station = finder.castView(view, R.id.ED_police_station, "field 'ED_police_station'");
    view = finder.findRequiredView(source, R.id.ED_present_pincode, "field 'ED_present_pincode'");
    target.ED_present_pincode = finder.castView(view, R.id.ED_present_pincode, "field 'ED_present_pincode'");
    view = finder.findRequiredView(source, R.id.ED_present_mobile_no, "field 'ED_present_mobile_no'");
    target.ED_present_mobile_no = finder.castView(view, R.id.ED_present_mobile_no, "field 'ED_present_mobile_no'");
    view = finder.findRequiredView(source, R.id.ED_present_emerg_mobile_number, "field 'ED_present_emerg_mobile_number'");
    target.ED_present_emerg_mobile_number = finder.castView(view, R.id.ED_present_emerg_mobile_number, "field 'ED_present_emerg_mobile_number'");
    view = finder.findRequiredView(source, R.id.ED_first_ref_add, "field 'ED_first_ref_add'");
    target.ED_first_ref_add = finder.castView(view, R.id.ED_first_ref_add, "field 'ED_first_ref_add'");
    view = finder.findRequiredView(source, R.id.ED_second_ref_add, "field 'ED_second_ref_add'");
    target.ED_second_ref_add = finder.castView(view, R.id.ED_second_ref_add, "field 'ED_second_ref_add'");
    view = finder.findRequiredView(source, R.id.ED_prev_passport_no, "field 'ED_prev_passport_no'");
    target.ED_prev_passport_no = finder.castView(view, R.id.ED_prev_passport_no, "field 'ED_prev_passport_no'");
    view = finder.findRequiredView(source, R.id.TV_prev_pp_issue_date, "field 'TV_prev_pp_issue_date'");
    target.TV_prev_pp_issue_date = finder.castView(view, R.id.TV_prev_pp_issue_date, "field 'TV_prev_pp_issue_date'");
    view = finder.findRequiredView(source, R.id.TV_prev_pp_expiry_date, "field 'TV_prev_pp_expiry_date'");
    target.TV_prev_pp_expiry_date = finder.castView(view, R.id.TV_prev_pp_expiry_date, "field 'TV_prev_pp_expiry_date'");
    view = finder.findRequiredView(source, R.id.ED_prev_passport_place_of_issue, "field 'ED_prev_passport_place_of_issue'");
    target.ED_prev_passport_place_of_issue = finder.castView(view, R.id.ED_prev_passport_place_of_issue, "field 'ED_prev_passport_place_of_issue'");
    // Last binding; only once this assignment completes have all 56 fields been set. From then on,
    // the fragment can read any of them without a null check until unbind runs.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
  }

  /**
   * Drops the references that bind stored, so the target no longer holds these views. It does not
   * check whether bind succeeded; assigning null to a field that was never set has no effect
   * beyond leaving it null.
   */
  @Override public void unbind(T target) {
    // After these assignments, any read of a bound field on the fragment yields null. Code that
    // uses these fields after unbind must check for null first or it will throw a
    // NullPointerException.
    target.passport_LLout = null;
    target.btnSave = null;
    target.SP_passport_office = null;
    target.radio_applying_for = null;
    target.RB_applying_for_fresh = null;
    target.RB_applying_for_reissue = null;
    target.RG_type_of_application = null;
    target.RB_type_of_application_normal = null;
    target.RB_type_of_application_talkal = null;
    target.EDT_given_name = null;
    target.ED_surname = null;
    target.radio_gender = null;
    target.RB_gender_male = null;
    target.RB_gender_female = null;
    target.TB_any_othername = null;
    target.TB_ever_cahnged_name = null;
    target.TB_employmentType = null;
    target.TV_DOB = null;
    target.ED_placeof_birth = null;
    target.SP_state = null;
    target.SP_district = null;
    target.ED_citizen_ship = null;
    target.ED_changedName = null;
    target.ED_otherName = null;
    target.EDT_presPerAdd = null;
    target.EDT_perAdd = null;
    target.RG_marrital_status = null;
    target.RB_married = null;
    target.RB_unmarried = null;
    target.RB_divorced = null;
    target.ED_adhar_no = null;
    target.RG_educational_qualification = null;
    target.RB_sslc = null;
    target.RB_plus_two_vhsc = null;
    target.RB_ug = null;
    target.RB_pg = null;
    target.ED_father_name = null;
    target.ED_father_surname = null;
    target.ED_mother_name = null;
    target.ED_mother_surname = null;
    target.ED_spouse_name = null;
    target.ED_spouse_surname = null;
    target.TV_residing_since = null;
    target.SP_present_state = null;
    target.SP_present_district = null;
    target.ED_police_station = null;
    target.ED_present_pincode = null;
    target.ED_present_mobile_no = null;
    target.ED_present_emerg_mobile_number = null;
    target.ED_first_ref_add = null;
    target.ED_second_ref_add = null;
    target.ED_prev_passport_no = null;
    target.TV_prev_pp_issue_date = null;
    target.TV_prev_pp_expiry_date = null;
    target.ED_prev_passport_place_of_issue = null;
    // The last field cleared matches the last one bound. unbind clears the same 56 fields in the
    // same order as bind, so the two lists can be compared line by line when a field is added or
    // removed.
    target.documents_required_RLout = null;
  }
}
