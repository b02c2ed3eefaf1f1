/*
 * Shows the signed-in member's profile and totals, opens the matching screen for each tapped row,
 * and lets the user replace the avatar. Profile values are read from the VipInfoInstance singleton
 * in initView, and a sticky Integer event from EventBus sets the badge number on the messages row.
 * The avatar flow chains three activity results: camera or gallery returns an image,
 * startPhotoZoom asks for a 256×256 square crop, and the cropped bitmap is written to external
 * storage and posted by uploadImg. Field binding and EventBus registration are made in
 * onCreateView and undone in onDestroyView, so both follow the view's lifetime.
 */
package com.belnolio.laoshan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.belnolio.laoshan.R;
import com.belnolio.laoshan.activity.GameAnalysisActivity;
import com.belnolio.laoshan.activity.GameDiatanceAnalysisActivity;
import com.belnolio.laoshan.activity.GameTimeAnalysisActivity;
import com.belnolio.laoshan.activity.HistoryMarkActivity;
import com.belnolio.laoshan.activity.HistoryPlayActivity;
import com.belnolio.laoshan.activity.HonerActivity;
import com.belnolio.laoshan.activity.MyBandActivity;
import com.belnolio.laoshan.activity.MyNewsActivity;
import com.belnolio.laoshan.activity.MyPointActivity;
import com.belnolio.laoshan.activity.PerSonInfoActivitys;
import com.belnolio.laoshan.activity.SettingActivity;
import com.belnolio.laoshan.bean.upLoadAvaBean;
import com.belnolio.laoshan.broadcast.MyReceiver;
import com.belnolio.laoshan.net.ApiFactory;
import com.belnolio.laoshan.utils.ToastUtil;
import com.belnolio.laoshan.utils.VipInfoInstance;
import com.belnolio.laoshan.view.CustomView_MySetting;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodeFragment extends Fragment {

    public static final String IMAGE_UNSPECIFIED = "image/*";
    /* 请求码 */
    public static final int NONE = 0;
    /**
     * The request codes tie each startActivityForResult call to its branch in onActivityResult: 1
     * and 2 both lead to startPhotoZoom, and 3 carries the cropped bitmap on to the upload.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 相册
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * The bound fields are package-private because WodeFragment$$ViewBinder assigns them directly,
     * and they are null whenever the view is unbound.
     */
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_userlevel)
    TextView mTvUserlevel;
    @Bind(R.id.iv_userinfoset)
    ImageView mIvUserinfoset;
    @Bind(R.id.tv_jifen)
    TextView mTvJifen;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_totalmil)
    TextView mTvTotalmil;
    @Bind(R.id.tv_totaltime)
    TextView mTvTotaltime;
    @Bind(R.id.cv_userinfo)
    CardView mCvUserinfo;
    @Bind(R.id.cms_mynews)
    CustomView_MySetting mCmsMynews;
    @Bind(R.id.cms_myband)
    CustomView_MySetting mCmsMyband;
    @Bind(R.id.cms_myhoner)
    CustomView_MySetting mCmsMyhoner;
    @Bind(R.id.cms_myhis)
    CustomView_MySetting mCmsMyhis;
    @Bind(R.id.cms_mysetting)
    CustomView_MySetting mCmsMysetting;
    @Bind(R.id.all_jifen)
    AutoLinearLayout mAllJifen;
    @Bind(R.id.all_count)
    AutoLinearLayout mAllCount;
    @Bind(R.id.all_totalmil)
    AutoLinearLayout mAllTotalmil;
    @Bind(R.id.all_totalTime)
    AutoLinearLayout mAllTotalTime;
    @Bind(R.id.cms_hisplay)
    CustomView_MySetting mCmsHisplay;
    /**
     * Holds the inflated layout across view re-creations.
     */
    private View view;
    private String imgPath;
    private static int NOTIFYNUM = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once, so a later onCreateView returns the earlier view tree
        // with its current texts and badge state.
        if (view == null) {
            view = inflater.inflate(R.layout.tab_wodes, container, false);
        }
        // The third argument is the status bar alpha; 0 applies the color with no dark overlay.
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.statusbarcolor), 0);
        // Binding must come before register and initView. register delivers a stored sticky
        // Integer at once when called on the main thread, and both onMessageEvent and initView
        // write to bound fields.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Fills the header and the four totals from the cached member record. When no record is
     * loaded, nothing is set and the layout's own texts remain.
     */
    private void initView() {

        if (VipInfoInstance.getInstance().getResultBean() != null) {
            String headUrl = VipInfoInstance.getInstance().getResultBean().getHeadUrl();

            // With no head URL the bundled image is shown. With a URL, Glide loads it and falls
            // back to the same bundled image if loading fails.
            if (headUrl == null) {
                Glide.with(getActivity()).load(R.mipmap.laoshan).into(mCivAvatar);

            } else {
                Glide.with(getActivity()).load(headUrl).error(R.mipmap.laoshan).into(mCivAvatar);
            }
            // Each field shows fixed placeholder text when its value is null. The numeric ones use
            // "-" in that case and otherwise append a unit, so a distance total of 12 reads "12km"
            // and a time total of 3 reads "3h".
            mTvUsername.setText(VipInfoInstance.getInstance().getResultBean().getVipName() == null ? "暂无名称" : VipInfoInstance.getInstance().getResultBean().getVipName());
            mTvUserlevel.setText(VipInfoInstance.getInstance().getResultBean().getLevel() == null ? "暂无等级" : VipInfoInstance.getInstance().getResultBean().getLevel());
            mTvJifen.setText(VipInfoInstance.getInstance().getResultBean().getVipPoint() == null ? "-" : VipInfoInstance.getInstance().getResultBean().getVipPoint() + "");
            mTvCount.setText(VipInfoInstance.getInstance().getResultBean().getMatchCount() == null ? "-" : VipInfoInstance.getInstance().getResultBean().getMatchCount() + "");
            mTvTotalmil.setText(VipInfoInstance.getInstance().getResultBean().getDistanceTotal() == null ? "-" : VipInfoInstance.getInstance().getResultBean().getDistanceTotal() + "km");
            mTvTotaltime.setText(VipInfoInstance.getInstance().getResultBean().getTimeTotal() == null ? "-" : VipInfoInstance.getInstance().getResultBean().getTimeTotal() + "h");
        }
    }

    /**
     * Because the subscription is sticky, the last Integer posted before this fragment registered
     * is still delivered on register. MAIN keeps the view calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(Integer content) {
        // The posted integer becomes the badge number shown on the messages row.
        mCmsMynews.setShowBt(true);
        mCmsMynews.setRedBtNum(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why later callbacks check mCivAvatar for null.
        ButterKnife.unbind(this);

        // This removes every sticky event on the default bus, of any type and for every
        // subscriber, so the badge count is not replayed when the view is created again.
        EventBus.getDefault().removeAllStickyEvents();
        // Pairs with the register in onCreateView, so each new view registers exactly once.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Every id listed here is routed to this method. cv_userinfo has no case in the switch below,
     * so a tap on it does nothing.
     */
    @OnClick({R.id.civ_avatar, R.id.iv_userinfoset, R.id.cv_userinfo, R.id.all_jifen, R.id.all_count
            , R.id.all_totalmil, R.id.all_totalTime, R.id.cms_mynews, R.id.cms_myband
            , R.id.cms_myhoner, R.id.cms_myhis, R.id.cms_mysetting, R.id.cms_hisplay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                // The action sheet has two extra buttons: index 0 is the camera and index 1 is the
                // gallery. Cancel, or a tap outside, dismisses it with no action.
                ActionSheet.createBuilder(this.getActivity(), getActivity().getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("拍照", "从手机相册选择").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The camera is launched only from onGuarantee, once CAMERA is granted. A
                        // denial or a closed prompt leaves the avatar unchanged.
                        if (index == 0) {
                            /**
                             * 拍照
                             */
                            HiPermission.create(getActivity()).checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onFinish() {
                                }

                                @Override
                                public void onDeny(String permission, int position) {
                                }

                                @Override
                                public void onGuarantee(String permission, int position) {
                                    // The capture is written to temp.jpg at the external storage
                                    // root, and the PHOTOHRAPH branch of onActivityResult reads
                                    // that same path, so the two paths must stay in step.
                                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                                    System.out.println("============="+Environment.getExternalStorageDirectory());
                                    startActivityForResult(intentFromCapture, PHOTOHRAPH);
                                }
                            });
                        } if (index == 1) {
                            Intent intentFromGallery = new Intent();
                            intentFromGallery.setAction(Intent.ACTION_PICK);
                            intentFromGallery.setType(IMAGE_UNSPECIFIED);
                            startActivityForResult(Intent.createChooser(intentFromGallery, "选择图片"), PHOTOZOOM);
                        }
                    }
                }).show();

                break;
            case R.id.iv_userinfoset:
                Intent perintent = new Intent(getActivity(), PerSonInfoActivitys.class);
                startActivity(perintent);
                break;
            case R.id.all_jifen:
                startActivity(new Intent(getActivity(), MyPointActivity.class));
                break;
            case R.id.all_count:
                startActivity(new Intent(getActivity(), GameAnalysisActivity.class));
                break;
            case R.id.all_totalmil:
                startActivity(new Intent(getActivity(), GameDiatanceAnalysisActivity.class));
                break;
            case R.id.all_totalTime:
                startActivity(new Intent(getActivity(), GameTimeAnalysisActivity.class));
                break;
            case R.id.cms_mynews:
                // Resetting the shared receiver counter and hiding the badge before opening the
                // messages screen marks the count as seen.
                MyReceiver.BADGENUM = 0;
                mCmsMynews.setShowBt(false);
                startActivity(new Intent(getActivity(), MyNewsActivity.class));
                break;
            case R.id.cms_myband:
                startActivity(new Intent(getActivity(), MyBandActivity.class));
                break;
            case R.id.cms_myhoner:
                startActivity(new Intent(getActivity(), HonerActivity.class));
                break;
            case R.id.cms_myhis:
                startActivity(new Intent(getActivity(), HistoryMarkActivity.class));
                break;
            case R.id.cms_hisplay:
                startActivity(new Intent(getActivity(), HistoryPlayActivity.class));
                break;
            case R.id.cms_mysetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch starts the next step of the avatar flow. A result other than RESULT_OK ends
        // the flow without any message.
        switch (requestCode) {
            case PHOTOHRAPH:
                if (resultCode == Activity.RESULT_OK) {
                        // The image is read from the file given as EXTRA_OUTPUT rather than from
                        // data, which this branch does not use.
                        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        System.out.println("------------------------"+file.getPath());
                    startPhotoZoom(Uri.fromFile(file));
                }

                break;

            case PHOTOZOOM:
                // The gallery returns the image's URI in data, which is passed to the crop step
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;

            case PHOTORESOULT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop was requested with return-data true, so the cropped bitmap
                        // arrives in the "data" extra.
                        Bitmap bm = extras.getParcelable("data");
                        // Each crop gets a new file at the external storage root, named by the
                        // current time in milliseconds, so earlier avatars are not overwritten.
                        String imagePath = Environment.getExternalStorageDirectory() + File.separator + new Date().getTime() + ".jpg";
                        File outFile = new File(imagePath);

                        try {
                            // An existing file of that name is deleted first; otherwise its parent
                            // directories are created.
                            if (!outFile.exists()) {
                                outFile.getParentFile().mkdirs();
                            } else {
                                outFile.delete();
                            }
                            FileOutputStream out = new FileOutputStream(outFile);
                            // PNG is lossless, so the encoder ignores the quality value 99.
                            bm.compress(Bitmap.CompressFormat.PNG, 99, out);
                            out.close();
                        } catch (Exception e) {
                            ToastUtil.showToast("头像上传失败");
                            // On a write error, both the upload and the super call are skipped.
                            break;
                        }

                        String url = outFile.getPath();  //拍摄或者相册选取并裁剪完成后的文件绝对路径

                        System.out.println("上传图片开始-------------");
                        uploadImg(url);
                        // This break also skips super.onActivityResult. That call is reached only
                        // when the crop result is not OK, or has no data or no extras.
                        break;
                    }

                }
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * Posts the file as a multipart part named "file", with its own file name and a wildcard media
     * type, under the member id from VipInfoInstance. VipInfoInstance must therefore hold a record
     * when this runs.
     */
    private void uploadImg(String path) {
        final File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<upLoadAvaBean> uploadCall = ApiFactory.getSmartParkApiSingleton().upLoadAva(VipInfoInstance.getInstance().getResultBean().getVipId(), body);
        // enqueue runs the request in the background. On Android, Retrofit delivers these
        // callbacks on the main thread, so views can be touched here.
        uploadCall.enqueue(new Callback<upLoadAvaBean>() {
            @Override
            public void onResponse(Call<upLoadAvaBean> call, Response<upLoadAvaBean> response) {
                System.out.println((response.body()) + "------------------------");
                upLoadAvaBean uploadResult = response.body();
                // body() is null for a non-2xx response, so HTTP errors also take the failure
                // branch. Success needs a result of "1".
                if (uploadResult != null && uploadResult.getResult().equals("1")) {
                    if (mCivAvatar != null) { // else the view is gone
                        // Shows the uploaded local file directly instead of reloading the avatar
                        // from the server.
                        Glide.with(getActivity()).load(file).into(mCivAvatar);
                    }
                    ToastUtil.showToast("头像上传成功");
                } else {
                    ToastUtil.showToast("头像上传失败");
                }
            }

            @Override
            public void onFailure(Call<upLoadAvaBean> call, Throwable t) {
                // Network and conversion errors end here with the same failure message.
                ToastUtil.showToast("头像上传失败");
            }
        });
    }

    /**
     * Asks an external crop activity for a 1:1 selection scaled to 256×256 pixels and returned as
     * a bitmap in the result extras. The result arrives under PHOTORESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTORESOULT);
    }
}
