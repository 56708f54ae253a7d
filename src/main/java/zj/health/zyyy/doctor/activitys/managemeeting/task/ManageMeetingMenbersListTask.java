/*
 * Runs a name search and hands the result to one of two pickers, chosen by the type of target.
 * searchByName adds real_name, and parseResponse turns the reply's list array into member models.
 * ManageMeetingAddMenbersActivity gets the whole list through showMembers, even when it is empty.
 * For ManageMeetingAddMenbersActivity2 the task replaces its datas, marks members already chosen
 * and installs a new adapter.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddMenbersActivity;
import zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingAddMenbersActivity2;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter2;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;
import zj.health.zyyy.doctor.util.ParseUtil;

/**
 * Searches doctors by name through api.doctor.search.name for ManageMeetingAddMenbersActivity2
 * and ManageMeetingAddMenbersActivity.
 */
public class ManageMeetingMenbersListTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	public AppHttpPageRequest<ArrayList<ListItemManageMeetingMenbersModel>> request;
	public ManageMeetingMenbersListTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpPageRequest<ArrayList<ListItemManageMeetingMenbersModel>>(activity, this);
		request.setApiName("api.doctor.search.name");
		request.setPageSize(Integer.MAX_VALUE);
	}
	/**
	 * Must be called before request() so real_name is sent. It returns this for chaining.
	 */
	public final ManageMeetingMenbersListTask searchByName(String name) {
		request.add("real_name", name);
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
		JSONArray array = jobj.optJSONArray("list");
		ArrayList<ListItemManageMeetingMenbersModel> list = new ArrayList<ListItemManageMeetingMenbersModel>();
		ParseUtil.parseList(list, array, ListItemManageMeetingMenbersModel.class);
		return list;
	}
	@Override
	public final void onSuccess(Object data) {
		ArrayList<ListItemManageMeetingMenbersModel> list = (ArrayList<ListItemManageMeetingMenbersModel>)data;
		// This check must come first, because any target that is not
		// ManageMeetingAddMenbersActivity is cast to ManageMeetingAddMenbersActivity2 below.
		if (target instanceof ManageMeetingAddMenbersActivity) {
			((ManageMeetingAddMenbersActivity) target).showMembers(list);
			return;
		}
		final ManageMeetingAddMenbersActivity2 activity = (ManageMeetingAddMenbersActivity2) target;
		
		// An empty reply changes nothing on this screen: the previous datas, adapter and select
		// button state all stay as they were.
		if(list.size()>0){
			// datas and list are now the same object, so flags set through datas show in the
			// adapter built from list.
			activity.datas = list;
			// mark members that were already chosen
			if(activity.choiceUsers.size()>0){
				for (int i = 0; i < activity.choiceUsers.size(); i++) {
					ListItemManageMeetingMenbersModel chosen = activity.choiceUsers.get(i);
					for (int j = 0; j < activity.datas.size(); j++) {
						ListItemManageMeetingMenbersModel model = activity.datas.get(j);
						// Matches are made by id. Flags are only set here, never cleared, so a
						// fresh list starts with whatever selectState values the reply gave. The loop
						// does choiceUsers × results comparisons.
						if(chosen.id==model.id){
							model.selectState=1;
						}
					}
				}
			}
			
			// select is enabled only after a non-empty result has been shown.
			activity.select.setEnabled(true);
			activity.adapter = new ListItemManageMeetingMenbersAdapter2(activity,list);
			activity.listview.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
