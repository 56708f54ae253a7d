/*
 * Lists result detail rows that cannot be selected, each showing an item name, a result with its
 * unit, a state description and a formatted reference range. addItems appends rows to the list.
 * The static context lets the static ViewHolder call getString.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJyDetail;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientCheckJydMainListAdapter extends FactoryAdapter {

	/**
	 * Static, so every instance shares it: each new adapter replaces it, and all holders format
	 * reference ranges with the most recently constructed adapter's context.
	 */
	static Context context;

	public ListItemPatientCheckJydMainListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Appends the items to the rows and redraws them.
	 */
	public void addItems(List list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position disables every row, so the list treats none as
		// clickable or selectable.
		return false;
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		return 2130903176;
	}

	static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemPatientFullcheckJyDetail> {

		TextView chineseName;
		TextView testResult;
		TextView unit;
		TextView refRange;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		/**
		 * For resultDate "5.2" and resultUnit "mmol/L", the result view shows "5.2mmol/L" with no
		 * space. The unit view shows resultStateDesc. refRange is passed to the string resource as
		 * its format argument.
		 */
		public void bind(ListItemPatientFullcheckJyDetail listItemPatientFullcheckJyDetail, int i, FactoryAdapter factoryAdapter) {
			this.chineseName.setText(listItemPatientFullcheckJyDetail.itemName);
			this.testResult.setText(new StringBuilder(String.valueOf(listItemPatientFullcheckJyDetail.resultDate)).append(listItemPatientFullcheckJyDetail.resultUnit).toString());
			this.unit.setText(listItemPatientFullcheckJyDetail.resultStateDesc);
			this.refRange.setText(ListItemPatientCheckJydMainListAdapter.context.getString(2131296461, new Object[]{listItemPatientFullcheckJyDetail.refRange}));
		}
	}
}
