/*
 * Loads the members of one group and hands the parsed ListItemContactModel list to whichever of
 * two screens started the task. The request's API name comes from the static memberListApi field,
 * read when the task is constructed. setGroupId must be called before request so that group_id is
 * sent. The page size of Integer.MAX_VALUE asks for every member in the first page.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListDeleteUserActivity;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListUserActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class NoticeUserListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	/**
	 * Public, static and not final. The constructor reads it, so reassigning it changes the
	 * request only for tasks created after the change.
	 */
	public static String memberListApi = "api.contact.group.member.list";
	private AppHttpPageRequest pageRequest;

	public NoticeUserListTask(Activity activity, Object target) {
		super(activity, target);
		pageRequest = new AppHttpPageRequest(activity, this);
		pageRequest.setApiName(memberListApi);
		pageRequest.setPageSize(Integer.MAX_VALUE);
	}

	/**
	 * The same id must be set again for each new task, because every task builds its own page
	 * request.
	 */
	public NoticeUserListTask setGroupId(long group) {
		pageRequest.add("group_id", group);
		return this;
	}

	@Override
	public Object parseResponse(JSONObject json) {
		return parseResult(json);
	}

	public ArrayList parseResult(JSONObject json) {
		return parseMembers(json);
	}

	public ArrayList parseMembers(JSONObject json) {
		JSONArray array = json.optJSONArray("list");
		ArrayList memberList = new ArrayList();
		ParseUtil.parseList(memberList, array, ListItemContactModel.class);
		return memberList;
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

	public void showList(ArrayList members) {
		// A NoticeListDeleteUserActivity target gets its own showUserList. Any other target is
		// cast to NoticeListUserActivity, and a target of a third type throws ClassCastException.
		if (getTarget() instanceof NoticeListDeleteUserActivity) {
			((NoticeListDeleteUserActivity) getTarget()).showUserList(members);
		} else {
			((NoticeListUserActivity) getTarget()).showUserList(members);
		}
	}

}
