/*
 * Connects each view field of PscFormFragment to its widget in an inflated layout, and later
 * clears those references. ButterKnife finds this class by its $$ViewBinder suffix when
 * ButterKnife.bind is called for a PscFormFragment. It passes a Finder that searches the given
 * source for ids, and bind resolves the ids one after another. unbind clears exactly the same
 * fields. The two methods must stay in step: any field added to bind needs a matching null
 * assignment in unbind, or the fragment keeps holding widgets from a layout it no longer uses.
 */
package com.pelreto.ewallet.fragments;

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
 * The bound T lets one binder serve PscFormFragment and its subclasses. Fields are assigned
 * directly rather than through setters, so every target field must be visible from this package,
 * which rules out private fields.
 */
public class PscFormFragment$$ViewBinder<T extends PscFormFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. Every lookup uses findRequiredView, so if the layout
   * lacks any one of these ids, binding stops with an error that quotes the description string.
   * Fields assigned before that point remain set, and the ones after it are left untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView into the following castView.
    View view;
    view = finder.findRequiredView(source, R.id.psc_LLout, "field 'psc_LLout'");
    // castView converts the found view to the declared type of the field it is assigned to,
    // inferred from the assignment. A mismatch between the layout widget and the field type is
    // reported with this id and description rather than as a bare ClassCastException.
    target.psc_LLout = finder.castView(view, R.id.psc_LLout, "field 'psc_LLout'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // The description strings appear only in error messages. When a field is renamed, its string
    // should be changed with it so failures still point at the right field.
    view = finder.findRequiredView(source, R.id.ED_name, "field 'ED_name'");
    target.ED_name = finder.castView(view, R.id.ED_name, "field 'ED_name'");
    view = finder.findRequiredView(source, R.id.TV_DOB, "field 'TV_DOB'");
    target.TV_DOB = finder.castView(view, R.id.TV_DOB, "field 'TV_DOB'");
    // The gender group and its two buttons below are looked up separately rather than read from
    // the group. Each of the three ids must therefore exist on its own in the layout, and the
    // buttons need not actually be children of the group for binding to succeed.
    view = finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'");
    target.radio_gender = finder.castView(view, R.id.radio_gender, "field 'radio_gender'");
    view = finder.findRequiredView(source, R.id.RB_gender_male, "field 'RB_gender_male'");
    target.RB_gender_male = finder.castView(view, R.id.RB_gender_male, "field 'RB_gender_male'");
    view = finder.findRequiredView(source, R.id.RB_gender_female, "field 'RB_gender_female'");
    target.RB_gender_female = finder.castView(view, R.id.RB_gender_female, "field 'RB_gender_female'");
    view = finder.findRequiredView(source, R.id.ED_father_name, "field 'ED_father_name'");
    target.ED_father_name = finder.castView(view, R.id.ED_father_name, "field 'ED_father_name'");
    view = finder.findRequiredView(source, R.id.ED_mother_name, "field 'ED_mother_name'");
    target.ED_mother_name = finder.castView(view, R.id.ED_mother_name, "field 'ED_mother_name'");
    view = finder.findRequiredView(source, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    target.ED_spouse_name = finder.castView(view, R.id.ED_spouse_name, "field 'ED_spouse_name'");
    // Only the view references are assigned for these dropdowns. No adapter, listener or selection
    // is attached here, so filling them with choices has to happen after bind returns.
    view = finder.findRequiredView(source, R.id.religion_spinner, "field 'religion_spinner'");
    target.religion_spinner = finder.castView(view, R.id.religion_spinner, "field 'religion_spinner'");
    view = finder.findRequiredView(source, R.id.cast_spinner, "field 'cast_spinner'");
    target.cast_spinner = finder.castView(view, R.id.cast_spinner, "field 'cast_spinner'");
    view = finder.findRequiredView(source, R.id.SP_nationality, "field 'SP_nationality'");
    target.SP_nationality = finder.castView(view, R.id.SP_nationality, "field 'SP_nationality'");
    view = finder.findRequiredView(source, R.id.SP_state, "field 'SP_state'");
    target.SP_state = finder.castView(view, R.id.SP_state, "field 'SP_state'");
    view = finder.findRequiredView(source, R.id.SP_district, "field 'SP_district'");
    target.SP_district = finder.castView(view, R.id.SP_district, "field 'SP_district'");
    view = finder.findRequiredView(source, R.id.ED_taluk, "field 'ED_taluk'");
    target.ED_taluk = finder.castView(view, R.id.ED_taluk, "field 'ED_taluk'");
    view = finder.findRequiredView(source, R.id.ED_panchayath, "field 'ED_panchayath'");
    target.ED_panchayath = finder.castView(view, R.id.ED_panchayath, "field 'ED_panchayath'");
    view = finder.findRequiredView(source, R.id.ED_village, "field 'ED_village'");
    target.ED_village = finder.castView(view, R.id.ED_village, "field 'ED_village'");
    // Identity and contact inputs are bound the same way as the rest. Any reading, validation or
    // formatting of what the user types happens outside this binder.
    view = finder.findRequiredView(source, R.id.EDT_aadhar_number, "field 'EDT_aadhar_number'");
    target.EDT_aadhar_number = finder.castView(view, R.id.EDT_aadhar_number, "field 'EDT_aadhar_number'");
    view = finder.findRequiredView(source, R.id.EDT_mobile_number, "field 'EDT_mobile_number'");
    target.EDT_mobile_number = finder.castView(view, R.id.EDT_mobile_number, "field 'EDT_mobile_number'");
    view = finder.findRequiredView(source, R.id.EDT_email_id, "field 'EDT_email_id'");
    target.EDT_email_id = finder.castView(view, R.id.EDT_email_id, "field 'EDT_email_id'");
    view = finder.findRequiredView(source, R.id.EDT_identification_mark, "field 'EDT_identification_mark'");
    target.EDT_identification_mark = finder.castView(view, R.id.EDT_identification_mark, "field 'EDT_identification_mark'");
    view = finder.findRequiredView(source, R.id.EDT_height, "field 'EDT_height'");
    target.EDT_height = finder.castView(view, R.id.EDT_height, "field 'EDT_height'");
    view = finder.findRequiredView(source, R.id.EDT_vision, "field 'EDT_vision'");
    target.EDT_vision = finder.castView(view, R.id.EDT_vision, "field 'EDT_vision'");
    view = finder.findRequiredView(source, R.id.EDT_chest_before_expansion, "field 'EDT_chest_before_expansion'");
    target.EDT_chest_before_expansion = finder.castView(view, R.id.EDT_chest_before_expansion, "field 'EDT_chest_before_expansion'");
    view = finder.findRequiredView(source, R.id.EDT_chest_after_expansion, "field 'EDT_chest_after_expansion'");
    target.EDT_chest_after_expansion = finder.castView(view, R.id.EDT_chest_after_expansion, "field 'EDT_chest_after_expansion'");
    view = finder.findRequiredView(source, R.id.EDT_hearing, "field 'EDT_hearing'");
    target.EDT_hearing = finder.castView(view, R.id.EDT_hearing, "field 'EDT_hearing'");
    view = finder.findRequiredView(source, R.id.EDT_address, "field 'EDT_address'");
    target.EDT_address = finder.castView(view, R.id.EDT_address, "field 'EDT_address'");
    view = finder.findRequiredView(source, R.id.EDT_perm_address, "field 'EDT_perm_address'");
    target.EDT_perm_address = finder.castView(view, R.id.EDT_perm_address, "field 'EDT_perm_address'");
    view = finder.findRequiredView(source, R.id.EDT_add_state, "field 'EDT_add_state'");
    target.EDT_add_state = finder.castView(view, R.id.EDT_add_state, "field 'EDT_add_state'");
    view = finder.findRequiredView(source, R.id.EDT_add_district, "field 'EDT_add_district'");
    target.EDT_add_district = finder.castView(view, R.id.EDT_add_district, "field 'EDT_add_district'");
    view = finder.findRequiredView(source, R.id.EDT_add_post, "field 'EDT_add_post'");
    target.EDT_add_post = finder.castView(view, R.id.EDT_add_post, "field 'EDT_add_post'");
    view = finder.findRequiredView(source, R.id.EDT_add_pincode, "field 'EDT_add_pincode'");
    target.EDT_add_pincode = finder.castView(view, R.id.EDT_add_pincode, "field 'EDT_add_pincode'");
    // The qualification group is resolved here, and its four choice buttons are resolved further
    // down under their own ids. Moving the group or a button in the layout does not change how
    // either is found.
    view = finder.findRequiredView(source, R.id.RG_educational_qualification, "field 'RG_educational_qualification'");
    target.RG_educational_qualification = finder.castView(view, R.id.RG_educational_qualification, "field 'RG_educational_qualification'");
    view = finder.findRequiredView(source, R.id.EDT_education_qualification_subject, "field 'EDT_education_qualification_subject'");
    target.EDT_education_qualification_subject = finder.castView(view, R.id.EDT_education_qualification_subject, "field 'EDT_education_qualification_subject'");
    view = finder.findRequiredView(source, R.id.EDT_month_n_year_of_pass, "field 'EDT_month_n_year_of_pass'");
    target.EDT_month_n_year_of_pass = finder.castView(view, R.id.EDT_month_n_year_of_pass, "field 'EDT_month_n_year_of_pass'");
    view = finder.findRequiredView(source, R.id.EDT_issuing_authority, "field 'EDT_issuing_authority'");
    target.EDT_issuing_authority = finder.castView(view, R.id.EDT_issuing_authority, "field 'EDT_issuing_authority'");
    view = finder.findRequiredView(source, R.id.EDT_registration_number, "field 'EDT_registration_number'");
    target.EDT_registration_number = finder.castView(view, R.id.EDT_registration_number, "field 'EDT_registration_number'");
    // Like the gender buttons, these four qualification choices are bound independently of the
    // group. Their fields are assigned whether or not the layout nests them inside it.
    view = finder.findRequiredView(source, R.id.RB_sslc, "field 'RB_sslc'");
    target.RB_sslc = finder.castView(view, R.id.RB_sslc, "field 'RB_sslc'");
    view = finder.findRequiredView(source, R.id.RB_plus_two, "field 'RB_plus_two'");
    target.RB_plus_two = finder.castView(view, R.id.RB_plus_two, "field 'RB_plus_two'");
    view = finder.findRequiredView(source, R.id.RB_ug, "field 'RB_ug'");
    target.RB_ug = finder.castView(view, R.id.RB_ug, "field 'RB_ug'");
    view = finder.findRequiredView(source, R.id.RB_pg, "field 'RB_pg'");
    target.RB_pg = finder.castView(view, R.id.RB_pg, "field 'RB_pg'");
    view = finder.findRequiredView(source, R.id.EDT_experience_employment, "field 'EDT_experience_employment'");
    target.EDT_experience_employment = finder.castView(view, R.id.EDT_experience_employment, "field 'EDT_experience_employment'");
    view = finder.findRequiredView(source, R.id.EDT_weightage_and_preferance, "field 'EDT_weightage_and_preferance'");
    target.EDT_weightage_and_preferance = finder.castView(view, R.id.EDT_weightage_and_preferance, "field 'EDT_weightage_and_preferance'");
    view = finder.findRequiredView(source, R.id.TV_languages_known, "field 'TV_languages_known'");
    target.TV_languages_known = finder.castView(view, R.id.TV_languages_known, "field 'TV_languages_known'");
    view = finder.findRequiredView(source, R.id.TV_general_qualification, "field 'TV_general_qualification'");
    target.TV_general_qualification = finder.castView(view, R.id.TV_general_qualification, "field 'TV_general_qualification'");
    // This is the final lookup. Once it succeeds, every field listed here is non-null, and the
    // fragment can rely on that state after bind returns.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
  }

  /**
   * Sets every field bound above back to null, in the same order, so the fragment no longer keeps
   * the old view tree reachable. Until bind runs again, any use of these fields from the fragment
   * sees null.
   */
  @Override public void unbind(T target) {
    target.psc_LLout = null;
    target.btnSave = null;
    target.ED_name = null;
    target.TV_DOB = null;
    target.radio_gender = null;
    target.RB_gender_male = null;
    target.RB_gender_female = null;
    target.ED_father_name = null;
    target.ED_mother_name = null;
    target.ED_spouse_name = null;
    target.religion_spinner = null;
    target.cast_spinner = null;
    target.SP_nationality = null;
    target.SP_state = null;
    target.SP_district = null;
    target.ED_taluk = null;
    target.ED_panchayath = null;
    target.ED_village = null;
    target.EDT_aadhar_number = null;
    target.EDT_mobile_number = null;
    target.EDT_email_id = null;
    target.EDT_identification_mark = null;
    target.EDT_height = null;
    target.EDT_vision = null;
    target.EDT_chest_before_expansion = null;
    target.EDT_chest_after_expansion = null;
    target.EDT_hearing = null;
    target.EDT_address = null;
    target.EDT_perm_address = null;
    target.EDT_add_state = null;
    target.EDT_add_district = null;
    target.EDT_add_post = null;
    target.EDT_add_pincode = null;
    target.RG_educational_qualification = null;
    target.EDT_education_qualification_subject = null;
    target.EDT_month_n_year_of_pass = null;
    target.EDT_issuing_authority = null;
    target.EDT_registration_number = null;
    target.RB_sslc = null;
    target.RB_plus_two = null;
    target.RB_ug = null;
    target.RB_pg = null;
    target.EDT_experience_employment = null;
    target.EDT_weightage_and_preferance = null;
    target.TV_languages_known = null;
    target.TV_general_qualification = null;
    target.documents_required_RLout = null;
  }
}
