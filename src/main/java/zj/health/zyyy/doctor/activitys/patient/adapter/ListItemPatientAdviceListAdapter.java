package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Outer list of advice entries. Each row nests its own list of advice models.
 */
public class ListItemPatientAdviceListAdapter extends FactoryAdapter {

    // Shared with the view holders, which read strings from it
    public static Context context;
    /**
     * Leaves the static context as it was, so holders use whatever the last two-argument
     * constructor stored.
     */
    public ListItemPatientAdviceListAdapter(Context context) {
        super(context);
    }

    public ListItemPatientAdviceListAdapter(Context context, List mData) {
        super(context, mData);
        // Static, so every holder uses the context of the most recently built adapter.
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_patient_advice_list;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemPatientAdviceListAdapter$ViewHolder(view);
    }

}
