/*
 * Fetches one user's meetings through api.meet.find.list and shows them in
 * ManageMeetingListActivity. setData adds user_id, and request() starts from the first page.
 * parseResponse turns the reply's list array into models. onSuccess builds a new adapter and
 * points the search view at its filter.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingListActivity;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

public class ManageMeetingListTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	public AppHttpPageRequest<ArrayList<ListItemManageMeetingModel>> request;
	public ManageMeetingListTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpPageRequest<ArrayList<ListItemManageMeetingModel>>(activity, this);
		request.setApiName("api.meet.find.list");
		request.setPageSize(Integer.MAX_VALUE);
	}
	/**
	 * The user whose meetings are listed. Call it before request().
	 */
	public final ManageMeetingListTask setData(String userId) {
		request.add("user_id", userId);
		return this;
	}
	@Override
	public final void request() {
		// Unlike requestNext, which calls request(), this goes back to the first page.
		request.requestFirstPage();
	}

	@Override
	public final void requestNext() {
		request.request();
	}

	@Override
	public final boolean hasMore() {
		return request.hasMore();
	}
	@Override
	public final Object parseResponse(JSONObject jobj) throws AppPaserException {
		JSONArray array = jobj.optJSONArray("list");
		ArrayList<ListItemManageMeetingModel> list = new ArrayList<ListItemManageMeetingModel>();
		ParseUtil.parseList(list, array, ListItemManageMeetingModel.class);
		return list;
	}
	@Override
	public final void onSuccess(Object data) {
		ArrayList<ListItemManageMeetingModel> list = (ArrayList<ListItemManageMeetingModel>)data;
		ManageMeetingListActivity activity = (ManageMeetingListActivity) target;
		// The refresh indicator is stopped before the size check, so it also stops when the reply
		// is empty.
		activity.listview.onRefreshComplete();
		// An empty list keeps the adapter and rows already shown, so the old meetings stay on
		// screen.
		if(list.size()>0){
			activity.adapter = new ListItemManageMeetingAdapter(activity,list);
			activity.listview.setAdapter(activity.adapter);
			// The search view gets the new adapter's filter; keeping the old one would search a
			// list that is no longer shown.
			activity.searchView.setFilter(activity.adapter.getFilter());
		}
	}
}
