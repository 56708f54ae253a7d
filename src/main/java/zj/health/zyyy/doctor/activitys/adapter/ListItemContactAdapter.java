/*
 * Extends the read-only contact list. Stored contacts (view type 0) are drawn by the parent's
 * layout, and fixed entry rows by list_item_contact_fixed. isEnabled is widened so every row is
 * tappable. A contact is told from a fixed row by selected: 0 for contacts, and an icon resource
 * id for fixed rows. The filter reuses the parent's ContactLetterFilter and adds a bus event after
 * each publish.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * The contact book: the fixed entry rows (selected holds their icon; their header shows deptName)
 * and the stored contacts under letter headers. Every row can be tapped. The name filter skips the
 * fixed rows and tells the screen (ContactLetterChangerEvent) to hide the letter bar while a name
 * is typed.
 */
public class ListItemContactAdapter extends ListItemContactUnEnableAdapter {

	private Filter letterFilter;

	public ListItemContactAdapter(Context context, ArrayList<ContactDB> contacts) {
		super(context, contacts);
	}

	@Override
	public boolean isEnabled(int position) {
		// The parent disables rows; here every row, fixed or contact, accepts taps.
		return true;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// getViewType must return only 0 or 1, within the count of 2 above.
		return ((ContactDB) getItem(position)).getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ListView hands back only convert views of the same type, so a fixed-row view is
		// never passed to the parent's binding.
		if (getItemViewType(position) == 0) {
			return super.getView(position, convertView, parent);
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_contact_fixed, parent, false);
		}
		ContactDB entry = (ContactDB) getItem(position);
		((ImageView) convertView.findViewById(R.id.contact_fixed_icon)).setImageResource(entry.selected);
		((TextView) convertView.findViewById(R.id.contact_fixed_name)).setText(entry.name);
		return convertView;
	}

	/**
	 * The first contact under the letter's header, or 0 when there is none.
	 */
	public int getPositionForLetter(CharSequence letter) {
		for (int i = 0; i < getCount(); i++) {
			// Fixed rows are skipped by checking selected == 0, even if their header id happens to
			// match.
			if (((ContactDB) getItem(i)).selected == 0 && getHeaderId(i) == letter.charAt(0)) {
				return i;
			}
		}
		// 0 is also the first row, so a letter with no contacts scrolls to the top.
		return 0;
	}

	@Override
	public Filter getFilter() {
		// Created once and reused, so every search-box change goes through the same filter.
		if (letterFilter == null) {
			letterFilter = new ContactLetterFilter(this) {
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					super.publishResults(constraint, results);
					// Posted after the parent has published, so the list has already changed when
					// the screen hides or shows the letter bar.
					BusProvider.getInstance().post(new Events.ContactLetterChangerEvent(!TextUtils.isEmpty(constraint)));
				}
			};
		}
		return letterFilter;
	}
}
