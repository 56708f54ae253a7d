package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientFullCheckJyListAdapter extends FactoryAdapter {

	public ListItemPatientFullCheckJyListAdapter(Context context,
												 List<?> list) {
		super(context, list);
	}

	public ListItemPatientFullCheckJyListAdapter(Context context) {
		super(context);
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ListItemPatientFullCheckJyListAdapter$ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		// Returns the same value as ListItemPatientFullCheckJcListAdapter. This holder looks up
		// only three of those four ids and never touches apply_class_name.
		return 2130903177;
	}
}
