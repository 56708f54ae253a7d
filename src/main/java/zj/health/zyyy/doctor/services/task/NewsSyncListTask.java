/*
 * Builds a message sync request from a start time, an optional type and an optional target. In
 * parseNews it splits the returned list into four typed model lists and saves each one to its own
 * table. One of the with… methods has to be called before request so that the time parameter is
 * set. Outcomes are reported on the event bus: onSuccess posts NewsChangeEvent after a parse, and
 * handleMessage posts NewsChangeErrorEvent when the message code is not 200.
 */
package zj.health.zyyy.doctor.services.task;

import android.content.Context;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events.NewsChangeErrorEvent;
import zj.health.zyyy.doctor.Events.NewsChangeEvent;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.activitys.news.model.ListItemDiscussionGroupDBModel;
import zj.health.zyyy.doctor.activitys.news.model.ListItemInstantMessagingDBModel;
import zj.health.zyyy.doctor.activitys.news.model.ListItemMessagesSentDBModel;
import zj.health.zyyy.doctor.activitys.news.model.ListItemNewsModel;
import zj.health.zyyy.doctor.activitys.news.model.ListItemNoticeDBModel;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * Fetches messages since the last news sync time, sorts them by type into their tables and posts
 * NewsChangeEvent.
 */
public class NewsSyncListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppContextHttpPageRequest request;

    /**
     * -1 means no target. Otherwise, messages whose target equals it are saved as read.
     */
    private long targetId = -1;

    public NewsSyncListTask(Context context, Object target) {
        super(target);
        request = new AppContextHttpPageRequest(context, this);
        request.setApiName("api.contact.message.list.syn");
        request.setPageSize(Integer.MAX_VALUE);
    }

    /**
     * Takes a Long; SyncService passes a plain long, which is boxed for the call and unboxed again
     * into the field.
     */
    public NewsSyncListTask withTimeAndTarget(long time, Long targetId) {
        request.add("time", time);
        this.targetId = targetId;
        return this;
    }

    public NewsSyncListTask withTimeTypeAndTarget(long time, String type, Long targetId) {
        request.add("time", time);
        request.add("type", type);
        this.targetId = targetId;
        return this;
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        return this.parseNews(jsonObject);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast matches parseNews, which always returns an empty string, so the value itself
        // carries nothing.
        postNewsChangeEvent((String) data);
    }

    @Override
    public void request() {
        request.requestFirstPage();
    }

    @Override
    public void requestNext() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        return request.hasMore();
    }

    @Override
    public void handleMessage(Message msg) {
        // The base handling runs first; any code other than 200 then also posts an error event
        // carrying msg.obj's text, or an empty string when obj is null.
        super.handleMessage(msg);
        if (msg.what != 200) {
            BusProvider.getInstance().post(new NewsChangeErrorEvent(msg.obj == null ? "" : msg.obj.toString()));
        }
    }

    public void postNewsChangeEvent(String data) {
        BusProvider.getInstance().post(new NewsChangeEvent());
    }

    public String parseNews(JSONObject object) {
        final JSONArray jsonArray = object.optJSONArray("list");
        final ArrayList<ListItemNewsModel> list = new ArrayList<ListItemNewsModel>();
        final ArrayList<ListItemInstantMessagingDBModel> listItemInstantMessagingDBModels = new ArrayList<ListItemInstantMessagingDBModel>();
        final ArrayList<ListItemMessagesSentDBModel> listItemMessagesSentDBModels = new ArrayList<ListItemMessagesSentDBModel>();
        final ArrayList<ListItemDiscussionGroupDBModel> listItemDiscussionGroupDBModels = new ArrayList<ListItemDiscussionGroupDBModel>();
        final ArrayList<ListItemNoticeDBModel> listItemNoticeDBModels = new ArrayList<ListItemNoticeDBModel>();
        ParseUtil.parseList(list, jsonArray, ListItemNewsModel.class);
        for (int i = 0; i < list.size(); i++) {
            // For example, with targetId 42, an item whose target is 42 gets syncFlag "0" before
            // it is sorted; with -1, no item is touched.
            if (targetId != -1 && list.get(i).target == targetId) {
                list.get(i).syncFlag = "0";
            }
            // type "1" and "6" both go to instant messaging, "2" to sent messages, "3" to
            // discussion groups and "5" to notices. Any other type is dropped without being
            // saved.
            if ("1".equals(list.get(i).type)) {
                listItemInstantMessagingDBModels.add(new ListItemInstantMessagingDBModel(list.get(i)));
            } else if ("2".equals(list.get(i).type)) {
                listItemMessagesSentDBModels.add(new ListItemMessagesSentDBModel(list.get(i)));
            } else if ("3".equals(list.get(i).type)) {
                listItemDiscussionGroupDBModels.add(new ListItemDiscussionGroupDBModel(list.get(i)));
            } else if ("5".equals(list.get(i).type)) {
                listItemNoticeDBModels.add(new ListItemNoticeDBModel(list.get(i)));
            } else if ("6".equals(list.get(i).type)) {
                listItemInstantMessagingDBModels.add(new ListItemInstantMessagingDBModel(list.get(i)));
            }
        }
        // All four tables are written for the current login name, even when their lists are empty.
        InstantMessagingDB.saveAll((Context) getTarget(), listItemInstantMessagingDBModels, UserUtils.getLoginName());
        MessagesSentDB.saveAll((Context) getTarget(), listItemMessagesSentDBModels, UserUtils.getLoginName());
        DiscussionGroupDB.saveAll((Context) getTarget(), listItemDiscussionGroupDBModels, UserUtils.getLoginName());
        NoticeDB.saveAll((Context) getTarget(), listItemNoticeDBModels, UserUtils.getLoginName());
        // The server's time becomes the new news sync time only after all four saves have run.
        UserUtils.setSyncTime("_news", object.optLong("time"));
        // onSuccess expects a String, so an empty one is returned.
        return "";
    }
}
