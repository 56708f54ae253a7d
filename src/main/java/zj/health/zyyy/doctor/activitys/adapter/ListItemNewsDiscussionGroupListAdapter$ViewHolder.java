package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for DiscussionGroupDB rows: names, date, content, and an icon whose visibility follows
 * the enable flag.
 */
class ListItemNewsDiscussionGroupListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<DiscussionGroupDB> {
        TextView titleText;
        TextView dataText;
        TextView contentText;
        ImageView ico;
        
        public ListItemNewsDiscussionGroupListAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
        
        @Override
        public void bind(DiscussionGroupDB data, int position, FactoryAdapter adapter) {
            titleText.setText(data.acceptNames);
            dataText.setText(data.date);
            contentText.setText(data.content);
            // Only the exact strings "1" and "0" change the icon. Any other value leaves the
            // visibility the reused view already had.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }
        
    }
