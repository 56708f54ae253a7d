package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;

/**
 * Header row (view type 0): the model's name as a section title.
 */
class ListItemContactSearchAdapter$HeaderViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemSearchUserModel> {

    TextView text;

    public ListItemContactSearchAdapter$HeaderViewHolder(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bind(ListItemSearchUserModel model, int position, MultiTypeFactoryAdapter adapter) {
        text.setText(model.name);
    }
}
