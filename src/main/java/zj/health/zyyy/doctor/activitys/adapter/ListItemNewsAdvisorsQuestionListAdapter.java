/*
 * Shows ListItemAdvisorsQuestionModel items in a single-layout list on FactoryAdapter.
 * createViewHolder wraps each row view in a ViewHolder, whose constructor pulls in its views
 * through ButterKnife. bind copies userName, date and content into the text views.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.activitys.news.model.ListItemAdvisorsQuestionModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

public class ListItemNewsAdvisorsQuestionListAdapter extends FactoryAdapter {
    public ListItemNewsAdvisorsQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return 2130903159;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemAdvisorsQuestionModel> {
        TextView acceptNames;
        ImageView status;
        TextView content;
        ImageView ico;
        TextView date;
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemAdvisorsQuestionModel data, int position, FactoryAdapter adapter) {
           // Only the three text views are written; status and ico keep whatever the layout or an
           // earlier bind gave them.
           acceptNames.setText(data.userName);
           date.setText(data.date);
           content.setText(data.content);
        }

    }
}
