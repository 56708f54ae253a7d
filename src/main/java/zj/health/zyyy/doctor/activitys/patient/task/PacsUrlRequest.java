/*
 * Carries the URL request and keeps the task that built it, so deliverUrl can reach that task's
 * target. The URL is shown as a message only when the target is the check detail screen.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity;

class PacsUrlRequest extends AppHttpRequest<String>
{
	final FetchPACSUrlTask task;

	PacsUrlRequest(FetchPACSUrlTask fetchTask, Activity activity, RequestCallback callback)
	{
		super(activity, callback);
		task = fetchTask;
	}

	public final void deliverUrl(String url)
	{
		if (task.target instanceof PatientFullCheckJcDetailActivity)
		{
			((PatientFullCheckJcDetailActivity) task.target).showMessage(url);
		}
	}
}
