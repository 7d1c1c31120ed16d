/*
 * Edits and saves the user's delivery details: recipient name, phone, postcode, province, city and
 * street address. initComponent fills the form from the UserMessage singleton. initData sends
 * MSG_LOAD_DATA, and the handler starts one background thread that parses province.json into three
 * index-aligned lists and then reports back with MSG_LOAD_SUCCESS. Only after that does tapping
 * the location text open a three-column picker, whose choice replaces province and city. Saving
 * validates the fields, refuses an unchanged form and hands a new UserData to AddressWorker; a
 * success callback updates and persists the stored user data and closes the screen after a delay.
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
import com.gallero.mycoupons.function.user.AddressV2P;
import com.gallero.mycoupons.function.user.AddressWorker;
import com.gallero.mycoupons.util.GetJsonDataUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressActivity extends MvpActivity implements View.OnClickListener, AddressV2P.IView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.btn_save)
    Button btnSave;
    private static final String initialAddress = "选择地址";
    /**
     * Set either from stored user data in initComponent or by the picker; tryingSave requires both
     * province and city to be non-empty.
     */
    private String province;
    private String city;
    private String area;
    private AddressWorker addressWorker;

    /**
     * MSG_LOAD_DATA starts parsing and MSG_LOAD_SUCCESS marks it finished. MSG_LOAD_FAILED has no
     * case of its own and falls to default, so isLoaded stays false after a parse error.
     */
    private static final int MSG_LOAD_DATA = 10;
    private static final int MSG_LOAD_SUCCESS = 11;
    private static final int MSG_LOAD_FAILED = 12;
    private Thread thread;
    /**
     * Posted with an 800 ms delay after a successful save to close the screen; onDestroy removes
     * it if it is still pending.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Picker data, kept index-aligned: options1Items[i] is province i, options2Items[i] holds that
     * province's city names, and options3Items[i][j] holds the area names of city j. The
     * background thread writes these lists, and they are read only after isLoaded is set.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set on the handler's thread when MSG_LOAD_SUCCESS arrives, and that message is sent only
     * after all three lists are filled; onClick will not open the picker until then.
     */
    private boolean isLoaded = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //子线程中解析省市区数据
                                initLocationJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        addressWorker = new AddressWorker();
        addPresenter(addressWorker);

        // Parsing is only requested here; the handler starts the thread, so initData does not
        // block while province.json is read.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("个人地址");
        btnBack.setOnClickListener(this);
        if (UserMessage.getInstance().getUserData() != null) {
            //可能出现有地址但没保存下省市，如果省市为空都设为初始地址
            String province = UserMessage.getInstance().getUserData().getProvince();
            String city = UserMessage.getInstance().getUserData().getCity();
            // Province and city are restored only as a pair. If either is empty, both fields stay
            // null and the hint shows, so the user must pick a location before saving. The
            // restored text holds just province and city, without an area.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                this.province = province;
                this.city = city;
                tvLocation.setText(province + " " + city);
                tvLocation.setHint("");
            } else {
                tvLocation.setHint(initialAddress);
                tvLocation.setText("");
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getAddress())) {
                etAddress.setText(UserMessage.getInstance().getUserData().getAddress());
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getReceiveName())) {
                etName.setText(UserMessage.getInstance().getUserData().getReceiveName());
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getReceivePhone())) {
                etPhone.setText(UserMessage.getInstance().getUserData().getReceivePhone());
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getCodeX())) {
                etCode.setText(UserMessage.getInstance().getUserData().getCodeX());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnSave.setOnClickListener(this);
        tvLocation.setOnClickListener(this);

        // Length caps: 15 characters for the name, 11 for the phone, 6 for the postcode and 100
        // for the address.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Name, phone and postcode are trimmed before validation; the address is passed as
                // typed.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString();
                String postcode = etCode.getText().toString().trim();
                tryingSave(name, phone, address, postcode);
                break;
            case R.id.tv_location:
                // The picker reads the option lists, so it opens only after parsing has finished;
                // before that, a toast asks the user to try again later.
                if (isLoaded) {
                    chooseLocation();
                } else {
                    ToastUtil.show("解析地址中，请稍后再试");
                }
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

    /**
     * Checks run in the order name, phone, province with city, then address; the first empty one
     * shows a toast and stops the save. The postcode is not required.
     */
    private void tryingSave(String name, String phone, String detail, String postcode) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入电话");
            return;
        }
        if (TextUtils.isEmpty(this.city) || TextUtils.isEmpty(this.province)
                ) {
            ToastUtil.show("未选择地址");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        // The unchanged-form check applies only when all six stored values are non-empty. With no
        // stored postcode, the check is skipped and resubmitting the same values still sends an
        // update. With all six stored and all six equal to the new ones, the save is refused.
        if (UserMessage.getInstance().getUserData() != null) {
            String oldName = UserMessage.getInstance().getUserData().getReceiveName();
            String oldPhone = UserMessage.getInstance().getUserData().getReceivePhone();
            String oldPost = UserMessage.getInstance().getUserData().getCodeX();
            String oldProvince = UserMessage.getInstance().getUserData().getProvince();
            String oldCity = UserMessage.getInstance().getUserData().getCity();
            String oldAddress = UserMessage.getInstance().getUserData().getAddress();
            if (!TextUtils.isEmpty(oldName) && !TextUtils.isEmpty(oldPhone)
                    && !TextUtils.isEmpty(oldPost) && !TextUtils.isEmpty(oldProvince)
                    && !TextUtils.isEmpty(oldCity) && !TextUtils.isEmpty(oldAddress)) {
                if (oldName.equals(name) && oldPhone.equals(phone)
                        && oldPost.equals(postcode) && oldProvince.equals(province)
                        && oldCity.equals(city) && oldAddress.equals(detail)) {
                    ToastUtil.show("请至少修改一个字段");
                    return;
                }
            }
        }
        // The new UserData carries only the six address fields to AddressWorker; the stored user
        // data is not touched here, only in updateAddressSuccess.
        UserData userData = new UserData();
        userData.setReceiveName(name);
        userData.setReceivePhone(phone);
        userData.setProvince(this.province);
        userData.setCity(this.city);
        userData.setAddress(detail);
        userData.setCodeX(postcode);
        addressWorker.updateAddress(userData);

    }

    /**
     * Runs on the background thread started by MSG_LOAD_DATA. For each province it builds a list
     * of city names and, for each city, a list of areas. A city with a null or empty area list
     * gets a one-item list holding an empty string, so the third picker column still has an item
     * at that index. Example: a province with cities P and Q, where Q has no areas, yields the
     * city list [P, Q] and two area lists, P's areas and the one-item list.
     */
    private void initLocationJsonData() {//解析数据
        //获取json数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(AddressActivity.this, "province.json");
        //用Gson 转成实体
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                cityList.add(jsonBean.get(i).getCityList().get(j).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                if (jsonBean.get(i).getCityList().get(j).getArea() == null || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
        // mHandler is copied and null-checked because onDestroy sets it to null; if the activity
        // is destroyed during parsing, no success message is sent.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }

    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. Any exception stops the
     * loop, posts MSG_LOAD_FAILED and returns the beans parsed so far, which may be none; the
     * caller never sees the exception.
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
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Builds a new picker on each call. If the province stored under the user_province key matches
     * a parsed province in getPosProvince, that province is preselected with its first city and
     * first area.
     */
    private void chooseLocation() {
        String userProvince = (String) Hawk.get("user_province");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                String mTx = province + " "
                        + city + " "
                        + area;
                tvLocation.setText(mTx);
            }
        }).setTitleText("选择地址")
                .setTitleColor(getResources().getColor(R.color.colorTextGray33))
                .setSubmitColor(getResources().getColor(R.color.colorBaseTheme))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorDarkGrayText))//取消按钮文字颜色
                .setDividerColor(getResources().getColor(R.color.colorDarkLineBg))
                .setTextColorCenter(getResources().getColor(R.color.colorTextGray33)) //设置选中项文字颜色
                .setTitleSize(18)
                .setSubCalSize(16)
                .setContentTextSize(16)
                .build();
        if (!TextUtils.isEmpty(userProvince)) {//如果用户省份有数据，那就获取相同省份的位置
            if (getPosProvince(userProvince) >= 0) {
                int first = getPosProvince(userProvince);
                pvOptions.setSelectOptions(first, 0, 0);
            }
        }

        pvOptions.setPicker(options1Items, options2Items, options3Items);

        pvOptions.show();
    }

    //数据中的省份的位置
    private int getPosProvince(String prov) {
        // Compares only the first two characters and returns the first province that matches; for
        // example, a stored value ABx matches an entry ABy. If prov, or any entry reached before a
        // match, is shorter than two characters, the search stops at once with -1.
        if (options1Items != null && options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().length() >= 2 && prov.length() >= 2) {
                    if (options1Items.get(i).getName().substring(0, 2).equals(prov.substring(0, 2))) {
                        return i;
                    }
                } else {
                    return -1;
                }
            }

            return -1;

        } else {
            return -1;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending message and callback, including a
        // queued load message and the delayed finish. Setting mHandler to null makes a parse
        // thread that is still running skip its success message.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);//为了防止内存泄漏
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
    }

    @Override
    public void updateAddressSuccess(DefaultResult dfResult, UserData userData) {
        // The in-memory user data takes the new address only when it exists; it is then saved
        // under the user_message key.
        if (UserMessage.getInstance().getUserData() != null) {
            UserMessage.getInstance().getUserData().setAddressMessage(userData.getReceiveName(),
                    userData.getReceivePhone(), userData.getProvince(), userData.getCity(), userData.getAddress(), userData.getCodeX());
        }
        Hawk.put("user_message", UserMessage.getInstance().getUserData());
        ToastUtil.show("更新地址成功");
        mHandler.postDelayed(mRunnable, 800);
    }

    @Override
    public void updateAddressFailed(String msg) {
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to ToastUtil.
        ToastUtil.show("" + msg);

    }

}
