/*
 * Binds PowerRateActivity's annotated fields to views found by id in its layout, and sends taps on
 * the back and search views to its onViewClicked. bind must run after the layout is set, because
 * each lookup is required and fails if the id is absent; unbind clears the four view fields.
 */
package com.welroto.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welroto.app.R;

public class PowerRateActivity$$ViewBinder<T extends PowerRateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bar stays a plain View, so it needs no cast; the other three finds are cast to the field's
    // declared type.
    target.bar = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.order_sort_title = finder.castView(finder.findRequiredView(source, R.id.order_sort_title, "field 'order_sort_title'"), R.id.order_sort_title, "field 'order_sort_title'");
    target.fragmentOrderMyMagic = finder.castView(finder.findRequiredView(source, R.id.fragment_order_my_magic, "field 'fragmentOrderMyMagic'"), R.id.fragment_order_my_magic, "field 'fragmentOrderMyMagic'");
    target.fragmentOrderMyContent = finder.castView(finder.findRequiredView(source, R.id.fragment_order_my_content, "field 'fragmentOrderMyContent'"), R.id.fragment_order_my_content, "field 'fragmentOrderMyContent'");
    view = finder.findRequiredView(source, R.id.fab_left_back, "method 'onViewClicked'");
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.bar = null;
    target.order_sort_title = null;
    target.fragmentOrderMyMagic = null;
    target.fragmentOrderMyContent = null;
  }
}
