package zj.health.zyyy.doctor.activitys.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zj.health.zyyy.doctor.activitys.contact.group.GroupMessageActivity;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;

class NewsDiscussionGroupListActivity$1 implements AdapterView.OnItemClickListener {
    final NewsDiscussionGroupListActivity activity;

    NewsDiscussionGroupListActivity$1(NewsDiscussionGroupListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Opens the group chat for the tapped row, passing its target as id, its accepted names as
        // name, and the row position.
        activity.startActivity(new Intent(activity, GroupMessageActivity.class)
                .putExtra("id", ((DiscussionGroupDB) activity.groups.get(position)).target)
                .putExtra("name", ((DiscussionGroupDB) activity.groups.get(position)).acceptNames)
                .putExtra("position", position));
    }
}
