package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemDrugClassListAdapter extends FactoryAdapter {

	private MyFilter filter;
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
		return new ViewHolder(v);
	}

	/**
	 * The filter is created on the first call and then reused, so all callers share one filter per
	 * adapter.
	 */
	public MyFilter getOrCreateFilter() {
		if(null == filter) {
			filter = new MyFilter(this);
		}
		return filter;
	}

	/**
	 * Shows a drug class (or drug) name in the row's key text.
	 */
	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<DrugClassModel> {

		TextView key;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(DrugClassModel model, int position, FactoryAdapter adapter) {
			key.setText(model.name);
		}
	}

	/**
	 * Filters the adapter's rows by name. The first call keeps a copy of the full list in the
	 * adapter's items; each result replaces the contents of dataList, the list the adapter shows.
	 */
	static class MyFilter extends Filter {

		final ListItemDrugClassListAdapter adapter;

		MyFilter(ListItemDrugClassListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			if (adapter.items == null) {
				adapter.items = new ArrayList(adapter.dataList);
			}
			List<Object> values = new ArrayList<Object>();
			for (Object o : adapter.items) {
				// Empty text matches every row.
				if (prefix == null || ((DrugClassModel) o).name.contains(prefix)) {
					values.add(o);
				}
			}
			results.values = values;
			results.count = values.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			adapter.dataList.clear();
			adapter.dataList.addAll((List) results.values);
			adapter.notifyDataSetChanged();
		}
	}
}
