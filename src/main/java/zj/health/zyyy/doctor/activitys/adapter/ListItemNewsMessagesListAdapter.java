/*
 * Lists MessagesSentDB records through FactoryAdapter with a single row layout. The ViewHolder
 * pulls in its views through ButterKnife when it is built. bind writes acceptNames and content as
 * text, takes the date text from getTimeText, and sets the icon's visibility flag from the enable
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
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ListItemNewsMessagesListAdapter extends FactoryAdapter {

    public ListItemNewsMessagesListAdapter(Context context, List items) {
        super(context, items);
    }

    public ListItemNewsMessagesListAdapter(Context context) {
        super(context);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        // This is the same layout id as the discussion-group adapter's, and both injectors look up
        // the same view ids.
        return 2130903160;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<MessagesSentDB> {
        TextView contentText;
        TextView titleText;
        TextView dataText;
        ImageView ico;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(MessagesSentDB data, int position, FactoryAdapter adapter) {
            titleText.setText(data.acceptNames);
            dataText.setText(data.getTimeText());
            contentText.setText(data.content);
            // "1" passes false and "0" passes true to setInvisible. Other values leave the icon as
            // it was, and a null enable throws NullPointerException.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }

    }
}
