/*
 * Lists check records, one ListItemPatientFullcheckJc per row, through FactoryAdapter, with
 * createViewHolder supplying the row holder. bind writes the item name, apply time and status name
 * into the row. It shows the applying-class name only when that name has visible text.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.pelvofen.utils.ViewUtils;
import butterknife.ButterKnife;

import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJc;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientFullCheckJcListAdapter extends FactoryAdapter {

    public ListItemPatientFullCheckJcListAdapter(Context context,
                                                 List<?> list) {
        super(context, list);
    }

    public ListItemPatientFullCheckJcListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        // ListItemPatientFullCheckJyListAdapter uses the same layout value. That layout must hold
        // the apply_class_name view as well, because this holder's injection requires it.
        return 2130903177;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemPatientFullcheckJc> {

        TextView listDate;
        TextView listText;
        TextView status;
        TextView applyClassName;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * The status view is shown on every bind, whatever statusName holds, including null or
         * empty text.
         */
        public void bind(ListItemPatientFullcheckJc listItemPatientFullcheckJc, int i, FactoryAdapter factoryAdapter) {
            // A null, empty or whitespace-only name hides the view, so a recycled row shows no old name.
            if (listItemPatientFullcheckJc.applyClassName != null && listItemPatientFullcheckJc.applyClassName.trim().length() > 0) {
                ViewUtils.setGone(this.applyClassName, false);
                this.applyClassName.setText(listItemPatientFullcheckJc.applyClassName);
            } else {
                ViewUtils.setGone(this.applyClassName, true);
            }
            this.listText.setText(listItemPatientFullcheckJc.itemName);
            this.listDate.setText(listItemPatientFullcheckJc.applyTime);
            this.status.setText(listItemPatientFullcheckJc.statusName);
            ViewUtils.setGone(this.status, false);
        }
    }
}
