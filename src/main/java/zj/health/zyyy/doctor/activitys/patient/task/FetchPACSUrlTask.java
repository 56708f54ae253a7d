/*
 * Fetches an image-viewer URL for one check report and, when the check detail screen started the
 * task, opens it in the PDF web screen. Callers set the filter with withFilter and then call
 * request. parseResponse pulls the URL out of the reply, and onSuccess acts on it.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.PDFWebActivity;
import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity;

public class FetchPACSUrlTask extends RequestCallBackAdapter
{

	public AppHttpRequest<String> reportRequest;

	@Override
	public final void onSuccess(Object obj)
	{
		PatientFullCheckJcDetailActivity jcDetailActivity;
		String url = (String) obj;
		if (target instanceof PatientFullCheckJcDetailActivity)
		{
			jcDetailActivity = (PatientFullCheckJcDetailActivity) target;
			// A null or empty URL opens nothing. That includes the empty string parseResponse
			// gives when the reply has no url.
			if (TextUtils.isEmpty(url))
			{
				return;
			}
			Intent intent = new Intent(jcDetailActivity, PDFWebActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", "查看影像");
			jcDetailActivity.startActivity(intent);
		}
	}

	@Override
	public final Object parseResponse(JSONObject jsonobject) throws AppPaserException
	{
		// optString yields an empty string, not null, when model holds no url.
		return jsonobject.optJSONObject("model").optString("url");
	}

	public FetchPACSUrlTask(Activity activity, Object obj)
	{
		super(activity, obj);

		// The task is passed as both owner and callback, so replies come back to this class's
		// onSuccess.
		reportRequest = new PacsUrlRequest(this, activity, this);
		reportRequest.setApiName("api.check.report.geturl");
		reportRequest.setRequestFail(new RequestFailHandler(this));
	}

	/** The report to fetch the images of, as the detail task names it. */
	public FetchPACSUrlTask withFilter(String queryType, String queryValue)
	{
		// These parameters must be added before request is called, or the sent request lacks them.
		reportRequest.add("query_type", queryType);
		reportRequest.add("query_value", queryValue);
		return this;
	}

	public void request()
	{
		reportRequest.request();
	}
}
