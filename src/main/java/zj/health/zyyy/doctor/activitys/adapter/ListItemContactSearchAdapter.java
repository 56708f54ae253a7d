package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.MultiTypeFactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;

/**
 * Search rows come in three kinds keyed by view type. The layout and the holder for a type are
 * chosen in matching branches.
 */
public class ListItemContactSearchAdapter extends MultiTypeFactoryAdapter {

	public ListItemContactSearchAdapter(Context context, List data) {
		super(context, data);
	}

	/**
	 * ListView requires each row's view type to lie between 0 and this count minus one, so the
	 * count must cover all three branches below.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	// type 0: header row, type 1: row with a state button, any other: plain row
	@Override
	protected int getLayoutRes(int type) {
		return type == 0 ? R.layout.activity_contact_department_list_item_header : type == 1 ? R.layout.list_item_contact_search_state : R.layout.list_item_common_data;
	}

	@Override
	protected MultiTypeFactoryAdapter.MultiTypeViewHolderFactory createViewHolder(View v, int type) {
		// Each holder looks up views that only its own layout contains, so these branches must
		// stay in step with getLayoutRes.
		return type == 0 ? new HeaderViewHolder(v) : type == 1 ? new StateViewHolder(v) : new ViewHolder(v);
	}

	/**
	 * Header row (view type 0): the model's name as a section title.
	 */
	static class HeaderViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemSearchUserModel> {

		TextView text;

		public HeaderViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemSearchUserModel model, int position, MultiTypeFactoryAdapter adapter) {
			text.setText(model.name);
		}
	}

	/**
	 * Row with a name and a state button. The last bound model is kept so the click handler can act on
	 * it.
	 */
	static class StateViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {

		TextView key;

		Button button;

		ListItemSearchUserModel item;

		public StateViewHolder(View v) {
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
		 * State "0" posts idText and state "2" posts relationId. Any other state posts nothing.
		 * relationId must hold a decimal long, or parseLong throws NumberFormatException.
		 */
		void performAction() {

			if("0".equals(item.state)) {
				BusProvider.postId(item.idText);
			} else if("2".equals(item.state)) {
				BusProvider.postId(Long.parseLong(item.relationId));
			}
		}

	}

	/**
	 * Plain row (any other view type): the name only.
	 */
	static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemSearchUserModel> {

		TextView key;

		public ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(ListItemSearchUserModel model, int position, MultiTypeFactoryAdapter adapter) {
			key.setText(model.name);
		}
	}
}
