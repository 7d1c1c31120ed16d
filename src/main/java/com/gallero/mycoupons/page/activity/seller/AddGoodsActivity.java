/*
 * Runs a seller form for listing a new coupon good: text fields, a type spinner, start and end
 * dates, and one uploaded picture. The three workers are registered as presenters in initData and
 * answer through the IView callbacks below; initComponent relies on classifyLevelWorker already
 * existing there. The picture goes from the popup (with a permission check) to the picture
 * selector, then to onActivityResult, uploadImage and uploadImageSuccess, which stores the server
 * URL in goodsUrl. The add button checks every field, including goodsUrl, then calls addCoupon,
 * and a success closes the screen through a delayed Runnable that onDestroy cancels.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.dto.coupon.CouponTypeData;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.function.classify.ClassifyLevelV2P;
import com.gallero.mycoupons.function.classify.ClassifyLevelWorker;
import com.gallero.mycoupons.function.common.UploadImageV2P;
import com.gallero.mycoupons.function.common.UploadImageWorker;
import com.gallero.mycoupons.function.seller.coupon.AddCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.AddCouponWorker;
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

/**
 * 添加商品
 */
public class AddGoodsActivity extends MvpActivity implements View.OnClickListener, UploadImageV2P.IView, AddCouponV2P.IView, ClassifyLevelV2P.IView {

    /**
     * Views below are bound by ButterKnife from the layout returned by layoutId, so they are null
     * until that binding has run.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_shop_name)
    WithClearEditText etShopName;//店铺名称
    @InjectView(R.id.et_coupons_name)
    WithClearEditText etCouponsName;//优惠券名称
    @InjectView(R.id.et_linkman)
    WithClearEditText etLinkman;//联系人
    @InjectView(R.id.et_customer_phone)
    WithClearEditText etCustomPhone;//手机号
    @InjectView(R.id.et_coupons_sum)
    WithClearEditText etCouponsSum;//优惠券面额
    @InjectView(R.id.et_sell_price)
    WithClearEditText etSellPrice;//售价
    @InjectView(R.id.et_coupons_introduction)
    WithClearEditText etCouponsIntroduction;//优惠券介绍
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;//优惠券开始时间
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;//优惠券结束时间
    /**
     * Its default layout is the tap target that opens the picture popup, and after a successful
     * upload it switches to showing the preview image.
     */
    @InjectView(R.id.ct_coupons)
    ChooseImageLayout cilCouponPicture;
    /**
     * On submit, the spinner's displayed name is turned back into a type id through
     * UserMessage.getTypeId.
     */
    @InjectView(R.id.nsp_coupons_type)
    NiceSpinner nspCouponsType;//选择优惠券类型
    @InjectView(R.id.btn_add)
    Button btnAdd;

    private AddCouponWorker addCouponWorker;
    private UploadImageWorker uploadImageWorker;
    /**
     * Stays empty until an upload succeeds, and checkCondiction rejects an empty URL, so nothing
     * can be submitted without a picture; each later successful upload overwrites it.
     */
    private String goodsUrl = "";//商品图片url
    /**
     * Replaced each time the picture area is tapped; the popup's click handlers dismiss whichever
     * instance is current.
     */
    private CustomPopWindow takePhonePopWindow;//选择图片弹窗
    /**
     * Request codes handed to requestPermission and matched again in doRequestPermissionSuccess
     * and doRequestPermissionFail.
     */
    private final int PERMISSION_CODE_CAMERA = 1000;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1001;
    private ClassifyLevelWorker classifyLevelWorker;

