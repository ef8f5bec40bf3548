/*
 * Wires the five news card views of a NewsRecyclerAdapter by id from a source view, and clears
 * them again on unbind. Every lookup goes through findRequiredView, so a layout missing any of
 * these ids fails at bind time with a message naming the field. castView then casts each view to
 * its field's type.
 */
package com.pelreto.ewallet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelreto.ewallet.R;

public class NewsRecyclerAdapter$$ViewBinder<T extends NewsRecyclerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_LLout, "field 'news_LLout'");
    target.news_LLout = finder.castView(view, R.id.news_LLout, "field 'news_LLout'");
    view = finder.findRequiredView(source, R.id.news_image_LLout, "field 'news_image_LLout'");
    target.news_image_LLout = finder.castView(view, R.id.news_image_LLout, "field 'news_image_LLout'");
    view = finder.findRequiredView(source, R.id.news_image, "field 'news_image'");
    target.news_image = finder.castView(view, R.id.news_image, "field 'news_image'");
    view = finder.findRequiredView(source, R.id.news_headline_text, "field 'news_headline_text'");
    target.news_headline_text = finder.castView(view, R.id.news_headline_text, "field 'news_headline_text'");
    view = finder.findRequiredView(source, R.id.news_content_text, "field 'news_content_text'");
    target.news_content_text = finder.castView(view, R.id.news_content_text, "field 'news_content_text'");
  }

  /**
   * Setting the fields to null drops the adapter's references to the views of the card bound last.
   */
  @Override public void unbind(T target) {
    target.news_LLout = null;
    target.news_image_LLout = null;
    target.news_image = null;
    target.news_headline_text = null;
    target.news_content_text = null;
  }
}
