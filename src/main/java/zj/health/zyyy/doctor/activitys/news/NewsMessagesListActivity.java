/*
 * Shows the sent messages stored for the logged-in user in a list, opens a detail screen on tap
 * and deletes a message after a long press and a confirmation dialog. refreshList builds the
 * adapter on its first call and afterwards refills the same messages list from MessagesSentDB. It
 * runs on resume and whenever a NewsChangeEvent or NewsChangeErrorEvent arrives on the bus. A long
 * press stores the row's target, position and type; the dialog click sends a DeleteNewsTask with
 * them, and removeSelected drops the row from the list and the database.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsMessagesListAdapter;
import zj.health.zyyy.doctor.activitys.news.task.DeleteNewsTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.services.SyncService;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;

public class NewsMessagesListActivity extends BaseLoadingActivity implements DialogInterface.OnClickListener, AppContext.ActivityMessageLife {

    ListView        listView;
    ProgressBar     pb_loading;
    TextView        empty;

    Dialog                      dialog;
    ListItemNewsMessagesListAdapter adapter;

    /**
     * The list object handed to the adapter on the first refreshList; later refreshes clear and
     * refill this same object instead of assigning a new list.
     */
    List<MessagesSentDB>    messages;

    /**
     * Target, position and type of the last long-pressed row, read later by onClick and
     * removeSelected.
     */
    long    selectedId;
    int     selectedPosition;
    String  selectedType;

    /**
     * Non-null makes onResume start a typed sync instead of reading the database; onResume sets it
     * back to null so that sync runs only once.
     */
    String pendingSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903093);
        restoreState(savedInstanceState);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(2131296605);

        // One dialog is built here and reused for every long press, with this activity as its
        // click listener.
        dialog = DialogHelper.createDeleteDialog(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the bus handlers below run only while
        // this screen is resumed.
        BusProvider.register(this);
        AppContext.setActivityMessageLife(this);

        if (pendingSync == null){
            refreshList();
        } else {
            // show the progress bar while the messages are synced again
            pendingSync = null;
            ViewUtils.setGone(pb_loading, false);
            ViewUtils.setGone(listView, true);
            // The list is refreshed afterwards by the syncSuccess or syncError bus handlers.
            SyncService.startNewsSyncOfType(this, "2");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
        BusProvider.unregister(this);
    }

    @Subscribe
    public void syncError(Events.NewsChangeErrorEvent event) {
        Toaster.show(this, event.message);
        refreshList();
    }

    @Subscribe
    public void syncSuccess(Events.NewsChangeEvent event) {
        refreshList();
    }

    private void restoreState(Bundle savedInstanceState) {
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    /**
     * First call: sets the empty text as the list's empty view and hides the progress bar. It then
     * queries MessagesSentDB for the current login name and attaches a new adapter and both
     * listeners. Later calls query again and swap the rows into the existing messages list in
     * place, then notify the adapter.
     */
    private void refreshList() {
        if (adapter != null) {

            final List<MessagesSentDB> list;

            list = MessagesSentDB.queryByLoginName(this, AppConfig.getInstance(this).getLoginName());

            messages.clear();
            messages.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            empty.setText(2131296350);
            listView.setEmptyView(empty);
            ViewUtils.setGone(pb_loading, true);

            messages = MessagesSentDB.queryByLoginName(this, AppConfig.getInstance(this).getLoginName());
            adapter = new ListItemNewsMessagesListAdapter(this, messages);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's messageId, target and acceptNames go to the detail screen
                    // as the id, target and ss_name extras.
                    MessagesSentDB messagesSentDB = (MessagesSentDB) listView.getItemAtPosition(position);
                    startActivity(new Intent(NewsMessagesListActivity.this, NewsMessagesDetailActivity.class)
                            .putExtra("id", messagesSentDB.messageId)
                            .putExtra("target", messagesSentDB.target)
                            .putExtra("ss_name", messagesSentDB.acceptNames));
                }
            });

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.show();
                    selectedId = messages.get(position).target;
                    selectedPosition = position;
                    // The row's type becomes selectedType and is passed as the type argument of
                    // withTargetAndType.
                    selectedType = messages.get(position).type;
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Sends the delete for the target and type saved by the last long press; DeleteNewsTask is
        // handed this activity, and removeSelected does the local removal.
        new DeleteNewsTask(this, this).withTargetAndType(selectedId, selectedType).request();
    }

    /**
     * selectedPosition must still index the long-pressed row, because the row is removed by
     * position while the database rows are deleted by target for the current login name.
     */
    public void removeSelected(String result) {
        messages.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        MessagesSentDB.deleteByTarget(this, selectedId, AppConfig.getInstance(this).getLoginName());
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public long getTargetId() {
        return 0;
    }

    @Override
    public void onNewMessage() {
        SyncService.startNewsSync(this);
    }
}
