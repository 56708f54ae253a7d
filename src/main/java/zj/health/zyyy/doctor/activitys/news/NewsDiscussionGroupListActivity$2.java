package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.AdapterView;

import zj.health.zyyy.doctor.db.DiscussionGroupDB;

class NewsDiscussionGroupListActivity$2 implements AdapterView.OnItemLongClickListener {
    final NewsDiscussionGroupListActivity activity;

    NewsDiscussionGroupListActivity$2(NewsDiscussionGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.confirmDialog.show();
        // Saved for onClick and removeSelectedGroup, which run once the user confirms.
        activity.selectedId = ((DiscussionGroupDB) activity.groups.get(position)).target;
        activity.selectedPosition = position;
        activity.selectedKey = ((DiscussionGroupDB) activity.groups.get(position)).type;
        // Consumed, so the item click does not follow.
        return true;
    }
}
