/*
 * Binds OrderSearchPowerActivity's status-bar spacer, back button, search button, search field,
 * clear button and pager to views by id, and sends clicks on the three buttons to onViewClicked.
 * findRequiredView throws if a view is missing from the layout, so each id must exist. unbind
 * nulls every field that bind set.
 */
package com.welroto.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welroto.app.R;

public class OrderSearchPowerActivity$$ViewBinder<T extends OrderSearchPowerActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    // The spacer is stored as a plain View, so it needs no cast.
    target.bar = view;
    // When a view is both a field and a click target, the same looked-up view is cast into the
    // field and also given the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onViewClicked'");
    target.search_btn = finder.castView(view, R.id.search_btn, "field 'search_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.search_close_btn, "field 'searchCloseBtn' and method 'onViewClicked'");
    target.searchCloseBtn = finder.castView(view, R.id.search_close_btn, "field 'searchCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The pager is bound only as a field; it gets no listener here.
    view = finder.findRequiredView(source, R.id.order_content, "field 'orderContent'");
    target.orderContent = finder.castView(view, R.id.order_content, "field 'orderContent'");
  }

  @Override
  public void unbind(T target) {
    target.bar = null;
    target.back = null;
    target.search_btn = null;
    target.search_edit = null;
    target.searchCloseBtn = null;
    target.orderContent = null;
  }
}
