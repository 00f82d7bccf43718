/*
 * Attaches click listeners to the back view and the copy-email view. Both go to
 * BusinessCooperationActivity.onViewClicked, which tells them apart by id.
 */
package com.welroto.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welroto.app.R;

public class BusinessCooperationActivity$$ViewBinder<T extends BusinessCooperationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The debouncing wrapper ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_email, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Left empty because bind stores no view in the activity.
   */
  @Override
  public void unbind(T target) {
  }
}
