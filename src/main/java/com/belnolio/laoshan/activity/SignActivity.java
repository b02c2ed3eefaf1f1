/*
 * Lists the activities the current member can sign in to and sends a sign-in code for one of them.
 * initData fetches the list on a worker thread, parses it into activityInfos and posts a result
 * code to myhandler. The handler runs on the main thread and switches the LoadDataLayout between
 * its loading, empty, error and content states. Tapping a row's sign button opens a code dialog,
 * and sign posts the code on another worker thread. On success the handler marks that entry signed
 * and refreshes the adapter, which reads activityInfos directly.
 */
package com.belnolio.laoshan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class SignActivity extends BaseActvity {
    private TitleBar titleBar;
    private ListView listActivity;
    private List<ActivityInfo> activityInfos;
    private SignActivityAdapter signAdapter;
    private LoadDataLayout mLoadDataLayout;
    /**
     * Message codes for the result of a sign request, handled in myhandler next to the
     * list-loading codes SUCCESS, FAIL and SERVER_ERROR.
     */
    private static final int SIGN_FAIL = 3;
    private static final int SIGN_SUCCESS = 4;
    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the main looper. The worker threads in initData and sign reach the
     * views only by posting messages here.
     */
    private Handler myhandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SERVER_ERROR) {
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
            if (msg.what == FAIL) {
                mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
            }
            if (msg.what == SUCCESS) {
                // A new adapter is created and attached on every SUCCESS, including after a
                // reload, so the list shows whatever activityInfos currently holds.
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                listActivity = (ListView) findViewById(R.id.list_sign_activity);
                // 取消分割线
                listActivity.setDivider(null);
                signAdapter = new SignActivityAdapter(SignActivity.this);
                listActivity.setAdapter(signAdapter);
            }
            if (msg.what == SIGN_FAIL) {
                Toast.makeText(SignActivity.this, "签到码输入错误", Toast.LENGTH_SHORT).show();
            }

            if (msg.what == SIGN_SUCCESS) {
                Toast.makeText(SignActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                // msg.obj carries the row index passed to sign. For example, signing the third row
                // sends 2, so activityInfos.get(2) gets status 1 and that row is redrawn gray.
                Integer position = (Integer) msg.obj;
                ActivityInfo ainfo = activityInfos.get(position);
                ainfo.setSignStatus(1);
                signAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        initview();
    }

    private void initview() {
        mLoadDataLayout = (LoadDataLayout) findViewById(R.id.ldl);
        // Tapping reload puts the layout back into LOADING and fetches the list again through
        // initData.
        mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {

            @Override
            public void onReload(View v, int status) {
                System.out.println("点击重新加载了");
                mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData();
            }


        });

        //设置各个页面显示的提示文字
        mLoadDataLayout.setEmptyText("没有可签到的活动").setErrorText("出错啦")
                .setErrorImage(R.drawable.ic_no_network)
                .setReloadBtnText("点我重新加载")              //设置重新加载按钮的文字
                .setReloadClickArea(LoadDataLayout.FULL);                  //设置重新加载按钮距离上,左,右边的距离

//        设置状态显示为加载中
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        //初始化各种逻辑
        initTitle();
        initData();
        listActivity = (ListView) findViewById(R.id.list_sign_activity);
    }

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setTitle("签到");
        titleBar.setTitleSize(25);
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
     * Runs the request off the main thread, sending vipId as the only parameter. A non-empty array
     * posts SUCCESS and an empty array posts FAIL, which shows the empty state. Any exception,
     * such as a network failure, unparsable JSON or a missing key, posts SERVER_ERROR, which shows
     * the error state.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("vipId", ((MyApplication) getApplicationContext()).getVipId());
                    RequestManager requestManager = RequestManager.getInstance();
                    String result = requestManager.requestSyn(
                            getString(R.string.activity_sign_get), 0, params);
                    JSONObject respJson = new JSONObject(result);
                    // Each call replaces the list with a fresh one, so a reload never appends to
                    // the old entries.
                    activityInfos = new ArrayList<ActivityInfo>();
                    // getJSONArray throws JSONException when "result" is missing or is not an
                    // array, so that case ends in the catch block with SERVER_ERROR.
                    if (null != respJson && null != respJson.getJSONArray("result")) {
                        JSONArray resultarray = respJson.getJSONArray("result");
                        for (int index = 0; index < resultarray.length(); index++) {
                            JSONObject obj = (JSONObject) resultarray.get(index);
                            ActivityInfo ainfo = new ActivityInfo();
                            // Every element must carry all six keys with matching types. Otherwise
                            // the thrown exception skips the rest of the loop and no SUCCESS is
                            // posted, even for items already parsed.
                            ainfo.setActivityId(obj.getInt("activityId"));
                            ainfo.setLogoUrl(obj.getString("logoUrl"));
                            ainfo.setName(obj.getString("name"));
                            ainfo.setLocation(obj.getString("location"));
                            ainfo.setTimeBeginString(obj.getString("timeBeginString"));
                            ainfo.setSignStatus(obj.getInt("signStatus"));
                            activityInfos.add(ainfo);
                        }
                        if (0 < activityInfos.size()) {
                            Message msg = new Message();
                            msg.what = SUCCESS;
                            myhandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = FAIL;
                            myhandler.sendMessage(msg);
                        }
                    }

                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = SERVER_ERROR;
                    myhandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Sends vipId, the activity id as a string and the entered code. position is not sent to the
     * server; it only travels back through msg.obj so the handler knows which row to update.
     */
    private void sign(final ActivityInfo ainfo, final String signCode, final Integer position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("vipId", ((MyApplication) getApplicationContext()).getVipId());
                    params.put("activityId", ainfo.getActivityId() + "");
                    params.put("signcode", signCode);
                    RequestManager requestManager = RequestManager.getInstance();
                    String result = requestManager.requestSyn(
                            getString(R.string.activity_sign), 0, params);
                    JSONObject respJson = new JSONObject(result);
                    // A nonzero integer "result" counts as success and zero as a wrong code. For
                    // example, {"result":1} posts SIGN_SUCCESS and {"result":0} posts SIGN_FAIL.
                    if (null != respJson && 0 != respJson.getInt("result")) {
                        Message msg = new Message();
                        msg.what = SIGN_SUCCESS;
                        msg.obj = position;
                        myhandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = SIGN_FAIL;
                        myhandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // A failed or unparsable request posts SERVER_ERROR, so the handler switches
                    // the LoadDataLayout to its error status instead of showing a toast.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = SERVER_ERROR;
                    myhandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * One row of the list. signStatus is read by the adapter as 1 for signed and 0 for not signed.
     */
    class ActivityInfo {
        Integer activityId;
        String name;
        Integer signStatus;
        String location;
        String timeBeginString;
        String logoUrl;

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

        public Integer getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(Integer signStatus) {
            this.signStatus = signStatus;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getTimeBeginString() {
            return timeBeginString;
        }

        public void setTimeBeginString(String timeBeginString) {
            this.timeBeginString = timeBeginString;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }

    /**
     * Reads the outer activityInfos field on every call, so its count and rows follow whichever
     * list is current. It is built only by the handler on SUCCESS.
     */
    class SignActivityAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        private SignActivityAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // View-holder pattern: child views are looked up once when a row is inflated and
            // stored in the tag, then reused when the ListView recycles the row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_activity_item2, null);
                viewHolder = new ViewHolder();
                viewHolder.logoImageView = (ImageView) convertView.findViewById(R.id.activity_logo);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.activity_name);
                viewHolder.location = (TextView) convertView.findViewById(R.id.activity_location);
                viewHolder.timeBegin = (TextView) convertView.findViewById(R.id.activity_timeBegin);
                viewHolder.sign = (RelativeLayout) convertView.findViewById(R.id.sign_back);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(mContext).load(activityInfos.get(position).getLogoUrl())
                    .centerCrop()
                    .placeholder(R.drawable.im_pub_no_image)
                    .crossFade().into(viewHolder.logoImageView);
            viewHolder.nameText.setText(activityInfos.get(position).getName());
            viewHolder.location.setText(activityInfos.get(position).getLocation());
            viewHolder.timeBegin.setText(activityInfos.get(position).getTimeBeginString());
            Integer signStatus = activityInfos.get(position).getSignStatus();
            if (signStatus.intValue() == 1) {
                //已签到
                GradientDrawable backdraw = (GradientDrawable) viewHolder.sign.getBackground().mutate();
                backdraw.setColor(ContextCompat.getColor(mContext, R.color.gray));
            } else {
                //未签到
                GradientDrawable backdraw = (GradientDrawable) viewHolder.sign.getBackground().mutate();
                backdraw.setColor(ContextCompat.getColor(mContext, R.color.green));
            }
            // The position is stored on the view and read back in onClick, so a recycled row
            // reports the position it was last bound to, not the one it had when the listener was
            // first set.
            viewHolder.sign.setTag(position);
            viewHolder.sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Integer position = (Integer) v.getTag();
                    final ActivityInfo ainfo = activityInfos.get(position);
                    // Status 1 only shows a toast and status 0 opens the code dialog; any other
                    // value does nothing.
                    if (ainfo.getSignStatus().intValue() == 1) {
                        Toast.makeText(mContext, "已签到", Toast.LENGTH_SHORT).show();
                    }
                    if (ainfo.getSignStatus().intValue() == 0) {
                        final EditText signCodeInput = new EditText(mContext);
                        signCodeInput.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("请输入签到码").setView(signCodeInput)
                                .setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty code is rejected with a toast and no request is sent.
                                if (TextUtils.isEmpty(signCodeInput.getText().toString())) {
                                    Toast.makeText(mContext, "签到码不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    sign(ainfo, signCodeInput.getText().toString(), position);
                                }
                            }
                        });
                        builder.show();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the child views of one row, found once at inflation and kept in the row's tag.
     */
    class ViewHolder {
        ImageView logoImageView;
        TextView nameText;
        TextView location;
        TextView timeBegin;
        RelativeLayout sign;
    }
}
