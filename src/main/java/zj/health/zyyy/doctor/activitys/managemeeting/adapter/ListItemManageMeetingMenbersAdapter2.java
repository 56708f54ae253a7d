package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Adapter for the member picker list. Each row shows a name, a department and a radio button that
 * reflects the model's selectState flag.
 */
public class ListItemManageMeetingMenbersAdapter2 extends FactoryAdapter<ListItemManageMeetingMenbersModel>{
    static class ViewHolder extends ViewHolderFactoryAdapter {

		@InjectView(R.id.photo) NetworkedCacheableImageView photo;
		@InjectView(R.id.name) TextView name;
		@InjectView(R.id.dept) TextView dept;
		@InjectView(R.id.check) RadioButton check;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public final void bind(Object data, int position, FactoryAdapter adapter) {
			ListItemManageMeetingMenbersModel model = (ListItemManageMeetingMenbersModel) data;
			// The photo view is always hidden in this list, so no image is ever shown for a row.
			ViewUtils.setGone(photo, true);
			name.setText(model.name);
			dept.setText(model.dept);
			// Both branches are needed because row views are recycled. A row checked for one
			// member must be unchecked when it is rebound to a member whose selectState is anything
			// other than 1, including 0.
			if(model.selectState==1)check.setChecked(true);else check.setChecked(false);
		}
	}

	public ListItemManageMeetingMenbersAdapter2(Context context, List<ListItemManageMeetingMenbersModel> datas) {
		super(context, datas);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_manage_meeting_menbers;
	}

	@Override
	protected final ViewHolderFactory<ListItemManageMeetingMenbersModel> createViewHolder(View view) {
		return new ViewHolder(view);
	}
}
