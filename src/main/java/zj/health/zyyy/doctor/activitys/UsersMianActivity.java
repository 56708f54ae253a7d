/*
 * Runs the doctor's user-centre screen. onCreate fills name, department and login name from
 * AppConfig, loads the avatar, and sends every button to the one onClick switch. Changing the
 * avatar is a chain: a tap opens a chooser dialog, and the camera or gallery choice leaves for
 * another activity. onActivityResult then crops the image into photoUri, decodes it, writes a JPEG
 * copy with saveBitmap and hands that file to UserSettingTask. Logout stops the push service and
 * runs LoginOutTask. backToHome clears the login status and returns to HomeActivity with an exit
 * flag.
 */
package zj.health.zyyy.doctor.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.camera.Crop;
import com.pelvofen.utils.PickUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.about.AboutMainActivity;
import zj.health.zyyy.doctor.activitys.about.FeedBackActivity;
import zj.health.zyyy.doctor.activitys.about.LawActivity;
import zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity;
import zj.health.zyyy.doctor.activitys.setting.task.LoginOutTask;
import zj.health.zyyy.doctor.activitys.setting.task.UserSettingTask;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.ActivityUtils;
import zj.health.zyyy.doctor.util.ViewUtils;

/**
 * 类名：UsersMianActivity 
 * 功能：主页面
 */
public class UsersMianActivity extends BaseLoadingActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AppContext.ActivityMessageLife {

	boolean isShow;
	private Dialog dialog;
	/**
	 * Ends in a separator so saveBitmap can append a file name straight onto it.
	 */
	private static final String photoDir = AppConfig.BASE_DIR
			+ File.separator;
	private Uri photoUri;

