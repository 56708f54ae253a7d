/*
 * Loads the contacts that are not yet members of a given group, using the
 * api.contact.ungroup.member.list request. The "list" array is parsed into ListItemContactModel
 * objects and passed to NoticeListAddUserActivity.showUserList. setGroupId should be called before
 * request so that group_id is sent. The page size of Integer.MAX_VALUE asks for all such contacts
 * in the first page.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListAddUserActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class NoticeUserAddListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest pageRequest;

	public NoticeUserAddListTask(Activity activity, Object target) {
		super(activity, target);
		pageRequest = new AppHttpPageRequest(activity, this);
		pageRequest.setApiName("api.contact.ungroup.member.list");
		pageRequest.setPageSize(Integer.MAX_VALUE);
	}

	/**
	 * Adds the group_id parameter to the page request and returns this, so calls can be chained
	 * before request.
	 */
	public NoticeUserAddListTask setGroupId(long group) {
		pageRequest.add("group_id", group);
		return this;
	}

	@Override
	public Object parseResponse(JSONObject json) {
		return parseResult(json);
	}

	public ArrayList parseResult(JSONObject json) {
		return parseContacts(json);
	}

	public ArrayList parseContacts(JSONObject json) {
		// optJSONArray returns null rather than throwing when the key is missing or is not an
		// array.
		JSONArray array = json.optJSONArray("list");
		ArrayList lists = new ArrayList();
		ParseUtil.parseList(lists, array, ListItemContactModel.class);
		return lists;
	}

	@Override
	public void request() {
		pageRequest.requestFirstPage();
	}

	@Override
	public void requestNext() {
		pageRequest.request();
	}

	@Override
	public boolean hasMore() {
		return pageRequest.hasMore();
	}

	@Override
	public void onSuccess(Object contents) {
		showList((ArrayList) contents);
	}

	/**
	 * The target must be a NoticeListAddUserActivity, or the cast throws ClassCastException.
	 */
	public void showList(ArrayList contacts) {
		((NoticeListAddUserActivity) getTarget()).showUserList(contacts);
	}

}
