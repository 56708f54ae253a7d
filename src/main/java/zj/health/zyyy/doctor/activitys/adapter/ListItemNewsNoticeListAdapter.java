/*
 * Lists NoticeDB records through FactoryAdapter with one row layout. Each ViewHolder gets its
 * icon, date and title views from ButterKnife in its constructor. bind writes acceptNames and date
 * as text and sets the icon's visibility from the record's enable string.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ListItemNewsNoticeListAdapter extends FactoryAdapter {
    
    public ListItemNewsNoticeListAdapter(Context context, List items) {
        super(context, items);
    }
    
    public ListItemNewsNoticeListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }
    
    @Override
    protected int getLayoutId() {
        return 2130903161;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<NoticeDB> {
        ImageView ico;
        TextView dataText;
        TextView titleText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(NoticeDB data, int position, FactoryAdapter adapter) {
            // The title view shows acceptNames; the record has no separate title value in use
            // here.
            titleText.setText(data.acceptNames);
            dataText.setText(data.date);
            // enable "1" passes false and "0" passes true to setInvisible. Any other value leaves
            // the icon unchanged, and a null one throws NullPointerException.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }

    }
}
