/*
 * Opens one group's conversation. onCreate reads the extras, sets up the header and its two right
 * buttons, and starts the message load, after which showMessages fills the list. The group id and
 * list position are kept in fields because the header buttons pass them on. The member list gets
 * only the id; the member picker also gets the position.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemNewsInstantMessagingTalkAdapter;
import zj.health.zyyy.doctor.activitys.contact.group.task.GroupMessageDetailTask;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * 讨论组: the messages of one discussion group (extras "id", "name", "position"), loaded by
 * GroupMessageDetailTask. The header's right buttons open the member list and the member picker;
 * members added there reach the group list through ListItemContactGroupAdapter.
 */
public class GroupMessageActivity extends BaseLoadingActivity {

    private long groupId;
    private int position;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_message);
        // A missing id falls back to 0 and a missing position to -1. Neither value is checked
        // before it is sent on.
        groupId = getIntent().getLongExtra("id", 0);
        position = getIntent().getIntExtra("position", -1);
        new HeaderView(this).setTitle(getIntent().getStringExtra("name"))
                .setRightImage(R.drawable.group_message_members);
        listView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMembers();
            }
        });
        ImageButton addMembers = (ImageButton) findViewById(R.id.right_large);
        addMembers.setImageResource(R.drawable.group_message_add);
        addMembers.setVisibility(View.VISIBLE);
        addMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddMembers();
            }
        });
        new GroupMessageDetailTask(this, this).setTargetId(groupId).request();
    }

    public void openMembers() {
        Intent intent = new Intent(this, GroupListUserActivity.class);
        // Sent as a long, which GroupListUserActivity's injector needs because it casts the extra
        // to Long.
        intent.putExtra("id", groupId);
        startActivity(intent);
    }

    public void openAddMembers() {
        Intent intent = new Intent(this, GroupListAddUserActivity.class);
        intent.putExtra("id", groupId);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    public void showMessages(ArrayList<InstantMessagingModel> messages) {
        // A new adapter is set on each call, so the list shows only the rows of the latest load.
        listView.setAdapter(new ListItemNewsInstantMessagingTalkAdapter(this, messages));
        // Selects the last row so that the list opens at its end.
        listView.setSelection(messages.size() - 1);
    }
}
