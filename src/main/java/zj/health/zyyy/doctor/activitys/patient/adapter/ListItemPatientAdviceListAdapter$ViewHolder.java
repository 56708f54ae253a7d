package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemAdvice;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.ui.ScrollListView;

/**
 * Holder for one advice row: start and end times plus a nested list of that entry's advice models.
 */
class ListItemPatientAdviceListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter
{

    @Override
    public void bind(Object object, int position, FactoryAdapter adapter)
    {
        bindAdvice((ListItemAdvice)object, position, adapter);
    }

    public void bindAdvice(ListItemAdvice advice, int position, FactoryAdapter factoryadapter)
    {
        // A null or blank time shows a fallback string. Otherwise the untrimmed value is passed
        // into the formatted string.
        if(advice.startTime != null && advice.startTime.trim().length() > 0)
            startTime.setText(ListItemPatientAdviceListAdapter.context.getString(2131296552, advice.startTime));
        else
            startTime.setText(2131296553);
        if(advice.endTime != null && advice.endTime.trim().length() > 0)
            endTime.setText(ListItemPatientAdviceListAdapter.context.getString(2131296554, advice.endTime));
        else
            endTime.setText(2131296555);
        // A new nested adapter is built on every bind. Its constructor also sets
        // ListItemPatientAdviceModelAdapter.context, which the model holders read.
        ListItemPatientAdviceModelAdapter modelAdapter = new ListItemPatientAdviceModelAdapter(ListItemPatientAdviceListAdapter.context, advice.adviceList);
        scrollListView.setAdapter(modelAdapter);
        // A fresh listener replaces the previous one on each bind.
        scrollListView.setOnItemClickListener(new ListItemPatientAdviceListAdapter$ViewHolder$1(this));
    }

    ScrollListView scrollListView;
    TextView startTime;
    TextView endTime;

    public ListItemPatientAdviceListAdapter$ViewHolder(View view)
    {
        ButterKnife.inject(this, view);
    }

}
