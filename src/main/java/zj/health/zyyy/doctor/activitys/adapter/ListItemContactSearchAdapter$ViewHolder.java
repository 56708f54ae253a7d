package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;

/**
 * Plain row (any other view type): the name only.
 */
class ListItemContactSearchAdapter$ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemSearchUserModel> {

    TextView key;

    public ListItemContactSearchAdapter$ViewHolder(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bind(ListItemSearchUserModel model, int position, MultiTypeFactoryAdapter adapter) {
        key.setText(model.name);
    }
}
