/*
 * Shows the details of the drug whose id the fragment was created with. The id travels in the
 * fragment arguments, onCreate reads it back, and the request listener is a DrugDetailTask for
 * that id that fills a multi-type adapter.
 */
package zj.health.zyyy.doctor.activitys.drug;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.activitys.adapter.ListItemDrugDetailAdapter;
import zj.health.zyyy.doctor.activitys.drug.task.DrugDetailTask;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.ui.ItemPageMultiFragmet;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * One drug's details: a title row and a content row per section, in one page.
 */
public class DetailFragment extends ItemPageMultiFragmet {

    long id;

    /**
     * Use this rather than the constructor: the arguments survive when the system recreates the
     * fragment, and a field set directly would not.
     */
    public static DetailFragment newInstance(long id) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getLong("id");
    }

    @Override
    protected List createItems() {
        // The list starts empty.
        return new ArrayList();
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        return new DrugDetailTask(getActivity(), this).setId(id);
    }

    @Override
    protected MultiTypeFactoryAdapter createAdapter(List items) {
        return new ListItemDrugDetailAdapter(getActivity(), items);
    }
}
