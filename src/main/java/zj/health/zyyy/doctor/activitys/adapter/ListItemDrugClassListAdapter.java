package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemDrugClassListAdapter extends FactoryAdapter {

	private ListItemDrugClassListAdapter$MyFilter filter;
	/**
	 * Set only by the two-argument constructor. It stays null when the adapter is built from a
	 * context alone.
	 */
	List dataList;
	List items;

	public ListItemDrugClassListAdapter(Context context, List dataList) {
		super(context, dataList);
		this.dataList = dataList;
	}

	public ListItemDrugClassListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_common_data;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ListItemDrugClassListAdapter$ViewHolder(v);
	}

	/**
	 * The filter is created on the first call and then reused, so all callers share one filter per
	 * adapter.
	 */
	public ListItemDrugClassListAdapter$MyFilter getOrCreateFilter() {
		if(null == filter) {
			filter = new ListItemDrugClassListAdapter$MyFilter(this);
		}
		return filter;
	}

}
