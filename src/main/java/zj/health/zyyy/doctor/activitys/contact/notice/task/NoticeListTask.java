/*
 * Loads the user's notice groups from the api.contact.group.list request. The "list" array of the
 * response is parsed into ListItemGroupModel objects and passed to
 * NoticeListActivity.showGroupList. With a page size of Integer.MAX_VALUE, the first page is asked
 * to hold every group. request starts from the first page, and requestNext continues from the page
 * request's own state.
 */
package zj.health.zyyy.doctor.activitys.contact.notice.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.contact.notice.NoticeListActivity;
import zj.health.zyyy.doctor.model.ListItemGroupModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class NoticeListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest pageRequest;

	public NoticeListTask(Activity activity, Object target) {
		super(activity, target);
		pageRequest = new AppHttpPageRequest(activity, this);
		pageRequest.setApiName("api.contact.group.list");
		pageRequest.setPageSize(Integer.MAX_VALUE);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		return parseResult(json);
	}

	public ArrayList parseResult(JSONObject json) {
		return parseGroups(json);
	}

	public ArrayList parseGroups(JSONObject json) {
		// optJSONArray returns null instead of throwing when "list" is missing or is not an array.
		JSONArray array = json.optJSONArray("list");
		ArrayList lists = new ArrayList();
		ParseUtil.parseList(lists, array, ListItemGroupModel.class);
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
		// Delegates to the page request, which tracks whether another page is available.
		return pageRequest.hasMore();
	}

	@Override
	public void onSuccess(Object contents) {
		showList((ArrayList) contents);
	}

	/**
	 * The target must be a NoticeListActivity, or the cast throws ClassCastException.
	 */
	public void showList(ArrayList groups) {
		((NoticeListActivity) getTarget()).showGroupList(groups);
	}

}
