/*
 * Connects the fifteen view fields of MyDocumentsFragment to the views in an inflated layout, and
 * clears them again. The fragment calls ButterKnife.bind(this, view), and ButterKnife then runs
 * bind with the fragment as target and its inflated view as source. bind finds each id in that
 * source, casts the view to the field's declared type and assigns it. unbind sets the same fields
 * back to null. Every id listed here must therefore exist in the layout with a matching view type.
 */
package com.pelreto.ewallet.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * T is bounded by MyDocumentsFragment, so this code can write that class's package-visible fields
 * directly. The binder has no fields of its own, so one instance can serve any number of targets.
 */
public class MyDocumentsFragment$$ViewBinder<T extends com.pelreto.ewallet.fragments.MyDocumentsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source and castView converts the result
     * to the field's type. The quoted description is only used in ButterKnife's error message. A
     * missing id or a view of the wrong type stops binding with an exception that names the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_upload_doc, "field 'btn_upload_doc'");
        target.btn_upload_doc = finder.castView(view, R.id.btn_upload_doc, "field 'btn_upload_doc'");
        view = finder.findRequiredView(source, R.id.btn_cancel_upload, "field 'btn_cancel_upload'");
        target.btn_cancel_upload = finder.castView(view, R.id.btn_cancel_upload, "field 'btn_cancel_upload'");
        view = finder.findRequiredView(source, R.id.EDT_Upload, "field 'EDT_Upload'");
        target.EDT_Upload = finder.castView(view, R.id.EDT_Upload, "field 'EDT_Upload'");
        view = finder.findRequiredView(source, R.id.dynamic_grid, "field 'dynamic_grid'");
        target.dynamic_grid = finder.castView(view, R.id.dynamic_grid, "field 'dynamic_grid'");
        // The id upload_file_from_device differs from the field name, so the description uses the
        // field name TV_upload_from_device. That field is declared as an ImageView.
        view = finder.findRequiredView(source, R.id.upload_file_from_device, "field 'TV_upload_from_device'");
        target.TV_upload_from_device = finder.castView(view, R.id.upload_file_from_device, "field 'TV_upload_from_device'");
        view = finder.findRequiredView(source, R.id.TV_foldername, "field 'TV_foldername'");
        target.TV_foldername = finder.castView(view, R.id.TV_foldername, "field 'TV_foldername'");
        view = finder.findRequiredView(source, R.id.TV_filescount, "field 'TV_filescount'");
        target.TV_filescount = finder.castView(view, R.id.TV_filescount, "field 'TV_filescount'");
        view = finder.findRequiredView(source, R.id.RL_upload_cancel, "field 'RL_upload_cancel'");
        target.RL_upload_cancel = finder.castView(view, R.id.RL_upload_cancel, "field 'RL_upload_cancel'");
        view = finder.findRequiredView(source, R.id.LL_selectedImages, "field 'LL_selectedImages'");
        target.LL_selectedImages = finder.castView(view, R.id.LL_selectedImages, "field 'LL_selectedImages'");
        view = finder.findRequiredView(source, R.id.LL_savedImages, "field 'LL_savedImages'");
        target.LL_savedImages = finder.castView(view, R.id.LL_savedImages, "field 'LL_savedImages'");
        view = finder.findRequiredView(source, R.id.RV_selectedImage, "field 'RV_selectedImage'");
        target.RV_selectedImage = finder.castView(view, R.id.RV_selectedImage, "field 'RV_selectedImage'");
        view = finder.findRequiredView(source, R.id.RV_selectedImageesList, "field 'RV_selectedImageesList'");
        target.RV_selectedImageesList = finder.castView(view, R.id.RV_selectedImageesList, "field 'RV_selectedImageesList'");
        view = finder.findRequiredView(source, R.id.upload_RLout, "field 'upload_RLout'");
        target.upload_RLout = finder.castView(view, R.id.upload_RLout, "field 'upload_RLout'");
        view = finder.findRequiredView(source, R.id.LL_documentTitle, "field 'LL_documentTitle'");
        target.LL_documentTitle = finder.castView(view, R.id.LL_documentTitle, "field 'LL_documentTitle'");
        view = finder.findRequiredView(source, R.id.upload_new_Rlout, "field 'upload_new_Rlout'");
        target.upload_new_Rlout = finder.castView(view, R.id.upload_new_Rlout, "field 'upload_new_Rlout'");
    }

    /**
     * Nulls every field that bind set, so the fragment stops referring to views of the released
     * layout. Any code that reads these fields after unbind gets null.
     */
    @Override public void unbind(T target) {
        target.btn_upload_doc = null;
        target.btn_cancel_upload = null;
        target.EDT_Upload = null;
        target.dynamic_grid = null;
        target.TV_upload_from_device = null;
        target.TV_foldername = null;
        target.TV_filescount = null;
        target.RL_upload_cancel = null;
        target.LL_selectedImages = null;
        target.LL_savedImages = null;
        target.RV_selectedImage = null;
        target.RV_selectedImageesList = null;
        target.upload_RLout = null;
        target.LL_documentTitle = null;
        target.upload_new_Rlout = null;
    }
}
