package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemPatientCheckJydMainListAdapter extends FactoryAdapter {

	/**
	 * This field is static so the holder's bind can format text. Each new adapter overwrites it.
	 */
	static Context context;

	public ListItemPatientCheckJydMainListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	protected FactoryAdapter$ViewHolderFactory createFactory(View view) {
		return new ListItemPatientCheckJydMainListAdapter$ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		return 2130903176;
	}

}
