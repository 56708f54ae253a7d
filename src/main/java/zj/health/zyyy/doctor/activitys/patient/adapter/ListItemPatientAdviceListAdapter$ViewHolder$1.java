package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;
import android.widget.AdapterView;

import zj.health.zyyy.doctor.util.Toaster;

    /**
     * Item click handler for the nested model list of one row.
     */
    class ListItemPatientAdviceListAdapter$ViewHolder$1
            implements AdapterView.OnItemClickListener
    {

        public void onItemClick(AdapterView parent, View view, int position, long id)
        {
            // Shows one fixed message through the list adapter's static context for any tapped
            // item. Position and id are ignored.
            Toaster.show(ListItemPatientAdviceListAdapter.context, "\u6D4B\u8BD5");
        }

        final ListItemPatientAdviceListAdapter$ViewHolder viewHolder;

        ListItemPatientAdviceListAdapter$ViewHolder$1(ListItemPatientAdviceListAdapter$ViewHolder holder)
        {
            viewHolder = holder;
        }
    }
