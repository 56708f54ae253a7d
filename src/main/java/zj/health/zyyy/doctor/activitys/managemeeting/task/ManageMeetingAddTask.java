/*
 * Creates a meeting through api.meet.create and then opens the new meeting's details screen.
 * Callers build the task, call setParams to put the form fields on the request, and then call
 * request(). parseResponse turns the reply into a ListItemManageMeetingModel, and onSuccess reads
 * only its meetId. The target activity is closed once the details screen has been started.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.task;

import android.app.Activity;
import android.content.Intent;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingDetailsActivity;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

public class ManageMeetingAddTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	public AppHttpPageRequest<ListItemManageMeetingModel> request;
	public ManageMeetingAddTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpPageRequest<ListItemManageMeetingModel>(activity, this);
		request.setApiName("api.meet.create");
	}
	/*
	 * framer_id(发起人id)
	 * title(会议主题)
	 * content(会议内容)
	 * start_time(开始时间)
	 * end_time(结束时间)
	 * userList(会议成员id)
	 */
	public final ManageMeetingAddTask setParams(String framer_id,String title,String content,String start_time,String end_time,String userList){
		// Call setParams before request() so the fields are part of the sent request. userList
		// is sent as one string, in whatever format the caller builds.
		request.add("framer_id", framer_id);
		request.add("title", title);
		request.add("content", content);
		request.add("start_time",start_time);
		request.add("end_time", end_time);
		request.add("userList", userList);
		return this;
	}
	@Override
	public final void request() {
		request.request();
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
		return new ListItemManageMeetingModel(jobj);
	}
	@Override
	public final void onSuccess(Object data) {
		ListItemManageMeetingModel model = (ListItemManageMeetingModel)data;
		// target is the create form, ManageMeetingAddActivity2 or ManageMeetingAddActivity.
		final Activity activity = (Activity) target;
		Intent intent = new Intent(activity,ManageMeetingDetailsActivity.class);
		// If the reply has no meet_id, optInt yields 0, so the details screen is asked for meeting
		// 0.
		intent.putExtra("meet_id", model.meetId);
		activity.startActivity(intent);
		// Finishing the form after starting the details screen keeps Back from returning to the
		// form that was already submitted.
		activity.finish();
	}
}
