/*
 * Lets a seller edit an existing coupon item received as a serialized SellerCouponsData extra,
 * then submits the changed values. The form is filled from that data. The type spinner is filled
 * from cached coupon types or from a server fetch, and the cover picture comes from the gallery or
 * camera through PictureSelector, followed by an upload whose returned path goes into goodsUrl. On
 * save, checkCondiction requires every field and at least one change against the original. A new
 * SellerCouponsData carrying the original id is then sent through UpdateCouponWorker, and success
 * posts a MessageEvent on EventBus and closes the screen after a short delay. The three workers
 * are registered as presenters in initData and answer through the IView callbacks below.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.dto.coupon.CouponTypeData;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.classify.ClassifyLevelV2P;
import com.gallero.mycoupons.function.classify.ClassifyLevelWorker;
import com.gallero.mycoupons.function.common.UploadImageV2P;
import com.gallero.mycoupons.function.common.UploadImageWorker;
import com.gallero.mycoupons.function.seller.coupon.UpdateCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.UpdateCouponWorker;
import com.gallero.mycoupons.util.FileHelper;
import com.gallero.mycoupons.util.LimitInputHelper;
import com.gallero.mycoupons.util.SpaceFilterUtil;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家更新商品界面
 */
public class UpdateGoodsActivity extends MvpActivity implements View.OnClickListener, UploadImageV2P.IView, UpdateCouponV2P.IView, ClassifyLevelV2P.IView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_shop_name)
    WithClearEditText etShopName;
    @InjectView(R.id.et_coupons_name)
    WithClearEditText etCouponsName;
    @InjectView(R.id.et_linkman)
    WithClearEditText etLinkman;
    @InjectView(R.id.et_customer_phone)
    WithClearEditText etCustomPhone;
    @InjectView(R.id.et_coupons_sum)
    WithClearEditText etCouponsSum;
    @InjectView(R.id.et_sell_price)
    WithClearEditText etSellPrice;
    @InjectView(R.id.et_coupons_introduction)
    WithClearEditText etCouponsIntroduction;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.ct_coupons)
    ChooseImageLayout cilCouponPicture;
    @InjectView(R.id.nsp_coupons_type)
    NiceSpinner nspCouponsType;
    @InjectView(R.id.btn_add)
    Button btnAdd;

    /**
     * Original coupon from the launching intent. It supplies the id for the update and is the
     * baseline checkCondiction compares against, and it is replaced by the server's copy after a
     * successful update.
     */
    private SellerCouponsData couponsData;
    private UpdateCouponWorker updateCouponWorker;
    private UploadImageWorker uploadImageWorker;
    private ClassifyLevelWorker classifyLevelWorker;
    /**
     * Relative path of the current cover picture, where empty means none. It is set from the
     * original cover or from an upload result, and it is the value that gets submitted.
     */
    private String goodsUrl = "";

    private CustomPopWindow takePhonePopWindow;
    /**
     * Request codes echoed back to doRequestPermissionSuccess and doRequestPermissionFail to
     * decide whether to open the camera or the gallery.
     */
    private final int PERMISSION_CODE_CAMERA = 1000;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1001;

    /**
     * Created in initData and used only to delay finish after a successful update; set to null in
     * onDestroy.
     */
    private Handler handler;

    @Override
    protected int layoutId() {
        return R.layout.activity_update_goods;
    }


    @Override
    protected void initData() {
        super.initData();
        // Each worker is given this activity as its view, so its results arrive through the
        // matching IView callbacks below.
        addPresenter(updateCouponWorker = new UpdateCouponWorker(this));
        addPresenter(uploadImageWorker = new UploadImageWorker(this));
        addPresenter(classifyLevelWorker = new ClassifyLevelWorker(this));

        if (getIntent() != null) {
            // The extra may be absent, leaving couponsData null; loadCouponDataView then fills
            // nothing.
            couponsData = (SellerCouponsData) getIntent().getSerializableExtra("intent_seller_coupon_data");
        }
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        registerEventBus();

        // Reuses the shared ChooseImageLayout with its own label; tapping its default area opens
        // the photo source popup.
        tvTitle.setText("更新商品");
        cilCouponPicture.setPictureTypeText("上传图片");
        cilCouponPicture.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });
        // Types already cached in UserMessage are used directly, skipping any entry whose id is
        // -1. Otherwise they are fetched, and the spinner is filled later in
        // getClassifyLevel1Success.
        if (UserMessage.getInstance().getCouponTypes() != null && UserMessage.getInstance().getCouponTypes().size() > 0) {
            List<String> data = new ArrayList<>();
            for (CouponTypeData i : UserMessage.getInstance().getCouponTypes()) {
                if (i.getId() == -1) {
                    continue;
                }
                data.add(i.getName());
            }
            attachGoodsType(data);
        } else {
            classifyLevelWorker.getClassifyLevel1();
        }

        // Runs after the spinner source is attached, so when types were cached the stored type can
        // be selected by position.
        loadCouponDataView();

    }

    private void loadCouponDataView() {
        if (couponsData != null) {
            // Each text field is filled only when the stored value is non-empty, so empty values
            // leave the layout's defaults in place.
            if (!TextUtils.isEmpty(couponsData.getName())) {
                etCouponsName.setText(couponsData.getName());
            }
            // getTypePos maps the stored type to a spinner position; a negative result leaves the
            // selection unchanged.
            if (UserMessage.getTypePos(couponsData.getType()) >= 0) {
                nspCouponsType.setSelectedIndex(UserMessage.getTypePos(couponsData.getType()));
            }
            if (!TextUtils.isEmpty(couponsData.getCover())) {
                // goodsUrl keeps the relative cover path, and the full address is built only for
                // loading the preview. An untouched picture therefore still matches getCover in
                // checkCondiction.
                goodsUrl = couponsData.getCover();
                GlideUtil.loadPicture("http://203.0.113.10:10001" + couponsData.getCover(), cilCouponPicture.getIvImg());
                cilCouponPicture.showImg();
            }
            if (!TextUtils.isEmpty(couponsData.getStartTime())) {
                tvStartTime.setText(couponsData.getStartTime());
            }
            if (!TextUtils.isEmpty(couponsData.getEndTime())) {
                tvEndTime.setText(couponsData.getEndTime());
            }
            if (!TextUtils.isEmpty(couponsData.getContent())) {
                etCouponsIntroduction.setText(couponsData.getContent());
            }
            // Price and amount are always written using the same string conversion that
            // checkCondiction applies, so unchanged fields compare equal there.
            etSellPrice.setText("" + couponsData.getPrice());
            etCouponsSum.setText("" + couponsData.getMoney());
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        // Both money fields get a LimitInputHelper watcher plus a six-character length filter;
        // setFilters replaces any filters the widget already had.
        etCouponsSum.addTextChangedListener(new LimitInputHelper(etCouponsSum).getMoneyBuyTextWatcher());
        etSellPrice.addTextChangedListener(new LimitInputHelper(etSellPrice).getMoneyBuyTextWatcher());
        // The coupon name is capped at 20 characters and passed through SpaceFilterUtil, and the
        // introduction is capped at 100.
        etCouponsName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpaceFilterUtil()});
        etCouponsIntroduction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        etCouponsSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etSellPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    private void attachGoodsType(List<String> data) {
        // A null or empty list leaves the spinner's current data in place.
        if (data == null || data.size() <= 0) {
            return;
        }
        nspCouponsType.attachDataSource(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
                // checkCondiction shows a toast for the first missing field or for an unchanged
                // form and returns false, so nothing is sent.
                if (checkCondiction(etCouponsName.getText().toString(), goodsUrl, nspCouponsType.getText().toString(),
                        etCouponsSum.getText().toString(), etCouponsIntroduction.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(), etSellPrice.getText().toString())) {

                    // A non-positive id stops the save silently, with no message.
                    if (couponsData.getId() <= 0) {
                        return;
                    }
                    // The spinner text is mapped back to a type id through UserMessage. The amount
                    // and introduction are trimmed, but the name and price are not. The original
                    // id is kept so the update targets the same coupon.
                    SellerCouponsData updateData = new SellerCouponsData(couponsData.getId(), etCouponsName.getText().toString(), goodsUrl,
                            UserMessage.getTypeId(nspCouponsType.getText().toString()), Double.valueOf(etCouponsSum.getText().toString().trim()),
                            etCouponsIntroduction.getText().toString().trim(), tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                            Double.valueOf(etSellPrice.getText().toString()));

                    // The outcome comes back through updateCouponSuccess or updateCouponFailed.
                    updateCouponWorker.updateCoupon(updateData);

                }
                break;
            case R.id.tv_start_time:
                showStartDataPicker();
                break;
            case R.id.tv_end_time:
                showEndDataPicker();
                break;
        }
    }

    /**
     * 检查条件是否符合
     */
    private boolean checkCondiction(String couponName, String couponUrl, String couponType, String couponSum, String couponIntroduction, String startTime, String endTime, String sellPrice) {

        // Fields are checked in form order, and only the first empty one is reported.
        if (TextUtils.isEmpty(couponName)) {
            ToastUtil.show(R.string.text_input_coupon_name);
            return false;
        } else if (TextUtils.isEmpty(couponUrl)) {
            ToastUtil.show(R.string.text_update_goods_picture);
            return false;
        } else if (TextUtils.isEmpty(couponType)) {
            ToastUtil.show(R.string.text_choose_goods_type);
            return false;
        } else if (TextUtils.isEmpty(couponSum)) {
            ToastUtil.show(R.string.text_input_coupon_money);
            return false;
        } else if (TextUtils.isEmpty(couponIntroduction)) {
            ToastUtil.show(R.string.text_input_coupon_introducion);
            return false;
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(R.string.text_choose_start_time);
            return false;
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtil.show(R.string.text_choose_end_time);
            return false;
        } else if (TextUtils.isEmpty(sellPrice)) {
            ToastUtil.show(R.string.text_input_coupon_price);
            return false;
        }
        // Every current value is compared with the original, and the save is refused only when all
        // eight match. The type is compared by its display name from getTypeStr, and amount and
        // price by their string form. Text that differs from the stored string, even if
        // numerically equal, therefore counts as a change.
        if (TextUtils.equals(couponsData.getName(), couponName) && TextUtils.equals(UserMessage.getTypeStr(couponsData.getType()), couponType) && String.valueOf(couponsData.getMoney()).equals(couponSum) && TextUtils.equals(couponsData.getContent(), couponIntroduction)
                && TextUtils.equals(couponsData.getStartTime(), startTime) && TextUtils.equals(couponsData.getEndTime(), endTime) && String.valueOf(couponsData.getPrice()).equals(sellPrice) && TextUtils.equals(couponsData.getCover(), couponUrl)) {
            ToastUtil.show("请至少修改一个字段");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 结果回调
        if (data != null && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            // Only the first selected item is used; an empty list shows a failure toast.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                LocalMedia media = selectList.get(0);
                // The cropped copy is preferred when the item was cropped and has a crop path;
                // otherwise the original path is uploaded.
                String choosePath = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getPath();
                // The upload replies through uploadImageSuccess or uploadImageFailed, and goodsUrl
                // is not changed until it succeeds.
                uploadImageWorker.uploadImage(choosePath, 4);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 拍照或从相册选择的弹出框
     */
    private void initPopupView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_head_picture, null);

        // Each choice dismisses the popup. The camera and gallery choices first check permission;
        // when it is missing they request it and leave the opening to doRequestPermissionSuccess.
        View.OnClickListener onClicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_take_picture:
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
                    // Tapping the space around the buttons closes the popup the same way as
                    // cancel.
                    case R.id.v_space:
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        contentView.findViewById(R.id.btn_take_picture).setOnClickListener(onClicked);
        contentView.findViewById(R.id.btn_choose_picture).setOnClickListener(onClicked);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(onClicked);
        contentView.findViewById(R.id.v_space).setOnClickListener(onClicked);

        // The popup fills the screen and is anchored at the top-left of ll_container. The returned
        // window is kept so the listener above can dismiss it.
        takePhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 启动图片选择
     */
    private void openImageSelector() {
        // Opens a single-image gallery pick with cropping on, compression off and no camera tile;
        // the result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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
     * 启动照相机
     */
    private void openCamera() {
        // The result returns to onActivityResult under REQUEST_CAMERA and is uploaded the same way
        // as a gallery pick.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Resumes the action that was waiting on the permission request with this code.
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
     * The loading, token and second-level classify callbacks do nothing on this screen.
     */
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
    public void uploadImageSuccess(UploadImageResult result, int uploadType, String url) {
        // A result without a file or url is ignored, keeping the previous picture and goodsUrl.
        if (result.getFile() == null || TextUtils.isEmpty(result.getFile().getUrl())) {
            return;
        }
        goodsUrl = result.getFile().getUrl();
        // The preview is decoded from the url argument through FileHelper rather than loaded from
        // the server.
        cilCouponPicture.getIvImg().setImageBitmap(FileHelper.getLoacalBitmap(url));
        cilCouponPicture.showImg();
    }

    @Override
    public void uploadImageFailed(String msg, int uploadType) {
        // The worker's message is shown as given; goodsUrl and the picture stay as before.
        ToastUtil.show(msg);
    }

    @Override
    public void updateCouponSuccess(DefaultResult result, SellerCouponsData updateCouponData) {
        ToastUtil.show("更新成功");
        // The server's copy becomes the new baseline and is posted as a COUPON_UPDATE_SUCCESS
        // event for any EventBus subscriber. Without it, only the toast and the close happen.
        if (updateCouponData != null) {
            this.couponsData = updateCouponData;
            MessageEvent messageEvent = new MessageEvent("COUPON_UPDATE_SUCCESS");
            messageEvent.setSellerCouponsData(updateCouponData);
            EventBus.getDefault().post(messageEvent);
        }
        // Closes the screen after a delay in either case.
        finishDelayed();
    }

    @Override
    public void updateCouponFailed(String msg) {
        // Concatenating with an empty string shows the text null rather than failing when msg is
        // null.
        ToastUtil.show("" + msg);
    }

    /**
     * 显示开始日期选择器
     */
    private void showStartDataPicker() {
        // The picker opens on today's date, not on the date already shown.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added. The text has no zero padding,
                // so month index 2 and day 7 give year-3-7.
                String startTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                tvStartTime.setText(startTime);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * 显示结束日期选择器
     */
    private void showEndDataPicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Same format as the start date, for example month index 11 and day 31 give
                // year-12-31.
                String endTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                tvEndTime.setText(endTime);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * 获取一级类别成功
     */
    @Override
    public void getClassifyLevel1Success(CouponTypeResult result) {
        // A missing or empty list only shows a toast, leaving the spinner without data.
        if (result.getList() == null || result.getList().size() <= 0) {
            ToastUtil.show(R.string.tip_text_get_type_fail);
        } else {
            // Fetched types are cached in UserMessage, so later openings take the cached path in
            // initComponent. Here every name is added, without the id -1 skip used there.
            UserMessage.getInstance().setCouponTypes(result.getList());
            List<String> data = new ArrayList<>();
            for (CouponTypeData i : UserMessage.getInstance().getCouponTypes()) {
                data.add(i.getName());
            }
            attachGoodsType(data);
            // The stored type is selected again because loadCouponDataView ran before these types
            // were attached.
            if (couponsData != null && UserMessage.getTypePos(couponsData.getType()) >= 0) {
                nspCouponsType.setSelectedIndex(UserMessage.getTypePos(couponsData.getType()));
            }
        }
    }

    @Override
    public void getClassifyLevel1Failed(String msg) {
        // Failure only shows a toast; the spinner stays without data and nothing retries.
        ToastUtil.show(R.string.tip_text_get_type_fail);
    }

    /**
     * 获取二级种类成功
     */
    @Override
    public void getClassifyLevel2Success(int typeId, CouponsResultNoPage result) {

    }

    @Override
    public void getClassifyLevel2Failed(String msg) {

    }

    /**
     * Posted by finishDelayed and removed in onDestroy.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    private void finishDelayed() {
        // Finishes 800 ms after the success toast is shown.
        handler.postDelayed(mRunnable, 800);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops finish from running after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        handler = null;
    }
}
