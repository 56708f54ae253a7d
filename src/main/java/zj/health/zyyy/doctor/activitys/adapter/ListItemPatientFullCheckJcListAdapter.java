package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientFullCheckJcListAdapter extends FactoryAdapter {

    public ListItemPatientFullCheckJcListAdapter(Context context,
                                                 List<?> list) {
        super(context, list);
    }

    public ListItemPatientFullCheckJcListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemPatientFullCheckJcListAdapter$ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        // Returns the same value as ListItemPatientFullCheckJyListAdapter, and both holders look
        // up the same ids. Only this holder fills apply_class_name.
        return 2130903177;
    }
}
