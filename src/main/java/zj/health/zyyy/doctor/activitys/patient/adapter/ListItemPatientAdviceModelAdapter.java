/*
 * Shows an advice's models as rows whose heading is the advice text and whose detail area lists
 * administration mode, usage, per-time dose, dose amount and dispense quantity. bind casts each
 * item to AdviceModel and bindModel fills the views, showing the detail area only while the model
 * is selected. Clicking the name or detail layout flips that selected flag and posts the new value
 * on BusProvider.
 */
package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.model.AdviceModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientAdviceModelAdapter extends FactoryAdapter {
    // Shared with the view holders, which read strings from it
    public static Context context;

    public ListItemPatientAdviceModelAdapter(Context context) {
        super(context);
    }

    public ListItemPatientAdviceModelAdapter(Context context,List mData)
    {
        super(context,mData);
        // Sets the static context shared by all instances; bindModel formats its five detail
        // strings with it, so it has to be set before any row binds.
        this.context = context;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.list_item_patient_advice_model;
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
            AdviceModel model = (AdviceModel)object;
            bindModel(model, position, adapter);
        }

        /**
         * Flips the bound model's flag and posts the resulting Boolean; it does not touch the
         * detail area's visibility, which only changes on a later bindModel for this model.
         */
        public void onNameLayoutClick()
        {
            if(model.selected)
                model.selected = false;
            else
                model.selected = true;
            BusProvider.post(model.selected);
        }

        /**
         * Runs the same toggle and post as onNameLayoutClick, so a click on either layout has the
         * same effect.
         */
        public void onDetailClick()
        {
            if(model.selected)
                model.selected = false;
            else
                model.selected = true;
            BusProvider.post(model.selected);
        }

        public void bindModel(AdviceModel model1, int i, FactoryAdapter factoryadapter)
        {
            // Keeps the model so the click handlers toggle the one this row now shows; a recycled
            // holder switches to the new item here.
            this.model = model1;
            title.setText(model1.adviceText);
            gyfs.setText(ListItemPatientAdviceModelAdapter.context.getString(2131296651, model1.administrationMode));
            yf.setText(ListItemPatientAdviceModelAdapter.context.getString(2131296652, model1.usage));
            mcjl.setText(ListItemPatientAdviceModelAdapter.context.getString(2131296653, model1.dosePerTime));
            mcyl.setText(ListItemPatientAdviceModelAdapter.context.getString(2131296654, model1.doseAmount));
            pysl.setText(ListItemPatientAdviceModelAdapter.context.getString(2131296655, model1.dispenseQuantity));
            // The details are gone while the model is unselected, so they take up no
            // space.
            if(model1.selected)
            {
                detailLayout.setVisibility(View.VISIBLE);
                return;
            } else
            {
                detailLayout.setVisibility(View.GONE);
                return;
            }
        }

        TextView yf;
        TextView title;
        TextView mcjl;
        TextView gyfs;
        TextView mcyl;
        LinearLayout detailLayout;
        RelativeLayout nameLayout;
        TextView pysl;
        AdviceModel model;

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}
