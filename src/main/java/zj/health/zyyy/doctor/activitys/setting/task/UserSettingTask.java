/*
 * Uploads an image file through a file request, reads the photo field of the answer, saves it in
 * AppConfig and tells the screen. Call setFile before request. requestNext does nothing and
 * hasMore is false, since one answer ends the task.
 */
package zj.health.zyyy.doctor.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;

import org.json.JSONObject;

import java.io.File;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.RequestCallBackAdapter;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;
import zj.health.zyyy.doctor.activitys.user.UserFragment;
import zj.health.zyyy.doctor.ui.ListPagerRequestListener;

/**
 * Uploads a new avatar; the answer's photo URL is stored as the user's photo and shown by the
 * UsersMianActivity or UserFragment target.
 */
public class UserSettingTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener<String, String> {

    private AppHttpFileRequest<String> request;

    public UserSettingTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpFileRequest<String>(activity, this);
        request.setApiName("api.doctor.upload.photo");
    }

    public UserSettingTask setFile(File file) {
        // The file is attached to the upload that request later sends.
        request.addFile(file);
        return this;
    }

    @Override
    public String parseResponse(JSONObject response) {
        return response.optString("photo");
    }

    @Override
    public void onSuccess(String photo) {
        // Saved first, so the photo is stored even when the target is neither screen type. An
        // answer without photo stores an empty string.
        AppConfig.getInstance(activity).put("photo", photo);
        // Checked with instanceof, so a target of any other type is left alone rather than failing
        // a cast.
        if (getTarget() instanceof UserFragment) {
            ((UserFragment) getTarget()).loadPhoto(photo);
        } else if (getTarget() instanceof UsersMianActivity) {
            ((UsersMianActivity) getTarget()).loadPhoto(photo);
        }
    }

    @Override
    public void request() {
        request.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