	NetworkedCacheableImageView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_main);
		ButterKnife.inject(this);
		// The camera writes its picture to this one file. Crop in the camera case reads and writes
		// the same URI, so the crop overwrites the shot in place.
		photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
		AppConfig config = AppConfig.getInstance(this);

		((TextView) findViewById(R.id.username)).setText(config
				.get("real_name"));
		((TextView) findViewById(R.id.jobname)).setText(config
				.get("department"));
		((TextView) findViewById(R.id.telnum)).setText(config
				.get("login_name"));

		TextView checkTxt = (TextView) findViewById(R.id.check_btn);		
		TextView about = (TextView) findViewById(R.id.about);

		TextView patientCheck = (TextView) findViewById(R.id.patien_check);// 护理病人
		TextView msg_feedback = (TextView) findViewById(R.id.msg_feedback);// 消息反馈
		TextView msg_law = (TextView) findViewById(R.id.msg_law);	
		ImageButton back = (ImageButton) findViewById(R.id.back_btn);
		ImageButton logout = (ImageButton) findViewById(R.id.logout_btn);
		
        // Every listener here is this activity, so each tap lands in onClick and is told apart by
        // view id.
        logout.setOnClickListener(this);
		patientCheck.setOnClickListener(this);

		checkTxt.setOnClickListener(this);		
		msg_feedback.setOnClickListener(this);
		msg_law.setOnClickListener(this);
		about.setOnClickListener(this);
		back.setOnClickListener(this);

		avatarView = (NetworkedCacheableImageView) findViewById(R.id.user_photo);

		PicassoBitmapOptions options = new PicassoBitmapOptions(
				avatarView);

		// Requests 80 by 80; icon_account is the drawable shown if loading fails.
		options.width(80).height(80)
				.error(R.drawable.icon_account);

		avatarView.loadImage(config.get("photo"),
				options, null);
		avatarView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Built on every click, but only the patien_check case starts it.
		Intent i = new Intent(this,
				PatientLockingActivity.class);
		Intent intent;
		switch (v.getId()) {
		case R.id.patien_check://护理病人
            i.putExtra("from", 1);
            i.putExtra("flag", -1);
			startActivity(i);
            break;
		case R.id.check_btn:
			UpdateUitl.checkUpdate(this, true);
			break;
		case R.id.back_btn:
			finish();
			break;	
		case R.id.msg_feedback://用户反馈
			startActivity(new Intent(this,FeedBackActivity.class));
			break;
		case R.id.msg_law://法律法规
			startActivity(new Intent(this,LawActivity.class));
			break;
		case R.id.about:
			startActivity(new Intent(this, AboutMainActivity.class));
			break;
		case R.id.logout_btn:
			logout();
			break;
		case R.id.user_photo:
			// A new Dialog is built on each avatar tap and kept in the field. Its camera and
			// gallery buttons also call back into this onClick, and those cases use the field to
			// dismiss it.
			dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_user_photo);
			dialog.findViewById(R.id.user_photo_camera).setOnClickListener(this);
			dialog.findViewById(R.id.user_photo_gallery).setOnClickListener(this);
			dialog.show();
			break;
		case R.id.user_photo_camera:
			intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera save the full picture to photoUri. Request code 1 is
			// the value onActivityResult matches to start cropping.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					photoUri);
			startActivityForResult(intent, 1);
			// The chooser is closed right after the other activity starts, so it is not still
			// showing on return.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		case R.id.user_photo_gallery:
			// 5 is the code the gallery branch of onActivityResult switches on.
			PickUtils.pickImage(this, 5);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Logout is reached through UsersMianActivity$$ViewInjector. The push service is stopped
	 * before LoginOutTask starts.
	 */
	public void logout() {
		// setPackage limits the stop intent to this app's own package.
		stopService(new Intent("com.lanrelor.push.client.PushServiceOne").setPackage(getPackageName()));
		new LoginOutTask(this,this).request();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result skips every branch. For example, backing out of the camera
		// starts no crop and no upload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 拍照
				// The crop output goes to photoUri, which the Crop.REQUEST_CROP case decodes afterwards.
				new Crop(photoUri).output(
						photoUri).withSize(200, 200).start(this);
				break;
			case 5:// 相册
				// The gallery pick is turned into a file URI, where it has a file path, so Crop gets
				// the same kind of input as in the camera case.
				Uri photo = data.getData();
				String path = PickUtils.getPath(
						this, photo);
				Uri source = path == null ? photo : Uri.fromFile(new File(
						path));
				new Crop(source).output(
						photoUri).withSize(200, 200).start(this);
				break;
			case Crop.REQUEST_CROP:// 裁剪完成
				// Decodes the cropped file; if it decoded, shows the prepare state, then uploads a
				// JPEG copy through UserSettingTask.
				if (photoUri != null) {
					Bitmap bitmap = BitmapFactory
							.decodeFile(photoUri
									.getPath());
					// If the file does not decode, the case ends without an upload.
					if (bitmap == null) {
						break;
					}
					ViewUtils.hideSoftInput(this);					
					new UserSettingTask(this,this)
							.setFile(
									saveBitmap(bitmap))
							.request();

				}
				break;
			}
		}
	}

	/**
	 * 根据bitmap创建文件,并返回一个file对象
	 */
	private File saveBitmap(Bitmap bitmap) {
		// When external storage is mounted, the file goes under photoDir; otherwise photoDir is
		// not used.
		boolean isSD = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		String filePath = isSD ? photoDir : "";
		String filename = "".toString()
				+ ".jpg";
		// If the directory cannot be made, the FileOutputStream below throws FileNotFoundException
		// and the method returns null.
		File f = new File(filePath);
		if (!f.exists()) {
			f.mkdirs();
		}
		f = new File(filePath
				+ filename);
		try {
			FileOutputStream fos = new FileOutputStream(f);
			// Compresses as JPEG at quality 90. The stream is flushed only when compress reports
			// success, and closed in both cases.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
				fos.flush();
			}
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A null return tells the caller the copy could not be written.
			f = null;
		} catch (IOException e) {
			e.printStackTrace();
			f = null;
		}
		return f;
	}

	/**
	 * Sets login_status to 0 in AppConfig, starts HomeActivity with exit set to true, then
	 * finishes this activity.
	 */
	public void backToHome(String result) {
		AppConfig.getInstance(this).put("login_status",
				"0");
		ActivityUtils.startActivity(this, HomeActivity.class,
				new ActivityUtils.OnIntentPutListener() {
					@Override
					public void onIntentPut(Intent intent) {
						intent.putExtra("exit",
								true);
						// HomeActivity is below the user centre: this hands the intent to it (onNewIntent).
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
				});
		finish();
	}
	
	/**
	 * Shows the avatar that UserSettingTask has uploaded.
	 */
	public void loadPhoto(String url) {
		// Uses the same 80 by 80 size and fallback as onCreate, so keep the two in step.
		avatarView.loadImage(url, new PicassoBitmapOptions(avatarView).width(80).height(80)
				.error(R.drawable.icon_account), null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Returning false leaves long clicks unconsumed; item clicks above are ignored.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		return false;
	}

	/**
	 * These ActivityMessageLife methods return fixed zeros, and new messages are ignored.
	 */
	@Override
	public long getTargetId() {
		return 0L;
	}

	@Override
	public void onNewMessage() {}

	@Override
	public int getType() {
		return 0;
	}
}
