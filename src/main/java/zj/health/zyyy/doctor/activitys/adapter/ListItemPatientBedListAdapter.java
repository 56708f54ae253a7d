package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Adapter for PatientBedModel rows. Each inflated item view gets one
 * ListItemPatientBedListAdapter$ViewHolder, created in createViewHolder.
 */
public class ListItemPatientBedListAdapter extends FactoryAdapter {
    public ListItemPatientBedListAdapter(Context context, List<PatientBedModel> list) {
        super(context, list);
    }

    public ListItemPatientBedListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemPatientBedListAdapter$ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return 2130903173;
    }

}
