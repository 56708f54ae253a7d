/*
 * Syncs the message list from a given time and files each entry into a local store by its type.
 * withTime sets the starting point, and request fetches everything as one page. parseResponse
 * parses, splits and saves the entries, then records the new sync time. onSuccess then posts a
 * NewsChangeEvent on the bus; the event carries no data, and the String result is ignored.
 */
package zj.health.zyyy.doctor.activitys.news.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.BusProvider;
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
 * 同步消息列表并按类型存入数据库
 */
public class NewsListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest request;

	public NewsListTask(Activity context, Object source) {

		super(context, source);

		request = new AppHttpPageRequest(context, this);

		// 列表消息请求，处理完成后发送NewsChangeEvent通知
		request.setApiName("api.contact.message.list.syn");
		// 一页加载全部
		request.setPageSize(Integer.MAX_VALUE);
	}

	/**
	 * Adds the "time" parameter before request() sends; after each sync, parseAndStore saves the
	 * reply's own "time" under "_news".
	 */
	public NewsListTask withTime(long time) {
		request.add("time", time);
		return this;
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

	/**
	 * The result string is not used, and the event carries nothing, so subscribers have to read
	 * the stores again to see new entries.
	 */
	public void postNewsChanged(String result) {

		BusProvider.getInstance().post(new NewsChangeEvent());
	}

	@Override
	public Object parseResponse(JSONObject jsonResult) {
		return parseAndStore(jsonResult);
	}

	@Override
	public void onSuccess(Object result) {
		postNewsChanged((String) result);

	}

	/**
	 * Parses every entry, splits the entries by type into four stores, and saves each store under
	 * the current login name. Only after that does it record the response "time" as the sync point
	 * under "_news".
	 */
	public String parseAndStore(JSONObject jsonObject) {
		JSONArray jsonArray = jsonObject.optJSONArray("list");
		ArrayList totleList = new ArrayList();
		ArrayList instantMessagingList = new ArrayList();
		ArrayList messagesSentList = new ArrayList();
		ArrayList discussionGroupList = new ArrayList();
		ArrayList noticeList = new ArrayList();

		ParseUtil.parseList(totleList, jsonArray, ListItemNewsModel.class);

		// Types "1" and "6" both go to the instant-messaging store, "2" to sent messages, "3" to
		// discussion groups and "5" to notices. An entry of any other type, such as "4", is parsed
		// but saved nowhere. For example, a reply with types 1, 6 and 5 yields two
		// instant-messaging rows and one notice row.
		for (int i = 0; i < totleList.size(); i++) {
			// 即时消息
			if ("1".equals(((ListItemNewsModel) totleList.get(i)).type))
				instantMessagingList.add(new ListItemInstantMessagingDBModel(
						(ListItemNewsModel) totleList.get(i)));

			// 群发消息
			else if ("2".equals(((ListItemNewsModel) totleList.get(i)).type))
				messagesSentList.add(new ListItemMessagesSentDBModel(
						(ListItemNewsModel) totleList.get(i)));

			// 讨论组消息
			else if ("3".equals(((ListItemNewsModel) totleList.get(i)).type))
				discussionGroupList.add(new ListItemDiscussionGroupDBModel(
						(ListItemNewsModel) totleList.get(i)));

			// 通知消息
			else if ("5".equals(((ListItemNewsModel) totleList.get(i)).type))
				noticeList.add(new ListItemNoticeDBModel(
						(ListItemNewsModel) totleList.get(i)));

			// 同样按即时消息存储
			else if ("6".equals(((ListItemNewsModel) totleList.get(i)).type))
				instantMessagingList.add(new ListItemInstantMessagingDBModel(
						(ListItemNewsModel) totleList.get(i)));
		}

		// All four saves run even when their list is empty, each keyed by the current login name.
		InstantMessagingDB.saveAll(activity, instantMessagingList, UserUtils.getLoginName());
		MessagesSentDB.saveAll(activity, messagesSentList, UserUtils.getLoginName());
		DiscussionGroupDB.saveAll(activity, discussionGroupList, UserUtils.getLoginName());
		NoticeDB.saveAll(activity, noticeList, UserUtils.getLoginName());

		// The sync time comes from the reply, not the device clock, and a reply without "time"
		// stores 0.
		UserUtils.setSyncTime("_news", jsonObject.optLong("time"));
		return "";
	}
}
