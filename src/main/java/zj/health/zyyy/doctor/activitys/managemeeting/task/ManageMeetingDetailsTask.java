/*
 * Loads one meeting through api.meet.findById and fills ManageMeetingDetailsActivity with it.
 * parseResponse saves the reply's is_framer flag in AppConfig and builds the model from the nested
 * meet object. onSuccess reads that flag back from AppConfig to choose the submit button text. It
 * then fills the screen and copies the model, urlId and userToken onto the activity.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.task;

import android.app.Activity;
import android.content.Context;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingDetailsActivity;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ManageMeetingDetailsModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ViewUtils;

public class ManageMeetingDetailsTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	public AppHttpPageRequest<ManageMeetingDetailsModel> request;
	private Context context;
	public ManageMeetingDetailsTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpPageRequest<ManageMeetingDetailsModel>(activity, this);
		request.setApiName("api.meet.findById");
		context = activity;
	}
	/**
	 * The meeting to load and the user asking, who may be its framer. Call it before request().
	 */
	public final ManageMeetingDetailsTask setData(int meetId, int userId) {
		request.add("meet_id", meetId);
		request.add("user_id", userId);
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
		String is_framer = jobj.optString("is_framer");
		//存取用户信息
		AppConfig config = AppConfig.getInstance(context);
		// The flag is stored as the raw string. A missing key stores an empty string, which
		// onSuccess treats as not the framer.
		config.put("is_framer", is_framer);
		
		jobj = jobj.optJSONObject("meet");
		return new ManageMeetingDetailsModel(jobj);
	}
	@Override
	public final void onSuccess(Object data) {
		ManageMeetingDetailsModel model = (ManageMeetingDetailsModel)data;
		final ManageMeetingDetailsActivity activity = (ManageMeetingDetailsActivity) target;
		if(model!=null){
			ViewUtils.setGone(activity.submit,false);
			activity.submit.setEnabled(true);
			String is_framer = AppConfig.getInstance(activity).get("is_framer");
			// Only the exact string "1" changes the text; any other value leaves the button with
			// whatever text it already had.
			if("1".equals(is_framer)){
				activity.submit.setText(activity.getString(R.string.manage_meeting_details_bt_text_two));
			}
			ViewUtils.setGone(activity.content,false);
			activity.model = model;
			
			activity.title.setText(model.title);
			activity.time.setText(model.startTime+" 至 "+model.endTime);
			activity.leader.setText(model.framerName);
			String names = "";
			// Each name is followed by a space, so members A and B give "A B " and an empty user
			// list gives an empty string.
			for (int i = 0; i < model.users.size(); i++) {
				names+=model.users.get(i).userName+" ";
			}
			activity.join.setText(names);
			activity.details.setText(model.content);
			// Shows the id the activity already holds, not a value taken from the reply.
			activity.meeting_id.setText(""+activity.meetingId);
			activity.urlId = model.urlId;
			activity.userToken = model.userToken;
		}
	}
}
