/*
 * Lists the activities the current member has signed up for. initData fetches them with a blocking
 * request on a new thread and parses the JSON result into ActivityInfo objects stored in
 * activityInfos. It then posts SUCCESS, FAIL or SERVER_ERROR to myhandler. The handler runs on the
 * main thread, sets LoadDataLayout to the matching status and, on success, installs a fresh
 * ActivityAdapter that reads activityInfos. Tapping a finished activity opens its record screen.
 */
package com.belnolio.laoshan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.base.MyApplication;
import com.belnolio.laoshan.base.RequestManager;
import com.belnolio.laoshan.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyActivityActivity extends BaseActvity{

	private TitleBar titleBar;
	private LoadDataLayout mLoadDataLayout;

	private ListView listActivity;
	private ActivityAdapter activityAdapter;
	private List<ActivityInfo> activityInfos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myactivity);

		initview();
	}

	/**
	 * 初始化控件以及数据
	 */
	private void initview() {

		// The layout is configured and put in LOADING before initData starts, so the loading
		// state shows while the worker thread runs.
		mLoadDataLayout = (LoadDataLayout) findViewById(R.id.ldl);
		mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
			@Override
			public void onReload(View v, int status) {
				// Each reload starts another worker thread that rebuilds activityInfos from
				// scratch.
				System.out.println("点击重新加载了");
				mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
				initData();
			}
		});
		mLoadDataLayout.setEmptyText("你还没有参加任何活动")
				.setErrorText("出错啦")
				.setErrorImage(R.drawable.ic_no_network)
				.setReloadBtnText("点我重新加载")
				.setReloadClickArea(LoadDataLayout.FULL);
		mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
		initTitle();
		initData();
		// The handler looks this list up again before using it, so it does not depend on this
		// assignment having happened first.
		listActivity = (ListView) findViewById(R.id.list_sign_activity);
	}


	/**
	 * Sets the title text and colours, and makes the left icon close the screen.
	 */
	private void initTitle(){
		titleBar = (TitleBar) findViewById(R.id.main_title_bar);
		titleBar.setTitle("我的活动");
		titleBar.setTitleColor(getResources().getColor(R.color.white));
		titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg));
		titleBar.setLeftImageResource(R.drawable.left);
		titleBar.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Holder for one parsed entry; each field is filled from the JSON key of the same name.
	 */
	class ActivityInfo{
		Integer activityId;
		String name;
		String location;
		String timeBegin;

		String logoUrl;

		String status;

		public Integer getActivityId() {
			return activityId;
		}

		public void setActivityId(Integer activityId) {
			this.activityId = activityId;
		}

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getLocation() {
			return location;
		}
		public void setLocation(String location) {
			this.location = location;
		}
		public String getTimeBegin() {
			return timeBegin;
		}
		public void setTimeBegin(String timeBegin) {
			this.timeBegin = timeBegin;
		}
		public String getLogoUrl() {
			return logoUrl;
		}
		public void setLogoUrl(String logoUrl) {
			this.logoUrl = logoUrl;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
	}
	/**
	 * Kept in each row's tag so that recycled rows skip findViewById.
	 */
	class ViewHolder{
		ImageView logoImageView;
		TextView nameText;
		TextView location;
		TextView timeBegin;
		TextView signStatus;
	}
	/**
	 * Reads the outer activityInfos field on every call, so it is only created once that list has
	 * been filled.
	 */
	class ActivityAdapter extends BaseAdapter{

		private LayoutInflater mInflater;
		private Context mContext;
		private ActivityAdapter(Context context){
			mContext = context;
			mInflater =LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return activityInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return activityInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder =null;
			// A recycled convertView already carries its ViewHolder in its tag; only new rows
			// inflate layout_activity_item4.
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.layout_activity_item4, null);
				viewHolder = new ViewHolder();
				viewHolder.logoImageView = (ImageView) convertView.findViewById(R.id.activity_logo);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.activity_name);
				viewHolder.location = (TextView) convertView.findViewById(R.id.activity_location);
				viewHolder.timeBegin = (TextView) convertView.findViewById(R.id.activity_timeBegin);
				viewHolder.signStatus = (TextView) convertView.findViewById(R.id.activity_status);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// The logo is centre-cropped into the row, with a placeholder shown until it loads.
			Glide.with(mContext).load(activityInfos.get(position).getLogoUrl())
					.centerCrop()
					.placeholder(R.drawable.im_pub_no_image)
					.crossFade()
					.into(viewHolder.logoImageView);
			viewHolder.nameText.setText(activityInfos.get(position).getName());
			viewHolder.location.setText(activityInfos.get(position).getLocation());
			viewHolder.timeBegin.setText(activityInfos.get(position).getTimeBegin());
			viewHolder.signStatus.setText(activityInfos.get(position).getStatus());
			return convertView;
		}
	}


	/**
	 * 刷新显示报名的活动
	 * 当用户请求到已报名的活动，或者更新用户报名信息的时候，用handle来更新页面的显示
	 */
	private Handler myhandler=new Handler(){
		// Messages run on the thread that created the handler, here the main thread, so views can
		// be touched. The codes map to statuses as follows: SERVER_ERROR to NO_NETWORK, FAIL to EMPTY,
		// SUCCESS to the layout's own SUCCESS.
		public void handleMessage(android.os.Message msg) {
			//请求或解析出错
			if(msg.what == SERVER_ERROR){
				mLoadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
			}
			//获取的报名信息为空
			if(msg.what == FAIL){
				mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
			}
			//请求成功，显示已报名的活动
			if(msg.what ==SUCCESS){
				mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
				listActivity = (ListView) findViewById(R.id.list_sign_activity);
				listActivity.setDivider(null);
				// A new adapter on every successful load, so it always reads the latest
				// activityInfos.
				activityAdapter = new ActivityAdapter(MyActivityActivity.this);
				listActivity.setAdapter(activityAdapter);
				listActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						ActivityInfo currInfo = activityInfos.get(position);
						// Only rows whose status equals "已完成" react to taps, opening
						// MyActivityRecordActivity with the Integer activityId extra.
						if("已完成".equals(currInfo.getStatus())) {

							Intent it = new Intent(MyActivityActivity.this, MyActivityRecordActivity.class);
							it.putExtra("activityId", currInfo.getActivityId());
							startActivity(it);
						}
					}
				});
			}
		}
	};

	/**
	 * 获取已报名活动的信息
	 */
	private void initData() {

		// The request is synchronous, so it runs off the main thread; results reach the UI only
		// through myhandler.
		new Thread(new Runnable() {
			public void run() {
				try{
					HashMap<String,String> params=new HashMap<String,String>();
					// vipId from MyApplication is the only request parameter.
					params.put("vipId", ((MyApplication)getApplicationContext()).getVipId());
					RequestManager requestManager =RequestManager.getInstance();
					String result =requestManager.requestSyn(getString(R.string.activities_get),0,params);
					JSONObject respJson = new JSONObject(result);
					// The new list is assigned before parsing, and a message is sent only after
					// parsing ends, so the handler sees the complete list.
					activityInfos = new ArrayList<ActivityInfo>();
					//获取json对象成功
					if(respJson!=null && respJson.getJSONArray("result")!=null){
						JSONArray resultarray = respJson.getJSONArray("result");
						//解析已报名的活动
						for(int index=0; index < resultarray.length(); index++){
							// Every item needs all six keys, because getString or getInt throws on
							// a missing one and the whole load reports SERVER_ERROR. For example,
							// 3 complete items give 3 entries and SUCCESS, while an empty array
							// gives FAIL.
							JSONObject obj = (JSONObject) resultarray.get(index);
							ActivityInfo ainfo =new ActivityInfo();
							ainfo.setLogoUrl(obj.getString("logoUrl"));
							ainfo.setName(obj.getString("name"));
							ainfo.setLocation(obj.getString("location"));
							ainfo.setTimeBegin(obj.getString("timeBegin"));
							ainfo.setStatus(obj.getString("status"));
							ainfo.setActivityId(obj.getInt("activityId"));
							activityInfos.add(ainfo);
						}
						if(activityInfos.size()>0){
							Message msg =new Message();
							msg.what =SUCCESS;
							myhandler.sendMessage(msg);
						}else{
							Message msg =new Message();
							msg.what =FAIL;//没有报名的活动
							myhandler.sendMessage(msg);
						}
					}
				}catch(Exception e){
						Message msg =new Message();
						msg.what =SERVER_ERROR;//获取报名数据时出错
						myhandler.sendMessage(msg);
				}
			}
		}

		).start();
	}
}
