/*
 * Lists DiscussionGroupDB records with one row layout through FactoryAdapter. Each row's
 * ViewHolder gets its views from ButterKnife in its constructor. bind writes acceptNames, date and
 * content into the three text views and sets the icon's visibility from the record's enable
 * string.
 */
package zj.health.zyyy.doctor.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ListItemNewsDiscussionGroupListAdapter extends FactoryAdapter {
    
    public ListItemNewsDiscussionGroupListAdapter(Context context, List items) {
        super(context, items);
    }
    
    public ListItemNewsDiscussionGroupListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }
    
    @Override
    protected int getLayoutId() {
        return 2130903160;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<DiscussionGroupDB> {
        TextView titleText;
        TextView dataText;
        TextView contentText;
        ImageView ico;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(DiscussionGroupDB data, int position, FactoryAdapter adapter) {
            titleText.setText(data.acceptNames);
            dataText.setText(data.date);
            contentText.setText(data.content);
            // enable is compared as a string: "1" passes false and "0" passes true to
            // setInvisible. Any other value leaves the icon's visibility as it was before this
            // bind, and a null enable throws NullPointerException here.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }

    }
}
