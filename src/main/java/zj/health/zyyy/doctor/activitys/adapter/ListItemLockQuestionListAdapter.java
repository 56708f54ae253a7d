/*
 * Shows question strings, one per row, in the key label of the common check row layout.
 * createViewHolder makes a ViewHolder for each inflated row, and bind sets its text from the row's
 * string.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemLockQuestionListAdapter extends FactoryAdapter {

	/**
	 * Takes no initial list, unlike the other adapters here that pass data to the base class.
	 */
	public ListItemLockQuestionListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_common_check;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View v) {
		return new ViewHolder(v);
	}

	/**
	 * Holder for one lock question row: the question text in key.
	 */
	static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<String> {

		TextView key;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(String question, int position, FactoryAdapter adapter) {
			key.setText(question);
		}
	}
}
