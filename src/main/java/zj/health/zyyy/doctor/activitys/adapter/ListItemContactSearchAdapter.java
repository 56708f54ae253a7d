package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;

/**
 * Search rows come in three kinds keyed by view type. The layout and the holder for a type are
 * chosen in matching branches.
 */
public class ListItemContactSearchAdapter extends MultiTypeFactoryAdapter {

	public ListItemContactSearchAdapter(Context context, List data) {
		super(context, data);
	}

	/**
	 * ListView requires each row's view type to lie between 0 and this count minus one, so the
	 * count must cover all three branches below.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	// type 0: header row, type 1: row with a state button, any other: plain row
	@Override
	protected int getLayoutRes(int type) {
		return type == 0 ? R.layout.activity_contact_department_list_item_header : type == 1 ? R.layout.list_item_contact_search_state : R.layout.list_item_common_data;
	}

	@Override
	protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory createViewHolder(View v, int type) {
		// Each holder looks up views that only its own layout contains, so these branches must
		// stay in step with getLayoutRes.
		return type == 0 ? new ListItemContactSearchAdapter$HeaderViewHolder(v) : type == 1 ? new ListItemContactSearchAdapter$StateViewHolder(v) : new ListItemContactSearchAdapter$ViewHolder(v);
	}

}
