package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.drug.model.DrugClassModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Shows a drug class (or drug) name in the row's key text.
 */
class ListItemDrugClassListAdapter$ViewHolder implements FactoryAdapter.ViewHolderFactory<DrugClassModel> {

    TextView key;

    public ListItemDrugClassListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bind(DrugClassModel model, int position, FactoryAdapter adapter) {
        key.setText(model.name);
    }
}
