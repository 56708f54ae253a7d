package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;

    /**
     * Forwards a click on the name layout to the holder's onNameLayoutClick. The clicked view is
     * ignored.
     */
    class ListItemPatientAdviceModelAdapter$ViewHolder$$ViewInjector$2
            implements View.OnClickListener
    {

        public void onClick(View p0)
        {
            holder.onNameLayoutClick();
        }

        private final ListItemPatientAdviceModelAdapter$ViewHolder holder;

        ListItemPatientAdviceModelAdapter$ViewHolder$$ViewInjector$2(ListItemPatientAdviceModelAdapter$ViewHolder viewholder)
        {
            holder = viewholder;
        }
    }
