/*
 * Adapter for meeting-member rows. getLayoutId supplies the row layout and createViewHolder wraps
 * each row view in a ViewHolder. The ViewHolder's bind casts the data to a member model and shows
 * its name.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import zj.health.zyyy.doctor.R;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class AddMenbersAdapter extends
		FactoryAdapter<ListItemManageMeetingMenbersModel> {

	static class ViewHolder extends ViewHolderFactoryAdapter {
		@InjectView(R.id.name) TextView name;

		public ViewHolder(View view) {
			// Fills the name field from the row view; it must be set before bind calls setText on
			// it.
			ButterKnife.inject(this, view);
		}

		@Override
		public final void bind(Object data, int position, FactoryAdapter adapter) {
			// The cast assumes every item in this adapter is a ListItemManageMeetingMenbersModel;
			// any other type throws ClassCastException here.
			ListItemManageMeetingMenbersModel item = (ListItemManageMeetingMenbersModel) data;
			super.bind(item, position, adapter);
			name.setText(item.name);
		}
	}

	protected AddMenbersAdapter() {
		// Passes null to the FactoryAdapter constructor. Because this constructor is protected,
		// only this package or subclasses can create the adapter.
		super(null);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.managemeetingaddmenbersaadapteritem;
	}

	@Override
	protected final ViewHolderFactory<ListItemManageMeetingMenbersModel> createViewHolder(
			View view) {
		return new ViewHolder(view);
	}
}
