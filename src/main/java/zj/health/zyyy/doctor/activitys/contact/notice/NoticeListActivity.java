/*
 * Shows the notice groups, lets the user create one through a text dialog, and opens a group's
 * member screen on tap. onCreate binds the views and starts NoticeListTask. The result then comes
 * back through showGroupList, which builds the adapter on first use and replaces its rows on every
 * call. A new group is created by showAddDialog, then onDialogEdit, then NoticeListAddTask, and
 * reloadList sends the list request again. A later intent carrying a position removes that row
 * locally.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.adapter.ListItemContactNoticeAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListAddTask;
import zj.health.zyyy.doctor.activitys.contact.notice.task.NoticeListTask;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;
import zj.health.zyyy.doctor.model.ListItemGroupModel;
import zj.health.zyyy.doctor.util.ViewUtils;
import zj.health.zyyy.doctor.widget.dialog.EditDialog;

public class NoticeListActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener , EditDialog.OnDialogEditListener{

    View emptyView;

    TextView title;

    TextView emptyTextView;

    ListView listView;

    Button createButton;

    private ListItemContactNoticeAdapter adapter;

    /**
     * The list handed to the adapter; showGroupList refills it in place and onNewIntent removes
     * from it by index.
     */
    private ArrayList items;

    private EditDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_notice_list);
        // Must follow setContentView so the views exist; title, listView and createButton are used
        // right after and would be null otherwise.
        ButterKnife.inject(this);

        title.setText(R.string.jpush_group);

        listView.setOnItemClickListener(this);

        createButton.setBackgroundResource(R.drawable.icon_title_add);
        createButton.setText(R.string.createNotice);

        // The list arrives asynchronously, so adapter and items stay null until showGroupList first
        // runs.
        new NoticeListTask(this, this).request();
    }

    public void goBack(){
        finish();
    }

    public void showAddDialog(){
        // The dialog is built once and reused; clearing its input before each show keeps the last
        // name typed from reappearing.
        if (dialog == null) {
            dialog = new EditDialog(this);
            dialog.setTitle(R.string.createNotice);
            dialog.setOnDialogEditListener(this);
            dialog.setEmptyTipResId(R.string.createNoticeEmpty);
            dialog.setFailTipResId(R.string.createNoticeFail);
        }
        dialog.setInputText(null);
        dialog.show();
    }

    @Override
    protected int getLoadViewId() {
        return 2131427348;
    }

    @Override
    protected int getContentViewId() {
        return R.id.listview;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // setGone gets true while loading and false once loading ends, so the empty placeholder
        // follows the loading state.
        ViewUtils.setGone(emptyView, true);
    }

    @Override
    public void dismissLoading(Message msg) {
        super.dismissLoading(msg);
        ViewUtils.setGone(emptyView, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void showGroupList(ArrayList items){
        // Adapter, empty text and empty view are set up on the first result only, so the list has
        // no empty placeholder attached before any data has arrived.
        if (adapter == null) {
            this.items = new ArrayList();
            adapter = new ListItemContactNoticeAdapter(this, this.items);
            listView.setAdapter(adapter);
            emptyTextView.setText(R.string.contact_notice_empty);
            listView.setEmptyView(emptyView);
        }
        // Clear then addAll replaces the rows instead of appending, and an empty result leaves the
        // list empty.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void reloadList(){
        new NoticeListTask(this, this).request();
    }

    @Override
    public void onDialogEdit(EditDialog dialog, String text) {
        new NoticeListAddTask(this, this).setName(text).request();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks an intent without a position extra. The bound check skips indexes past the end:
        // with 5 items, position 5 is ignored and position 2 removes the third row.
        int position = intent.getIntExtra("position", -1);
        if (position != -1 && items != null && position < items.size()) {
            items.remove(position);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public boolean validateInput(String text) {
        // Names of at most 14 characters pass: 14 is accepted and 15 is rejected.
        return text.length()< 15;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NoticeListUserActivity.class);
        // The cast requires every row item to be a ListItemGroupModel; its id and name go out with
        // the row position.
        ListItemGroupModel model = (ListItemGroupModel) listView.getItemAtPosition(position);
        intent.putExtra("position", position);
        intent.putExtra("id", model.id);
        intent.putExtra("name", model.name);
        startActivity(intent);
    }
}
