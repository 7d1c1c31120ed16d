/*
 * Screen where the user edits a company name, a province and city, and a detail address, then
 * submits them through CompanyAddressWorker. On start, initComponent fills the inputs from the
 * cached UserData, while initData has the handler start a background thread that parses
 * province.json into three parallel picker lists. The handler's MSG_LOAD_SUCCESS sets isLoaded,
 * which gates the location picker. Saving validates the inputs and skips a request that changes
 * nothing. On the success callback the new values go into the cached UserData, which is stored
 * with Hawk, and the screen closes 800 ms later.
 */
package com.gallero.mycoupons.page.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.JsonBean;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.function.user.CompanyAddressV2P;
import com.gallero.mycoupons.function.user.CompanyAddressWorker;
import com.gallero.mycoupons.util.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * @desc：公司地址
 */
public class CompanyAddressActivity extends MvpActivity implements View.OnClickListener, CompanyAddressV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.btn_save)
    Button btnSave;

    /**
     * Hint shown in tvLocation when the cached user data lacks a province or a city.
     */
    private static final String initialAddress = "选择地址";

    /**
     * province and city come either from the cached user data in initComponent or from the picker,
     * and tryingSave requires both; area is set only by the picker.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    private CompanyAddressWorker companyAddressWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_address;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered with addPresenter before the load message is sent, so tryingSave can use it
        // later.
        companyAddressWorker = new CompanyAddressWorker();
        addPresenter(companyAddressWorker);

        // Parsing is started through the handler, which creates the parsing thread at most once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("个人地址");
        btnBack.setOnClickListener(this);

        if (UserMessage.getInstance().getUserData() != null) {
            String userProvince = UserMessage.getInstance().getUserData().getCompanyProvince();
            String userCity = UserMessage.getInstance().getUserData().getCompanyCity();
            // Province and city are shown only as a pair: if either is missing, the label falls
            // back to the hint and neither field is set, so saving then needs a picker choice.
            if (TextUtils.isEmpty(userProvince) || TextUtils.isEmpty(userCity)) {
                tvLocation.setHint(initialAddress);
                tvLocation.setText("");
            } else {
                // Copying the stored values lets the user save a change to the name or address
                // without reopening the picker.
                province = userProvince;
                city = userCity;
                tvLocation.setText(userProvince + " " + userCity);
                tvLocation.setHint("");
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getCompanyAddress()))
                etAddress.setText(UserMessage.getInstance().getUserData().getCompanyAddress());
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getCompany()))
                etName.setText(UserMessage.getInstance().getUserData().getCompany());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnSave.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        // The name is capped at 30 characters and the address at 100.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Only the name is trimmed before validation.
                String companyName = etName.getText().toString().trim();
                String detailAddress = etAddress.getText().toString();
                tryingSave(companyName, detailAddress);
                break;
            case R.id.tv_location:
                // The picker needs the three lists built by initLocationJsonData, so it opens only
                // after MSG_LOAD_SUCCESS has set isLoaded.
                if (isLoaded) {
                    chooseLocation();
                } else {
                    ToastUtil.show("解析地址中，请稍后再试");
                }
                break;
        }
    }

    /**
     * Checks the inputs in the order name, then province and city, then address, and shows a toast
     * for the first one that is empty. Otherwise it sends a new UserData holding the four values
     * to the worker.
     */
    private void tryingSave(String companyName, String detailAddress) {
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show("请输入公司名称");
        } else if (TextUtils.isEmpty(city) || TextUtils.isEmpty(province)) {
            ToastUtil.show("未选择地址");
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show("请输入详细地址");
        } else {
            if (UserMessage.getInstance().getUserData() != null) {
                //已有地址，尝试修改
                String userCompany = UserMessage.getInstance().getUserData().getCompany();
                String userProvince = UserMessage.getInstance().getUserData().getCompanyProvince();
                String userCity = UserMessage.getInstance().getUserData().getCompanyCity();
                String userArea = UserMessage.getInstance().getUserData().getCompanyAddress();
                // A save counts as unchanged only when the stored province, city and address are
                // all non-empty and equal the current values, and the name matches too. For
                // example, the same four values as stored show a toast and return, while changing
                // only the name goes through.
                if (!TextUtils.isEmpty(userProvince)
                        && !TextUtils.isEmpty(userCity)
                        && !TextUtils.isEmpty(userArea)
                        && companyName.equals(userCompany)
                        && userProvince.equals(province)
                        && userCity.equals(city)
                        && userArea.equals(detailAddress)) {
                    //未修改字段
                    ToastUtil.show("请至少修改一个字段");
                    return;
                }
            }
            UserData userData = new UserData();
            userData.setCompany(companyName);
            userData.setCompanyProvince(province);
            userData.setCompanyCity(city);
            userData.setCompanyAddress(detailAddress);

            companyAddressWorker.updateCompanyAddress(userData);
        }
    }

    /**
     * Picker data: index i of options1Items is a province, options2Items.get(i) holds its city
     * names, and options3Items.get(i).get(c) holds the areas of city c, so the three lists must be
     * filled in step.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Thread thread;

    private static final int MSG_LOAD_DATA = 10;
    private static final int MSG_LOAD_SUCCESS = 11;
    private static final int MSG_LOAD_FAILED = 12;

    /**
     * Written only on the main thread by the handler, after the background thread has finished
     * filling the lists.
     */
    private boolean isLoaded = false;

    /**
     * Closes the screen; it is posted with an 800 ms delay after a successful update.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A repeated MSG_LOAD_DATA therefore does not parse the file a second time.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initLocationJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Runs on the background thread. It parses the province file, then builds each province's city
     * and area lists in the same order as options1Items before sending MSG_LOAD_SUCCESS.
     */
    private void initLocationJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        options1Items = parseData(JsonData);

        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配

                if (options1Items.get(i).getCityList().get(c).getArea() == null
                        || options1Items.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without area data gets a one-element list holding an empty string, so
                    // the third column shows one blank row and the picker returns that empty
                    // string as the area.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                }
                //添加该省所有地区数据
                Province_AreaList.add(City_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Sent only after every province has been added to both derived lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. On any exception it stops,
     * posts MSG_LOAD_FAILED and returns the beans parsed so far, which may be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void chooseLocation() {
        // Province cached in Hawk under user_province; it is used only to preselect the first
        // picker column.
        String room_perProvince = (String) Hawk.get("user_province");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                String tx = province + " " + city + " "
                        + area;

                tvLocation.setText(tx);
            }
        }).setTitleText("选择地址")
                .setTitleColor(getResources().getColor(R.color.colorTextGray33))
                .setSubmitColor(getResources().getColor(R.color.colorBaseTheme))
                .setCancelColor(getResources().getColor(R.color.colorDarkGrayText))
                .setDividerColor(getResources().getColor(R.color.colorDarkLineBg))
                .setTextColorCenter(getResources().getColor(R.color.colorTextGray33))
                .setTitleSize(18)
                .setSubCalSize(16)
                .setContentTextSize(16)
                .build();

        //判断是否有缓存数据
        if (!TextUtils.isEmpty(room_perProvince)) {
            //设置默认选中的省份
            if (getPosProvince(room_perProvince) >= 0) {
                pvOptions.setSelectOptions(getPosProvince(room_perProvince), 0, 0);
            }
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Finds a province by its first two characters; for example, a name whose first two characters
     * equal those of entry 5 returns 5. Empty data returns -1, and so does reaching an entry or a
     * name shorter than two characters before a match.
     */
    private int getPosProvince(String name) {
        if (options1Items == null || options1Items.size() == 0) {
            return -1;
        }
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().length() < 2
                    || name.length() < 2) {
                return -1;
            }
            if (options1Items.get(i).getName()
                    .substring(0, 2).equals(name.substring(0, 2))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing all pending messages and callbacks keeps a queued load message or the
            // delayed finish from reaching a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(mRunnable);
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
    public void updateCompanyAddressSuccess(DefaultResult result, UserData userData) {
        // Only the cached UserData is updated here; Hawk then persists it under user_message.
        if (UserMessage.getInstance().getUserData() != null) {
            UserMessage.getInstance().getUserData().setCompanyAddressMessage(userData.getCompany(),userData.getCompanyProvince(), userData.getCompanyCity(), userData.getCompanyAddress());
        }
        Hawk.put("user_message", UserMessage.getInstance().getUserData());

        ToastUtil.show("更新地址成功");
        mHandler.postDelayed(mRunnable, 800);
    }

    @Override
    public void updateCompanyAddressFailed(String msg) {
        // Concatenating with an empty string turns a null message into the text null rather than
        // passing null to the toast.
        ToastUtil.show("" + msg);
    }
}
