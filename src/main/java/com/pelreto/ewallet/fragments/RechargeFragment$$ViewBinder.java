/*
 * Links the four annotated view fields of RechargeFragment to views in its inflated layout, and
 * clears them on unbind. btnEdit receives the found view directly, with no castView, because its
 * field is declared as a plain View. The two image fields go through castView to ImageView, so a
 * layout widget of the wrong type fails during binding.
 */
package com.pelreto.ewallet.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_user_name, "field 'TV_user_name'");
    target.TV_user_name = finder.castView(view, R.id.TV_user_name, "field 'TV_user_name'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit'");
    target.btnEdit = view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
    target.btn_capture_prof_img = finder.castView(view, R.id.btn_capture_prof_img, "field 'btn_capture_prof_img'");
  }

  @Override public void unbind(T target) {
    target.TV_user_name = null;
    target.btnEdit = null;
    target.imgAvatar = null;
    target.btn_capture_prof_img = null;
  }
}
