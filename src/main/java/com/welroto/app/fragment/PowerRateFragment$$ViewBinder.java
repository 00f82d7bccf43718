/*
 * Binds and clears the two view fields of PowerRateFragment for ButterKnife: bind looks up each
 * view by id in the source and casts it, failing with the given field description if it is
 * missing; unbind nulls both fields so the fragment drops its references.
 */
package com.welroto.app.fragment;

import butterknife.ButterKnife;

import com.welroto.app.R;

public class PowerRateFragment$$ViewBinder<T extends PowerRateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fragmentOrderMyFragmentRecycler = finder.castView(finder.findRequiredView(source, R.id.fragment_order_my_fragment_recycler, "field 'fragmentOrderMyFragmentRecycler'"), R.id.fragment_order_my_fragment_recycler, "field 'fragmentOrderMyFragmentRecycler'");
        target.loadMorePtrFrame = finder.castView(finder.findRequiredView(source, R.id.load_more_ptr_frame, "field 'loadMorePtrFrame'"), R.id.load_more_ptr_frame, "field 'loadMorePtrFrame'");
    }

    @Override
    public void unbind(T target) {
        target.fragmentOrderMyFragmentRecycler = null;
        target.loadMorePtrFrame = null;
    }
}
