package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Contact list with sticky letter headers and a name filter. No row is clickable.
 */
public class ListItemContactUnEnableAdapter extends FactoryAdapter implements StickyListHeadersAdapter, Filterable {

	private ListItemContactUnEnableAdapter$ContactLetterFilter contactFilter;
	/** Used to lock access to originalList when copying. */
	final Object lock = new Object();

	/**
	 * Full data as copied by the filter on its first run. Filter results are built from this copy.
	 */
	ArrayList originalList;
	boolean filtering;
	/**
	 * Static, so every instance shares one value. The filter sets it, and it is the only header
	 * text while filtering.
	 */
	static CharSequence filterText;

	public ListItemContactUnEnableAdapter(Context context, List data) {
		super(context, data);
	}

	/** The shown rows, for the filter (a subclass alone reaches the protected items). */
	List getData() {
		return items;
	}

	void setData(List data) {
		items = data;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_data;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ListItemContactUnEnableAdapter$ViewHolder(v);
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		ListItemContactUnEnableAdapter$HeaderViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.activity_contact_department_list_item_header, parent, false);
			holder = new ListItemContactUnEnableAdapter$HeaderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ListItemContactUnEnableAdapter$HeaderViewHolder) convertView.getTag();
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
		// While filtering, every row returns 0, so all results share one header. Otherwise the id
		// is the first letter's char code: "Z…" gives 90, and an empty letter gives '#', which is
		// 35.
		long index = 0;
		if(!filtering) {
			ContactDB contact = (ContactDB) getItem(i);
			index = TextUtils.isEmpty(contact.nameLetter) ? '#' : contact.nameLetter.charAt(0);
		}
		return index;
	}

	@Override
	public Filter getFilter() {
		if(contactFilter == null) {
			contactFilter = new ListItemContactUnEnableAdapter$ContactLetterFilter(this);
		}
		return contactFilter;
	}

}
