package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Holder for one lock question row: the question text in key.
 */
class ListItemLockQuestionListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<String> {

    TextView key;

    public ListItemLockQuestionListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bind(String question, int position, FactoryAdapter adapter) {
        key.setText(question);
    }
}
