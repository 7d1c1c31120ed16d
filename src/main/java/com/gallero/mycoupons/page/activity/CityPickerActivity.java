/*
 * Builds a single scrolling list of cities for the user to pick from and returns the choice to the
 * caller as the activity result. initData fills the shared cities list once, in the order located
 * city, hot cities, then every province's cities. initComponent binds CityAdapter to that same
 * list. Each tap goes through pick, which puts the chosen name and province into the result and
 * finishes. The located entry at index 0 is the only LocatedCity created here, and locateState
 * decides whether it responds to taps.
 */
package com.gallero.mycoupons.page.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.base.frame.MvpActivity;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.JsonBean;
import com.gallero.mycoupons.dto.city_picker.City;
import com.gallero.mycoupons.dto.city_picker.HotCity;
import com.gallero.mycoupons.dto.city_picker.LocateState;
import com.gallero.mycoupons.dto.city_picker.LocatedCity;
import com.gallero.mycoupons.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市. Lists the located city (Hawk "user_city"), the hot cities and every city of
 * province.json under its province. A tap returns RESULT_OK with "intent_city" (no trailing "市")
 * and "intent_province"; back returns nothing.
 */
public class CityPickerActivity extends MvpActivity implements View.OnClickListener {

    private TextView tvTitle;
    private Button btnBack;
    private RecyclerView rvCity;

    /**
     * Rows in display order. The adapter reads this list directly and nothing changes it after
     * initData, so no change notification is ever sent.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * 定位状态: SUCCESS when a city was located before, FAILURE otherwise
     */
    private int locateState;

    @Override
    protected int layoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays null when reading or parsing the asset throws. The list then holds only the
        // located entry, since no hot city can be matched either.
        List<JsonBean> provinces = null;
        try {
            provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                    new TypeToken<List<JsonBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 定位城市
        String userCity = Hawk.get("user_city");
        LocatedCity locatedCity;
        // Both branches add an entry, so index 0 is the located slot whether or not a city is
        // stored.
        if (TextUtils.isEmpty(userCity)) {
            locateState = LocateState.FAILURE;
            locatedCity = new LocatedCity("未定位", "", "");
        } else {
            locateState = LocateState.SUCCESS;
            locatedCity = new LocatedCity(userCity, "", "");
            locatedCity.setProvince(Hawk.<String>get("user_province"));
        }
        cities.add(locatedCity);

        // 城市列表, and the province of every city for the hot cities below
        List<City> listCities = new ArrayList<>();
        Map<String, String> provinceOfCity = new HashMap<>();
        if (provinces != null) {
            for (JsonBean province : provinces) {
                if (province == null || province.getCityList() == null) {
                    continue;
                }
                for (JsonBean.CityBean cityBean : province.getCityList()) {
                    // The map key is the shortened name, so it matches the plain names used for
                    // the hot cities. When two provinces hold a city of the same name, the later
                    // province overwrites the earlier one.
                    String name = cityName(cityBean.getName());
                    City city = new City(name, "", province.getName(), "");
                    city.setProvince(province.getName());
                    listCities.add(city);
                    provinceOfCity.put(name, province.getName());
                }
            }
        }

        // 热门城市
        String[][] hotCities = {{"北京", "beijing", "110100"}, {"上海", "shanghai", "310100"},
                {"广州", "guangzhou", "440100"}, {"深圳", "shenzhen", "440300"},
                {"杭州", "hangzhou", "330100"}, {"珠海", "zhuhai", "440400"}};
        for (String[] hot : hotCities) {
            // A hot city appears only when province.json lists it, so each hot city handed back
            // carries a province. If the file had no "珠海市", 珠海 would simply not show among the hot
            // cities.
            if (provinceOfCity.containsKey(hot[0])) {
                HotCity hotCity = new HotCity(hot[0], hot[1], hot[2]);
                hotCity.setProvince(provinceOfCity.get(hot[0]));
                cities.add(hotCity);
            }
        }
        // Added last, so each province's cities follow the hot ones. The adapter starts a header
        // wherever getSection differs from the row above, so this order of adds is what forms the
        // sections.
        cities.addAll(listCities);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.btn_back);
        rvCity = findViewById(R.id.rv_city);
        tvTitle.setText("选择城市");
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(new CityAdapter());
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * "珠海市" gives "珠海", as MainActivity stores the located city.
     */
    private static String cityName(String name) {
        // length > 1 keeps a lone "市" as it is instead of turning it into an empty name. Null
        // passes straight through.
        if (name != null && name.length() > 1 && name.endsWith("市")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * Both extras come from the tapped row. For the located entry, the province is whatever
     * "user_province" held when initData ran.
     */
    private void pick(City city) {
        Intent data = new Intent();
        data.putExtra("intent_city", city.getName());
        data.putExtra("intent_province", city.getProvince());
        setResult(RESULT_OK, data);
        finish();
    }

    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            TextView tvSection;
            TextView tvCityName;

            Holder(View itemView) {
                super(itemView);
                tvSection = itemView.findViewById(R.id.tv_section);
                tvCityName = itemView.findViewById(R.id.tv_city_name);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            City city = cities.get(position);
            // The header shows only above the first entry of each section.
            boolean first = position == 0 || !city.getSection().equals(cities.get(position - 1).getSection());
            // Visibility is set in both cases because holders are recycled and may still carry the
            // state of an earlier row.
            holder.tvSection.setVisibility(first ? View.VISIBLE : View.GONE);
            holder.tvSection.setText(city.getSection());
            holder.tvCityName.setText(city.getName());
            holder.tvCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up again at tap time through the holder, not through the
                    // position captured when the row was bound.
                    City picked = cities.get(holder.getAdapterPosition());
                    // "未定位" cannot be picked.
                    if (picked instanceof LocatedCity && locateState != LocateState.SUCCESS) {
                        return;
                    }
                    pick(picked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
