package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Shows the item's text in the row's key text.
 */
class ListItemMedicalGroupListAdapter$ViewHolder implements FactoryAdapter.ViewHolderFactory<Object> {

    TextView key;

    public ListItemMedicalGroupListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bind(Object item, int position, FactoryAdapter adapter) {
        key.setText(String.valueOf(item));
    }
}
