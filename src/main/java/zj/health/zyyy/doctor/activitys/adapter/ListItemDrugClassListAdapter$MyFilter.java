package zj.health.zyyy.doctor.activitys.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;

/**
 * Filters the adapter's rows by name. The first call keeps a copy of the full list in the
 * adapter's items; each result replaces the contents of dataList, the list the adapter shows.
 */
class ListItemDrugClassListAdapter$MyFilter extends Filter {

    final ListItemDrugClassListAdapter adapter;

    ListItemDrugClassListAdapter$MyFilter(ListItemDrugClassListAdapter adapter) {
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
