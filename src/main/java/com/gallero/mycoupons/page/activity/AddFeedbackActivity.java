/*
 * Screen where a user submits feedback made of a type, a text and one required image. Tapping the
 * image slot opens a popup offering camera or gallery. Each choice checks its runtime permission
 * first, and a permission granted later resumes the choice in doRequestPermissionSuccess. The
 * picked file comes back through onActivityResult and is uploaded by the upload worker. The
 * returned URL is stored in url, which tryAddFeedback requires before calling the feedback worker.
 * On success an event is posted on EventBus and the screen closes after a delay that onDestroy
 * cancels.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.common.UploadImageV2P;
import com.gallero.mycoupons.function.common.UploadImageWorker;
import com.gallero.mycoupons.function.user.AddFeedbackV2P;
import com.gallero.mycoupons.function.user.AddFeedbackWorker;
import com.gallero.mycoupons.util.FileHelper;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both workers; their outcomes arrive in the uploadImage and addFeedback
 * callbacks further down.
 */
public class AddFeedbackActivity extends MvpActivity implements View.OnClickListener, UploadImageV2P.IView,
                                                                AddFeedbackV2P.IView {
    /**
     * These six fields are assigned by AddFeedbackActivity$$ViewInjector.inject and set to null by
     * its reset.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_type)
    EditText etType;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.cil_feedback)
    ChooseImageLayout cilFeedback;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Both workers are created in initData and registered through addPresenter; one submits the
     * feedback, the other uploads the chosen picture.
     */
    private AddFeedbackWorker addFeedbackWorker;
    private UploadImageWorker uploadImageWorker;
    /**
     * Created in initData; it runs the delayed finish after a successful submit and is cleared in
     * onDestroy.
     */
    private Handler handler;

    // 相机访问权限(动态)
    private final int PERMISSION_CODE_CAMERA = 1000;
    // 外部存储访问权限(动态)
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1001;

    /**
     * Holds the most recently shown picture-source popup so its buttons can dismiss it; each tap
     * on the image slot builds a new one.
     */
    private CustomPopWindow takePhonePopWindow;
    /**
     * Remote URL of the uploaded image. It stays null until uploadImageSuccess receives a
     * non-empty URL, and submission is refused while it is empty.
     */
    private String url;


    @Override
    protected int layoutId() {
        return R.layout.activity_add_feedback;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(addFeedbackWorker = new AddFeedbackWorker());
        addPresenter(uploadImageWorker = new UploadImageWorker(this));
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("添加反馈");
        // Caps the type at 12 characters and the content at 120; setFilters replaces any filters
        // set in the layout.
        etType.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        cilFeedback.setPictureTypeText("");
        // Tapping the slot's default layout opens the picture-source popup.
        cilFeedback.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Both fields are read when the button is tapped; all checks happen in
                // tryAddFeedback.
                String feedbackType = etType.getText().toString();
                String content = etContent.getText().toString();
                tryAddFeedback(feedbackType, content);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here, before super.onActivityResult is called.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 188: 相册选择, 909: 拍照
        if (data != null && (requestCode == 188 || requestCode == 909)) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // An empty result shows a failure toast and nothing is uploaded.
            if (mediaList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                // Only the first item is used, in line with maxSelectNum(1) in the gallery.
                LocalMedia localMedia = mediaList.get(0);
                String path;
                // The compressed file is preferred, then the cropped file, then the original. For
                // example, a cropped, uncompressed gallery pick uploads getCutPath().
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                }
                // Starts the upload; url is only set once uploadImageSuccess reports a URL, so a
                // submit before then is refused.
                uploadImageWorker.uploadImage(path, 4);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks type, then content, then url. The first empty one shows its toast and stops, so each
     * tap shows at most one message. Whitespace-only text passes, since TextUtils.isEmpty checks
     * only for null or zero length.
     */
    private void tryAddFeedback(String type, String content) {
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show("请输入反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("请选择图片");
            return;
        }
        addFeedbackWorker.addFeedback(type, content, url);
    }

    /**
     * Builds a popup whose buttons open the camera or the gallery; btn_cancel and v_space only
     * dismiss it.
     */
    private void initPopupView() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_head_picture, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_picture:
                        // With permission the camera opens at once; otherwise the outcome is
                        // handled in doRequestPermissionSuccess or doRequestPermissionFail. The
                        // popup is dismissed in both cases.
                        if (hasPermission(Manifest.permission.CAMERA)) {
                            openCamera();
                        } else {
                            requestPermission(PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);
                        }
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;

                    case R.id.btn_choose_picture:
                        // The gallery needs both storage permissions, and one request asks for
                        // both under PERMISSION_CODE_EXTERNAL_STORAGE.
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                .READ_EXTERNAL_STORAGE)) {
                            openImageSelector();
                        } else {
                            requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;

                    case R.id.btn_cancel:
                    case R.id.v_space:
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        popupView.findViewById(R.id.btn_take_picture).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.btn_choose_picture).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.v_space).setOnClickListener(onClickListener);

        // Replaces the previous popup reference. The MATCH_PARENT size, shown at 0,0 over
        // ll_container, makes it cover the whole screen area.
        takePhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Opens the gallery for a single image (selectionMode 1, maxSelectNum 1) with cropping on,
     * compression off and no camera entry. Request code 188 is handled in onActivityResult.
     */
    private void openImageSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .isCamera(false)
                .compress(false)
                .enableCrop(true)
                .hideBottomControls(false)
                .forResult(188);
    }

    /**
     * Opens the camera for a still image with the picker's default settings; request code 909 is
     * handled in onActivityResult.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(909);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Resumes the action that needed the permission, keyed by the code passed to
        // requestPermission in initPopupView.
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
        // Only shows a toast; the popup is already dismissed, so the user must tap the image slot
        // again.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                ToastUtil.show(getString(R.string.text_get_camera_permission_fail));
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void uploadImageSuccess(UploadImageResult imageFile, int type, String path) {
        // Only a non-null file with a non-empty URL is accepted; anything else leaves url
        // unchanged and shows no message.
        if (imageFile.getFile() != null && !TextUtils.isEmpty(imageFile.getFile().getUrl())) {
            url = imageFile.getFile().getUrl();
            // The preview is decoded from the local path before PictureFileUtils clears the
            // picker's cache directory.
            cilFeedback.getIvImg().setImageBitmap(FileHelper.getLoacalBitmap(path));
            cilFeedback.showImg();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void uploadImageFailed(String msg, int type) {
        ToastUtil.show(msg);
    }


    @Override
    public void addFeedbackSuccess(DefaultResult defaultResult) {
        // Posts ADD_FEEDBACK_SUCCESS to EventBus subscribers, then finishes the screen 500 ms
        // later through mRunnable.
        EventBus.getDefault().post(new MessageEvent("ADD_FEEDBACK_SUCCESS"));
        ToastUtil.show("添加反馈成功");
        handler.postDelayed(mRunnable, 500);
    }

    /**
     * Initialised as a field, so it exists before any callback; the same instance is removed in
     * onDestroy.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public void addFeedBackFailed(String msg) {
        ToastUtil.show(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing mRunnable stops a pending finish from running after destruction; the null check
        // covers a destroy before initData has run.
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
            handler = null;
        }
    }
}
