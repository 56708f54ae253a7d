/*
 * Turns member models into rows with a name, a department and a radio button whose state comes
 * from checkedItems, a map the adapter shares by reference with every ViewHolder it creates.
 * MenbersFilter keeps a copy of the list from its first run, matches names case-insensitively and
 * puts the result into items. notifyDataSetChanged maps each member id, as a string, to its row.
 * It skips this while a non-empty query is active, so the index keeps the unfiltered positions.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ListItemManageMeetingMenbersAdapter extends FactoryAdapter<ListItemManageMeetingMenbersModel> implements Filterable {
	
	private MenbersFilter filter;
	private ArrayList<ListItemManageMeetingMenbersModel> filteredSource;
	private final Object lock = new Object();
	private boolean filtering;

	/**
	 * Leaves checkedNames and checkedItems unset; only the two-argument constructor creates them.
	 */
	protected ListItemManageMeetingMenbersAdapter() {
		super(null);
	}

	public ListItemManageMeetingMenbersAdapter(Context context, List<ListItemManageMeetingMenbersModel> items) {
		super(context, items);
		checkedNames = new ArrayList<String>();
		checkedItems = new HashMap<ListItemManageMeetingMenbersModel, Boolean>();
	}
	
	public ArrayList<String> checkedNames;
	public 	HashMap<ListItemManageMeetingMenbersModel, Boolean> checkedItems;
	private HashMap<String, Integer> positionIndex = new HashMap<String, Integer>();
	
	/**
	 * Copies every key of checkedItems, whatever its Boolean value, into a new list in HashMap
	 * iteration order, not list order.
	 */
	public final ArrayList<ListItemManageMeetingMenbersModel> getCheckedItems() {
		Set<ListItemManageMeetingMenbersModel> keys = checkedItems.keySet();
		ArrayList<ListItemManageMeetingMenbersModel> items = new ArrayList<ListItemManageMeetingMenbersModel>();
		for (ListItemManageMeetingMenbersModel key : keys) {
			items.add(key);
		}
		return items;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// The id-to-position index is only rebuilt for the unfiltered list
		if (!filtering) {
			// Clearing first means ids gone after a refresh lose their entries; for a duplicate id
			// the later row wins.
			positionIndex.clear();
			for (int i = 0, size = getCount(); i < size; i++) {
				ListItemManageMeetingMenbersModel item = getItem(i);
				positionIndex.put(String.valueOf(item.id), Integer.valueOf(i));
			}
		}
	}
	
	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new MenbersFilter();
		}
		return filter;
	}
	
	@Override
	protected final ViewHolderFactory<ListItemManageMeetingMenbersModel> createViewHolder(View view) {
		// Because each holder gets the adapter's own map, a check stored in checkedItems shows on
		// any row bound later for that model.
		return new ViewHolder(view, checkedItems);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_manage_meeting_menbers;
	}
	
	 private class MenbersFilter extends Filter {
			
			@SuppressLint("DefaultLocale") 
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults result = new FilterResults();
				if (filteredSource == null) {
					synchronized (lock) {
						// The copy is made once, so later queries filter the full original list,
						// not the previous result.
						filteredSource = new ArrayList<ListItemManageMeetingMenbersModel>(items);
					}
				}
				if( constraint != null && constraint.length() != 0 ){
					final String constraintStr = constraint.toString().toLowerCase();
					ArrayList<ListItemManageMeetingMenbersModel> values;
					synchronized (lock) {
						values = new ArrayList<ListItemManageMeetingMenbersModel>(filteredSource);
					}
					// Set before publishResults calls notifyDataSetChanged, so the position index
					// stays as it was built for the unfiltered list.
					filtering = true;
					final int count = values.size();
					final ArrayList<ListItemManageMeetingMenbersModel> newValues = new ArrayList<ListItemManageMeetingMenbersModel>();
					for(int i = 0 ; i < count ; i++ ){
						final ListItemManageMeetingMenbersModel info = values.get(i);
						if (info.name.toLowerCase().contains(constraintStr)) {
							newValues.add(info);
						}
					}
					result.values = newValues;
					result.count = newValues.size();
				} else{
					ArrayList<ListItemManageMeetingMenbersModel> values;
					synchronized (lock) {
						values = new ArrayList<ListItemManageMeetingMenbersModel>(filteredSource);
					}
					// Clearing the flag lets the refresh after an empty query rebuild the index
					// from the restored full list.
					filtering = false;
					result.values = values;
					result.count = values.size();
				}
				return result;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				items = (List<ListItemManageMeetingMenbersModel>) results.values;
				if( results.count > 0 ){
					notifyDataSetChanged();
				}else{
					notifyDataSetInvalidated();
				}
			}
	}
	
	static class ViewHolder  extends ViewHolderFactoryAdapter {
		
		@InjectView(R.id.photo) NetworkedCacheableImageView photo;
		@InjectView(R.id.name) TextView name;
		@InjectView(R.id.dept) TextView dept;
		@InjectView(R.id.check) RadioButton check;
		private HashMap<ListItemManageMeetingMenbersModel, Boolean> checkedItems;
		public ViewHolder(View view, HashMap<ListItemManageMeetingMenbersModel, Boolean> checkedItems) {
			ButterKnife.inject(this, view);
			this.checkedItems = checkedItems;
		}

		@Override
		public final void bind(Object data, int position, FactoryAdapter adapter) {
			ListItemManageMeetingMenbersModel model = (ListItemManageMeetingMenbersModel) data;
			// A model with no entry shows as unchecked, the same as an explicit false.
			Boolean checked = checkedItems.get(model);
			check.setChecked(checked == null ? false : checked);
			ViewUtils.setGone(photo, true);
			name.setText(model.name);
			dept.setText(model.dept);
		}
	}

}
