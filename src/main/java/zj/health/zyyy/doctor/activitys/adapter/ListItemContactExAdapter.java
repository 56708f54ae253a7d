/*
 * Shows name and number rows through FactoryAdapter. The filter swaps the adapter's items between
 * the full list and the matches. ViewHolder is an inner class so bind can read callEnabled, which
 * decides whether a tap posts the number on the bus.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * A phone book (duty rooms, hospital departments): name and number per row, with a name filter.
 * When calling is enabled, a tap posts the row's number on the bus for the screen to dial.
 */
public class ListItemContactExAdapter extends FactoryAdapter<ContactDB> implements Filterable {

	/** The whole list as the screen fills it; the filter shows part of it. */
	private final List<ContactDB> all;
	private boolean callEnabled;
	private Filter nameFilter;

	public ListItemContactExAdapter(Context context, List data) {
		super(context, data);
		// The same list object is kept, not a copy, so changes the screen makes to it show
		// whenever the filter is cleared.
		all = data;
	}

	public void setCallEnabled(boolean callEnabled) {
		this.callEnabled = callEnabled;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_ex;
	}

	@Override
	protected ViewHolderFactory<ContactDB> createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public Filter getFilter() {
		if (nameFilter == null) {
			nameFilter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					List<ContactDB> found = new ArrayList<ContactDB>();
					// Filtering runs on a worker thread; iterating a copy avoids failing if the
					// screen changes the list meanwhile.
					for (ContactDB entry : new ArrayList<ContactDB>(all)) {
						// Substring match, case-sensitive: "lab" matches "Blood lab" but not
						// "Lab". An empty constraint collects nothing here.
						if (!TextUtils.isEmpty(constraint) && entry.name.contains(constraint)) {
							found.add(entry);
						}
					}
					FilterResults results = new FilterResults();
					// An empty constraint brings back the full list rather than an empty result.
					results.values = TextUtils.isEmpty(constraint) ? all : found;
					results.count = ((List) results.values).size();
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Runs on the main thread, replacing the list FactoryAdapter draws from.
					items = (List<ContactDB>) results.values;
					notifyDataSetChanged();
				}
			};
		}
		return nameFilter;
	}

	class ViewHolder implements ViewHolderFactory<ContactDB> {

		final View row;
		final TextView name;
		final TextView number;

		ViewHolder(View row) {
			this.row = row;
			name = (TextView) row.findViewById(R.id.contact_ex_name);
			number = (TextView) row.findViewById(R.id.contact_ex_number);
		}

		@Override
		public void bind(final ContactDB entry, int position, FactoryAdapter adapter) {
			name.setText(entry.name);
			number.setText(entry.userTel);
			// A null listener is set when calling is off, so a recycled row does not keep an
			// earlier row's listener.
			row.setOnClickListener(!callEnabled ? null : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Posted as a String, so it reaches subscribers taking String.
					BusProvider.post(entry.userTel);
				}
			});
		}
	}
}
