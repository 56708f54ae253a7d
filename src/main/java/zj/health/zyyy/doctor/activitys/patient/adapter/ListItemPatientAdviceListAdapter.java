/*
 * Shows a list of advices, one row each, where a row has a start time, an end time and a nested
 * scroll list of the advice's models. FactoryAdapter inflates the row layout, asks
 * createViewHolder for a holder and calls bind for each item. The holder reads strings through the
 * static context set by the two-argument constructor and hands the advice's model list to a new
 * ListItemPatientAdviceModelAdapter.
 */
package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemAdvice;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ScrollListView;
import zj.health.zyyy.doctor.util.Toaster;

public class ListItemPatientAdviceListAdapter extends FactoryAdapter {

    // Shared with the view holders, which read strings from it
    public static Context context;
    public ListItemPatientAdviceListAdapter(Context context) {
        super(context);
    }

    public ListItemPatientAdviceListAdapter(Context context, List mData) {
        super(context, mData);
        // Assigns the static field shared by every instance, so the adapter most recently built
        // this way sets the context that all holders of this class read.
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_patient_advice_list;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter
    {

        @Override
        public void bind(Object object, int position, FactoryAdapter adapter)
        {
            bindAdvice((ListItemAdvice)object, position, adapter);
        }

        public void bindAdvice(ListItemAdvice advice, int position, FactoryAdapter factoryadapter)
        {
            // A time that is null or only whitespace shows a fixed placeholder string resource;
            // otherwise the time is formatted into another string resource as its argument. The
            // end time follows the same rule.
            if(advice.startTime != null && advice.startTime.trim().length() > 0)
                startTime.setText(ListItemPatientAdviceListAdapter.context.getString(2131296552, advice.startTime));
            else
                startTime.setText(2131296553);
            if(advice.endTime != null && advice.endTime.trim().length() > 0)
                endTime.setText(ListItemPatientAdviceListAdapter.context.getString(2131296554, advice.endTime));
            else
                endTime.setText(2131296555);
            // A fresh nested adapter is made on each bind, so a recycled row shows the current
            // advice's models and not the previous item's.
            ListItemPatientAdviceModelAdapter modelAdapter = new ListItemPatientAdviceModelAdapter(ListItemPatientAdviceListAdapter.context, advice.adviceList);
            scrollListView.setAdapter(modelAdapter);
            scrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView parent, View view, int position, long id)
                {
                    Toaster.show(ListItemPatientAdviceListAdapter.context, "\u6D4B\u8BD5");
                }
            });
        }

        ScrollListView scrollListView;
        TextView startTime;
        TextView endTime;

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }

    }
}
