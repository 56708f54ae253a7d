/*
 * A paged list fragment for mixed row types. It only narrows createAdapter to return a
 * MultiTypeFactoryAdapter.
 */
package zj.health.zyyy.doctor.ui;

import java.util.List;

import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * A {@link PagedItemFragment} whose rows come in several types. The list's adapter is a
 * HeaderViewListAdapter that wraps the one from {@link #createAdapter(List)}.
 */
public abstract class ItemPageMultiFragmet extends PagedItemFragment {

    @Override
    protected abstract MultiTypeFactoryAdapter createAdapter(List items);
}
