package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * One row kind using the common data layout. The adapter is built from a context only, with no
 * initial list.
 */
public class ListItemMedicalGroupListAdapter extends FactoryAdapter {

	public ListItemMedicalGroupListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_common_data;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ListItemMedicalGroupListAdapter$ViewHolder(v);
	}

}
