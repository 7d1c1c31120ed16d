/*
 * Shows and edits the signed-in user's profile, read at start from the UserMessage singleton. Each
 * edit goes to a worker that answers through one of the IView callbacks below. Success handlers
 * write the change into the singleton, persist it with Hawk under "user_message" and refresh the
 * label. Sex and birthday are held as a pending pair that is always sent together and rolled back
 * on failure. A new avatar takes two requests: uploading the file, then setting the returned URL
 * as the cover. EventBus messages tell other screens about logout and avatar changes.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.http.Http;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.logout.LogoutV2P;
import com.gallero.mycoupons.function.auth.logout.LogoutWorker;
import com.gallero.mycoupons.function.common.UploadImageV2P;
import com.gallero.mycoupons.function.common.UploadImageWorker;
import com.gallero.mycoupons.function.user.PersonalV2P;
import com.gallero.mycoupons.function.user.PersonalWorker;
import com.gallero.mycoupons.function.user.UpdateProfileV2P;
import com.gallero.mycoupons.function.user.UpdateProfileWorker;
import com.gallero.mycoupons.util.FileHelper;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the view for all four workers; initData hands it to each, and their
 * results come back through the callback methods at the end of the class.
 */
public class UserMessageActivity extends MvpActivity implements View.OnClickListener, LogoutV2P.IView, PersonalV2P.IView, UploadImageV2P.IView, UpdateProfileV2P.IView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;//个人信息title
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;//个人信息 昵称
    @InjectView(R.id.tv_sex)
    TextView tvSex;//个人信息 性别
    @InjectView(R.id.tv_birthday)
    TextView tvBirthday;//个人信息 生日
    @InjectView(R.id.btn_back)
    Button btnBack;//返回按钮
    @InjectView(R.id.btn_logout)
    Button btnLogout;//退出登录
    @InjectView(R.id.iv_head_img)
    ImageView ivHeadImg;//头像
    @InjectView(R.id.rl_nick_name)
    RelativeLayout rlNickName;//个人信息 昵称
    @InjectView(R.id.rl_sex)
    RelativeLayout rlSex;//个人信息 性别
    @InjectView(R.id.rl_birthday)
    RelativeLayout rlBirthday;//个人信息 生日
    @InjectView(R.id.rl_company_address)
    RelativeLayout rlCompanyAddress;//个人信息 公司地址
    @InjectView(R.id.rl_address)
    RelativeLayout rlAddress;//个人信息 地址
    @InjectView(R.id.rl_reset_pwd)
    RelativeLayout rlResetPwd;//个人信息 修改密码
    @InjectView(R.id.rl_head_picture)
    RelativeLayout rlHeadPicture;//拍照选择图片

    /**
     * Each popup field is replaced by a new window every time that popup opens; it is kept so the
     * popup's own listener and the success handlers can dismiss the current window.
     */
    private CustomPopWindow updateSexPopWindow;//修改性别的弹框
    private CustomPopWindow takePhonePopWindow;//拍照选择图片的弹框
    private CustomPopWindow confirmLogoutPopWindow;//确定退出登录
    private UploadImageWorker uploadImageWorker;
    private UpdateProfileWorker updateProfileWorker;
    private LogoutWorker logoutWorker;
    private PersonalWorker personalWorker;
    /**
     * Permission request codes; doRequestPermissionSuccess and doRequestPermissionFail switch on
     * them to open the camera or gallery, or to show a toast.
     */
    private final int PERMISSION_CODE_CAMERA = 1000;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1001;
    /**
     * onActivityResult matches this code to re-read the nickname when that screen returns with
     * RESULT_OK.
     */
    private final int REQUEST_CODE_NICKNAME = 1010;
    /**
     * Assigned in initData and read in initComponent and onActivityResult.
     */
    private UserMessage userMessage;
    /**
     * Local file of the image being uploaded; updateProfileSuccess decodes it to show the new
     * avatar without fetching the remote URL. Starts empty.
     */
    private String profilePath = "";

    /**
     * Runs on the main thread so finish() can be called directly: a password change elsewhere
     * closes this screen. Any other message string matches no case and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        switch (message) {
            case "UPDATE_PWD_SUCCESS"://修改成功
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Each worker gets this activity as its view and is registered through addPresenter.
        // initComponent dereferences userMessage, so this method has to run before it.
        super.initData();
        logoutWorker = new LogoutWorker(this);
        addPresenter(logoutWorker);
        personalWorker = new PersonalWorker(this);
        addPresenter(personalWorker);
        uploadImageWorker = new UploadImageWorker(this);
        addPresenter(uploadImageWorker);
        updateProfileWorker = new UpdateProfileWorker(this);
        addPresenter(updateProfileWorker);
        userMessage = UserMessage.getInstance();
    }

    @Override
    protected void initComponent() {
        // Subscription for getEventMessage is set up through the base class's registerEventBus
        // before the rest of the setup.
        registerEventBus();
        super.initComponent();
        tvTitle.setText("个人信息");
        // With no user data, the labels keep their layout text and sex and birthday stay at 0 and
        // null; a later edit would then send those defaults.
        if (userMessage.getUserData() != null) {
            if (!TextUtils.isEmpty(userMessage.getUserData().getNickName())) {
                tvNickname.setText(userMessage.getUserData().getNickName());
            }
            // Only 1 shows male; 2 and any other value, including 0, show female.
            tvSex.setText(userMessage.getUserData().getSex() == 1 ? "男" : "女");
            if (!TextUtils.isEmpty(userMessage.getUserData().getBirthday())) {
                tvBirthday.setText(userMessage.getUserData().getBirthday());
            }
            // The stored cover is joined to a fixed server base before Glide loads it. An empty
            // cover shows the bundled default head instead.
            if (!TextUtils.isEmpty(userMessage.getUserData().getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + userMessage.getUserData().getCover(), ivHeadImg);
            } else {
                ivHeadImg.setImageResource(R.mipmap.icon_default_head);
            }
            // Seeds the pending pair with the stored values, so editing one field resends the
            // other unchanged.
            sex = userMessage.getUserData().getSex();
            birthday = userMessage.getUserData().getBirthday();
        }
    }

    /**
     * Pending values sent to updatePersonal. They run ahead of the singleton until
     * updatePersonalSuccess copies them over or updatePersonalFailed rolls them back.
     */
    private int sex;
    private String birthday;

    private void showDataPicker() {
        Calendar c = Calendar.getInstance();
        // The picker opens on 1 January thirty years before the current year, not on the stored
        // birthday; month 0 is January in Calendar.
        c.set(c.get(Calendar.YEAR) - 30, 0, 1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence month + 1. Day 15 of month index 4 in year
                // Y gives "Y.5.15", with no zero padding. The field is set before the request, and
                // the current sex is sent with it.
                birthday = year + "." + (month + 1) + "." + dayOfMonth;
                personalWorker.updatePersonal(birthday, sex);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All rows and buttons share this activity as their click listener; onClick dispatches on
        // the view id.
        rlHeadPicture.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        rlNickName.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlCompanyAddress.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlResetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nick_name://昵称
                gotoActivityForResult(REQUEST_CODE_NICKNAME, NickNameActivity.class, null);
                break;
            case R.id.rl_address://默认收货地址 地址列表
                gotoActivityNotClose(AddressActivity.class, null);
                break;
            case R.id.rl_birthday://出生日期
                showDataPicker();
                break;
            case R.id.rl_company_address://公司地址
                gotoActivityNotClose(CompanyAddressActivity.class, null);
                break;
            case R.id.rl_head_picture:
                // Only opens the camera-or-gallery popup; permissions are checked when one of its
                // buttons is pressed.
                initPopupView();
                break;
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_logout://退出登录
                initLogoutPopView();
                break;
            case R.id.rl_sex://性别弹框
                initChooseSexPopView();
                break;
            case R.id.rl_reset_pwd:
                gotoActivityNotClose(UpdatePwdActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker or nickname screen changes
        // nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery and camera results share one path through PictureSelector's result list.
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first item is used. An empty list shows a failure toast and
                        // uploads nothing.
                        if (selectList.size() == 0) {
                            ToastUtil.show(getString(R.string.text_get_image_fail));
                        } else {
                            LocalMedia image = selectList.get(0);
                            String path = null;
                            // Prefers the compressed file, then the cropped file, then the
                            // original, so the most processed version the picker produced is the
                            // one uploaded.
                            if (image.isCompressed()) {
                                path = image.getCompressPath();
                            } else {
                                if (image.isCut()) {
                                    path = image.getCutPath();
                                } else {
                                    path = image.getPath();
                                }
                            }
                            // Starts the two-step avatar change, which uploadImageSuccess
                            // continues with the server URL. 5 is passed as the upload's type
                            // argument.
                            uploadImageWorker.uploadImage(path, 5);
                        }
                    }
                    break;
                case REQUEST_CODE_NICKNAME:
                    // The name is read back from the singleton, not from the result Intent; an
                    // empty name leaves the label as it was.
                    if (!TextUtils.isEmpty(userMessage.getUserData().getNickName())) {
                        tvNickname.setText(userMessage.getUserData().getNickName());
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the file at url and decodes it into a Bitmap, returning null when the file is missing.
     * The stream is closed in finally on both paths, and BitmapFactory can itself return null for
     * data it cannot decode.
     */
    public Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // Single-image gallery with cropping and compression on, so onActivityResult can pick up
        // the compressed or cropped path. The in-gallery camera button is off because the popup
        // offers the camera separately.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .theme(R.style.style_default_picture)
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult  requestCode
    }

    /**
     * 打开摄像头提取照片
     */
    private void openCamera() {
        // No crop or compress options are set here, so onActivityResult takes whichever path the
        // camera result carries.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult  requestCode
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // The request code says which button the user pressed, so after a grant the camera or
        // gallery opens without a second tap.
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
        // A denial only shows a toast naming the missing permission; the popup was already
        // dismissed when the request was made.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                ToastUtil.show(getString(R.string.text_get_camera_permission_fail));
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                break;
        }
    }

    /**
     * 选择性别
     */
    private void initChooseSexPopView() {
        // Full-screen popup; v_space covers the area outside the buttons, so tapping it dismisses
        // the popup just as cancel does.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_choose_sex, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_male:
                        // Male and female send 1 and 2 with the pending birthday. The popup stays
                        // open until updatePersonalSuccess dismisses it, and on failure it remains
                        // shown.
                        personalWorker.updatePersonal(birthday, 1);
                        sex = 1;
                        break;
                    case R.id.btn_female:
                        personalWorker.updatePersonal(birthday, 2);
                        sex = 2;
                        break;
                    case R.id.btn_cancel:
                    case R.id.v_space:
                        if (updateSexPopWindow != null) {
                            updateSexPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.btn_male).setOnClickListener(listener);
        view.findViewById(R.id.btn_female).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.v_space).setOnClickListener(listener);
        // A new window is built on every open and replaces the field, which the listener above
        // reads when a button is pressed.
        updateSexPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), 0, 0, 0);
    }

    /**
     * 确认退出登录
     */
    private void initLogoutPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        if (confirmLogoutPopWindow != null) {
                            confirmLogoutPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_positive:
                        // Confirming does not close the popup itself. logoutSuccess and
                        // logoutFailedByExpire finish the activity; a plain failure only shows a
                        // toast.
                        logoutWorker.logout();
                        break;
                    case R.id.rl_layout:
                    case R.id.btn_cancel:
                        if (confirmLogoutPopWindow != null) {
                            confirmLogoutPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        // This local tvTitle shadows the field of the same name and titles the dialog, not the
        // page.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确定退出登录?");
        view.findViewById(R.id.btn_positive).setOnClickListener(listener);
        view.findViewById(R.id.btn_negative).setOnClickListener(listener);
        view.findViewById(R.id.rl_layout).setOnClickListener(listener);
        confirmLogoutPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), 0, 0, 0);
    }

    /**
     * 拍照选择
     */
    private void initPopupView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_head_picture, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_picture:
                        // The camera needs CAMERA, while the gallery below needs both storage
                        // permissions. Without them a request is made, and
                        // doRequestPermissionSuccess continues with the same action.
                        if (hasPermission(Manifest.permission.CAMERA)) {
                            openCamera();
                        } else {
                            requestPermission(PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);
                        }
                        // The popup is dismissed right away, whether the picker opened or a
                        // permission request is now pending.
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_choose_picture:
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            openImageSelector();
                        } else {
                            requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
        view.findViewById(R.id.btn_take_picture).setOnClickListener(listener);
        view.findViewById(R.id.btn_choose_picture).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.v_space).setOnClickListener(listener);
        takePhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), 0, 0, 0);
    }


    @Override
    protected int layoutId() {
        // The layout has to contain every id bound by the injector, plus rl_container, which all
        // three popups are shown over.
        return R.layout.activity_user_message;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void logoutSuccess() {
        // Clears the in-memory user, the persisted user and token, and the accessToken request
        // header. It then posts LOGOUT_SUCCESS for other screens before closing.
        UserMessage.getInstance().setUserData(null);
        Hawk.put("user_message", null);
        Hawk.put("access_token", null);
        Http.addHeader("accessToken", "");
        EventBus.getDefault().post(new MessageEvent("LOGOUT_SUCCESS"));
        finish();
    }

    @Override
    public void logoutFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void logoutFailedByExpire() {
        // An expired token during logout runs the same local cleanup and event as logoutSuccess.
        UserMessage.getInstance().setUserData(null);
        Hawk.put("user_message", null);
        Hawk.put("access_token", null);
        Http.addHeader("accessToken", "");
        EventBus.getDefault().post(new MessageEvent("LOGOUT_SUCCESS"));
        finish();
    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void updatePersonalSuccess(DefaultResult result) {
        // Commits the pending pair: labels refresh, and the singleton is updated, persisted under
        // user_message, and the sex popup is closed if one was opened. An empty birthday leaves
        // the label unchanged but is still stored.
        ToastUtil.show("修改成功");
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
        }
        tvSex.setText(sex == 1 ? "男" : "女");
        UserMessage.getInstance().getUserData().setSex(sex);
        UserMessage.getInstance().getUserData().setBirthday(birthday);
        Hawk.put("user_message", UserMessage.getInstance().getUserData());
        if (updateSexPopWindow != null) {
            updateSexPopWindow.dissmiss();
        }
    }

    @Override
    public void updatePersonalFailed(String msg) {
        // Rolls the pending pair back to the stored values, so the next request does not carry the
        // rejected change. The labels were never changed, so nothing else needs undoing.
        ToastUtil.show("" + msg);
        if (UserMessage.getInstance().getUserData() != null) {
            sex = UserMessage.getInstance().getUserData().getSex();
            birthday = UserMessage.getInstance().getUserData().getBirthday();
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageResult uploadImageResult, int type, String path) {
        // First step done: the returned file URL goes to updateProfile, and the local path is kept
        // for display. A missing file or an empty URL ends the flow with no message.
        if (uploadImageResult.getFile() != null && !TextUtils.isEmpty(uploadImageResult.getFile().getUrl())) {
            updateProfileWorker.updateProfile(uploadImageResult.getFile().getUrl());
            profilePath = path;
        }
    }

    @Override
    public void uploadImageFailed(String msg, int type) {
        ToastUtil.show("" + msg);
    }

    @Override
    public void updateProfileSuccess(DefaultResult result, String url) {
        // Second step done: the cover becomes url and is persisted, UPDATE_PROFILE_SUCCESS is
        // posted, the avatar is drawn from the local file, and the picker's cache directory is
        // cleared. An empty url only shows the toast.
        ToastUtil.show("修改头像成功");
        if (!TextUtils.isEmpty(url)) {
            UserMessage.getInstance().getUserData().setCover(url);
            Hawk.put("user_message", UserMessage.getInstance().getUserData());
            EventBus.getDefault().post(new MessageEvent("UPDATE_PROFILE_SUCCESS"));
            ivHeadImg.setImageBitmap(FileHelper.getLoacalBitmap(profilePath));
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void updateProfileFailed(String msg) {
        ToastUtil.show("" + msg);
        // The picker's cache directory is cleared on failure as well as on success.
        PictureFileUtils.deleteCacheDirFile(this);
    }

}
