/*
 * Runs the seller withdrawal form: it loads the current balance and lets the user pick a 2% or 4%
 * rate and enter an amount, account, remark, phone and SMS code, then asks GetCashWorker to submit
 * the request. The two presenters are created in initData, and initComponent immediately calls
 * getCashWorker.getBalance, so initData must run first. Results come back through the
 * GetCashV2P.IView and SmsCodeV2P.IView callbacks, which mostly show toasts or fill tvAllMoney.
 * Two text watchers keep the UI in step with input: the phone watcher gates the captcha button and
 * the money watcher toggles tvOutMoney.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;
import com.gallero.mycoupons.dto.seller.fund.BalanceResult;
import com.gallero.mycoupons.function.common.SmsCodeV2P;
import com.gallero.mycoupons.function.common.SmsCodeWorker;
import com.gallero.mycoupons.function.seller.fund.GetCashV2P;
import com.gallero.mycoupons.function.seller.fund.GetCashWorker;
import com.gallero.mycoupons.util.LimitInputHelper;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class FundWithdrawActivity extends MvpActivity implements View.OnClickListener, GetCashV2P.IView, SmsCodeV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.nsp_tax)
    NiceSpinner nspTax;
    @InjectView(R.id.tv_all_money)
    TextView tvAllMoney;
    @InjectView(R.id.tv_out_money)
    TextView tvOutMoney;
    @InjectView(R.id.et_withdraw_money)
    WithClearEditText etWithdrawMoney;
    @InjectView(R.id.et_pay_account)
    WithClearEditText etPayAccount;
    @InjectView(R.id.et_mark)
    WithClearEditText etMark;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_smscode)
    WithClearEditText etSmscode;
    @InjectView(R.id.btn_get_captcha)
    Button btnGetCaptcha;
    @InjectView(R.id.btn_withdraw)
    Button btnWithdraw;
    @InjectView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Kept as fields so onClick and initComponent can reach the presenters registered in initData.
     */
    private GetCashWorker getCashWorker;
    private SmsCodeWorker smsCodeWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_fund_withdraw;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(getCashWorker = new GetCashWorker());
        // SmsCodeWorker takes this activity, which implements SmsCodeV2P.IView.
        addPresenter(smsCodeWorker = new SmsCodeWorker(this));
        List<String> dataset = new ArrayList<>();
        dataset.add("2%");
        dataset.add("4%");
        // The spinner offers only these two entries; its displayed text is later sent unchanged,
        // percent sign included, as the tax argument of getCash.
        nspTax.attachDataSource(dataset);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        LimitInputHelper limitInputHelper = new LimitInputHelper(etWithdrawMoney);
        tvTitle.setText("资金提现");
        btnBack.setOnClickListener(this);
        // The LimitInputHelper watcher is added before moneyTextWatcher, and Android notifies text
        // watchers in the order they were added.
        etWithdrawMoney.addTextChangedListener(limitInputHelper.getMoneyBuyTextWatcher());
        etPhone.addTextChangedListener(phoneTextWatcher);
        etWithdrawMoney.addTextChangedListener(moneyTextWatcher);


        getCashWorker.getBalance();
        //显示出金额

    }

    @Override
    protected void initListener() {
        super.initListener();
        btnWithdraw.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnGetCaptcha.setOnClickListener(this);
        // This must come after setOnClickListener, which makes a view clickable again; the button
        // starts disabled until phoneTextWatcher sees a long enough number.
        btnGetCaptcha.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_get_captcha:
                // Sends the phone text as typed, together with the fixed argument 3; the button is
                // only clickable once the field holds at least 11 characters.
                smsCodeWorker.getCode(etPhone.getText().toString(), 3);
                break;
            case R.id.btn_withdraw:
                // Nothing is sent unless checkCondition passes; it shows its own toast for the
                // failing field.
                if (checkCondition(etWithdrawMoney.getText().toString(), nspTax.getText().toString(), etPayAccount.getText().toString()
                        , etMark.getText().toString(), etPhone.getText().toString(), etSmscode.getText().toString())) {
                    // Money is parsed as a double; the code is sent as typed, so "0123" stays 0123.
                    getCashWorker.getCash(Double.valueOf(etWithdrawMoney.getText().toString())
                            , nspTax.getText().toString()
                            , etPayAccount.getText().toString()
                            , etMark.getText().toString()
                            , etPhone.getText().toString()
                            , etSmscode.getText().toString());
                }
                break;
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts characters, not digits: any entry of 11 or more characters turns the button
            // blue and clickable, while deleting one character back to 10 greys it out and
            // disables it again.
            if (s.toString().length() >= 11) {
                btnGetCaptcha.setClickable(true);
                btnGetCaptcha.setTextColor(getResources().getColor(R.color.colorBaseBlue));
                btnGetCaptcha.setBackgroundResource(R.drawable.shape_bg_border_corners_blue);
            } else {
                btnGetCaptcha.setClickable(false);
                btnGetCaptcha.setTextColor(getResources().getColor(R.color.colorTextGrayC7));
                btnGetCaptcha.setBackgroundResource(R.drawable.shape_bg_border_corners);

            }
        }
    };


    private TextWatcher moneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field leaves tvOutMoney as it was, so clearing the amount after typing 1500
            // keeps the notice shown.
            if (!TextUtils.isEmpty(s.toString())) {
                // The threshold is inclusive: 1000 and 1500 show tvOutMoney, while 999.99 hides
                // it.
                if (Double.valueOf(s.toString()) >= 1000) {
                    tvOutMoney.setVisibility(View.VISIBLE);
                } else {
                    tvOutMoney.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * 验证条件是否通过
     */
    private boolean checkCondition(String money, String payPercent, String account, String mark, String phone, String smscode) {
        // Checks run in order and stop at the first empty value, so only one toast shows per tap.
        // The remark is passed in but never checked, so an empty remark is accepted.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("请输入提现金额");
            return false;
        } else if (TextUtils.isEmpty(payPercent)) {
            return false;
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入银行账号");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return false;
        } else if (TextUtils.isEmpty(smscode)) {
            ToastUtil.show("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void getCashMoneyFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getCashMoneySuccess(DefaultResult result) {
        // The form is left as it is after success, and the activity stays open.
        ToastUtil.show("提现成功");
    }

    @Override
    public void getBalanceFailed(String msg) {

    }

    @Override
    public void getBalanceSuccess(BalanceResult balanceResult) {
        // Concatenating with an empty string turns whatever getData returns into text for the
        // balance label.
        tvAllMoney.setText("" + balanceResult.getData());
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
    public void getCodeFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getCodeSuccess(SmsCodeResult smsCodeResult) {
        ToastUtil.show("验证码发送成功");
    }

    @Override
    public void checkCodeFailed(String msg) {

    }

    @Override
    public void checkCodeSuccess(CheckSmsCodeResult checkSmsCodeResult) {
    }
}
