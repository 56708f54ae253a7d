/*
 * Works like the group list but for notice groups, reusing its layout and view holder. Member
 * screens set the statics, and refresh applies a new name and a member-count change to that row,
 * then clears them.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.model.ListItemGroupModel;

/**
 * Notice groups: name and member count. The member screens leave the row they changed, its new
 * name and the change of its member count in the statics; refresh applies them.
 */
public class ListItemContactNoticeAdapter extends FactoryAdapter<ListItemGroupModel> {

	/** The row that changed, -1 for none. */
	public static int changedPosition = -1;
	/** The row's new name, null when it kept its name. */
	public static String changedName;
	/**
	 * Added to the row's count; a negative value lowers it.
	 */
	public static int memberCountChange;

	public ListItemContactNoticeAdapter(Context context, List data) {
		super(context, data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_contact_group;
	}

	@Override
	protected ViewHolderFactory<ListItemGroupModel> createViewHolder(View view) {
		return new ListItemContactGroupAdapter.GroupViewHolder(view);
	}

	@Override
	public void refresh() {
		// Out-of-range positions are ignored. Example: count 10 with memberCountChange -2 shows 8,
		// and a null changedName keeps the old name.
		if (changedPosition >= 0 && changedPosition < getCount()) {
			ListItemGroupModel group = getItem(changedPosition);
			if (changedName != null) {
				group.name = changedName;
			}
			group.count += memberCountChange;
		}
		// Cleared first so a later refresh does not apply the same change again.
		release();
		super.refresh();
	}

	/**
	 * Forgets what was left in the statics.
	 */
	public void release() {
		changedPosition = -1;
		changedName = null;
		memberCountChange = 0;
	}
}
