package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientCheckJydMainListAdapter extends FactoryAdapter {

	/**
	 * This field is static so the holder's bind can format text. Each new adapter overwrites it.
	 */
	static Context context;

	public ListItemPatientCheckJydMainListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Appends the items to the rows and redraws them.
	 */
	public void addItems(List list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ListItemPatientCheckJydMainListAdapter$ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		return 2130903176;
	}

}
