package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for NoticeDB rows, showing names, date and an icon driven by the enable flag.
 */
class ListItemNewsNoticeListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<NoticeDB> {
        ImageView ico;
        TextView dataText;
        TextView titleText;
        
        public ListItemNewsNoticeListAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
        
        @Override
        public void bind(NoticeDB data, int position, FactoryAdapter adapter) {
            titleText.setText(data.acceptNames);
            dataText.setText(data.date);
            // "1" and "0" set the icon's visibility. Any other value keeps whatever the reused
            // view already showed.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }
        
    }
