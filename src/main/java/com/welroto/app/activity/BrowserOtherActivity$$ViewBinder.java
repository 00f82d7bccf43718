/*
 * Connects BrowserOtherActivity's web view and title fields to views found by resource id, and
 * sends clicks on the back view to the activity's onViewClicked. bind must run before those fields
 * are used, and unbind clears them so the activity no longer holds the views.
 */
package com.welroto.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welroto.app.R;

public class BrowserOtherActivity$$ViewBinder<T extends BrowserOtherActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.copied_community_name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.copied_community_name, "field 'mTitle'");
    // Only a click listener is attached here; the back view is not stored in any field.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mTitle = null;
  }
}
