package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;

/**
 * Row with a name and a state button. The last bound model is kept so the click handler can act on
 * it.
 */
class ListItemContactSearchAdapter$StateViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {

    TextView key;

    Button button;

    ListItemSearchUserModel item;

    public ListItemContactSearchAdapter$StateViewHolder(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bind(Object o, int position, MultiTypeFactoryAdapter adapter) {
        bind((ListItemSearchUserModel) o, position, adapter);
    }

    public void bind(ListItemSearchUserModel model, int position, MultiTypeFactoryAdapter adapter) {
        key.setText(model.name);
        button.setText(model.state);

        // performAction reads this field, so it must be refreshed on every bind, including for
        // recycled rows.
        item = model;

        // states "0" and "2" keep the button clickable, every other state disables it
        if("0".equals(model.state)) {
            button.setText(null);
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.list_item_contact_search_state_1);
        } else if("2".equals(model.state)) {
            button.setText(null);
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.list_item_contact_search_state);
        } else {
            button.setText(R.string.list_item_contact_search_state_3);
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.bg_field_default_2);
        }
    }

    /**
     * State "0" posts stateAlt and state "2" posts relationId. Any other state posts nothing.
     * relationId must hold a decimal long, or parseLong throws NumberFormatException.
     */
    void performAction() {

        if("0".equals(item.state)) {
            BusProvider.postId(item.stateAlt);
        } else if("2".equals(item.state)) {
            BusProvider.postId(Long.parseLong(item.relationId));
        }
    }

}
