/*
 * Lists the top drug classes page by page through DrugFirstClassTask and, on a tap, asks the
 * hosting DrugCategoryList to show the next level for the tapped class.
 */
package zj.health.zyyy.doctor.activitys.drug;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemDrugClassListAdapter;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.activitys.drug.task.DrugFirstClassTask;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

/**
 * The top drug classes, in pages. Tapping a class opens what lies under it.
 */
public class DrugFirstClassListFragment extends PagedItemFragment {

    @Override
    protected List createItems() {
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // A new task per call, bound to this fragment as its listener.
        return new DrugFirstClassTask(getActivity(), this);
    }

    @Override
    protected BaseAdapter createAdapter(List items) {
        // The same row adapter serves all the drug lists.
        return new ListItemDrugClassListAdapter(getActivity(), items);
    }

    @Override
    public void onItemClick(ListView listView, View view, int position, long id) {
        // The base handling runs first; the row opens only if isItemClickable then allows it.
        super.onItemClick(listView, view, position, id);
        if (isItemClickable()) {
            // A top class is both the class and the parent of the rows under it.
            DrugClassModel model = (DrugClassModel) listView.getItemAtPosition(position);
            ((DrugCategoryList) getActivity())
                    .showFragment(DrugNextClassListFragment.newInstance(model.id, model.id));
        }
    }
}
