/*
 * Shows meeting members by name only, using the same model as the member picker but a different
 * row layout. getLayoutId names the row layout, and createViewHolder wraps a row view in a
 * ViewHolder that looks up its name view once, in its constructor. bind then only sets the name
 * text, ignoring the model's department, photo and selectState.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemMenbersAdapter extends FactoryAdapter<ListItemManageMeetingMenbersModel>{
    static class ViewHolder extends ViewHolderFactoryAdapter {

		@InjectView(R.id.name) TextView name;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public final void bind(Object data, int position, FactoryAdapter adapter) {
			ListItemManageMeetingMenbersModel model = (ListItemManageMeetingMenbersModel) data;
			name.setText(model.name);
		}
	}

	public ListItemMenbersAdapter(Context context, List<ListItemManageMeetingMenbersModel> datas) {
		super(context, datas);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_manage_meeting_menbers2;
	}

	@Override
	protected final ViewHolderFactory<ListItemManageMeetingMenbersModel> createViewHolder(View view) {
		return new ViewHolder(view);
	}
}
