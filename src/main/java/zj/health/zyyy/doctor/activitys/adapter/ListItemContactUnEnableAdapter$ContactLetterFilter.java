package zj.health.zyyy.doctor.activitys.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.db.ContactDB;

/**
 * Lowercasing uses the default locale. The lint warning for that is suppressed here.
 */
@SuppressLint("DefaultLocale")
class ListItemContactUnEnableAdapter$ContactLetterFilter extends Filter {

    final ListItemContactUnEnableAdapter adapter;

    ListItemContactUnEnableAdapter$ContactLetterFilter(ListItemContactUnEnableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // The first call copies the current data. Later calls filter that copy, not the adapter's data.
        if (adapter.originalList == null) {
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
            String prefixString = prefix.toString().toLowerCase();

            ArrayList<Object> values;
            synchronized (adapter.lock) {
                values = new ArrayList<Object>(adapter.originalList);
            }

            final int count = values.size();
            final ArrayList<Object> newValues = new ArrayList<Object>();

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
        // An empty result invalidates the list instead of only signalling a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
