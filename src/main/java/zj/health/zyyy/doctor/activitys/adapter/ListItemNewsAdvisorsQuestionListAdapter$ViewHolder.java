package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.activitys.news.model.ListItemAdvisorsQuestionModel;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;

/**
 * Holder for ListItemAdvisorsQuestionModel rows, bound again each time its view is reused.
 */
class ListItemNewsAdvisorsQuestionListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemAdvisorsQuestionModel> {
        TextView acceptNames;
        ImageView status;
        TextView content;
        ImageView ico;
        TextView date;
        public ListItemNewsAdvisorsQuestionListAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemAdvisorsQuestionModel data, int position, FactoryAdapter adapter) {
           acceptNames.setText(data.userName);
           date.setText(data.date);
           content.setText(data.content);
        }

    }
