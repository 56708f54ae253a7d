/*
 * Lists groups through FactoryAdapter and the shared GroupViewHolder. Another screen writes the
 * two statics, and the next refresh adds the count to that row and clears them. Because the
 * statics belong to the class, every instance shares them, and the first refresh to run consumes
 * them.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemGroupModel;

/**
 * Discussion groups: name and member count. GroupListAddUserActivity leaves the row it added
 * members to and how many in the statics; refresh applies them.
 */
public class ListItemContactGroupAdapter extends FactoryAdapter<ListItemGroupModel> {

	/** The row whose group got members, -1 for none. */
	public static int updatePosition = -1;
	/**
	 * How many members were added to the group at updatePosition.
	 */
	public static int addedCount;

	public ListItemContactGroupAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_group;
	}

	@Override
	protected ViewHolderFactory<ListItemGroupModel> createViewHolder(View view) {
		return new GroupViewHolder(view);
	}

	@Override
	public void refresh() {
		// A position outside the current list is ignored but still cleared below. Example:
		// updatePosition 2, addedCount 3 and a count of 5 make that row show 8.
		if (updatePosition >= 0 && updatePosition < getCount()) {
			getItem(updatePosition).count += addedCount;
		}
		// Cleared before redrawing so the same addition is never applied twice.
		release();
		super.refresh();
	}

	/**
	 * Forgets what was left in the statics.
	 */
	public void release() {
		updatePosition = -1;
		addedCount = 0;
	}

	/**
	 * A group row: its name and member count.
	 */
	static class GroupViewHolder implements ViewHolderFactory<ListItemGroupModel> {

		final TextView name;
		final TextView count;

		GroupViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.contact_group_name);
			count = (TextView) view.findViewById(R.id.contact_group_count);
		}

		@Override
		public void bind(ListItemGroupModel group, int position, FactoryAdapter adapter) {
			name.setText(group.name);
			// The count is formatted through the group_member_count string resource.
			count.setText(count.getContext().getString(R.string.group_member_count, group.count));
		}
	}
}
