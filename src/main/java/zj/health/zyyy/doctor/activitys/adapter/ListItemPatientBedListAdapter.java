/*
 * Shows patient bed records, one PatientBedModel per row, through the FactoryAdapter base, which
 * takes the row layout from getLayoutId and a holder from createViewHolder. The holder's bind
 * copies the name, bed, admission id, diagnosis and start and end dates into text views and
 * chooses which sex icon to show.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.activitys.patient.model.PatientBedModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Adapter for PatientBedModel rows. Each inflated item view gets one
 * ViewHolder, created in createViewHolder.
 */
public class ListItemPatientBedListAdapter extends FactoryAdapter {
    public ListItemPatientBedListAdapter(Context context, List<PatientBedModel> list) {
        super(context, list);
    }

    public ListItemPatientBedListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return 2130903173;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<PatientBedModel> {

        ImageView sexMan;
        ImageView sexWomen;
        TextView name;
        TextView admissionId;
        TextView bed;
        TextView diagnosis;
        TextView startTime;
        TextView endTime;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Visibility 0 is View.VISIBLE and 8 is View.GONE, so "M" shows only the male icon and "F"
         * only the female one. Any other sex value leaves both icons as an earlier bind left them.
         * equals is called on sex, so sex must be non-null.
         */
        public void bind(PatientBedModel patientBedModel, int i, FactoryAdapter factoryAdapter) {
            this.name.setText(patientBedModel.name);
            if (patientBedModel.sex.equals("M")) {
                this.sexMan.setVisibility(0);
                this.sexWomen.setVisibility(8);
            } else if (patientBedModel.sex.equals("F")) {
                this.sexMan.setVisibility(8);
                this.sexWomen.setVisibility(0);
            }
            this.bed.setText(patientBedModel.bed);
            this.admissionId.setText(patientBedModel.admissionId);
            this.diagnosis.setText(patientBedModel.diagnosis);
            this.startTime.setText(patientBedModel.startDate);
            this.endTime.setText(patientBedModel.endDate);
        }
    }
}
