/*
 * Lists one level below a drug class and decides on each tap whether to go deeper or to a drug's
 * details. The class id stays the same down the tree while the parent id changes. Starting from
 * top class 12, tapping row 30 of a sub-class answer opens newInstance(12, 30), and tapping row 77
 * of a drug answer (flag 1) opens DetailFragment for 77.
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
import zj.health.zyyy.doctor.activitys.drug.task.DrugNextClassListTask;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.ui.PagedItemFragment;

/**
 * The rows under one parent of a top drug class, in pages. The answer's flag tells what they are:
 * 1 drugs (a tap opens the drug's details), anything else sub-classes (a tap opens the rows
 * under the tapped one).
 */
public class DrugNextClassListFragment extends PagedItemFragment {

    long classId;
    long parentId;
    /**
     * Stays -1 until the task reports the answer's flag, so a tap before that is treated as a
     * sub-class.
     */
    int flag = -1;

    /**
     * The ids go into the arguments so that a recreated fragment still asks for the same level.
     */
    public static DrugNextClassListFragment newInstance(long classId, long parentId) {
        DrugNextClassListFragment fragment = new DrugNextClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("class_id", classId);
        bundle.putLong("relation_id", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classId = getArguments().getLong("class_id");
        parentId = getArguments().getLong("relation_id");
    }

    /**
     * Called by the task while it parses a page (off the main thread): only stores the value.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected List createItems() {
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // The task gets both ids and this fragment, through which it reports the flag.
        return new DrugNextClassListTask(getActivity(), this).setClassFilter(classId, parentId);
    }

    @Override
    protected BaseAdapter createAdapter(List items) {
        return new ListItemDrugClassListAdapter(getActivity(), items);
    }

    @Override
    public void onItemClick(ListView listView, View view, int position, long id) {
        super.onItemClick(listView, view, position, id);
        if (isItemClickable()) {
            DrugClassModel model = (DrugClassModel) listView.getItemAtPosition(position);
            DrugCategoryList host = (DrugCategoryList) getActivity();
            if (flag == 1) {
                host.showFragment(DetailFragment.newInstance(model.id));
            } else {
                // A fresh fragment on the back stack keeps the current level one Back away.
                host.showFragment(newInstance(classId, model.id));
            }
        }
    }
}
