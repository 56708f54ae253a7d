/*
 * Runs a drug search page by page for the keyword the fragment was created with, and opens a
 * drug's details on a tap. DrugCategoryList creates it from the search box and shows it through
 * its back stack.
 */
package zj.health.zyyy.doctor.activitys.drug;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemDrugClassListAdapter;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.activitys.drug.task.DrugSearchListTask;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

/**
 * The drugs found for a keyword, in pages. Tapping one opens its details.
 */
public class DrugSearchListFragment extends PagedItemFragment {

    String keyword;

    /**
     * The keyword is kept in the arguments so that a recreated fragment repeats the same search.
     */
    public static DrugSearchListFragment newInstance(String keyword) {
        DrugSearchListFragment fragment = new DrugSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected List createItems() {
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // Each listener built asks for the keyword read in onCreate; a new search is a new
        // fragment, not a changed keyword.
        return new DrugSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected BaseAdapter createAdapter(List items) {
        return new ListItemDrugClassListAdapter(getActivity(), items);
    }

    @Override
    public void onItemClick(ListView listView, View view, int position, long id) {
        // The base handling runs first, and the details open only when isItemClickable allows it.
        // Every row here is a drug, so there is no flag as in DrugNextClassListFragment.
        super.onItemClick(listView, view, position, id);
        if (isItemClickable()) {
            DrugClassModel model = (DrugClassModel) listView.getItemAtPosition(position);
            ((DrugCategoryList) getActivity()).showFragment(DetailFragment.newInstance(model.id));
        }
    }
}
