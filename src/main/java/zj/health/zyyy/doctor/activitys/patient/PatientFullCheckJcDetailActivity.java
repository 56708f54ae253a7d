/*
 * Shows one exam report and lets the user open its attachment. onCreate binds views, restores
 * state, makes sure the download folder exists and requests the report by its number. showDetail
 * then fills in the text and decides what the button does. With a PDF link, the button downloads
 * the file to a path built from the prefix, item name and report number, or opens the file if it
 * already exists. With no link but a PACS source, the button requests an image link instead.
 * Download progress and the result are shown in one custom notification.
 */
package zj.health.zyyy.doctor.activitys.patient;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.github.snowdream.android.app.downloader.DownloadListener;
import com.github.snowdream.android.app.downloader.DownloadManager;
import com.github.snowdream.android.app.downloader.DownloadTask;

import java.io.File;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.InstanceStateHelper;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.patient.model.ListItemPatientFullcheckJcDetail;
import zj.health.zyyy.doctor.activitys.patient.task.FetchPACSUrlTask;
import zj.health.zyyy.doctor.activitys.patient.task.PatientJcdDetailTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.FileOpenUtils;
import zj.health.zyyy.doctor.util.Toaster;
import zj.health.zyyy.doctor.util.ViewUtils;

public class PatientFullCheckJcDetailActivity extends BaseLoadingActivity {

	TextView itemName;
	TextView clinicalDiagnosis;
	TextView diagnosticPerformance;
	TextView diagnoseSum;
	TextView applyClassName;
	Button submitButton;

	/**
	 * Report number, sent as the "BGDH" filter value in both requests and used as the last part of
	 * the PDF file name.
	 */
	String checkNo;

	DownloadManager downloadManager;
	DownloadTask downloadTask;
	File downloadFile;
	/**
	 * PDF link set by showDetail. While it is null, submit sends the image-link request instead of
	 * downloading.
	 */
	String url;

	/**
	 * Set from the clock when the notification is first shown; the progress, success and error
	 * callbacks reuse it so each notify replaces that same notification.
	 */
	int notificationId;
	/**
	 * Static, so a value set here applies to every instance; it starts both the file name and the
	 * notification title.
	 */
	public static String itemPrefix = "";
	/**
	 * True when the PDF is on disk. showDetail sets it from a file check and onSuccess sets it
	 * after a download; submit reads it to choose between opening and downloading.
	 */
	Boolean downloaded = false;

	// 初始化 notification
	NotificationManager notificationManager = null;
	NotificationCompat.Builder notificationBuilder;
	Notification notification = null;
	private Intent emptyIntent = null;
	PendingIntent contentIntent = null;
	RemoteViews remoteViews;

	/**
	 * Time of the last accepted click, in milliseconds; starting at 0 lets the first click
	 * through.
	 */
	long lastClickTime = 0;