    /**
     * Created in initData and set to null in onDestroy after pending callbacks are removed.
     */
    private Handler handler;
    /**
     * Kept in a field so onDestroy can remove exactly the instance that finishDelayed posted.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each worker gets this activity as its view and reports results through the interface
        // methods implemented further down.
        addPresenter(addCouponWorker = new AddCouponWorker(this));
        addPresenter(uploadImageWorker = new UploadImageWorker(this));
        addPresenter(classifyLevelWorker = new ClassifyLevelWorker(this));

        // A no-argument Handler binds to the looper of the thread running initData, so the posted
        // finish runs on that same thread.
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        registerEventBus();
        tvTitle.setText("新增商品");

        cilCouponPicture.setPictureTypeText("上传图片");
        // Every tap inflates and shows a fresh popup rather than reusing the previous one.
        cilCouponPicture.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });
        //处理下拉框内容
        if(UserMessage.getInstance().getCouponTypes() == null || UserMessage.getInstance().getCouponTypes().size() <= 0) {
            classifyLevelWorker.getClassifyLevel1();
        } else {
            List<String> typeNames = new ArrayList<>();
            for (CouponTypeData data : UserMessage.getInstance().getCouponTypes()) {
                // Entries with id -1 never reach the spinner; for example, cached ids [-1, 3, 5]
                // give two names.
                if(data.getId() == -1)
                    continue;
                typeNames.add(data.getName());
            }

            attachGoodsType(typeNames);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        //限制金额输入格式
        etCouponsSum.addTextChangedListener(new LimitInputHelper(etCouponsSum).getMoneyBuyTextWatcher());
        etSellPrice.addTextChangedListener(new LimitInputHelper(etSellPrice).getMoneyBuyTextWatcher());

        // setFilters replaces the whole filter array, so every filter wanted on a field must be
        // listed in one call; the name gets both the 20-character cap and SpaceFilterUtil.
        etCouponsName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new SpaceFilterUtil()});//优惠券名称限制20个字
        etCouponsIntroduction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//优惠券介绍限制100个字
        // The six-character cap counts the decimal point, so "999.99" uses all six characters.
        etCouponsSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//优惠券金额限制6个字
        etSellPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//售价限制6个字
    }

    private void attachGoodsType(List<String> typeNames) {
        // A null or empty list leaves the spinner's current contents unchanged.
        if(typeNames == null || typeNames.size() <= 0)
            return;

        nspCouponsType.attachDataSource(typeNames);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_start_time:
                showStartDataPicker();
                break;
            case R.id.tv_end_time:
                showEndDataPicker();
                break;
            case R.id.btn_add:
                // Validation looks at the raw text; only when it passes are the values trimmed,
                // the amount and price parsed with Double.valueOf (e.g. "12.5" becomes 12.5) and
                // the type name mapped to its id.
                if(checkCondiction(etCouponsName.getText().toString(), goodsUrl, nspCouponsType.getText().toString(),
                        etCouponsSum.getText().toString(), etCouponsIntroduction.getText().toString(),
                        tvStartTime.getText().toString(), tvEndTime.getText().toString(), etSellPrice.getText().toString())) {
                    addCouponWorker.addCoupon(etCouponsName.getText().toString().trim(), goodsUrl, UserMessage.getTypeId(nspCouponsType.getText().toString().trim()),
                            Double.valueOf(etCouponsSum.getText().toString().trim()), etCouponsIntroduction.getText().toString().trim(),
                            tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(),
                            Double.valueOf(etSellPrice.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Opens on today's date; the listener's month is zero-based, so month 2, day 7 is written as
     * "year-3-7" with no zero padding.
     */
    private void showStartDataPicker() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                tvStartTime.setText(dateStr);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Same format as the start picker, but the result is written into the end-time view.
     */
    private void showEndDataPicker() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                tvEndTime.setText(dateStr);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Fields are checked in this fixed order and the first empty one decides which toast appears;
     * TextUtils.isEmpty checks length only, so text made of spaces counts as filled.
     */
    private boolean checkCondiction(String name, String url, String goodsType, String sum, String introduction,
                                    String startTime, String endTime, String sellPrice) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(R.string.text_input_coupon_name);
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(R.string.text_update_goods_picture);
            return false;
        }
        if (TextUtils.isEmpty(goodsType)) {
            ToastUtil.show(R.string.text_choose_goods_type);
            return false;
        }
        if (TextUtils.isEmpty(sum)) {
            ToastUtil.show(R.string.text_input_coupon_money);
            return false;
        }
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.show(R.string.text_input_coupon_introducion);
            return false;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(R.string.text_choose_start_time);
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.show(R.string.text_choose_end_time);
            return false;
        }
        if (TextUtils.isEmpty(sellPrice)) {
            ToastUtil.show(R.string.text_input_coupon_price);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns here, before super.onActivityResult is reached.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Gallery and camera results share this branch, and only the first selected item is used.
        if (data != null && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                LocalMedia localMedia = selectList.get(0);
                String path = "";
                // Path priority is compressed, then cropped, then original; the gallery turns
                // compression off and crop on, so a cropped gallery pick uploads its cut path.
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
                // The upload runs through the worker, and its outcome arrives in
                // uploadImageSuccess or uploadImageFailed together with this local path.
                uploadImageWorker.uploadImage(path, 4);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    //初始化popupview
    private void initPopupView() {
        // Inflated without a parent because the view becomes the popup's own content.
        View takePhoneView = LayoutInflater.from(this).inflate(R.layout.popup_head_picture, null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // When the permission is already held the camera opens at once; otherwise it
                    // opens later from doRequestPermissionSuccess. The popup is dismissed in both
                    // cases.
                    case R.id.btn_take_picture:
                        if (hasPermission(Manifest.permission.CAMERA))
                            openCamera();
                        else
                            requestPermission(PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);

                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_choose_picture:
                        // The gallery needs both storage permissions; if either is missing, both
                        // are requested under one code.
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                            openImageSelector();
                        else
                            requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_cancel:
                    // Tapping v_space closes the popup exactly as the cancel button does.
                    case R.id.v_space:
                        if (takePhonePopWindow != null) {
                            takePhonePopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        takePhoneView.findViewById(R.id.btn_take_picture).setOnClickListener(clickListener);
        takePhoneView.findViewById(R.id.btn_choose_picture).setOnClickListener(clickListener);
        takePhoneView.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        takePhoneView.findViewById(R.id.v_space).setOnClickListener(clickListener);

        // The popup fills the screen and is placed at offset 0,0 relative to ll_container.
        takePhonePopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(takePhoneView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    private void openImageSelector() {
        // Lets the user pick one image with cropping on and compression off; the result comes back
        // to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(AddGoodsActivity.this)
                .openGallery(PictureMimeType.ofImage())//只选择图片
                .selectionMode(PictureConfig.SINGLE)// 单选
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .theme(R.style.style_default_picture)// 主题样式
                .isCamera(false)// 是否显示拍照按钮
                .compress(false)
                .enableCrop(true)
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        // The photo comes back to onActivityResult under REQUEST_CAMERA and is handled like a
        // gallery pick.
        PictureSelector.create(AddGoodsActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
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

    @Override
    public void uploadImageSuccess(UploadImageResult result, int imageType, String localFilePath) {
        // A success with no file or an empty URL is ignored, so goodsUrl and the preview keep
        // their earlier state.
        if ((result.getFile() == null) || TextUtils.isEmpty(result.getFile().getUrl())) {
            return;
        }
        goodsUrl = result.getFile().getUrl();
        // The preview is decoded from the local file, not downloaded from the returned URL.
        Bitmap b = FileHelper.getLoacalBitmap(localFilePath);
        cilCouponPicture.getIvImg().setImageBitmap(b);
        cilCouponPicture.showImg();

        //清除压缩过和裁剪过的文件
        PictureFileUtils.deleteCacheDirFile(AddGoodsActivity.this);
    }

    @Override
    public void uploadImageFailed(String message, int imageType) {
        ToastUtil.show(message);
    }

    /**
     * The loading callbacks and tokenExpire have empty bodies, so this screen shows no progress UI
     * and does nothing extra on those events.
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
    public void addCouponSuccess(DefaultResult result) {
        // After this toast the screen closes 500 ms later through finishDelayed.
        ToastUtil.show("发布商品成功,待审核");
        finishDelayed();
    }

    @Override
    public void addCouponFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void getClassifyLevel1Success(CouponTypeResult result) {
        // The fetched list is cached in the UserMessage singleton, so later openings of this
        // screen build the spinner without a request.
        if(result.getList() != null && result.getList().size() > 0){
            UserMessage.getInstance().setCouponTypes(result.getList());
            List<String> typeNames = new ArrayList<>();
            for (CouponTypeData data : UserMessage.getInstance().getCouponTypes()) {
                if(data.getId() == -1)
                    continue;
                typeNames.add(data.getName());
            }

            attachGoodsType(typeNames);
        } else {
            ToastUtil.show(R.string.tip_text_get_type_fail);
        }
    }

    @Override
    public void getClassifyLevel1Failed(String message) {
        // A failed request and an empty list show the same toast, and the spinner stays unfilled
        // either way.
        ToastUtil.show(R.string.tip_text_get_type_fail);
    }

    /**
     * Level-two callbacks are required by ClassifyLevelV2P.IView but have no effect here.
     */
    @Override
    public void getClassifyLevel2Success(int typeId, CouponsResultNoPage result) {
        //该页面不处理二级分类
    }

    @Override
    public void getClassifyLevel2Failed(String message) {
        //该页面不处理二级分类
    }

    //发布成功，延时退出页面
    private void finishDelayed() {
        // Posts mRunnable to the handler created in initData; onDestroy removes it if the activity
        // is destroyed first.
        handler.postDelayed(mRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs without initData having created the
        // handler; removing mRunnable stops a pending finish from reaching a destroyed activity.
        if(handler != null)
            handler.removeCallbacks(mRunnable);
        handler = null;
    }

}
