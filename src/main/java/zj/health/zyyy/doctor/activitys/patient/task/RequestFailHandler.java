/*
 * Reports a failed URL request back through the task it was built for. Any target other than the
 * check detail screen gets nothing shown.
 */
package zj.health.zyyy.doctor.activitys.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.RequestFail;

import zj.health.zyyy.doctor.activitys.patient.PatientFullCheckJcDetailActivity;

class RequestFailHandler implements RequestFail
{
	final FetchPACSUrlTask task;

	RequestFailHandler(FetchPACSUrlTask fetchTask)
	{
		task = fetchTask;
	}

	// Passes the first failure message on to the detail screen
	@Override
	public final void onRequestFail(boolean flag, Activity activity, int i, String... messages)
	{
		// messages must hold at least one entry, since only messages[0] is read.
		if (task.target instanceof PatientFullCheckJcDetailActivity)
		{
			((PatientFullCheckJcDetailActivity) task.target).showMessage(messages[0]);
		}
	}
}
