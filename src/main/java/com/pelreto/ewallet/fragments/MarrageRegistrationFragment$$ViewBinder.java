/*
 * Binds the registration fragment's fields to the views of its layout, using ButterKnife's
 * ViewBinder contract. bind looks up each view by its resource id in the given source, casts it to
 * the type of the matching field, and stores it on the target. unbind clears those same fields,
 * and ButterKnife calls it once the views are no longer in use. The fragment's fields are the only
 * state the two methods share, so any code that reads those fields must run after bind and before
 * unbind.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

/**
 * The type parameter accepts MarrageRegistrationFragment or any subclass of it, so one binder
 * serves the whole hierarchy. Every field it writes must therefore be visible from this package
 * and must not be private.
 */
public class MarrageRegistrationFragment$$ViewBinder<T extends MarrageRegistrationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is bound in two steps. findRequiredView looks up the id in the source and fails if
   * the view is absent, then castView converts the result to the declared type of the field. For
   * example, marrage_LLout is looked up by R.id.marrage_LLout, and a missing view reports "field
   * 'marrage_LLout'" in its error. If a step fails partway through, the fields assigned before it
   * stay set and the later ones keep their old values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup. Each findRequiredView call is followed by the
    // castView that consumes its result, so no value carries over into the next pair.
    View view;
    // The id and the description string in each call must name the same field as the assignment on
    // the next line. A mismatch either binds the wrong view or produces a misleading error
    // message.
    view = finder.findRequiredView(source, R.id.marrage_LLout, "field 'marrage_LLout'");
    target.marrage_LLout = finder.castView(view, R.id.marrage_LLout, "field 'marrage_LLout'");
    // btnSave is bound like every other field here, and no click handler is attached in this
    // method. Any listener for it has to be set elsewhere after bind has run.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // castView uses the declared type of SP_district to choose its cast. If that type does not
    // match the view in the layout, the cast fails at bind time and not when the field is first
    // used.
    view = finder.findRequiredView(source, R.id.SP_district, "field 'SP_district'");
    target.SP_district = finder.castView(view, R.id.SP_district, "field 'SP_district'");
    view = finder.findRequiredView(source, R.id.ED_taluk, "field 'ED_taluk'");
    target.ED_taluk = finder.castView(view, R.id.ED_taluk, "field 'ED_taluk'");
    view = finder.findRequiredView(source, R.id.ED_panchayath, "field 'ED_panchayath'");
    target.ED_panchayath = finder.castView(view, R.id.ED_panchayath, "field 'ED_panchayath'");
    view = finder.findRequiredView(source, R.id.ED_village, "field 'ED_village'");
    target.ED_village = finder.castView(view, R.id.ED_village, "field 'ED_village'");
    view = finder.findRequiredView(source, R.id.TV_date_of_marrage, "field 'TV_date_of_marrage'");
    target.TV_date_of_marrage = finder.castView(view, R.id.TV_date_of_marrage, "field 'TV_date_of_marrage'");
    view = finder.findRequiredView(source, R.id.ED_place_of_marrage, "field 'ED_place_of_marrage'");
    target.ED_place_of_marrage = finder.castView(view, R.id.ED_place_of_marrage, "field 'ED_place_of_marrage'");
    // The ED_hus_ fields from here to ED_hus_guardian_name follow the same lookup-and-cast
    // pattern. Adding a field means adding a pair here and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ED_hus_name, "field 'ED_hus_name'");
    target.ED_hus_name = finder.castView(view, R.id.ED_hus_name, "field 'ED_hus_name'");
    view = finder.findRequiredView(source, R.id.SP_hus_nationality, "field 'SP_hus_nationality'");
    target.SP_hus_nationality = finder.castView(view, R.id.SP_hus_nationality, "field 'SP_hus_nationality'");
    view = finder.findRequiredView(source, R.id.TV_hus_DOB, "field 'TV_hus_DOB'");
    target.TV_hus_DOB = finder.castView(view, R.id.TV_hus_DOB, "field 'TV_hus_DOB'");
    view = finder.findRequiredView(source, R.id.ED_hus_mobile_num, "field 'ED_hus_mobile_num'");
    target.ED_hus_mobile_num = finder.castView(view, R.id.ED_hus_mobile_num, "field 'ED_hus_mobile_num'");
    view = finder.findRequiredView(source, R.id.ED_hus_occupation, "field 'ED_hus_occupation'");
    target.ED_hus_occupation = finder.castView(view, R.id.ED_hus_occupation, "field 'ED_hus_occupation'");
    view = finder.findRequiredView(source, R.id.ED_hus_father_name, "field 'ED_hus_father_name'");
    target.ED_hus_father_name = finder.castView(view, R.id.ED_hus_father_name, "field 'ED_hus_father_name'");
    view = finder.findRequiredView(source, R.id.ED_hus_father_age, "field 'ED_hus_father_age'");
    target.ED_hus_father_age = finder.castView(view, R.id.ED_hus_father_age, "field 'ED_hus_father_age'");
    view = finder.findRequiredView(source, R.id.ED_hus_mother_name, "field 'ED_hus_mother_name'");
    target.ED_hus_mother_name = finder.castView(view, R.id.ED_hus_mother_name, "field 'ED_hus_mother_name'");
    view = finder.findRequiredView(source, R.id.ED_hus_mother_age, "field 'ED_hus_mother_age'");
    target.ED_hus_mother_age = finder.castView(view, R.id.ED_hus_mother_age, "field 'ED_hus_mother_age'");
    view = finder.findRequiredView(source, R.id.ED_hus_Address, "field 'ED_hus_Address'");
    target.ED_hus_Address = finder.castView(view, R.id.ED_hus_Address, "field 'ED_hus_Address'");
    view = finder.findRequiredView(source, R.id.ED_hus_per_address, "field 'ED_hus_per_address'");
    target.ED_hus_per_address = finder.castView(view, R.id.ED_hus_per_address, "field 'ED_hus_per_address'");
    view = finder.findRequiredView(source, R.id.ED_hus_guardian_name, "field 'ED_hus_guardian_name'");
    target.ED_hus_guardian_name = finder.castView(view, R.id.ED_hus_guardian_name, "field 'ED_hus_guardian_name'");
    // The ED_wife_ and SP_wife_ fields mirror the ED_hus_ group. However, ED_wife_guardian_name is
    // bound before the two wife address fields, while the hus group binds its guardian name after
    // its addresses. The order has no effect on the result, because each pair is independent.
    view = finder.findRequiredView(source, R.id.ED_wife_name, "field 'ED_wife_name'");
    target.ED_wife_name = finder.castView(view, R.id.ED_wife_name, "field 'ED_wife_name'");
    view = finder.findRequiredView(source, R.id.SP_wife_nationality, "field 'SP_wife_nationality'");
    target.SP_wife_nationality = finder.castView(view, R.id.SP_wife_nationality, "field 'SP_wife_nationality'");
    view = finder.findRequiredView(source, R.id.TV_wife_DOB, "field 'TV_wife_DOB'");
    target.TV_wife_DOB = finder.castView(view, R.id.TV_wife_DOB, "field 'TV_wife_DOB'");
    view = finder.findRequiredView(source, R.id.ED_wife_mobile_num, "field 'ED_wife_mobile_num'");
    target.ED_wife_mobile_num = finder.castView(view, R.id.ED_wife_mobile_num, "field 'ED_wife_mobile_num'");
    view = finder.findRequiredView(source, R.id.ED_wife_occupation, "field 'ED_wife_occupation'");
    target.ED_wife_occupation = finder.castView(view, R.id.ED_wife_occupation, "field 'ED_wife_occupation'");
    view = finder.findRequiredView(source, R.id.ED_wife_father_name, "field 'ED_wife_father_name'");
    target.ED_wife_father_name = finder.castView(view, R.id.ED_wife_father_name, "field 'ED_wife_father_name'");
    view = finder.findRequiredView(source, R.id.ED_wife_father_age, "field 'ED_wife_father_age'");
    target.ED_wife_father_age = finder.castView(view, R.id.ED_wife_father_age, "field 'ED_wife_father_age'");
    view = finder.findRequiredView(source, R.id.ED_wife_mother_name, "field 'ED_wife_mother_name'");
    target.ED_wife_mother_name = finder.castView(view, R.id.ED_wife_mother_name, "field 'ED_wife_mother_name'");
    view = finder.findRequiredView(source, R.id.ED_wife_mother_age, "field 'ED_wife_mother_age'");
    target.ED_wife_mother_age = finder.castView(view, R.id.ED_wife_mother_age, "field 'ED_wife_mother_age'");
    view = finder.findRequiredView(source, R.id.ED_wife_guardian_name, "field 'ED_wife_guardian_name'");
    target.ED_wife_guardian_name = finder.castView(view, R.id.ED_wife_guardian_name, "field 'ED_wife_guardian_name'");
    view = finder.findRequiredView(source, R.id.ED_wife_Address, "field 'ED_wife_Address'");
    target.ED_wife_Address = finder.castView(view, R.id.ED_wife_Address, "field 'ED_wife_Address'");
    view = finder.findRequiredView(source, R.id.ED_wife_per_address, "field 'ED_wife_per_address'");
    target.ED_wife_per_address = finder.castView(view, R.id.ED_wife_per_address, "field 'ED_wife_per_address'");
    // The witness name and address fields use the spelling witenns, and the ids must match it
    // exactly. Renaming the field without renaming the layout id makes findRequiredView fail.
    view = finder.findRequiredView(source, R.id.ED_witenns_name_1, "field 'ED_witenns_name_1'");
    target.ED_witenns_name_1 = finder.castView(view, R.id.ED_witenns_name_1, "field 'ED_witenns_name_1'");
    view = finder.findRequiredView(source, R.id.ED_witenns_1_Address, "field 'ED_witenns_1_Address'");
    target.ED_witenns_1_Address = finder.castView(view, R.id.ED_witenns_1_Address, "field 'ED_witenns_1_Address'");
    view = finder.findRequiredView(source, R.id.ED_witenns_name_2, "field 'ED_witenns_name_2'");
    target.ED_witenns_name_2 = finder.castView(view, R.id.ED_witenns_name_2, "field 'ED_witenns_name_2'");
    view = finder.findRequiredView(source, R.id.ED_witenns_2_Address, "field 'ED_witenns_2_Address'");
    target.ED_witenns_2_Address = finder.castView(view, R.id.ED_witenns_2_Address, "field 'ED_witenns_2_Address'");
    // The TV_ fields from here down to TV_wife_id_card are bound in hus/wife pairs for each kind
    // of document. The lookup is the same as for the text inputs, so no listener or content is set
    // here.
    view = finder.findRequiredView(source, R.id.TV_hus_photo, "field 'TV_hus_photo'");
    target.TV_hus_photo = finder.castView(view, R.id.TV_hus_photo, "field 'TV_hus_photo'");
    view = finder.findRequiredView(source, R.id.TV_wife_photo, "field 'TV_wife_photo'");
    target.TV_wife_photo = finder.castView(view, R.id.TV_wife_photo, "field 'TV_wife_photo'");
    view = finder.findRequiredView(source, R.id.TV_hus_sslc_book, "field 'TV_hus_sslc_book'");
    target.TV_hus_sslc_book = finder.castView(view, R.id.TV_hus_sslc_book, "field 'TV_hus_sslc_book'");
    view = finder.findRequiredView(source, R.id.TV_wife_sslc_book, "field 'TV_wife_sslc_book'");
    target.TV_wife_sslc_book = finder.castView(view, R.id.TV_wife_sslc_book, "field 'TV_wife_sslc_book'");
    view = finder.findRequiredView(source, R.id.TV_hus_marrage_certificate, "field 'TV_hus_marrage_certificate'");
    target.TV_hus_marrage_certificate = finder.castView(view, R.id.TV_hus_marrage_certificate, "field 'TV_hus_marrage_certificate'");
    view = finder.findRequiredView(source, R.id.TV_wife_marrage_certificate, "field 'TV_wife_marrage_certificate'");
    target.TV_wife_marrage_certificate = finder.castView(view, R.id.TV_wife_marrage_certificate, "field 'TV_wife_marrage_certificate'");
    view = finder.findRequiredView(source, R.id.TV_hus_id_card, "field 'TV_hus_id_card'");
    target.TV_hus_id_card = finder.castView(view, R.id.TV_hus_id_card, "field 'TV_hus_id_card'");
    view = finder.findRequiredView(source, R.id.TV_wife_id_card, "field 'TV_wife_id_card'");
    target.TV_wife_id_card = finder.castView(view, R.id.TV_wife_id_card, "field 'TV_wife_id_card'");
    // documents_required_RLout and recyclerView_uploaded_docs are required like every other view.
    // A layout variant that leaves either one out cannot be bound by this class.
    view = finder.findRequiredView(source, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    target.documents_required_RLout = finder.castView(view, R.id.documents_required_RLout, "field 'documents_required_RLout'");
    // This is the last lookup. If bind returns normally, all 46 fields on the target have been
    // assigned.
    view = finder.findRequiredView(source, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
    target.recyclerView_uploaded_docs = finder.castView(view, R.id.recyclerView_uploaded_docs, "field 'recyclerView_uploaded_docs'");
  }

  /**
   * This method sets to null each field that bind assigned, in the same order. It drops only the
   * references and does not change the views themselves. After it runs, the fragment no longer
   * holds its view hierarchy, and any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    // unbind only ever assigns null, so calling it twice does no harm. Calling it before bind
    // leaves the fields null in the same way.
    target.marrage_LLout = null;
    target.btnSave = null;
    target.SP_district = null;
    target.ED_taluk = null;
    target.ED_panchayath = null;
    target.ED_village = null;
    target.TV_date_of_marrage = null;
    target.ED_place_of_marrage = null;
    target.ED_hus_name = null;
    target.SP_hus_nationality = null;
    target.TV_hus_DOB = null;
    target.ED_hus_mobile_num = null;
    target.ED_hus_occupation = null;
    target.ED_hus_father_name = null;
    target.ED_hus_father_age = null;
    target.ED_hus_mother_name = null;
    target.ED_hus_mother_age = null;
    target.ED_hus_Address = null;
    target.ED_hus_per_address = null;
    target.ED_hus_guardian_name = null;
    target.ED_wife_name = null;
    target.SP_wife_nationality = null;
    target.TV_wife_DOB = null;
    target.ED_wife_mobile_num = null;
    target.ED_wife_occupation = null;
    target.ED_wife_father_name = null;
    target.ED_wife_father_age = null;
    target.ED_wife_mother_name = null;
    target.ED_wife_mother_age = null;
    target.ED_wife_guardian_name = null;
    target.ED_wife_Address = null;
    target.ED_wife_per_address = null;
    // The witenns fields are cleared under the same names used in bind. Both lists have to be
    // updated together whenever a field is renamed.
    target.ED_witenns_name_1 = null;
    target.ED_witenns_1_Address = null;
    target.ED_witenns_name_2 = null;
    target.ED_witenns_2_Address = null;
    target.TV_hus_photo = null;
    target.TV_wife_photo = null;
    target.TV_hus_sslc_book = null;
    target.TV_wife_sslc_book = null;
    target.TV_hus_marrage_certificate = null;
    target.TV_wife_marrage_certificate = null;
    target.TV_hus_id_card = null;
    target.TV_wife_id_card = null;
    target.documents_required_RLout = null;
    // This is the last field cleared. Every field that bind sets has a matching null assignment
    // here, so no view reference remains on the target after unbind.
    target.recyclerView_uploaded_docs = null;
  }
}
