/*
 * Shows the current login's discussion groups as read from the local database, opens a group on
 * tap, and deletes a group after a long press and a confirmation. onResume either reads the
 * database directly or, when syncTag is set, shows the loading bar and starts a news sync. Sync
 * results come back as bus events, and both the success and the error handler reload the list. The
 * bus and message-life registrations made in onResume are undone in onPause, so events are handled
 * only while the screen is in the foreground.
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
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsDiscussionGroupListAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.GroupMessageActivity;
import zj.health.zyyy.doctor.activitys.news.task.DeleteNewsTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.services.SyncService;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;

/*
* 简迅讨论组名称列表页面
* */

public class NewsDiscussionGroupListActivity extends BaseLoadingActivity
        implements DialogInterface.OnClickListener, AppContext.ActivityMessageLife {


    /**
     * These three fields are filled by the generated view injector when ButterKnife.inject runs.
     */
    TextView emptyView;
    ProgressBar loadingBar;
    ListView listView;

    Dialog confirmDialog;

    ListItemNewsDiscussionGroupListAdapter groupAdapter;

    /**
     * When non-null, onResume starts a sync of type "2" instead of loading. It is cleared first,
     * so the next resume loads directly.
     */
    String syncTag;
    List<DiscussionGroupDB> groups;
    /**
     * selectedId, selectedType and selectedPosition are written by the long-click listener and
     * read later by the dialog's onClick and by removeSelectedGroup.
     */
    long selectedId;
    String selectedType;
    int selectedPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loadinglist);
        // State is restored before the views are injected and before the first onResume reads
        // syncTag.
        restoreState(savedInstanceState);

        // Must follow setContentView, because the injector looks the views up in the layout just
        // set.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.discussion_group_list);

        // This activity is the dialog's click listener, so confirming triggers onClick below.
        confirmDialog = DialogHelper.createConfirmDialog(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the clear and unregister calls in onPause.
        AppContext.setActivityMessageLife(this);
        BusProvider.register(this);

        if (syncTag == null) {
            loadGroups();
        } else {
            syncTag = null;
            // Shows the loading bar and hides the list while the sync runs. loadGroups later hides
            // the bar again.
            ViewUtils.setGone(loadingBar, false);
            ViewUtils.setGone(listView, true);

            SyncService.startNewsSyncOfType(this, "2");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
        BusProvider.unregister(this);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void onNewMessage() {
        // A new message starts a full news sync. Its outcome reaches this screen through the bus
        // handlers below.
        SyncService.startNewsSync(this);
    }

    @Subscribe
    public void syncError(Events.NewsChangeErrorEvent event) {
        Toaster.show(this, event.message);
        // The list is reloaded even after an error, so it still shows whatever the database holds.
        loadGroups();
    }

    @Subscribe
    public void syncSuccess(Events.NewsChangeEvent event) {
        loadGroups();
    }


    @Override
    public long getTargetId() {
        return 0L;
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
     * The first call sets up the empty view, adapter and listeners. Every later call only
     * refreshes the data in place.
     */
    private void loadGroups() {
        if (groupAdapter != null) {
            List<DiscussionGroupDB> newList =
                    DiscussionGroupDB.queryByLoginName(this, AppConfig.getInstance(this).getLoginName());
            // The list is refilled rather than replaced, because the adapter holds this same list
            // object. Assigning a new list would leave the adapter showing the old data.
            groups.clear();
            groups.addAll(newList);
            groupAdapter.notifyDataSetChanged();
            return;
        }

         /*新建的集合adapter*/
        emptyView.setText(R.string.no_message_discussion);
        listView.setEmptyView(emptyView);
        ViewUtils.setGone(loadingBar, true);
        // The groups are filtered by the login name stored in AppConfig, so each account sees only
        // its own groups.
        groups = DiscussionGroupDB.queryByLoginName(this, AppConfig.getInstance(this).getLoginName());
        groupAdapter = new ListItemNewsDiscussionGroupListAdapter(this, groups);
        listView.setAdapter(groupAdapter);

         /*adpter的适配item和长按事件*/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                // Passes the group's target, its acceptNames and the tapped position to
                // GroupMessageActivity.
                startActivity(new Intent(NewsDiscussionGroupListActivity.this, GroupMessageActivity.class)
                        .putExtra("id", groups.get(position).target)
                        .putExtra("name", groups.get(position).acceptNames)
                        .putExtra("position", position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is only shown here, and its confirm callback runs later, so the
                // fields set below are in place before onClick reads them.
                confirmDialog.show();
                selectedId = groups.get(position).target;
                selectedPosition = position;
                selectedType = groups.get(position).type;
                // Consumed, so the item click does not follow.
                return true;
            }
        });

    }

    /*确定之后的事件*/
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // selectedId and selectedType were saved by the long-click listener before the dialog
        // opened.
        new DeleteNewsTask(this, this).withTargetAndType(selectedId, selectedType).request();
    }

    /**
     * Removes the row chosen by the last long press from the in-memory list, refreshes the
     * adapter, then deletes the stored group for that target under the current login.
     */
    public void removeSelectedGroup(String result) {
        // Relies on selectedPosition still matching the row that was long-pressed.
        groups.remove(selectedPosition);
        groupAdapter.notifyDataSetChanged();
        DiscussionGroupDB.deleteByTarget(this, selectedId, AppConfig.getInstance(this).getLoginName());
    }

}
