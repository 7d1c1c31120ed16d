/*
 * Lets the user pick a new avatar image, either by taking a photo or by choosing one from the
 * gallery through PictureSelector. A click on the take or choose button first checks the needed
 * permission. If the permission is held, the camera or gallery opens at once. Otherwise the
 * permission is requested, and the base class reports back through doRequestPermissionSuccess or
 * doRequestPermissionFail with the same request code. Camera and gallery both return into
 * onActivityResult, which reads the first selected media path or shows a failure toast. Cancel and
 * back both close the screen.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.mycoupons.R;

import java.util.List;

public class HeadPictureActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_take_picture)
    Button btnTakePicture;
    @InjectView(R.id.btn_choose_picture)
    Button btnChoosePicture;
    @InjectView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * doRequestPermissionSuccess and doRequestPermissionFail switch on these two codes to decide
     * which picker to open or which toast to show, so the two values must differ.
     */
    private final int PERMISSION_CODE_CAMERA = 1;//请求相机权限
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 2;//请求外部存储权限
    /**
     * Matched in the same onActivityResult switch as the PictureSelector codes, so its value must
     * differ from both of them, since duplicate case labels do not compile.
     */
    private final int REQUEST_CODE_NICKNAME = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_head_picture;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("修改头像");
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnCancel.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnChoosePicture.setOnClickListener(this);
        btnTakePicture.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and back share one branch by fall-through, and both just finish the activity.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_take_picture:
                // Without camera permission the request goes out under PERMISSION_CODE_CAMERA, and
                // doRequestPermissionSuccess opens the camera once the user grants it, so no
                // second tap is needed.
                if (hasPermission(Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    requestPermission(PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);
                }
                break;
            case R.id.btn_choose_picture:
                // Both storage permissions must be held; if either is missing, both are requested
                // together under PERMISSION_CODE_EXTERNAL_STORAGE.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openImageSelector();
                } else {
                    requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and null data skip the switch entirely, but the super call below still
        // runs for every result.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_NICKNAME:
                    break;
                // 选择照片保存至相册后返回
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // onResult Callback
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Gallery and camera results share this branch. The gallery is opened in
                    // single mode with at most one item, so only index 0 is read. An empty list
                    // shows the failure toast instead.
                    if (images.size() == 0) {
                        ToastUtil.show(getString(R.string.text_get_image_fail));
                    } else {
                        String imagePath = images.get(0).getPath();
                    }
                    break;
            }
        }
        // Runs after local handling so the base class also sees every result, including those with
        // other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片选择器
     */
    private void openImageSelector() {
        // Opens an image-only gallery with three columns, single selection, no camera tile, no
        // compression and cropping enabled. The result comes back under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(HeadPictureActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .isCamera(false)
                .compress(false)
                .enableCrop(true)
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 照相机拍照
     */
    private void openCamera() {
        // Opens the camera for a still image; the result arrives under
        // PictureConfig.REQUEST_CAMERA and is handled in the same branch as a gallery pick.
        PictureSelector.create(HeadPictureActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Maps the granted request code back to the action the click wanted, resuming the camera
        // or gallery.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                openCamera();
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                openImageSelector();
                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        // Each denied request shows its own toast and nothing opens; codes other than the two
        // listed are ignored.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                ToastUtil.show(getString(R.string.text_get_camera_permission_fail));
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                break;
        }
    }
}
