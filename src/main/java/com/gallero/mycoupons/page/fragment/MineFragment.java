/*
 * Drives the account page: it shows either a logged-out or a logged-in header, sends taps on its
 * rows and buttons to other screens, and reflects the user's seller certification state on one
 * button. A non-empty access_token in Hawk counts as logged in, and user details come from the
 * UserMessage singleton, which initComponent refills from Hawk when it is empty. EventBus messages
 * about login, logout, password, nickname and avatar changes redraw the header. Seller-status
 * queries go through IsSellerWorker, and their results are handled in getIsSellerSuccess or
 * getIsSellerFailed. The boolean passed with each query tells those handlers whether it was a
 * publish-goods check or a header refresh.
 */
package com.gallero.mycoupons.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.dto.seller.IsSellerResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.seller.IsSellerV2P;
import com.gallero.mycoupons.function.seller.IsSellerWorker;
import com.gallero.mycoupons.page.activity.AllOrderActivity;
import com.gallero.mycoupons.page.activity.CertificationActivity;
import com.gallero.mycoupons.page.activity.CollectCouponsActivity;
import com.gallero.mycoupons.page.activity.CouponsListActivity;
import com.gallero.mycoupons.page.activity.FeedbackListActivity;
import com.gallero.mycoupons.page.activity.FootmarkActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.OnlineShopActivity;
import com.gallero.mycoupons.page.activity.OrderActivity;
import com.gallero.mycoupons.page.activity.SettingActivity;
import com.gallero.mycoupons.page.activity.ShopCartActivity;
import com.gallero.mycoupons.page.activity.UserMessageActivity;
import com.gallero.mycoupons.page.activity.WaitPayOrderActivity;
import com.gallero.mycoupons.page.activity.seller.AddGoodsActivity;
import com.gallero.mycoupons.page.activity.seller.SellerMainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvpFragment implements View.OnClickListener, IsSellerV2P.IView {

    /**
     * Request codes for the two screens opened for a result. They must differ so onActivityResult
     * can tell the results apart.
     */
    private static final int REQUEST_CODE_LOGIN = 1000;
    private static final int REQUEST_CERTIFICATION = 10001;

    /**
     * Factory that attaches an empty argument Bundle. The shown code reads nothing back from it.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs on the main thread because every branch touches views. The message is matched as an
     * exact string, so a message that matches no case is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        switch (event.getMessage()) {
            case "LOGIN_SUCCESS":
                showUserData();
                break;

            // Logout, a password change and an expired token all reset the header to the
            // logged-out look.
            case "LOGOUT_SUCCESS":
            case "UPDATE_PWD_SUCCESS":
                showUnLoginView();
                break;

            case "TOKEN_EXPIRE":
                showUnLoginView();
                break;

            case "UPDATE_NICKNAME_SUCCESS":
                // Only the name is refreshed. A missing user or an empty nickname leaves the
                // current text in place.
                UserData userData = UserMessage.getInstance().getUserData();
                if (userData != null && !TextUtils.isEmpty(userData.getNickName())) {
                    tvUserName.setText(userData.getNickName());
                }
                break;
            case "UPDATE_PROFILE_SUCCESS":
                // The cover path is appended to a fixed server base to form the image address.
                // Without a cover the current image is kept, whereas showUserData falls back to
                // the default head image.
                if (UserMessage.getInstance().getUserData() != null && !TextUtils.isEmpty(UserMessage.getInstance().getUserData().getCover())) {
                    String headImg = "http://203.0.113.10:10001" + UserMessage.getInstance().getUserData().getCover();
                    GlideUtil.loadPicture(headImg, ivHeadImg);
                }
                break;
        }
    }

    @Override
    protected void initComponent() {
        // The worker is created and registered as a presenter before anything else, because
        // showUserData, called at the end of this method, sends a query through it.
        isSellerWorker = new IsSellerWorker(getFrameActivity());
        addPresenter(isSellerWorker);

        // Registering here is what lets getEventMessage receive the login and profile events.
        registerEventBus();

        // Every click target shares onClick, which dispatches on the view id.
        btnSetting.setOnClickListener(this);
        ivHeadImg.setOnClickListener(this);
        btnAuthentication.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        rlMineChange.setOnClickListener(this);
        rlToCoupons.setOnClickListener(this);
        rlPublishGoods.setOnClickListener(this);
        rlOnlineShop.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlCollection.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        rlAllOrder.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        rlCustomService.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        llPurchased.setOnClickListener(this);
        llConsumed.setOnClickListener(this);
        llWaitPay.setOnClickListener(this);
        llShopcart.setOnClickListener(this);
        btnShopCenter.setOnClickListener(this);
        btnShopCenter.setVisibility(View.GONE);

        // isLogin shows its login prompt whenever no token is stored, so opening this page while
        // logged out shows the prompt too.
        if (isLogin()) {
            // When a token exists but the singleton holds no user, the user saved in Hawk under
            // user_message is loaded into the singleton first, so showUserData has data to draw.
            if (UserMessage.getInstance().getUserData() == null) {
                UserMessage.getInstance().setUserData((UserData) Hawk.get("user_message"));
            }
            showUserData();
        } else {
            showUnLoginView();
        }
    }

    /**
     * A null or empty access_token counts as logged out. Every false result also shows a toast, so
     * callers use this both as the check and as the prompt.
     */
    private boolean isLogin() {
        if (!TextUtils.isEmpty(Hawk.<String>get("access_token"))) {
            return true;
        } else {
            ToastUtil.show("请先登录");
            return false;
        }
    }

    /**
     * 显示用户信息
     */
    private void showUserData() {
        // The query uses isToAdd false, so its result only updates the certification button and
        // the shop center. The layout switches before the user is read, so with a null user the
        // logged-in layout appears with the previous name and image.
        isSellerWorker.isSeller(false);
        showLonigedView();
        UserData user = UserMessage.getInstance().getUserData();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickName())) {
                tvUserName.setText(user.getNickName());
            }
            // An empty cover resets the avatar to the default head; otherwise the cover path is
            // joined to the server base and loaded with Glide.
            if (!TextUtils.isEmpty(user.getCover())) {
                String headImg = "http://203.0.113.10:10001" + user.getCover();
                GlideUtil.loadPicture(headImg, ivHeadImg);
            } else {
                ivHeadImg.setImageResource(R.mipmap.icon_default_head);
            }
        }
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The settings button and the avatar fall through to the same case and open the user
            // profile screen.
            case R.id.btn_setting:
            case R.id.iv_head_img:      // 头像
                if (isLogin()) {
                    gotoActivityNotClose(UserMessageActivity.class, null);
                }
                break;

            case R.id.btn_authentication:   // 认证
                break;

            case R.id.btn_shop_center:
                if (isLogin()) {
                    gotoActivityNotClose(SellerMainActivity.class, null);
                }
                break;

            case R.id.rl_mine_change:   // 我要兑换
                ToastUtil.show("未开发");
                break;

            case R.id.rl_to_coupons:    // 去兑换
                if (isLogin()) {
                    gotoActivityNotClose(CouponsListActivity.class, null);
                }
                break;

            // Publishing goods asks for seller status with isToAdd true instead of opening a
            // screen directly. getIsSellerSuccess then opens the add-goods screen only for status
            // 2.
            case R.id.rl_publish_goods: // 宝贝上架
                if (isLogin()) {
                    isSellerWorker.isSeller(true);
                }
                break;

            case R.id.rl_online_shop:   // 线上商家
                gotoActivityNotClose(OnlineShopActivity.class, null);
                break;

            case R.id.rl_balance:   // 我的余额
                ToastUtil.show("未开发");
                break;

            case R.id.rl_collection:    // 我的收藏
                if (isLogin()) {
                    gotoActivityNotClose(CollectCouponsActivity.class, null);
                }
                break;

            case R.id.rl_history:   // 我的足迹
                if (isLogin()) {
                    gotoActivityNotClose(FootmarkActivity.class, null);
                }
                break;

            case R.id.rl_all_order: // 全部订单
                if (isLogin()) {
                    gotoActivityNotClose(AllOrderActivity.class, null);
                }
                break;

            case R.id.rl_message:   // 我的消息
                if (isLogin()) {
                    gotoActivityNotClose(MessageActivity.class, null);
                }
                break;

            case R.id.rl_custom_service:    // 意见反馈
                if (isLogin()) {
                    gotoActivityNotClose(FeedbackListActivity.class, null);
                }
                break;

            case R.id.ll_purchased: // 已购买
                if (isLogin()) {
                    goToOrderActivity(1);
                }
                break;

            case R.id.ll_consumed:  // 已消费
                if (isLogin()) {
                    goToOrderActivity(0);
                }
                break;

            case R.id.ll_wait_pay:  // 待支付
                if (isLogin()) {
                    gotoActivityNotClose(WaitPayOrderActivity.class, null);
                }
                break;

            case R.id.ll_shopcart:  // 购物车
                if (isLogin()) {
                    gotoActivityNotClose(ShopCartActivity.class, null);
                }
                break;

            case R.id.rl_setting:   // 设置
                gotoActivityNotClose(SettingActivity.class, null);
                break;

            // This entry skips the isLogin check because it is the way to log in. It opens the
            // login screen for a result with REQUEST_CODE_LOGIN.
            case R.id.btn_login:    // 登录
                gotoActivityForResult(REQUEST_CODE_LOGIN, LoginActivity.class, null);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call runs first so the framework's own result handling is kept. Any result
        // other than RESULT_OK, such as a cancelled screen, stops here.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                break;
            // After certification is submitted, the button shows the pending state without a new
            // query. Its listener is replaced, so a tap asks for the current status with isToAdd
            // false.
            case REQUEST_CERTIFICATION:     // 直接提交了认证信息
                btnAuthentication.setText("认证审核中");
                btnShopCenter.setVisibility(View.GONE);

                btnAuthentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSellerWorker.isSeller(false);
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * 跳转订单界面
     */
    private void goToOrderActivity(int orderType) {
        // Order type 0 comes from the "consumed" entry and 1 from the "purchased" entry.
        Bundle bundle = new Bundle();
        // The receiving screen gets the order type under the key intent_order_type.
        bundle.putInt("intent_order_type", orderType);
        gotoActivityNotClose(OrderActivity.class, bundle);
    }

    /**
     * 显示登录后的界面
     */
    private void showLonigedView() {
        // INVISIBLE keeps the login button's space in the layout, whereas GONE removes it. The
        // shop center stays hidden until a status of 2 arrives.
        btnLogin.setVisibility(View.INVISIBLE);
        btnAuthentication.setVisibility(View.VISIBLE);
        btnShopCenter.setVisibility(View.GONE);
        tvUserName.setVisibility(View.VISIBLE);
    }

    /**
     * 显示未登录界面
     */
    private void showUnLoginView() {
        // The name text is hidden rather than cleared, and the avatar goes back to the default
        // image.
        btnLogin.setVisibility(View.VISIBLE);
        btnAuthentication.setVisibility(View.INVISIBLE);
        tvUserName.setVisibility(View.INVISIBLE);
        btnShopCenter.setVisibility(View.INVISIBLE);
        ivHeadImg.setImageResource(R.mipmap.icon_default_head);
    }

    /**
     * 商家状态反馈（是否认证）
     */
    @Override
    public void getIsSellerSuccess(IsSellerResult dto, boolean isToAdd) {
        // isToAdd true only opens the goods screen, and only for a certified seller; false only
        // updates the certification button and shop center.
        if (isToAdd) {
            // Only status 2 counts as certified. Status 0, 1, 3 or any other value shows the
            // finish-certification toast.
            if (dto.getStatus() == 2) {
                gotoActivityNotClose(AddGoodsActivity.class, null);
            } else {
                ToastUtil.show("请先完成商家认证");
            }
        } else {
            // Statuses 0 and 3 both make the button open certification for a result, so an OK
            // result lands in the REQUEST_CERTIFICATION case of onActivityResult. A status outside
            // 0 to 3 leaves the button and the shop center unchanged.
            if (dto.getStatus() == 0) {         // 未认证 去认证
                btnAuthentication.setText("去认证");
                // Clickability is restored explicitly because statuses 1 and 2 turn it off on this
                // same button.
                btnAuthentication.setClickable(true);
                btnAuthentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            gotoActivityForResult(REQUEST_CERTIFICATION, CertificationActivity.class, null);
                        }
                    }
                });
                btnShopCenter.setVisibility(View.GONE);

            } else if (dto.getStatus() == 1) {  // 认证审核中
                btnAuthentication.setText("认证审核中");
                btnShopCenter.setVisibility(View.GONE);

                // setOnClickListener on the next line makes the view clickable again, so despite
                // this call a tap still sends a new status query.
                btnAuthentication.setClickable(false);
                btnAuthentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSellerWorker.isSeller(false);
                    }
                });

            } else if (dto.getStatus() == 2) {  // 已认证
                // No listener is set for this status, so the button keeps whichever listener it
                // had before. With setClickable(false) as the last call, taps on it are ignored.
                btnAuthentication.setText("已认证");
                btnShopCenter.setVisibility(View.VISIBLE);
                btnAuthentication.setClickable(false);

            } else if (dto.getStatus() == 3) {  // 商家审核未通过
                btnAuthentication.setText("审核未通过");
                btnAuthentication.setClickable(true);

                btnAuthentication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            gotoActivityForResult(REQUEST_CERTIFICATION, CertificationActivity.class, null);
                        }
                    }
                });
                btnShopCenter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接口请求失败：isSeller接口
     */
    @Override
    public void getIsSellerFailed(String errMsg, boolean isToAdd) {
        // A failed publish check only shows a toast. A failed header check turns the button into a
        // retry that sends a new query with isToAdd false, and setting the listener also makes the
        // button clickable.
        if (isToAdd) {
            ToastUtil.show("获取认证状态失败");
        } else {
            btnAuthentication.setText("点击获取认证信息");
            btnAuthentication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSellerWorker.isSeller(false);
                }
            });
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
     * Holds the worker created in initComponent. Every seller-status query in this class is sent
     * through it.
     */
    private IsSellerWorker isSellerWorker;

    /**
     * Not private, because the view injector assigns these fields directly. They stay null until
     * injection and are nulled again by reset.
     */
    @InjectView(R.id.btn_setting)
    Button btnSetting;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;        // 用户名
    @InjectView(R.id.iv_head_img)
    ImageView ivHeadImg;        // 头像

    @InjectView(R.id.rl_mine_change)
    RelativeLayout rlMineChange;    // 我要兑换
    @InjectView(R.id.rl_to_coupons)
    RelativeLayout rlToCoupons;    // 去兑换
    @InjectView(R.id.rl_publish_goods)
    RelativeLayout rlPublishGoods;  // 宝贝上架
    @InjectView(R.id.rl_online_shop)
    RelativeLayout rlOnlineShop;    // 线上商家
    @InjectView(R.id.rl_balance)
    RelativeLayout rlBalance;   // 我的余额
    @InjectView(R.id.rl_collection)
    RelativeLayout rlCollection;    // 我的收藏
    @InjectView(R.id.rl_history)
    RelativeLayout rlHistory;   // 我的足迹
    @InjectView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;  // 全部订单
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;   // 我的消息
    @InjectView(R.id.rl_custom_service)
    RelativeLayout rlCustomService; // 意见反馈
    @InjectView(R.id.rl_setting)
    RelativeLayout rlSetting;   // 设置

    /**
     * Hidden at start-up and by every status except 2, which is the only one that shows it.
     */
    @InjectView(R.id.btn_shop_center)
    Button btnShopCenter;   // 商家中心

    // 订单
    @InjectView(R.id.ll_purchased)
    LinearLayout llPurchased;   // 已兑换
    @InjectView(R.id.ll_consumed)
    LinearLayout llConsumed;    // 可使用
    @InjectView(R.id.ll_wait_pay)
    LinearLayout llWaitPay; // 待支付
    @InjectView(R.id.ll_shopcart)
    LinearLayout llShopcart;    // 购物车
    @InjectView(R.id.btn_login)
    Button btnLogin;
    /**
     * Its text, clickability and listener change with the seller status. The REQUEST_CERTIFICATION
     * result and the failure handler also replace its listener.
     */
    @InjectView(R.id.btn_authentication)
    Button btnAuthentication;
}
