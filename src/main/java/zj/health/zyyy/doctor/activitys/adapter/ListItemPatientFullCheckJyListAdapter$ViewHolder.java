package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvofen.utils.ViewUtils;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJy;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

class ListItemPatientFullCheckJyListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemPatientFullcheckJy> {

    TextView listText;
    TextView status;
    TextView listDate;

    public ListItemPatientFullCheckJyListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Fields come from the matching $$ViewInjector. As in the Jc holder, status is passed to
     * setGone with false on every bind.
     */
    public void bind(ListItemPatientFullcheckJy listItemPatientFullcheckJy, int i, FactoryAdapter factoryAdapter) {
        this.listDate.setText(listItemPatientFullcheckJy.entryTime);
        this.listText.setText(listItemPatientFullcheckJy.reportName);
        this.status.setText(listItemPatientFullcheckJy.status);
        ViewUtils.setGone(this.status, false);
    }
}
