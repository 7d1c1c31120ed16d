/*
 * Hosts three tabs in a ViewPager and, when no province or city is stored yet, finds the user's
 * location. initData builds the tab labels and icons and starts a location attempt if either value
 * stored in Hawk is empty. Permission handling leads to getLocation, which listens to the GPS and
 * network providers until one fix arrives. The coordinates go to LocationWorker, and its reply is
 * trimmed, saved to Hawk and announced on EventBus. Permission denial and getLocationFailed post a
 * failure event instead.
 */
package com.gallero.mycoupons.page;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.dto.common.location.LocationData;
import com.gallero.mycoupons.dto.common.location.LocationResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.common.LocationV2P;
import com.gallero.mycoupons.function.common.LocationWorker;
import com.gallero.mycoupons.page.fragment.ClassifyFragment;
import com.gallero.mycoupons.page.fragment.HomeFragment2;
import com.gallero.mycoupons.page.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends MvpActivity implements LocationV2P.IView{

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * tabTexts and tabImgs run parallel to the list from initFragments (index 0 home, 1 classify,
     * 2 mine), so all three must keep the same order and length.
     */
    private String[] tabTexts;
    private Drawable[] tabImgs;
    private FragmentAdapter adapter;
    private LocationWorker locationWorker;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private String userProvince;
    private String userCity;
    /**
     * Time of the last back press in ms. It starts at 0, so the first press always shows the
     * toast.
     */
    private long lastTimePressed = 0L;

    /**
     * Request code passed to requestPermission and matched in doRequestPermissionSuccess.
     */
    private final int PERMISSION_LOCATION = 2000;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(locationWorker = new LocationWorker());
        Resources resources = getResources();
        tabTexts = new String[]{
                getString(R.string.text_home),
                getString(R.string.text_classify),
                getString(R.string.text_mine)
        };
        tabImgs = new Drawable[]{
                resources.getDrawable(R.drawable.selector_tab_icon_home),
                resources.getDrawable(R.drawable.selector_tab_icon_classify),
                resources.getDrawable(R.drawable.selector_tab_icon_mine)
        };

        String provinceKey = Hawk.get("user_province");
        String cityKey = Hawk.get("user_city");
        // A missing or empty key triggers a lookup. Once getLocationSuccess has stored both keys,
        // later launches skip it.
        if (TextUtils.isEmpty(provinceKey) || TextUtils.isEmpty(cityKey)){
            tryingGetLocation();
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // A limit equal to the tab count (3) keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabTexts.length);
        adapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt in createTab finds a
        // tab for each index from 0 to 2.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTexts.length; i++) {
            createTab(i);
        }
    }

    private List<Fragment> initFragments(){
        List<Fragment> list = new ArrayList<>();
        list.add(HomeFragment2.newInstance());
        list.add(ClassifyFragment.newInstance());
        list.add(MineFragment.newInstance());
        return list;
    }

    private void createTab(int position){
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tabText = (TextView) view.findViewById(R.id.tv_text);
        tabText.setText(tabTexts[position]);
        tabText.setCompoundDrawablePadding(DisplayUtil.dp2px(2));
        Drawable drawable = tabImgs[position];
        // setCompoundDrawables uses the drawable's current bounds, so the bounds are set to its
        // minimum size first; otherwise the icon would have empty bounds and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabText.setCompoundDrawables(null, drawable, null, null);
        tab.setCustomView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * If both location permissions are held, a fix is fetched right away. Otherwise the answer
     * comes back through doRequestPermissionSuccess or doRequestPermissionFail.
     */
    public void tryingGetLocation(){
        if (hasPermission(
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION))
            getLocation();
        else
            requestPermission(PERMISSION_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION);
    }

    private void getLocation(){
        // Returns only when neither fine nor coarse location is granted; holding either one is
        // enough to go on.
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null){
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Coordinates are joined as "latitude,longitude", so 12.5 and 45.25 become
                    // "12.5,45.25".
                    locationWorker.getLocation(latitude + "," + longitude);
                    // Removing the shared listener stops both provider subscriptions after the
                    // first non-null fix. Setting the manager to null tells onDestroy that nothing
                    // is left to remove.
                    if (locationManager != null){
                        locationManager.removeUpdates(locationListener);
                        locationManager = null;
                    }
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both providers use 0 ms and 0 m minimums and deliver on the main looper, and whichever
        // reports first is used.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        // This is posted whatever the requestCode is, so any denied request reports a location
        // failure.
        EventBus.getDefault().post(new MessageEvent("GET_LOCATION_FIRST_FAILED"));
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        if (requestCode == PERMISSION_LOCATION){
            getLocation();
        }
    }

    @Override
    public void getLocationSuccess(LocationResult result) {
        // A reply that lacks the result, the address component, the province or the city posts no
        // event at all.
        if (result.getResult() != null
                && result.getResult().getAddressComponent() != null){
            LocationData.AddressComponentBean cb = result.getResult().getAddressComponent();
            if (!TextUtils.isEmpty(cb.getProvince())
                    && !TextUtils.isEmpty(cb.getCity())){
                userProvince = cb.getProvince();
                userCity = cb.getCity();

                // Strips one trailing 市 from the city, so a 4-character city ending in 市 is kept
                // as its first 3 characters. The city is non-empty here, so length - 1 is never
                // negative.
                if ("市".equals(userCity.substring(userCity.length() - 1, userCity.length())))
                    userCity = userCity.substring(0, userCity.length() - 1);

                // Saved under the keys that initData reads, so the next launch skips the lookup.
                Hawk.put("user_province", userProvince);
                Hawk.put("user_city", userCity);
                MessageEvent eventSuccess = new MessageEvent("GET_LOCATION_FIRST_SUCCESS");
                eventSuccess.setUserProvince(userProvince);
                eventSuccess.setUserCity(userCity);
                EventBus.getDefault().post(eventSuccess);
            }
        }
    }

    @Override
    public void getLocationFailed() {
        EventBus.getDefault().post(new MessageEvent("GET_LOCATION_FIRST_FAILED"));
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1000 ms apart finish the activity. Presses at 10,000 ms and 10,600
        // ms finish it, while presses at 10,000 and 11,200 show the toast again and restart the
        // window.
        if (System.currentTimeMillis() - lastTimePressed < 1000L){
            finish();
        } else {
            lastTimePressed = System.currentTimeMillis();
            ToastUtil.show("再按一次退出程序");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates if no fix arrived before the activity closed. After a fix,
        // locationManager is already null and this step is skipped.
        if (locationManager != null){
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }
}
