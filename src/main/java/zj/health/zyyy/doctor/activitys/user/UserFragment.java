/*
 * Profile fragment that shows the signed-in user's name, department, login name and photo from
 * AppConfig, sends its buttons to other screens, and lets the user replace the avatar. The avatar
 * change is a chain through onClick and onActivityResult. Tapping the avatar opens a dialog, and
 * the camera or gallery choice starts an activity with request code 1 or 5. That result is cropped
 * to 200x200 into tempUri, and the crop result is then decoded, written to a JPEG file and
 * uploaded with UserSettingTask. tempUri is the shared scratch file for every step of the chain.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.OnLoadingDialogListener;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.drug.DrugCategoryList;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;
import zj.health.zyyy.doctor.activitys.setting.task.UserSettingTask;
import zj.health.zyyy.doctor.activitys.tools.ToolMainActivity;
import zj.health.zyyy.doctor.util.ViewUtils;

public class UserFragment extends Fragment implements View.OnClickListener,
        OnLoadingDialogListener {

    /**
     * Read by showLoading and dismissLoading, which both do nothing while it is null.
     */
    protected Dialog loadingDialog;
    private Dialog pickDialog;
    /**
     * Points at temp.jpg in the external storage root. It is set in onViewCreated and serves as
     * the camera output, the crop output and the file decoded after cropping.
     */
    private Uri tempUri;

    /**
     * Directory prefix that saveBitmapToFile uses when external storage is mounted.
     */
    private static final String imageDir = AppConfig.BASE_DIR + File.separator;

    NetworkedCacheableImageView avatarView;

    /**
     * Whether the fragment's menu is visible; it survives recreation through the saved bundle and
     * is applied in onViewStateRestored.
     */
    boolean isShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores saved fields such as isShow before any view exists, so onViewStateRestored
        // later sees the restored value.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applied here, after view state is restored, so a recreated fragment shows or hides its
        // menu as it did before.
        setMenuVisibility(isShow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2130903122, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set each time the view is created, so it exists before any click in this view can start
        // the pick chain.
        tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));

        AppConfig config = AppConfig.getInstance(getActivity());
        ((TextView) view.findViewById(R.id.user_name))
                .setText(config.get("real_name"));
        ((TextView) view.findViewById(R.id.user_department))
                .setText(config.get("department"));
        ((TextView) view.findViewById(R.id.login_name)).setText(config
                .get("login_name"));

        TextView mainBtn = (TextView) view.findViewById(R.id.main_btn);
        TextView toolBtn = (TextView) view.findViewById(R.id.tool_btn);
        TextView drugBtn = (TextView) view.findViewById(R.id.pharmacy_btn);
        ImageButton settingBtn = (ImageButton) view.findViewById(R.id.icon_setting);
        ImageButton backBtn = (ImageButton) view.findViewById(R.id.btn_back);


        backBtn.setOnClickListener(this);
        mainBtn.setOnClickListener(this);
        toolBtn.setOnClickListener(this);
        drugBtn.setOnClickListener(this);
        settingBtn.setOnClickListener(this);

        avatarView = (NetworkedCacheableImageView) view.findViewById(R.id.avatar);
        // The avatar is requested at 80x80, with a fallback drawable shown when loading fails;
        // loadPhoto repeats these options.
        PicassoBitmapOptions options = new PicassoBitmapOptions(avatarView);
        options
                .width(80)
                .height(80)
                .error(2130837917);
        avatarView.loadImage(config.get("photo"), options, null);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // The pick dialog's buttons use this same listener, so camera_pick and pick_from_atlas are
        // handled here alongside the fragment's own views.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.main_btn:
                i = new Intent(getActivity(), HomeActivity.class);
                startActivity(i);
                break;
            case R.id.tool_btn:
                i = new Intent(getActivity(), ToolMainActivity.class);
                startActivity(i);
                break;
            case R.id.pharmacy_btn:
                i = new Intent(getActivity(), DrugCategoryList.class);
                startActivity(i);
                break;
            case R.id.icon_setting:
                i = new Intent(getActivity(), UsersMianActivity.class);
                startActivity(i);
                break;
            case R.id.avatar:
                // A new dialog is built on every tap; pickDialog keeps the latest one so the two
                // picking branches can dismiss it.
                pickDialog = new Dialog(getActivity());
                pickDialog.setContentView(R.layout.dialog_user_pick);
                pickDialog.findViewById(R.id.camera_pick).setOnClickListener(this);
                pickDialog.findViewById(R.id.pick_from_atlas).setOnClickListener(this);
                pickDialog.show();
                break;
            case R.id.camera_pick:
                Intent srcCamera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image into tempUri. Request code 1 must match the
                // camera case in onActivityResult.
                srcCamera.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                startActivityForResult(srcCamera, 1);
                if (pickDialog != null && pickDialog.isShowing()) {
                    pickDialog.dismiss();
                }
                break;
            case R.id.pick_from_atlas:
                // Request code 5 must match the gallery case in onActivityResult.
                PickUtils.pickImage(this, 5);

                if (pickDialog != null && pickDialog.isShowing()) {
                    pickDialog.dismiss();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user cancelling the camera, gallery or crop, is ignored
        // and the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:// 相机
                    // Crops the camera file in place: source and output are both tempUri, so the
                    // photo is overwritten by the 200x200 crop.
                    new Crop(tempUri).output(tempUri).withSize(200, 200).start(getActivity(), this);
                    break;
                case 5:// 从图库选取图片修改头像
                    Uri uri = data.getData();
                    // A gallery URI may not map to a file path. When getPath returns null, the
                    // content URI itself is cropped; otherwise the file is. Output always goes to
                    // tempUri, so both sources end in the same file.
                    String realPath = PickUtils.getPath(getActivity(), uri);
                    Uri src = realPath == null ? uri : Uri.fromFile(new File(realPath));
                    new Crop(src).output(tempUri).withSize(200, 200).start(getActivity(), this);
                    break;
                case Crop.REQUEST_CROP:// 图片裁剪完成
                    // Returns without uploading when there is no scratch URI or its file cannot be
                    // decoded as an image, for example when the file is missing.
                    if (tempUri == null) {
                        return;
                    }
                    String avatarPath = tempUri.getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
                    if (bitmap == null) {
                        return;
                    }

                    ViewUtils.hideSoftInput(getActivity());

                    // Re-encodes the decoded crop into a separate JPEG file and hands that file to
                    // UserSettingTask for upload.
                    File file = saveBitmapToFile(bitmap);
                    UserSettingTask userSetting = new UserSettingTask(getActivity(), this);
                    userSetting.setFile(file).request();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90. The path starts with imageDir when external
     * storage is mounted and is otherwise relative, and the directory is created first if missing.
     * Returns null when opening or writing the file throws; otherwise it returns the file. If
     * compress returns false, only the flush is skipped.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        // 是否有SD卡
        boolean hasSDCard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        String root = "";
        if (hasSDCard) {
            root = imageDir;
        }

        String fileName = root + "" + ".jpg";

        // 判断文件夹是否存在，不存在则创建文件夹
        File dir = new File(root);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
            }
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    /**
     * Reloads the avatar from url with the same 80x80 size and fallback drawable as the first
     * load.
     */
    public void loadPhoto(String url) {
        PicassoBitmapOptions options = new PicassoBitmapOptions(avatarView);
        options
                .width(80)
                .height(80)
                .error(2130837917);
        avatarView.loadImage(url, options, null);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog.show();
        }

    }

    @Override
    public void dismissLoading(Message message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
