/*
 * Shows any items as plain text rows. Each inflated common data row gets a ViewHolder, whose bind
 * writes the item's text into the key label.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemMedicalGroupListAdapter extends FactoryAdapter {

	public ListItemMedicalGroupListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_common_data;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ViewHolder(v);
	}

	/**
	 * Shows the item's text in the row's key text.
	 */
	static class ViewHolder implements FactoryAdapter.ViewHolderFactory<Object> {

		TextView key;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(Object item, int position, FactoryAdapter adapter) {
			// String.valueOf turns a null item into the text "null" and any other item into its
			// toString result.
			key.setText(String.valueOf(item));
		}
	}
}
