/*
 * Lists check records, one ListItemPatientFullcheckJy per row, through FactoryAdapter. bind writes
 * the entry time, report name and status into the row and makes the status view visible every
 * time.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.pelvofen.utils.ViewUtils;
import butterknife.ButterKnife;

import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJy;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemPatientFullCheckJyListAdapter extends FactoryAdapter {

	public ListItemPatientFullCheckJyListAdapter(Context context,
												 List<?> list) {
		super(context, list);
	}

	public ListItemPatientFullCheckJyListAdapter(Context context) {
		super(context);
	}

	@Override
	protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutId() {
		// ListItemPatientFullCheckJcListAdapter shares this layout value. This holder requires
		// only three of its views and never touches the applying-class view, which keeps the
		// visibility the layout gives it.
		return 2130903177;
	}

	static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemPatientFullcheckJy> {

		TextView listText;
		TextView status;
		TextView listDate;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		public void bind(ListItemPatientFullcheckJy listItemPatientFullcheckJy, int i, FactoryAdapter factoryAdapter) {
			this.listDate.setText(listItemPatientFullcheckJy.entryTime);
			this.listText.setText(listItemPatientFullcheckJy.reportName);
			this.status.setText(listItemPatientFullcheckJy.status);
			ViewUtils.setGone(this.status, false);
		}
	}
}
