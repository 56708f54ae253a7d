/*
 * Builds a paged list. onActivityCreated adds a spinner footer, creates the items, adapter and
 * task, and calls reload. The task calls onLoadFinish with each page, and the showLoading and
 * dismissLoading callbacks show or hide the spinner. The loading flag is set before each request
 * and cleared by onLoadFinish or dismissLoading, which stops onScroll from asking twice. firstPage
 * marks the page that replaces the items.
 */
package zj.health.zyyy.doctor.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.OnLoadingDialogListener;

/**
 * A list that loads in pages. Subclasses give the items, the adapter over them and the task; the
 * task starts once the list is shown, loads the next page when the list is scrolled to its end
 * while there are more, and hands each page to {@link #onLoadFinish(List)}. A spinner under the
 * last row shows while a page loads.
 */
public abstract class PagedItemFragment extends ListFragment implements AbsListView.OnScrollListener,
        OnLoadingDialogListener {

    protected ListView listView;

    protected ListPagerRequestListener requestListener;

    protected List items;

    private BaseAdapter adapter;

    private View loadingView;

    /** A page is on its way. */
    private boolean loading;

    /** The page on its way is the first one: it replaces the items. */
    private boolean firstPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores this fragment's saved state from the bundle; onSaveInstanceState writes it with
        // the same helper.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = getListView();

        // The spinner is wrapped in a frame and centered in it, and it stays hidden until
        // showLoading.
        FrameLayout footer = new FrameLayout(getActivity());
        loadingView = new ProgressBar(getActivity());
        loadingView.setVisibility(View.GONE);
        footer.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added before setListAdapter, as older ListView versions require. false makes the footer
        // row unselectable. The footer still counts in totalItemCount and in click positions.
        listView.addFooterView(footer, null, false);

        // Items come first because the adapter is built over them. The list must allow clear and
        // addAll, which onLoadFinish uses.
        items = createItems();
        adapter = createAdapter(items);
        setListAdapter(adapter);
        listView.setOnScrollListener(this);

        // Created here, after the subclass's onCreate, so the task sees the injected extras.
        requestListener = createRequestListener();
        reload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    /**
     * Loads again from the first page with {@link #requestListener}; the first page that arrives
     * replaces the items.
     */
    protected void reload() {
        // Both flags are set before the call, in case the task answers at once.
        firstPage = true;
        loading = true;
        requestListener.request();
    }

    /**
     * A page arrived: it is added to the items (the first page replaces them).
     */
    public void onLoadFinish(List list) {
        // Clearing only when the page arrives keeps the old rows shown while reload waits.
        if (firstPage) {
            items.clear();
            firstPage = false;
        }
        // A null page adds nothing, so after a reload the list is left empty.
        if (list != null) {
            items.addAll(list);
        }
        loading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading(Message msg) {
        // Clearing loading here as well lets a later scroll to the end ask again even if
        // onLoadFinish is never called for that request.
        loading = false;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 10 items and the footer, totalItemCount is 11. First visible 4 plus 7
        // visible rows reaches 11, so the next page is asked for when hasMore is true. An empty
        // list never asks, so the first page must arrive through reload.
        if (!loading && !items.isEmpty() && firstVisibleItem + visibleItemCount >= totalItemCount
                && requestListener.hasMore()) {
            // Set before requestNext, so the further onScroll calls during the load start no
            // second request.
            loading = true;
            requestListener.requestNext();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        onItemClick(l, v, position, id);
    }

    /**
     * A row was tapped; {@code position} counts the list's header rows, as
     * {@link ListView#getItemAtPosition(int)} does.
     */
    public void onItemClick(ListView listView, View view, int position, long id) {
    }

    /**
     * Whether tapping a row should act on it; subclasses may turn that off.
     */
    protected boolean isItemClickable() {
        return true;
    }

    /**
     * The list the pages are added to (usually empty).
     */
    protected abstract List createItems();

    /**
     * The task that loads the pages; it hands them to {@link #onLoadFinish(List)}.
     */
    protected abstract ListPagerRequestListener createRequestListener();

    /**
     * The adapter over {@code items}.
     */
    protected abstract BaseAdapter createAdapter(List items);
}
