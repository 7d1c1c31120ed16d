/*
 * Coupon search screen that keeps a local history of search terms in a SQLite records table, shows
 * server-supplied hot search words as tags, and lists search results. initData creates the two
 * presenters, and it must run before initComponent asks hotCouponsWorker for hot words;
 * initListener wires up the input and loads the full history. Pressing Enter stores a new term in
 * the history and starts the search, while each edit refilters the history with a LIKE query.
 * Results and hot words arrive through the IView callbacks, which switch between the result list
 * and the helper panel.
 */
package com.gallero.mycoupons.page.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.HomeCouponsAdapter;
import com.gallero.mycoupons.db.RecordSQLiteOpenHelper;
import com.gallero.mycoupons.dto.coupon.HotCouponsData;
import com.gallero.mycoupons.dto.coupon.HotCouponsResult;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;
import com.gallero.mycoupons.function.coupon.HotCouponsV2P;
import com.gallero.mycoupons.function.coupon.HotCouponsWorker;
import com.gallero.mycoupons.function.coupon.SearchCouponsV2P;
import com.gallero.mycoupons.function.coupon.SearchCouponsWorker;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.flow_layout.FlowLayout;
import com.gallero.mycoupons.widget.flow_layout.TagAdapter;
import com.gallero.mycoupons.widget.flow_layout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchActivity extends MvpActivity implements View.OnClickListener,SearchCouponsV2P.IView,HotCouponsV2P.IView {
	
	@InjectView(R.id.btn_back)
	Button btnBack;
	@InjectView(R.id.et_search)
	WithClearEditText etSearch;
	@InjectView(R.id.btn_clear_history)
	Button btnClearHistory;
	@InjectView(R.id.rv_history)
	RecyclerView rvHistory;
	@InjectView(R.id.id_flowlayout)
	TagFlowLayout flowLayout;
	@InjectView(R.id.rl_search_helper)
	RelativeLayout rlSearchHelper;
	@InjectView(R.id.rv_search_result)
	RecyclerView rvSearchResult;
	@InjectView(R.id.rl_hot)
	RelativeLayout rlHotCoupons;
	
	private SearchCouponsWorker searchCouponsWorker;
	private HomeCouponsAdapter searchCouponsAdapter;//优惠券列表适配器
	
	
	private QuickAdapter<String> historyAdapter = new QuickAdapter<String>(this, R.layout.item_search) {
		@Override
		protected void convert(BaseAdapterHelper helper, String item) {
			helper.getTextView(R.id.tv_text)
					.setText(item + "");
		}
		
	};
	
	private SQLiteDatabase db;
	private RecordSQLiteOpenHelper helper;
	/**
	 * Holds the hot words in the same order as the tags, so onTagClick can use a tag's position
	 * directly as an index into this array.
	 */
	private String[] hotCoupons;
	
	private HotCouponsWorker hotCouponsWorker;
	
	private static final int HOT_COUPONS_NUM = 6;//显示热门优惠券的个数
	
	private Handler handler;
	
	@Override
	protected void initData() {
		super.initData();
		addPresenter(searchCouponsWorker = new SearchCouponsWorker(this));
		addPresenter(hotCouponsWorker = new HotCouponsWorker());
		handler = new Handler();
	}
	
	@Override
	protected int layoutId() {
		return R.layout.activity_search;
	}
	
	
	@Override
	protected void initComponent() {
		super.initComponent();
		searchCouponsAdapter = new HomeCouponsAdapter(this,R.layout.item_home_coupon);
		searchCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				Bundle bundle = new Bundle();
				// The tapped coupon is passed under the key "intent_coupon_data"; the adapter's
				// items must implement Serializable or this cast throws ClassCastException.
				bundle.putSerializable("intent_coupon_data",(Serializable) searchCouponsAdapter.getData().get(position));
				gotoActivityNotClose(CouponDetailActivity.class, bundle);
			}
			
			@Override
			public void onItemLongClick(View itemView, int position) {
			
			}
		});
		searchCouponsAdapter.setOnBtnClickListener(new HomeCouponsAdapter.OnBtnClickListener() {
			@Override
			public void onBtnClick(int position) {//直接跳转购买
				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_coupon_data",(Serializable) searchCouponsAdapter.getData().get(position));
				// isLogin opens the login screen itself when no token is stored, so a logged-out
				// tap leads there instead of to the buy screen.
				if(isLogin()){
					gotoActivityNotClose(BuyCouponsActivity.class, bundle);
				}
			}
		});
		rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
		rvSearchResult.setAdapter(searchCouponsAdapter);
		rvSearchResult.setNestedScrollingEnabled(false);
		
		helper = new RecordSQLiteOpenHelper(this);
		rvHistory.setAdapter(historyAdapter);
		rvHistory.setLayoutManager(new LinearLayoutManager(this));
		//查询热门搜索
		hotCouponsWorker.getHotCoupons(HOT_COUPONS_NUM);
	}
	
	private void loadHotSearch(final String[] hotSearchWords) {
		flowLayout.setAdapter(new TagAdapter<String>(hotSearchWords) {
			final LayoutInflater inflater = LayoutInflater.from(SearchActivity.this);
			
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				TextView tv = null;
				// The first three tags (positions 0, 1 and 2) use the highlighted layout and every
				// later one uses the gray layout; with six words, tags 3 to 5 are gray.
				if (position <= 2) {
					tv = (TextView) inflater.inflate(R.layout.hot_goods_item,
							flowLayout, false);
				} else {
					tv = (TextView) inflater.inflate(R.layout.hot_goods_item_gray,
							flowLayout, false);
				}
				tv.setText(s);
				return tv;
			}
		});
	}
	
	//判断用户是否已经登录
	private boolean isLogin(){
		// A null or empty "access_token" in Hawk counts as logged out, and as a side effect this
		// method opens LoginActivity.
		boolean isLogin = false;
		String token = Hawk.get("access_token");
		if(TextUtils.isEmpty(token)){
			gotoActivityNotClose(LoginActivity.class, null);
			isLogin = false;
		} else {
			isLogin = true;
		}
		return isLogin;
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		//设置输入框最大的长度
		etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		
		btnBack.setOnClickListener(this);
		btnClearHistory.setOnClickListener(this);
		
		flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Fills the field with the tapped hot word and puts the cursor at its end; the
				// text change then refilters the history.
				etSearch.setText(hotCoupons[position]);
				etSearch.setSelection(etSearch.getText()
						.toString()
						.length());
				return false;
			}
		});
		flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
			
			}
		});
		etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is handled, so the key's matching up event does not run the
				// search a second time.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					//enter键
					String textSearch = etSearch.getText()
							.toString()
							.trim();
					// Apostrophes are removed from the term used for the search; the duplicate check
					// takes the term as it is stored.
					if(textSearch.contains("'")){
						textSearch = textSearch.replace("'","");
					}
					
					// Nothing is stored when the term already exists or cleans to empty; for
					// example, input of just "'" becomes empty, so it is neither stored nor
					// searched.
					if (hasData(etSearch.getText().toString().trim())
							|| TextUtils.isEmpty(textSearch)) {
					} else {
						insertData(etSearch.getText()
								.toString()
								.trim());
						// Reloads the unfiltered history, so the new term appears first (ordered
						// by id descending) and the clear button can show.
						queryData("");
					}
					
					if(!TextUtils.isEmpty(textSearch)){
						searchCouponsWorker.searchCoupons(1,20,textSearch);
					}
				}
				// Returning false leaves the key event to the field's normal handling.
				return false;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit refilters the history by the current text; apostrophes are dropped
				// because queryData puts the text inside a single-quoted SQL literal.
				String textSearch = etSearch.getText().toString();

				if(textSearch.contains("'")){
					textSearch = textSearch.replace("'","");
				}
				queryData(textSearch);
				// Emptying the field hides the results and brings back the history and hot-word
				// panel.
				if(TextUtils.isEmpty(s)){
					hideSearchResult();
				}
			}
		});
		historyAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// Blank history entries are ignored rather than copied into the field.
				if (!TextUtils.isEmpty(historyAdapter.getItem(position))) {
					etSearch.setText(historyAdapter.getItem(position) + "");
					etSearch.setSelection(etSearch.getText()
							.toString()
							.length());
				}
			}
			
			@Override
			public void onItemLongClick(View itemView, int position) {
			
			}
		});
		// Fills the history list with every stored term when the screen starts.
		queryData("");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_clear_history:
				// The table is emptied first, so the requery then clears the list and hides the
				// button.
				deleteData();
				queryData("");
				break;
		}
	}
	
	/**
	 * Lists stored names containing tempName, newest first (highest id); an empty tempName matches
	 * every row. The clear button shows only for the unfiltered list when it has rows, so typing
	 * "a" hides it even when matches exist.
	 */
	private void queryData(String tempName) {
		Log.i("tagSql", "select id as _id,name from records where name like '%" + tempName + "%' order by id desc ");
		Cursor cursor = helper.getReadableDatabase()
				.rawQuery("select id as _id,name from records where name like '%" + tempName + "%' order by id desc ", null);
		List<String> temp = new ArrayList<>();
		
		if (cursor == null) {
		} else {
			if (cursor.moveToFirst()) {
				do {
					String name = cursor.getString(cursor.getColumnIndex("name"));
					temp.add(name);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		historyAdapter.replaceAll(temp);
		
		if (tempName.equals("") && cursor.getCount() != 0) {
			btnClearHistory.setVisibility(View.VISIBLE);
		} else {
			btnClearHistory.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Removes every stored term, not just the ones currently listed.
	 */
	private void deleteData() {
		db = helper.getWritableDatabase();
		db.execSQL("delete from records");
		db.close();
		btnClearHistory.setVisibility(View.GONE);
	}
	
	//根据关键字查询本地历史记录
	private boolean hasData(String tempName) {
		Cursor cursor = helper.getReadableDatabase()
				.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}
	
	//搜索关键字插入本地历史记录
	private void insertData(String tempName) {
		// Empty terms are never stored.
		if(TextUtils.isEmpty(tempName)){
			return ;
		}
		db = helper.getWritableDatabase();
		db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
		db.close();
	}
	
	
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			finish();
		}
	};
	/**
	 * Closes the screen 300 ms after the call by posting mRunnable to the handler made in
	 * initData.
	 */
	private void finishDelayed() {
		handler.postDelayed(mRunnable, 300);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Drops a pending delayed finish so that it cannot fire after the activity is
			// destroyed.
			handler.removeCallbacks(mRunnable);
		}
		handler = null;
	}
	@Override
	public void searchCouponsSuccess(HomeCouponsResult homeCouponsResult) {
		// A null list changes nothing; a non-empty list shows the results, and an empty one shows
		// the helper panel plus a "not found" toast.
		if(homeCouponsResult.getPage().getList() != null){
			if(homeCouponsResult.getPage().getList().size() > 0){
				showSearchResult();
				searchCouponsAdapter.replaceAll(homeCouponsResult.getPage().getList());
			} else {
				//搜索不到指定的优惠券
				hideSearchResult();
				ToastUtil.show("找不到相关优惠券");
			}
		}
	}
	
	@Override
	public void searchCouponsFailed(String errorMsg) {
		ToastUtil.show(errorMsg);
	}
	
	private void showSearchResult(){
		rvSearchResult.setVisibility(View.VISIBLE);
		rlSearchHelper.setVisibility(View.GONE);
	}
	
	private void hideSearchResult(){
		rvSearchResult.setVisibility(View.GONE);
		rlSearchHelper.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void getHotCouponsSuccess(HotCouponsResult hotCouponsResult) {
		if(hotCouponsResult.getList() != null && hotCouponsResult.getList().size() > 0){
			List<HotCouponsData> list = hotCouponsResult.getList();
			// Removes entries with blank names in place; i-- re-checks the slot that the next
			// element shifted into. For names a, "", "", b: removal at i=1 steps back so the
			// second blank is removed too, then b is kept.
			for(int i = 0;i < list.size();i++){
				if(TextUtils.isEmpty(list.get(i).getName())){
					list.remove(i);
					i--;
				}
			}
			if(list.size() > 0){
				hotCoupons = new String[list.size()];
				for(int i = 0;i <list.size();i++){
					hotCoupons[i] = list.get(i).getName();
				}
			}
			// The hot panel is shown only when at least one named word exists.
			if(hotCoupons != null && hotCoupons.length > 0){
				rlHotCoupons.setVisibility(View.VISIBLE);
				loadHotSearch(hotCoupons);
			} else {
				rlHotCoupons.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void getHotCouponsFailed(String errorMsg) {
		// On failure the hot panel is hidden without a toast.
		rlHotCoupons.setVisibility(View.GONE);
	}
	
	/**
	 * This screen shows no loading indicator, so the loading and token callbacks do nothing.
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
}
