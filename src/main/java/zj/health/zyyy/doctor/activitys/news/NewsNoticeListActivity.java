/*
 * Lists the notices stored for the logged-in user, opens a notice's detail screen on tap and
 * deletes a notice after a long press and a confirmation dialog. refreshList sets up the adapter
 * once and afterwards refills the same notices list from NoticeDB. It runs on resume and on each
 * NewsChangeEvent or NewsChangeErrorEvent from the bus. A long press saves the row's target,
 * position and type; the dialog click sends a DeleteNewsTask with them, and removeSelected removes
 * the row locally and from NoticeDB.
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
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsNoticeListAdapter;
import zj.health.zyyy.doctor.activitys.news.task.DeleteNewsTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.services.SyncService;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;

@SuppressWarnings("unchecked")
public class NewsNoticeListActivity extends BaseLoadingActivity implements DialogInterface.OnClickListener, AppContext.ActivityMessageLife {

    TextView empty;
    ListView listView;
    ProgressBar pb_loading;

    Dialog dialog;
    ListItemNewsNoticeListAdapter adapter;

    /**
     * Handed to the adapter on the first refreshList and refilled in place on later calls.
     */
    List<NoticeDB> notices;

    /**
     * Target, position and type of the last long-pressed row, used by onClick and removeSelected.
     */
    long selectedId;
    int selectedPosition;
    String selectedType;

    /**
     * When non-null, onResume starts a typed sync instead of reading the database, and resets it
     * to null so this happens once.
     */
    String pendingSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903093);
        restoreState(savedInstanceState);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(2131296606);

        dialog = DialogHelper.createDeleteDialog(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppContext.setActivityMessageLife(this);
        // Registered here and unregistered in onPause, so the bus handlers below run only while
        // this screen is resumed.
        BusProvider.register(this);

        if (pendingSync == null){
            refreshList();
        } else {
            // show the progress bar while the notices are synced again
            pendingSync = null;
            ViewUtils.setGone(pb_loading, false);
            ViewUtils.setGone(listView, true);
            // The list is refreshed afterwards by the syncSuccess or syncError bus handlers.
            SyncService.startNewsSyncOfType(this, "5");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
        BusProvider.unregister(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Subscribe
    public void syncError(Events.NewsChangeErrorEvent event) {
        Toaster.show(this, event.message);
        // An error still refreshes, so the notices already stored are shown after the toast.
        refreshList();
    }

    @Subscribe
    public void syncSuccess(Events.NewsChangeEvent event) {
        refreshList();
    }

    /**
     * First call: sets the empty text as the list's empty view and hides the list and progress
     * bar. It then loads notices for the current login name and attaches a new adapter and both
     * listeners. Later calls reload from NoticeDB into the existing notices list, then notify the
     * adapter.
     */
    private void refreshList() {
        if (adapter != null) {

            final List<NoticeDB> list;

            list = NoticeDB.listByLoginName(this, AppConfig.getInstance(this).getLoginName());

            notices.clear();
            notices.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            empty.setText(2131296350);
            listView.setEmptyView(empty);
            ViewUtils.setGone(listView, true);
            ViewUtils.setGone(pb_loading, true);

            notices = NoticeDB.listByLoginName(this, AppConfig.getInstance(this).getLoginName());
            adapter = new ListItemNewsNoticeListAdapter(this, notices);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row's noticeId is passed, as the id extra.
                    startActivity(new Intent(NewsNoticeListActivity.this, NewsNoticeDetailActivity.class)
                            .putExtra("id", notices.get(position).noticeId));
                }
            });

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view,
                                               int position, long id) {
                    dialog.show();
                    selectedId = notices.get(position).target;
                    selectedPosition = position;
                    // The row's type becomes selectedType and is passed as the type argument of
                    // withTargetAndType.
                    selectedType = notices.get(position).type;
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes using the target and type from the last long press; DeleteNewsTask receives this
        // activity, and removeSelected does the local removal.
        new DeleteNewsTask(this, this).withTargetAndType(selectedId, selectedType).request();
    }

    /**
     * Removes the row by the saved position and the database rows by target for the current login
     * name, so selectedPosition must still point at the long-pressed row.
     */
    public void removeSelected(String result) {
        notices.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        NoticeDB.deleteByTarget(this, selectedId, AppConfig.getInstance(this).getLoginName());
    }

    @Override
    public int getType() {
        return 4;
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
