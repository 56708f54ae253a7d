package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;

    /**
     * Forwards a click on the detail layout to the holder's onDetailClick. The clicked view is
     * ignored.
     */
    class ListItemPatientAdviceModelAdapter$ViewHolder$$ViewInjector$1
           implements View.OnClickListener
    {

        public void onClick(View p0)
        {
            holder.onDetailClick();
        }

        private final ListItemPatientAdviceModelAdapter$ViewHolder holder;

        ListItemPatientAdviceModelAdapter$ViewHolder$$ViewInjector$1(ListItemPatientAdviceModelAdapter$ViewHolder viewholder)
        {
            holder = viewholder;
        }
    }
