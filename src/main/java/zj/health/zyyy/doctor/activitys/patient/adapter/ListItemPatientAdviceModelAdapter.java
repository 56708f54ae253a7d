package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Nested list of advice models shown inside one advice row.
 */
public class ListItemPatientAdviceModelAdapter extends FactoryAdapter {
    // Shared with the view holders, which read strings from it
    public static Context context;

    /**
     * Does not set the static context, so model holders depend on the two-argument form having
     * run.
     */
    public ListItemPatientAdviceModelAdapter(Context context) {
        super(context);
    }

    public ListItemPatientAdviceModelAdapter(Context context,List mData)
    {
        super(context,mData);
        // Static, so the last adapter constructed supplies the context for all model holders.
        this.context = context;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.list_item_patient_advice_model;
    }
    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemPatientAdviceModelAdapter$ViewHolder(view);
    }
}
