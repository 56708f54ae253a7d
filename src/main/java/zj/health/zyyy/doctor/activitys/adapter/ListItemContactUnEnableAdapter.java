/*
 * Shows contacts as rows that can't be clicked, with sticky headers and a name filter. Unfiltered,
 * getHeaderId groups rows by the first char of nameLetter, '#' when empty. getFilter lazily makes
 * one ContactLetterFilter. Its performFiltering, on a worker thread, copies the rows once into
 * originalList under lock and builds a new list from that copy. publishResults then swaps the list
 * in through setData, sets the static filterText and the filtering flag, and notifies the list.
 * While filtering, every row has header id 0 and the header shows the typed text.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

public class ListItemContactUnEnableAdapter extends FactoryAdapter implements StickyListHeadersAdapter, Filterable {

	private ContactLetterFilter contactFilter;
	/** Used to lock access to originalList when copying. */
	final Object lock = new Object();

	/**
	 * Null until the first filter run copies items into it; each later run filters this copy, so
	 * rows added to items afterwards never reach the filter.
	 */
	ArrayList originalList;
	/**
	 * True only while non-empty filter text is applied; it switches both header methods from
	 * letter grouping to a single filter header.
	 */
	boolean filtering;
	/**
	 * Static, so it is shared by every instance of this adapter; getHeaderView reads it only while
	 * filtering is true.
	 */
	static CharSequence filterText;

	public ListItemContactUnEnableAdapter(Context context, List data) {
		super(context, data);
	}

	/** The shown rows, for the filter (a subclass alone reaches the protected items). */
	List getData() {
		return items;
	}

	/**
	 * Swaps the list reference without notifying; publishResults calls notify right after it.
	 */
	void setData(List data) {
		items = data;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_data;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ViewHolder(v);
	}

	/**
	 * Every row reports disabled, so the list gives no row clicks or selection.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		// A recycled header view keeps its holder in the tag, so inflation and injection happen
		// only for a new view.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.activity_contact_department_list_item_header, parent, false);
			holder = new HeaderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		if(filtering) {
			holder.bindText(filterText);
		} else {
			holder.bind((ContactDB) getItem(position));
		}
		return convertView;
	}

	@Override
	public long getHeaderId(int i) {
		long index = 0;
		if(!filtering) {
			ContactDB contact = (ContactDB) getItem(i);
			// The char widens to long: a nameLetter starting with 'B' gives 66 and an empty one
			// gives '#', which is 35. Rows sharing a first char share one header, and 'b' and 'B'
			// count as different.
			index = TextUtils.isEmpty(contact.nameLetter) ? '#' : contact.nameLetter.charAt(0);
		}
		return index;
	}

	@Override
	public Filter getFilter() {
		// Made once and reused, so every call returns the same filter bound to this adapter.
		if(contactFilter == null) {
			contactFilter = new ContactLetterFilter(this);
		}
		return contactFilter;
	}

	@SuppressLint("DefaultLocale")
	static class ContactLetterFilter extends Filter {

		final ListItemContactUnEnableAdapter adapter;

		ContactLetterFilter(ListItemContactUnEnableAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// The first call copies the current data. Later calls filter that copy, not the adapter's data.
			if (adapter.originalList == null) {
				// The lock keeps this copy apart from the copies taken below under the same lock.
				synchronized (adapter.lock) {
					adapter.originalList = new ArrayList<Object>(adapter.getData());
				}
			}

			// Null or empty text restores a copy of the full list; publishResults turns letter grouping
			// back on.
			if (prefix == null || prefix.length() == 0) {
				ArrayList<Object> list;
				synchronized (adapter.lock) {
					list = new ArrayList<Object>(adapter.originalList);
				}
				results.values = list;
				results.count = list.size();
			} else {
				// The prefix and each name are lowercased with the default locale, so matching
				// ignores case: typed "AB" becomes "ab".
				String prefixString = prefix.toString().toLowerCase();

				ArrayList<Object> values;
				synchronized (adapter.lock) {
					values = new ArrayList<Object>(adapter.originalList);
				}

				final int count = values.size();
				final ArrayList<Object> newValues = new ArrayList<Object>();

				// A contact is kept only if its lowercased name contains the prefix and its
				// selected is 0; "ab" keeps an unselected contact named "Cab" but drops it when
				// selected is 1.
				for (int i = 0; i < count; i++) {
					final ContactDB contactDB = (ContactDB) values.get(i);
					final String nameText = contactDB.name.toLowerCase();
					// content matches contact
					if (nameText.contains(prefixString) && contactDB.selected == 0) {
						newValues.add(contactDB);
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// noinspection unchecked
			adapter.setData((List) results.values);
			// Set here on the main thread with the rows, so the headers always match the rows shown.
			ListItemContactUnEnableAdapter.filterText = constraint;
			adapter.filtering = constraint != null && constraint.length() > 0;
			// An empty result invalidates the list instead of just refreshing it.
			if (results.count > 0) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}
		}
	}

	static class HeaderViewHolder {
		TextView text;

		public HeaderViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		public void bindText(CharSequence s) {
			text.setText(s);
		}

		public void bind(ContactDB person) {
			// View type 0 shows the first char of nameLetter, or "#" when it is empty; any other
			// type shows deptName.
			text.setText(person.getViewType() == 0 ? (TextUtils.isEmpty(person.nameLetter) ? "#" : String.valueOf(person.nameLetter.charAt(0))) : person.deptName);
		}
	}

	static class ViewHolder implements FactoryAdapter.ViewHolderFactory {

		NetworkedCacheableImageView photo;

		TextView name;

		TextView dept;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(Object o, int position, FactoryAdapter adapter) {
			bind((ContactDB) o, position, adapter);
		}

		public void bind(ContactDB contact, int position, FactoryAdapter adapter) {
			name.setText(contact.name);
			// A deptName that is empty or only whitespace shows the none string instead.
			if(contact.deptName.trim().length() > 0) {
				dept.setText(contact.deptName);
			} else {
				dept.setText(R.string.none);
			}
			// Loads the photo at 60 by 60 with the default avatar as placeholder while it loads.
			photo.loadImage(contact.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.img_avatar_defalut).width(60).height(60), null);
		}

	}
}
