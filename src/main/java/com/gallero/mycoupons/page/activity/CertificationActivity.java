/*
 * Collects a seller certification form and submits it through a SellerAuthWorker: three photos (ID
 * front, ID back, licence), seller and contact details, and a province and city pair. Tapping a
 * ChooseImageLayout records the picture type in currentPictureType and opens a popup that offers
 * the camera or the gallery, asking for permission first if it is not held. onActivityResult
 * passes the chosen file to UploadImageWorker tagged with that type, and uploadImageSuccess stores
 * the returned URL in pictures under the type and shows the local bitmap. Province and city lists
 * are parsed from the province.json asset on a worker thread started through handler, which then
 * fills the spinners on the main thread. Submission goes ahead only once checkCondiction finds all
 * three URLs and every text value non-empty.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.JsonBean;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.function.common.UploadImageV2P;
import com.gallero.mycoupons.function.common.UploadImageWorker;
import com.gallero.mycoupons.function.seller.SellerAuthV2P;
import com.gallero.mycoupons.function.seller.SellerAuthWorker;
import com.gallero.mycoupons.util.FileHelper;
import com.gallero.mycoupons.util.GetJsonDataUtil;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 商家认证Activity
 */
public class CertificationActivity extends MvpActivity implements View.OnClickListener, UploadImageV2P.IView, SellerAuthV2P.IView {

    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.nsp_seller_type)
    NiceSpinner nspSellerType;
    /**
     * Bound to the et_goods_name view; its text is sent as the seller name.
     */
    @InjectView(R.id.et_goods_name)
    EditText etSellerName;
    @InjectView(R.id.cil_goods_img)
    ChooseImageLayout cilLicenseImg;
    @InjectView(R.id.cil_identification_front)
    ChooseImageLayout cilIdentificationFront;
    @InjectView(R.id.cil_identification_back)
    ChooseImageLayout cilIdentificationBack;
    @InjectView(R.id.et_business_name)
    EditText etBuinessName;
    @InjectView(R.id.et_business_phone)
    EditText etBuinessPhone;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.nsp_city)
    NiceSpinner nspCity;
    @InjectView(R.id.nsp_province)
    NiceSpinner nspProvince;

    /**
     * Province names in file order. Positions match the province spinner items, which is why the
     * selection listener can read provinceList.get(position). This list and citiesMap are filled
     * on the parsing thread and read on the main thread after MSG_LOAD_SUCCESS.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    //当前被选中的省级地区
    private String currentProvince;
    //当前被选中的地级地区
    private String currentCity;
    //保存城市地区数据
    private Map<String, ArrayList<String>> citiesMap = new HashMap<>();

    /**
     * Holds the most recent popup built by initPopupView, which the popup's buttons dismiss.
     */
    private CustomPopWindow popWindow;
    private UploadImageWorker uploadImageWorker;
    private SellerAuthWorker sellerAuthWorker;

    /**
     * Request codes passed to requestPermission and matched again in doRequestPermissionSuccess
     * and doRequestPermissionFail.
     */
    private final int PERMISSION_CODE_CAMERA = 1;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 2;

    //图片类型：1 身份证正面，2 身份证反面，3 营业执照
    private int currentPictureType;
    //保存上传的图片，键为图片类型
    private Map<Integer,String> pictures;

    /**
     * The parsing thread. It is created at most once, because MSG_LOAD_DATA starts it only while
     * this field is null.
     */
    private Thread thread;

    /**
     * Handler message codes. LOAD_DATA starts parsing and LOAD_SUCCESS fills the spinners.
     * LOAD_FAILED is sent by parseData on a parse error and is handled as a no-op.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Becomes true once the spinners have received the parsed data.
     */
    private boolean isLoaded = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_shop_certification;
    }

    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper.
     * Messages sent from the parsing thread therefore run here, where touching the spinners is
     * allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Both collections are complete at this point, because initJsonData posts this
                    // message only after its loop finishes.
                    nspProvince.attachDataSource(provinceList);
                    nspCity.attachDataSource(citiesMap.get(currentProvince));

                    // The default province is looked up in provinceList. A result of -1 (empty
                    // list or no match) leaves the spinner's selection unchanged.
                    if(getCurrentProvincePos(currentProvince) >= 0) {
                        nspProvince.setSelectedIndex(getCurrentProvincePos(currentProvince));
                    }

                    // currentCity holds the name without the 市 suffix, so the suffix is appended
                    // before matching. For example, 珠海 becomes 珠海市, which is then searched for in
                    // the default province's city list.
                    if(getCurrentCityPos(currentProvince,currentCity + "市") >= 0) {
                        nspCity.setSelectedIndex(getCurrentCityPos(currentProvince,currentCity + "市"));
                    }

                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:

                    break;
            }
        }

    };

    /**
     * 获取当前省份的位置
     * @param province
     * @return
     */
    private int getCurrentProvincePos(String province) {
        // Linear scan using province.equals, so province must not be null. Returns the first
        // matching index, or -1 when the list is empty or nothing matches.
        if(provinceList.size() > 0) {
            for(int i = 0 ; i < provinceList.size() ; i++) {
                if(province.equals(provinceList.get(i))) {
                    return i;
                }
            }
        } else {
            return -1;
        }

        return -1;
    }

    /**
     * 获取当前市区的位置
     * @param city
     * @return
     */
    private int getCurrentCityPos(String province,String city) {
        // Gets the province's city list and scans it for city. Both the else branch and the final
        // return give -1, for an empty map or no match respectively.
        if(citiesMap.size() > 0) {
            List<String> cities = citiesMap.get(province);
            for(int i = 0 ; i < cities.size() ; i ++) {
                if(city.equals(cities.get(i))) {
                    return i;
                }
            }
        } else {
            return -1;
        }

        return -1;
    }

    @Override
    protected void initData() {
        super.initData();

        // Registers both workers as presenters with the MvpActivity base, then starts province
        // parsing by posting MSG_LOAD_DATA.
        uploadImageWorker = new UploadImageWorker(this);
        sellerAuthWorker = new SellerAuthWorker(this);
        addPresenter(uploadImageWorker);
        addPresenter(sellerAuthWorker);
        handler.sendEmptyMessage(MSG_LOAD_DATA);

        // pictures is created here, so uploadImageSuccess and checkCondiction rely on initData
        // having run before them.
        pictures = new HashMap<>();
        // Defaults that MSG_LOAD_SUCCESS later uses to preselect spinner items. The city is stored
        // without its suffix.
        currentProvince = "广东省";
        currentCity = "珠海";
    }

    private void attachGoodsType(List<String> types) {
        // Returns early on a null or empty list, so the seller type spinner keeps whatever data it
        // already has.
        if (types == null || types.size() <= 0) {
            return;
        }
        nspSellerType.attachDataSource(types);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        registerEventBus();

        tvTitle.setText("商家认证");
        cilLicenseImg.setPictureTypeText("营业执照");
        cilIdentificationFront.setPictureTypeText("身份证正面");
        cilIdentificationBack.setPictureTypeText("身份证反面");

        // Each picture slot sets currentPictureType to its code (3 licence, 1 ID front, 2 ID back)
        // before opening the popup. onActivityResult later reads that value to tag the upload, so
        // the chosen image goes to whichever slot was tapped last.
        cilLicenseImg.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 3;
                initPopupView();
            }
        });

        cilIdentificationFront.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 1;
                initPopupView();
            }
        });

        cilIdentificationBack.getDefaultLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 2;
                initPopupView();
            }
        });

        //默认为广东省珠海
        nspProvince.setText(currentProvince);
        // Shows the default names as text before the spinners have any data; the handler attaches
        // the parsed lists later.
        nspCity.setText(currentCity);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Both buttons go to onClick(View) below, which switches on the view id.
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        nspProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes provinceList because the province spinner was given that same
                // list.
                String pro = provinceList.get(position);
                //含有市,区才进行判断
                if(citiesMap.get(pro) != null) {
                    // A province with one city or none hides the city spinner's arrow and makes it
                    // unclickable; otherwise both are restored. A province absent from citiesMap
                    // leaves the city spinner untouched.
                    if(citiesMap.get(pro).size() <= 1) {
                        nspCity.hideArrow();
                        nspCity.setClickable(false);
                    }else {
                        nspCity.showArrow();
                        nspCity.setClickable(true);
                    }

                    // Replaces the city choices with the list for the newly selected province.
                    nspCity.attachDataSource(citiesMap.get(pro));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // City selection needs no handling here, because the submitted city is read from nspCity's
        // text at commit time.
        nspCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Validation reads the current text of each field, and the request is sent only if
                // checkCondiction passes. Picture URLs are taken from pictures by type (3 licence,
                // 1 ID front, 2 ID back), and province and city come from the spinners' text.
                if (checkCondiction(etSellerName.getText().toString(),etBuinessName.getText().toString(),etBuinessPhone.getText().toString(),nspProvince.getText().toString() ,nspCity.getText().toString(),etAddress.getText().toString())) {
                    // The seller type argument is passed as a fixed literal string, not read from
                    // nspSellerType.
                    sellerAuthWorker.doSellerAuth("商家类型",etSellerName.getText().toString(),pictures.get(3),pictures.get(1),pictures.get(2),etBuinessName.getText().toString(),etBuinessPhone.getText().toString(),nspProvince.getText().toString(),nspCity.getText().toString(),etAddress.getText().toString());
                }
                break;
        }
    }

    /**
     * 检查认证输入的内容
     */
    private boolean checkCondiction(String sellerName,String businessName,String businessPhone,String province,String city,String address) {
       // Checks run in order and stop at the first failure, showing one toast: photos, then seller
       // name, contact name, phone, province, city and address. TextUtils.isEmpty treats a missing
       // map entry (null) the same as an empty string.
       if(TextUtils.isEmpty(pictures.get(3)) || TextUtils.isEmpty(pictures.get(1)) || TextUtils.isEmpty(pictures.get(2))) {
           ToastUtil.show("请上传相关照片");
           return false;
       }

      if(TextUtils.isEmpty(sellerName)) {
          ToastUtil.show("商家名字不能为空");
          return false;
      }

      if(TextUtils.isEmpty(businessName)) {
          ToastUtil.show("请输入联系人姓名");
          return false;
      }

      if(TextUtils.isEmpty(businessPhone)) {
          ToastUtil.show("请输入联系方式");
          return false;
      }

      if(TextUtils.isEmpty(province)) {
          ToastUtil.show("请选择省份");
          return false;
      }

      if(TextUtils.isEmpty(city)) {
          ToastUtil.show("请选择城市");
          return false;
      }

      if(TextUtils.isEmpty(address)) {
          ToastUtil.show("请输入详细地址");
          return false;
      }

      return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here, which also skips the super call at the end.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 188 and 909 are the request codes that openImageSelector and openCamera pass to
            // forResult.
            case 188:
            case 909:
                if (data == null) {
                    break;
                }
                // Only the first selected item is used. An empty result shows a toast and uploads
                // nothing.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() == 0) {
                    ToastUtil.show(getString(R.string.text_get_image_fail));
                    break;
                }
                String path = "";
                LocalMedia media = selectList.get(0);
                // The path prefers the compressed copy, then the cropped copy, then the original
                // file. The gallery picker enables cropping, so its picks can carry a cut path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }

                // Any other currentPictureType value, such as 0 when no slot was tapped, uploads
                // nothing.
                switch (currentPictureType) {
                    case 1:
                        uploadImageWorker.uploadImage(path,1);
                        break;
                    case 2:
                        uploadImageWorker.uploadImage(path,2);
                        break;
                    case 3:
                        uploadImageWorker.uploadImage(path,3);
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开图片选择器（单选）
     */
    private void openImageSelector() {
        // Gallery picker for images only, single selection, three columns, no camera tile, no
        // compression and cropping enabled. Its result arrives in onActivityResult with code 188.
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
     * 打开相机
     */
    private void openCamera() {
        // Takes a photo whose result arrives in onActivityResult with code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(909);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Runs the action that was waiting for the granted permission: the camera for
        // PERMISSION_CODE_CAMERA, or the gallery for PERMISSION_CODE_EXTERNAL_STORAGE.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                openCamera();
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                openImageSelector();
            default:
                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        // Shows a toast naming the denied permission; no picker is opened.
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                ToastUtil.show(getString(R.string.text_get_camera_permission_fail));
                break;
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                break;
            default:
                break;
        }
    }

    private void initJsonData() {
        // Runs on the parsing thread. For each province in province.json it adds the name to
        // provinceList and maps it to its city names. For example, a province with two cities adds
        // one entry to provinceList and a two-element list to citiesMap.
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(this, "province.json"));
        for (int i = 0; i < jsonBean.size(); i++) {
            provinceList.add(jsonBean.get(i).getName());

            ArrayList<String> city_AreaList = new ArrayList<>();
            //该省的城市列表（第二级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                city_AreaList.add(jsonBean.get(i).getCityList().get(c).getName());
            }

            citiesMap.put(jsonBean.get(i).getName(), city_AreaList);
        }

        // Posted even when parseData caught an error, in which case the lists may be empty or
        // partly filled.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 解析json数据
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Parses the text as a JSON array and converts each element to a JsonBean with Gson, one
        // object at a time. Any exception stops the loop, posts MSG_LOAD_FAILED and returns the
        // entries parsed before the failure, which may be none.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 初始化选择图片的弹窗
     */
    private void initPopupView() {
        // Builds a full-screen popup with camera, gallery and cancel actions. The cancel button
        // and v_space only dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_head_picture, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Opens the camera at once if the permission is held. Otherwise
                    // requestPermission leads to doRequestPermissionSuccess, which opens the
                    // camera after the grant.
                    case R.id.btn_take_picture:
                        //XXX 拍照
                        if (hasPermission(Manifest.permission.CAMERA)) {
                            openCamera();
                        } else {
                            requestPermission(PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);
                        }
                        // The popup is dismissed right away, even while a permission request is
                        // still pending.
                        if (popWindow != null) {
                            popWindow.dissmiss();
                        }
                        break;
                    // The gallery needs both external storage permissions and follows the same
                    // grant-then-open path through PERMISSION_CODE_EXTERNAL_STORAGE.
                    case R.id.btn_choose_picture:
                        //XXX 相册选取
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            openImageSelector();
                        } else {
                            requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        if (popWindow != null) {
                            popWindow.dissmiss();
                        }
                        break;
                    case R.id.v_space:
                    case R.id.btn_cancel:
                        if (popWindow != null) {
                            popWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.btn_take_picture).setOnClickListener(listener);
        view.findViewById(R.id.btn_choose_picture).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.v_space).setOnClickListener(listener);
        // Shown at ll_container with no gravity and zero offset. The new instance replaces
        // popWindow, so the listener above dismisses the popup just shown.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any queued handler messages so that MSG_LOAD_SUCCESS cannot touch the spinners
        // after the activity is destroyed.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageResult result, int imgPosition, String localPath) {
        // Only a non-empty URL is stored, keyed by imgPosition (the type passed to uploadImage),
        // and a later upload of the same type overwrites it. Without a URL the method returns
        // before updating the preview, so checkCondiction still reports the photo as missing.
        if(result.getFile() != null && !TextUtils.isEmpty(result.getFile().getUrl())) {
            pictures.put(imgPosition,result.getFile().getUrl());
        } else {
            return;
        }

        // The preview is decoded from the local file, not downloaded from the uploaded URL.
        switch (imgPosition) {
            case 1:
                cilIdentificationFront.getIvImg().setImageBitmap(FileHelper.getLoacalBitmap(localPath));
                cilIdentificationFront.showImg();
                break;
            case 2:
                cilIdentificationBack.getIvImg().setImageBitmap(FileHelper.getLoacalBitmap(localPath));
                cilIdentificationBack.showImg();
                break;
            case 3:
                cilLicenseImg.getIvImg().setImageBitmap(FileHelper.getLoacalBitmap(localPath));
                cilLicenseImg.showImg();
                break;
        }

        //清除裁剪出来的缓存图片
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void uploadImageFailed(String error, int imgPosition) {
        // Only shows the error. No URL is stored, so the slot keeps its previous state.
        ToastUtil.show(error);
    }

    @Override
    public void sellerAuthSuccess(DefaultResult result) {
        ToastUtil.show("申请成功，待审核");

        // Stores a persistent on_certification flag with Hawk and returns RESULT_OK to the caller
        // before closing.
        Hawk.put("on_certification",true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sellerAuthFailed(String error) {
        // Only shows the error. The form stays filled, so the user can submit again.
        ToastUtil.show(error);
    }

    /**
     * 账号在别处登陆，token被失效
     */
    @Override
    public void tokenExpire() {

    }

    /**
     * Empty, so no loading indicator appears during uploads or submission.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