	private DownloadListener downloadListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.am_patient_fullcheck_jc_detail);
		ButterKnife.inject(this);
		// 恢复状态
		restoreState(savedInstanceState);
		// Runs before the report request, so AppConfig.downloadPath is set by the time showDetail
		// builds file paths from it.
		ensureDownloadDir();
		// 绑定头部
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleResource(R.string.patinet_fullcheck_jcd_title);
		// Placed after restoreState so that, on recreation, the request uses the restored checkNo.
		new PatientJcdDetailTask(this, this).withFilter("BGDH", checkNo).request();
	}

	/**
	 * 检查本地是否存在文件夹
	 */
	private void ensureDownloadDir() {
		AppConfig appConfig = AppConfig.getInstance(this);
		// Without an SD card, neither the path nor the folder is set up here, so file paths use
		// whatever AppConfig.downloadPath already held.
		if (AppContext.hasSdCard()) {
			// downloadPath is static, so this changes the folder for every path later built from
			// it.
			AppConfig.downloadPath = AppConfig.basePath + File.separator + appConfig.getDirName();
			File file = new File(AppConfig.basePath + File.separator + appConfig.getDirName());
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}

	/**
	 * 恢复状态
	 * 
	 * @param savedInstanceState
	 */
	private void restoreState(Bundle savedInstanceState) {
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}

	/**
	 * Returns true for a click that comes less than 1000 ms after the last accepted one. Only
	 * accepted clicks move lastClickTime, so a run of quick taps stays rejected until a full
	 * second has passed since the last accepted tap. Example: clicks at 5000, 5600 and 6100 ms;
	 * the click at 5600 is rejected (600 < 1000) and the one at 6100 is accepted (1100).
	 */
	public boolean isFastDoubleClick() {
		boolean isFastDoubleClick = false;
		long currentTime = System.currentTimeMillis();
		long time = currentTime - lastClickTime;
		if (time < 1000L) {
			isFastDoubleClick = true;
		} else {
			lastClickTime = currentTime;
		}

		return isFastDoubleClick;
	}

	/**
	 * 提交事件，下载或打开文件
	 */
	public void submit() {
		// No PDF: the button shows the report's PACS images.
		if (url == null) {
			// This branch comes before the double-click check, so every tap sends a new request.
			new FetchPACSUrlTask(this, this).withFilter("BGDH", checkNo).request();
			return;
		}
		if (!isFastDoubleClick()) {
			if (downloaded) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// This path must match the one given to the download task and the one checked in
				// showDetail; otherwise, opening would miss the file.
				Uri uri = Uri.fromFile(new File(AppConfig.downloadPath + File.separator + itemPrefix + "_" + itemName.getText().toString() + "_" + checkNo + ".pdf"));
				intent.setDataAndType(uri, "application/pdf");
				startActivity(intent);
			} else {

				// Must run before add and start, which both take downloadListener.
				initDownloadListener();
				downloadManager = new DownloadManager(this);
				downloadTask = new DownloadTask(this);
				downloadTask.setUrl(url);
				downloadTask.setPath(AppConfig.downloadPath + File.separator + itemPrefix + "_" + itemName.getText().toString() + "_" + checkNo + ".pdf");
				downloadManager.add(downloadTask, downloadListener);
				downloadManager.start(downloadTask, downloadListener);
				// Must name the same path the task writes to, because the progress callback
				// divides this file's length by the task size.
				downloadFile = new File(downloadTask.getPath());
				// Builds notification and remoteViews, which the progress, success and error
				// callbacks all change and repost.
				showDownloadNotification();
			}
		}
	}

	/**
	 * 显示状态栏
	 */
	private void showDownloadNotification() {
		// Casting the millisecond time to int keeps only its low 32 bits, so the id can be
		// negative; any int is accepted as an id.
		notificationId = (int) System.currentTimeMillis();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		emptyIntent = new Intent();
		// The empty intent names no action or component; onSuccess later swaps in an intent that
		// opens the downloaded file.
		contentIntent = PendingIntent.getActivity(this, 0, emptyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
		notificationBuilder.setContentIntent(contentIntent); // 设置内容的点击PendingIntent
		// 自定义通知栏
		remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
		remoteViews.setTextViewText(R.id.custom_note_title, getString(R.string.download_beginning, itemPrefix + itemName.getText().toString())); // 设置标题
		// Starts the bar at 1 of 100, matching the "1%" text, so it shows before the first update.
		remoteViews.setProgressBar(R.id.custom_note_progressbar, 100, 1, false); // 设置进度
		remoteViews.setTextViewText(R.id.custom_note_progress_tv, "1%");
		notificationBuilder.setContent(remoteViews);

		// Kept in a field so the callbacks can change this same object and post it again.
		notification = notificationBuilder.build();

		notificationManager.notify(notificationId, notification);
		Toaster.show(this, R.string.download_toast);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 显示检验检查详情
	 * 
	 * @param li
	 */
	public void showDetail(ListItemPatientFullcheckJcDetail li) {
		itemName.setText(li.itemName);
		clinicalDiagnosis.setText(li.clinicalDiagnosis);
		diagnosticPerformance.setText(li.diagnosticPerformance);
		diagnoseSum.setText(li.diagnosticSum);
		applyClassName.setText(li.applyClassName);
		// A report counts as having a PDF only when its application class is "20" and its web link
		// is non-blank; otherwise url keeps its earlier value.
		if ("20".equals(li.applyClass)) {
			// Because of trim, a link made only of spaces is treated as no link.
			if (li.webUrl.trim().length() > 0) {
				ViewUtils.setGone(submitButton, false);
				url = li.webUrl;
				// The file name uses the item name set at the top of this method, so that text
				// must be set first.
				File file = new File(AppConfig.downloadPath + File.separator + itemPrefix + "_" + itemName.getText().toString() + "_" + checkNo + ".pdf");
				if (file.exists()) {
					downloaded = true;
					submitButton.setText(R.string.open);
				} else {
					downloaded = false;
					submitButton.setText(R.string.download);
				}
			}
		}
		// An exam with PACS images and no PDF gets the button as the image viewer.
		if (url == null && "PACS".equals(li.source)) {
			ViewUtils.setGone(submitButton, false);
			submitButton.setText(R.string.patient_pacs_view);
		}
	}

	/**
	 * Shows a message from the image-link request (the link or the failure text).
	 */
	public void showMessage(String message) {
		Toaster.show(this, message);
	}

	/**
	 * 下载监听，进度更新
	 */
	public void initDownloadListener() {
		// Only the progress, success and error callbacks add behaviour; the others just call
		// super.
		downloadListener = new DownloadListener<Integer, DownloadTask>() {
			@Override
			public void onAdd(DownloadTask task) {
				super.onAdd(task);
			}

			@Override
			public void onDelete(DownloadTask downloadTask) {
				super.onDelete(downloadTask);
			}

			@Override
			public void onStop(DownloadTask downloadTask) {
				super.onStop(downloadTask);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onProgressUpdate(Integer... values) {
				super.onProgressUpdate(values);
				// The built notification holds this same remoteViews object, so changing it and
				// notifying again updates the bar. The value is file length times 100 divided by
				// downloadTask.getSize(); for example, 300 and 1200 give 25.
				remoteViews.setProgressBar(R.id.custom_note_progressbar, 100, (int) (downloadFile.length() * 100 / downloadTask.getSize()), false); // 设置进度
				// Uses the same integer division as the bar, so the text shows the same whole
				// number, rounded down.
				remoteViews.setTextViewText(R.id.custom_note_progress_tv, (int) (downloadFile.length() * 100 / downloadTask.getSize()) + "%");
				notificationManager.notify(notificationId, notification);
			}

			@Override
			public void onSuccess(DownloadTask downloadTask) {
				super.onSuccess(downloadTask);
				// Replaces the tap action with one that opens the file at downloadTask.getPath(). It
				// also shows the completed view and sets the default sound.
				Intent intent = FileOpenUtils.getFileIntent(downloadTask.getPath());
				// setFlags replaces any flags already on the intent, leaving only NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				contentIntent = PendingIntent.getActivity(PatientFullCheckJcDetailActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
				// The built notification is changed in place so the next notify call carries the
				// new tap action.
				notification.contentIntent = contentIntent;
				// Only the sound default is set, so the success update plays a sound.
				notification.defaults = Notification.DEFAULT_SOUND;
				remoteViews.setImageViewResource(R.id.custom_note_icon, R.drawable.ic_launcher);
				remoteViews.setViewVisibility(R.id.custom_note_complete, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.custom_note_progress_rl, View.GONE);
				remoteViews.setTextViewText(R.id.custom_note_title, itemPrefix + itemName.getText().toString());
				remoteViews.setTextViewText(R.id.custom_note_complete, getString(R.string.download_toast));
				notificationBuilder.setContent(remoteViews);
				notificationManager.notify(notificationId, notification);

				// From now on, a button tap opens the file instead of downloading it again.
				downloaded = true;
				submitButton.setText(R.string.open);
			}

			@Override
			public void onCancelled() {
				super.onCancelled();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Hides the progress row and shows the complete label with the error text.
				// downloaded stays false, so the next tap starts a new download.
				remoteViews.setImageViewResource(R.id.custom_note_icon, R.drawable.ic_launcher);
				remoteViews.setViewVisibility(R.id.custom_note_progress_rl, View.GONE);
				remoteViews.setViewVisibility(R.id.custom_note_complete, View.VISIBLE);
				remoteViews.setTextViewText(R.id.custom_note_title, itemPrefix + itemName.getText().toString());
				remoteViews.setTextViewText(R.id.custom_note_complete, getString(R.string.down_error));
				notificationBuilder.setContent(remoteViews);
				// contentIntent still holds the empty intent from showDownloadNotification, so
				// tapping the error notification does not open a file.
				notification.contentIntent = contentIntent;
				notificationManager.notify(notificationId, notification);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		};
	}
}
