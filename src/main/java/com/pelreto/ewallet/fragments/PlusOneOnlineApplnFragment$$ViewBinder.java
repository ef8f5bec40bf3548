/*
 * Wires the views of the Plus One application layout into the fields of PlusOneOnlineApplnFragment
 * and releases them again. bind resolves each id under the source view through the ButterKnife
 * Finder, casts the view to the type of the field it goes into and assigns it on the target.
 * unbind sets the same fields back to null. The fragment calls ButterKnife.bind(this, view) in
 * onCreateView right after inflating, so every field below is filled before init() and the
 * listeners use them. Every field assigned here carries a matching @Bind annotation with the same
 * id in the fragment.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

/**
 * The binder only writes fields declared on PlusOneOnlineApplnFragment, so the type bound T also
 * admits subclasses of it. Those fields have no access modifier, which is why this class must live
 * in the same package as the fragment.
 */
public class PlusOneOnlineApplnFragment$$ViewBinder<T extends com.pelreto.ewallet.fragments.PlusOneOnlineApplnFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated in onCreateView, and finder decides how ids are looked up
   * under it. Every lookup here is required. A layout without one of these ids, or with a view of
   * another type under it, makes bind throw at that step instead of leaving a null field, so once
   * bind has returned the fragment can use any of these fields without a null check.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch slot reused for every lookup; only the value stored on the target is kept.
    View view;
    // The last argument only names the field in the exception message when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.ED_name_of_qualifying_examination, "field 'ED_name_of_qualifying_examination'");
    // castView takes its type from the target field, so the view under this id must be an EditText
    // or a subclass of it.
    target.ED_name_of_qualifying_examination = finder.castView(view, R.id.ED_name_of_qualifying_examination, "field 'ED_name_of_qualifying_examination'");
    view = finder.findRequiredView(source, R.id.BTN_add_new, "field 'BTN_add_new'");
    target.BTN_add_new = finder.castView(view, R.id.BTN_add_new, "field 'BTN_add_new'");
    view = finder.findRequiredView(source, R.id.ED_register_number, "field 'ED_register_number'");
    target.ED_register_number = finder.castView(view, R.id.ED_register_number, "field 'ED_register_number'");
    view = finder.findRequiredView(source, R.id.ED_school_name, "field 'ED_school_name'");
    target.ED_school_name = finder.castView(view, R.id.ED_school_name, "field 'ED_school_name'");
    view = finder.findRequiredView(source, R.id.EDT_subject_codde, "field 'EDT_subject_codde'");
    target.EDT_subject_codde = finder.castView(view, R.id.EDT_subject_codde, "field 'EDT_subject_codde'");
    view = finder.findRequiredView(source, R.id.EDT_month_n_year_of_pass, "field 'EDT_month_n_year_of_pass'");
    target.EDT_month_n_year_of_pass = finder.castView(view, R.id.EDT_month_n_year_of_pass, "field 'EDT_month_n_year_of_pass'");
    view = finder.findRequiredView(source, R.id.ED_name_of_applicant, "field 'ED_name_of_applicant'");
    target.ED_name_of_applicant = finder.castView(view, R.id.ED_name_of_applicant, "field 'ED_name_of_applicant'");
    view = finder.findRequiredView(source, R.id.ED_aadhaar_no, "field 'ED_aadhaar_no'");
    target.ED_aadhaar_no = finder.castView(view, R.id.ED_aadhaar_no, "field 'ED_aadhaar_no'");
    view = finder.findRequiredView(source, R.id.ED_category, "field 'ED_category'");
    target.ED_category = finder.castView(view, R.id.ED_category, "field 'ED_category'");
    view = finder.findRequiredView(source, R.id.ED_name_of_school, "field 'ED_name_of_school'");
    target.ED_name_of_school = finder.castView(view, R.id.ED_name_of_school, "field 'ED_name_of_school'");
    view = finder.findRequiredView(source, R.id.ED_name_of_father, "field 'ED_name_of_father'");
    target.ED_name_of_father = finder.castView(view, R.id.ED_name_of_father, "field 'ED_name_of_father'");
    view = finder.findRequiredView(source, R.id.ED_name_of_mother, "field 'ED_name_of_mother'");
    target.ED_name_of_mother = finder.castView(view, R.id.ED_name_of_mother, "field 'ED_name_of_mother'");
    view = finder.findRequiredView(source, R.id.ED_name_of_guardian, "field 'ED_name_of_guardian'");
    target.ED_name_of_guardian = finder.castView(view, R.id.ED_name_of_guardian, "field 'ED_name_of_guardian'");
    view = finder.findRequiredView(source, R.id.TB_whether_applicant_belongs_to_minority, "field 'TB_whether_applicant_belongs_to_minority'");
    target.TB_whether_applicant_belongs_to_minority = finder.castView(view, R.id.TB_whether_applicant_belongs_to_minority, "field 'TB_whether_applicant_belongs_to_minority'");
    view = finder.findRequiredView(source, R.id.TB_whether_applicant_belongs_to_OEC, "field 'TB_whether_applicant_belongs_to_OEC'");
    target.TB_whether_applicant_belongs_to_OEC = finder.castView(view, R.id.TB_whether_applicant_belongs_to_OEC, "field 'TB_whether_applicant_belongs_to_OEC'");
    // ED_date_of_birth is checked against the fragment's TextView field, so any TextView under
    // this id passes; the fragment fills it from the date picker, not by typing.
    view = finder.findRequiredView(source, R.id.ED_date_of_birth, "field 'ED_date_of_birth'");
    target.ED_date_of_birth = finder.castView(view, R.id.ED_date_of_birth, "field 'ED_date_of_birth'");
    // The religion and caste spinners are bound the same way; the fragment gives them their
    // adapters itself after bind.
    view = finder.findRequiredView(source, R.id.ED_religion, "field 'ED_religion'");
    target.ED_religion = finder.castView(view, R.id.ED_religion, "field 'ED_religion'");
    view = finder.findRequiredView(source, R.id.ED_caste, "field 'ED_caste'");
    target.ED_caste = finder.castView(view, R.id.ED_caste, "field 'ED_caste'");
    // The group and its two buttons are bound separately: the fragment listens on the group and
    // compares checkedId with each button's id to set gender.
    view = finder.findRequiredView(source, R.id.radio_gender, "field 'radio_gender'");
    target.radio_gender = finder.castView(view, R.id.radio_gender, "field 'radio_gender'");
    view = finder.findRequiredView(source, R.id.RB_gender_male, "field 'RB_gender_male'");
    target.RB_gender_male = finder.castView(view, R.id.RB_gender_male, "field 'RB_gender_male'");
    view = finder.findRequiredView(source, R.id.RB_gender_female, "field 'RB_gender_female'");
    target.RB_gender_female = finder.castView(view, R.id.RB_gender_female, "field 'RB_gender_female'");
    view = finder.findRequiredView(source, R.id.TB_applicant_differently_abled, "field 'TB_applicant_differently_abled'");
    target.TB_applicant_differently_abled = finder.castView(view, R.id.TB_applicant_differently_abled, "field 'TB_applicant_differently_abled'");
    view = finder.findRequiredView(source, R.id.ED_place_of_residence, "field 'ED_place_of_residence'");
    target.ED_place_of_residence = finder.castView(view, R.id.ED_place_of_residence, "field 'ED_place_of_residence'");
    view = finder.findRequiredView(source, R.id.EDT_per_address, "field 'EDT_per_address'");
    target.EDT_per_address = finder.castView(view, R.id.EDT_per_address, "field 'EDT_per_address'");
    view = finder.findRequiredView(source, R.id.EDT_comm_address, "field 'EDT_comm_address'");
    target.EDT_comm_address = finder.castView(view, R.id.EDT_comm_address, "field 'EDT_comm_address'");
    view = finder.findRequiredView(source, R.id.TB_whether_qualified_NTS, "field 'TB_whether_qualified_NTS'");
    target.TB_whether_qualified_NTS = finder.castView(view, R.id.TB_whether_qualified_NTS, "field 'TB_whether_qualified_NTS'");
    view = finder.findRequiredView(source, R.id.ED_no_of_chances, "field 'ED_no_of_chances'");
    target.ED_no_of_chances = finder.castView(view, R.id.ED_no_of_chances, "field 'ED_no_of_chances'");
    view = finder.findRequiredView(source, R.id.ED_co_carricular_activities, "field 'ED_co_carricular_activities'");
    target.ED_co_carricular_activities = finder.castView(view, R.id.ED_co_carricular_activities, "field 'ED_co_carricular_activities'");
    view = finder.findRequiredView(source, R.id.ED_grade_obtained, "field 'ED_grade_obtained'");
    target.ED_grade_obtained = finder.castView(view, R.id.ED_grade_obtained, "field 'ED_grade_obtained'");
    // The seven activity check boxes are bound one by one; the fragment tells them apart in
    // onCheckedChanged by comparing ids.
    view = finder.findRequiredView(source, R.id.CB_ncc, "field 'CB_ncc'");
    target.CB_ncc = finder.castView(view, R.id.CB_ncc, "field 'CB_ncc'");
    view = finder.findRequiredView(source, R.id.CB_scouts, "field 'CB_scouts'");
    target.CB_scouts = finder.castView(view, R.id.CB_scouts, "field 'CB_scouts'");
    view = finder.findRequiredView(source, R.id.CB_guides, "field 'CB_guides'");
    target.CB_guides = finder.castView(view, R.id.CB_guides, "field 'CB_guides'");
    view = finder.findRequiredView(source, R.id.CB_swimming, "field 'CB_swimming'");
    target.CB_swimming = finder.castView(view, R.id.CB_swimming, "field 'CB_swimming'");
    view = finder.findRequiredView(source, R.id.CB_spc, "field 'CB_spc'");
    target.CB_spc = finder.castView(view, R.id.CB_spc, "field 'CB_spc'");
    view = finder.findRequiredView(source, R.id.CB_sports, "field 'CB_sports'");
    target.CB_sports = finder.castView(view, R.id.CB_sports, "field 'CB_sports'");
    view = finder.findRequiredView(source, R.id.CB_kalolsavam, "field 'CB_kalolsavam'");
    target.CB_kalolsavam = finder.castView(view, R.id.CB_kalolsavam, "field 'CB_kalolsavam'");
    // documents_required_RLout opens the document dialog when clicked, and edist_LLout is the
    // container that the fragment's clearForm walks after a successful submit.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    view = finder.findRequiredView(source, R.id.edist_LLout, "field 'edist_LLout'");
    target.edist_LLout = finder.castView(view, R.id.edist_LLout, "field 'edist_LLout'");
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    // Shows the rows built when the document dialog's OK button is pressed.
    view = finder.findRequiredView(source, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
    target.recyclerView_uploaded_docs = finder.castView(view, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
  }

  /**
   * Clears each field bound in bind, in the same order, so the fragment stops holding views from a
   * layout that is gone. After this runs, code that calls into any of these fields gets a
   * NullPointerException until bind runs again on a new layout.
   */
  @Override
  public void unbind(T target) {
    target.ED_name_of_qualifying_examination = null;
    target.BTN_add_new = null;
    target.ED_register_number = null;
    target.ED_school_name = null;
    target.EDT_subject_codde = null;
    target.EDT_month_n_year_of_pass = null;
    target.ED_name_of_applicant = null;
    target.ED_aadhaar_no = null;
    target.ED_category = null;
    target.ED_name_of_school = null;
    target.ED_name_of_father = null;
    target.ED_name_of_mother = null;
    target.ED_name_of_guardian = null;
    target.TB_whether_applicant_belongs_to_minority = null;
    target.TB_whether_applicant_belongs_to_OEC = null;
    target.ED_date_of_birth = null;
    target.ED_religion = null;
    target.ED_caste = null;
    target.radio_gender = null;
    target.RB_gender_male = null;
    target.RB_gender_female = null;
    target.TB_applicant_differently_abled = null;
    target.ED_place_of_residence = null;
    target.EDT_per_address = null;
    target.EDT_comm_address = null;
    target.TB_whether_qualified_NTS = null;
    target.ED_no_of_chances = null;
    target.ED_co_carricular_activities = null;
    target.ED_grade_obtained = null;
    target.CB_ncc = null;
    target.CB_scouts = null;
    target.CB_guides = null;
    target.CB_swimming = null;
    target.CB_spc = null;
    target.CB_sports = null;
    target.CB_kalolsavam = null;
    target.documents_required_RLout = null;
    target.edist_LLout = null;
    target.btnApply = null;
    target.recyclerView_uploaded_docs = null;
  }
}
