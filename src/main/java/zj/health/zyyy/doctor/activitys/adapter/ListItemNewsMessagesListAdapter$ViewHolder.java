package zj.health.zyyy.doctor.activitys.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.adapter.FactoryAdapter;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * Holder for MessagesSentDB rows. The date text comes from getTimeText, not from a raw field.
 */
class ListItemNewsMessagesListAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<MessagesSentDB> {
        TextView contentText;
        TextView titleText;
        TextView dataText;
        ImageView ico;

        public ListItemNewsMessagesListAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(MessagesSentDB data, int position, FactoryAdapter adapter) {
            titleText.setText(data.acceptNames);
            dataText.setText(data.getTimeText());
            contentText.setText(data.content);
            // Only "1" and "0" change the icon. Other values keep the visibility left over from
            // the view's previous item.
            if(data.enable.equals("1")) {
                ViewUtils.setInvisible(ico, false);
            } else if(data.enable.equals("0")) {
                ViewUtils.setInvisible(ico, true);
            }
        }

    }
