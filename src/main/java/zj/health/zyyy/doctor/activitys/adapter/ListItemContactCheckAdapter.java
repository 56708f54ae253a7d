/*
 * Adds checkboxes to the letter-grouped contact list. A tap calls toggleChecked, which updates the
 * set and the tapped row at once. getView re-applies the state to recycled rows. The set holds
 * items rather than positions, so checks survive filtering, and getCheckedIds turns them into
 * contact ids for a request.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Contacts to pick from, under letter headers and with the name filter: a tap checks or unchecks
 * a row. The checked contacts stay checked while the list is filtered.
 */
public class ListItemContactCheckAdapter extends ListItemContactUnEnableAdapter {

	/**
	 * LinkedHashSet keeps the order of checking, and membership relies on the items' equals and
	 * hashCode.
	 */
	private final Set<Object> checked = new LinkedHashSet<Object>();

	public ListItemContactCheckAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_check;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((CheckBox) view.findViewById(R.id.contact_check)).setChecked(checked.contains(getItem(position)));
		return view;
	}

	/**
	 * Checks or unchecks the row at position; view is that row.
	 */
	public void toggleChecked(int position, View view) {
		Object item = getItem(position);
		// remove returns true when the item was checked, which unchecks it; otherwise it is added.
		// A second tap undoes the first.
		if (!checked.remove(item)) {
			checked.add(item);
		}
		((CheckBox) view.findViewById(R.id.contact_check)).setChecked(checked.contains(item));
	}

	public int getCheckedCount() {
		return checked.size();
	}

	/**
	 * The contact ids of the checked rows, in the order they were checked.
	 */
	public JSONArray getCheckedIds() {
		JSONArray ids = new JSONArray();
		for (Object item : checked) {
			// Every checked item must be a ContactDB, or this cast throws.
			ids.put(((ContactDB) item).contactId);
		}
		return ids;
	}

	/**
	 * The first contact under the letter's header, or -1 when there is none.
	 */
	public int getPositionForLetter(CharSequence letter) {
		for (int i = 0; i < getCount(); i++) {
			// Unlike the contact book, no row is skipped; a letter without rows gives -1, so
			// callers can tell "not found" apart from the top row.
			if (getHeaderId(i) == letter.charAt(0)) {
				return i;
			}
		}
		return -1;
	}
}
