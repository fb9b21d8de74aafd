/*
 * Shows the member profile and lets the user edit the avatar, background image, nickname, gender,
 * birthday, area and movie hobbies. onCreate binds the views, registers on EventBus, attaches the
 * presenter and asks it for the profile; the presenter answers through the view methods such as
 * setUserInfo. An image edit runs getPhoto, then the picker dialog, then takeSuccess, startCrop
 * and onActivityResult, and ends in presenter.initUpload, whose progress comes back through
 * showStartUpload, updataProgress and showUploadSuccess. The nickname and hobbies are edited in
 * separate activities, and their results come back as EventBus events. The isTakePicTag field is
 * set on each image click and read later in the crop and upload steps.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ixronex.app.R;
import com.ixronex.app.base.TakePhotoActivity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.FileUtils;
import com.ixronex.app.utils.GetJsonDataUtil;
import com.ixronex.app.utils.SdcardUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.event.SetMovieHobbyEvent;
import com.ixronex.app.view.membermodule.event.SetNickNameEvent;
import com.ixronex.app.view.membermodule.mvp.MyUserInfoPresenter;
import com.ixronex.app.view.membermodule.mvp.MyUserInfoView;
import com.ixronex.app.widget.iosdiolog.IOS2BtnDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Acts as both the TakePhoto host and the MVP view, so the picker library and the presenter each
 * call back into this activity.
 */
public class MyUserInfoActivity extends TakePhotoActivity<MyUserInfoView, MyUserInfoPresenter>
        implements MyUserInfoView {
    private static final String TAG = "MyUserInfoActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_set_user_area)
    RelativeLayout viewSetArea;
    @BindView(R.id.view_set_user_movie_hobby)
    RelativeLayout viewSetHobby;
    @BindView(R.id.view_set_user_bg)
    RelativeLayout viewSetUserbg;
    @BindView(R.id.view_set_user_sex)
    RelativeLayout viewSetUserSex;
    @BindView(R.id.view_set_user_birth)
    RelativeLayout viewSetBirth;
    @BindView(R.id.view_set_headpic)
    RelativeLayout viewSetHeadpic;
    @BindView(R.id.view_set_user_nickname)
    RelativeLayout viewSetUserNickname;
    @BindView(R.id.textView_nickname)
    EmojiconTextView tvNickname;
    @BindView(R.id.textview_gender)
    TextView tvGender;
    @BindView(R.id.textview_birth)
    TextView tvBirth;
    @BindView(R.id.textview_area)
    TextView tvArea;
    @BindView(R.id.textview_hobby)
    TextView tvHobby;
    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView headImg;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private IOS2BtnDialog ios2BtnDialog;
    /**
     * Holds "headpic" or "bgimg" from the last image click. startCrop reads it to choose the
     * aspect ratio, and initUpload receives it to tell the two uploads apart; it stays null until
     * an image row is tapped.
     */
    private String isTakePicTag;
    private MaterialDialog progressDialog;
    private MyUserInfoPresenter myUserInfoPresenter;
    private OptionsPickerView pvOptions;
    /**
     * Sets the start date of the birthday picker. setUserInfo replaces it with the stored
     * birthday, and each pick in the picker updates it.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private TimePickerView pvTime;
    /**
     * Holds provinces, and options2Items holds their city names at the same index, so the pair
     * forms the two levels of the area picker.
     */
    private ArrayList<UserInfoAreaBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Holds the comma-separated hobby string from the profile or from the latest hobby event. It
     * is null until one of those arrives.
     */
    private String movielike;

    public static void luach(Context context) {
        Intent intent = new Intent(context, MyUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialised before the layout inflates its SimpleDraweeView.
        Fresco.initialize(getApplicationContext());

        setContentView(R.layout.activity_my_userinfo);

        // Binding must come before initViews and the click setup, which read the bound fields.
        ButterKnife.bind(this);
        // Registration makes the two @Subscribe methods receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // This determinate dialog has a maximum of 100, which matches the whole-number percent
        // that updataProgress passes in.
        progressDialog = new MaterialDialog.Builder(this)
                .title("正在上传")
                .content("请等待")
                .progress(false, 100, true).build();

        // The view is attached before getUserInfo so the profile response can reach setUserInfo.
        myUserInfoPresenter = createPresenter();
        setPresenter(myUserInfoPresenter);
        myUserInfoPresenter.attachView(this);

        initViews();
        myUserInfoPresenter.getUserInfo();
        // The area lists are filled here, before any tap can open the area picker.
        initAreaData();
        initInfoClick();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initInfoClick() {
        // getPhoto must run first because setPicDialog captures the configured takePhoto instance.
        // A new dialog is built on every tap.
        viewSetHeadpic.setOnClickListener(v -> {
            isTakePicTag = "headpic";
            getPhoto();
            setPicDialog(takePhoto);
            ios2BtnDialog.show();
        });

        viewSetUserbg.setOnClickListener(v -> {
            isTakePicTag = "bgimg";
            getPhoto();
            setPicDialog(takePhoto);
            ios2BtnDialog.setTitle("上传背景");
            ios2BtnDialog.show();
        });

        viewSetUserNickname.setOnClickListener(v -> {
            // Passes the current nickname on; the edited value comes back through
            // onSetNicknameEvent.
            SetNickNameActivity.luach(this, tvNickname.getText() + "");
        });

        viewSetUserSex.setOnClickListener(v -> {
            // The choice goes to the presenter, and the label changes only when setGenderSuccess
            // returns the server's value.
            IOS2BtnDialog sexDialog = new IOS2BtnDialog(this).createDialog();
            sexDialog.setTitle("修改性别");
            sexDialog.setFirBtnTitle("男");
            sexDialog.setSendBtnTitle("女");
            sexDialog.setFirstBtnClick(view -> {
                myUserInfoPresenter.setGender("男");
                sexDialog.dismiss();
            });

            sexDialog.setSendBtnClick(view -> {
                myUserInfoPresenter.setGender("女");
                sexDialog.dismiss();
            });
            sexDialog.setCancelClick(view -> {
                sexDialog.dismiss();
            });

            sexDialog.show();
        });

        viewSetBirth.setOnClickListener(v -> {
            // Builds a new picker on each tap so it opens at the current selectedDate.
            initTimePicker();
        });

        viewSetArea.setOnClickListener(v -> {
            initOptionPicker();
        });

        viewSetHobby.setOnClickListener(v -> {
            // movielike may still be null here if the profile has not loaded yet.
            SetMovieHobbyActivity.luach(this, movielike);
        });
    }

    private void initOptionPicker() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 indexes the city within it; for
                // example, (2, 0) gives the first city of the third province. Only the city name
                // is saved and shown.
                myUserInfoPresenter.setArea(options2Items.get(options1).get(options2));
                tvArea.setText(options2Items.get(options1).get(options2));
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.DKGRAY)
                .setSelectOptions(0, 1)
                .setTitleBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private void initAreaData() {
        // Reads the "area" asset. If parsing fails, parseData returns an empty or partial list,
        // and the picker then has fewer entries.
        String JsonData = new GetJsonDataUtil().getJson(this, "area");//获取assets目录下的json文件数据
        Log.d(TAG,"-------------" + JsonData);
        ArrayList<UserInfoAreaBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        Log.d(TAG,jsonBean.toString());
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Builds one city-name list per province in the same order, which keeps the indexes of
        // options1Items and options2Items aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
            }


            options2Items.add(CityList);
        }
    }

    /**
     * Parses the text as a JSON array and converts each element to UserInfoAreaBean with Gson. Any
     * exception is logged and ends the loop, so the entries parsed up to that point are returned.
     */
    public ArrayList<UserInfoAreaBean> parseData(String result) {//Gson 解析
        ArrayList<UserInfoAreaBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                UserInfoAreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), UserInfoAreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            Log.d(TAG, e + "");
        }
        return detail;
    }


    private void initTimePicker() {
        // Month 0 is January, so the range runs from 31 January 1900 to the current moment.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 31);
        Calendar endDate = Calendar.getInstance();


        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The split below expects year, month and day separated by hyphens. For example,
                // "1990-05-17" sets selectedDate to year 1990, Calendar month 4 (months count from
                // zero) and day 17.
                String time = DateUtil.getTime(date);
                String[] birthTime = time.split("-");
                tvBirth.setText(time);
                myUserInfoPresenter.setBirth(time);
                Log.d("snow_userinfo", "^^^^++selectedDate^^^" + Integer.parseInt(birthTime[0]) + "year   " + (Integer.parseInt(birthTime[1]) - 1) + "month  " + Integer.parseInt(birthTime[2]));
                // Keeping the pick means the next time the picker opens, it starts on this date.
                selectedDate.set(Integer.parseInt(birthTime[0]), Integer.parseInt(birthTime[1]) - 1, Integer.parseInt(birthTime[2]));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCyclic(true)
                .setTitleBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(20)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * Configures the shared TakePhoto instance to use its own gallery and correct image
     * orientation. The second setTakePhotoOptions call replaces the first. It also enables Luban
     * compression capped at 1280 by 1280, so takeSuccess receives a compressed path.
     */
    private void getPhoto() {
        takePhoto = getTakePhoto();
        CompressConfig config;

        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).create());
        TakePhotoOptions.Builder takePhotoOptionsBuilder = new TakePhotoOptions.Builder().setWithOwnGallery(true);
        takePhotoOptionsBuilder.setCorrectImage(true);

        takePhoto.setTakePhotoOptions(takePhotoOptionsBuilder.create());

        //全部参数的配置
        LubanOptions option = new LubanOptions.Builder()
                .setGear(4)
                .setMaxHeight(1280)
                .setMaxWidth(1280)
                .setMaxSize(1)
                .create();
        config = CompressConfig.ofLuban(option);
        takePhoto.onEnableCompress(config,true);
    }

    private void setPicDialog(TakePhoto takePhoto) {
        ios2BtnDialog = new IOS2BtnDialog(this).createDialog();

        // Creates a file under the temp folder, named by the current time in milliseconds, as the
        // camera target. The gallery button does not use it.
        File fileHead = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
        final Uri imageUri = Uri.fromFile(fileHead);
        ios2BtnDialog.setFirstBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button picks from the gallery, and the second button captures with the
                // camera into imageUri.
                takePhoto.onPickFromGallery();
                ios2BtnDialog.dismiss();
            }
        });
        ios2BtnDialog.setSendBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto.onPickFromCapture(imageUri);
                ios2BtnDialog.dismiss();
            }
        });
        ios2BtnDialog.setCancelClick(v -> {
            ios2BtnDialog.dismiss();
        });
    }

    /**
     * Starts a UCrop session that writes to a new temp file. Its result arrives in
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(String imagePath, String isTakePicTag) {
        Uri sourceUri = Uri.fromFile(FileUtils.createDirs(imagePath));
        File fileHead = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
        Uri destinationUri = Uri.fromFile(fileHead);
        //UCrop基本使用
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        UCrop.Options options = new UCrop.Options();
        //UCrop样式配置
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.SCALE);
        //是否隐藏底部容器，默认显示
        options.setHideBottomControls(true);

        //设置显不显示网格
        options.setShowCropGrid(false);
        //裁剪后图片的质量,100为最高
        options.setCompressionQuality(30);
        options.setToolbarTitle("  ");

        uCrop.withOptions(options);
        //裁剪图片长宽比
        if (isTakePicTag.contains("headpic")) {
            uCrop.withAspectRatio(1, 1);
        } else {
            uCrop.withAspectRatio(4, 3);
        }
        //这个方法必须放在所有设置列后面，否则以上配置无效
        uCrop.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop result reaches this block. It copies the cropped output to a
        // fresh temp file and uploads that copy.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri croppedFileUri = UCrop.getOutput(data);//裁剪后的uri
            File fileHead = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
            Uri imageUri = Uri.fromFile(fileHead);
            FileChannel fromChannel = null;
            FileChannel toChannel = null;
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(new File(croppedFileUri.getPath()));
                out = new FileOutputStream(fileHead);
                fromChannel = in.getChannel();
                toChannel = out.getChannel();
                // A single transferTo call copies the whole file, from offset 0 to its size.
                fromChannel.transferTo(0, fromChannel.size(), toChannel);
                // The upload sits inside the try after the copy, so an exception during the copy
                // skips the upload and only prints the stack trace.
                myUserInfoPresenter.initUpload(fileHead.getAbsolutePath(), isTakePicTag);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the streams in the reverse order of opening; close errors are printed and
                // do not propagate.
                try {
                    if (toChannel != null) toChannel.close();
                    if (out != null) out.close();
                    if (fromChannel != null) fromChannel.close();
                    if (in != null) in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // This check does not test requestCode, so any result with UCrop.RESULT_ERROR shows the
        // failure toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(MyUserInfoActivity.this, "裁切图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public MyUserInfoPresenter createPresenter() {
        return new MyUserInfoPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.activity_set_userinfo);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> {
            onBackPressed();
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed path, which exists because getPhoto enabled compression, as the crop
        // source.
        String imagePath = result.getImage().getCompressPath();
        Log.d("crop", imagePath);
        startCrop(imagePath, isTakePicTag);//进入裁切编辑界面
    }

    @Override
    public void showUploadSuccess(String url) {
        ToastUtils.showToast(this,"上传成功");
        progressDialog.dismiss();
    }

    /**
     * 更新上传进度
     *
     * @param percent 百分比
     */
    @Override
    public void updataProgress(double percent) {
        // The pattern "#" rounds to a whole number. For example, a percent of 0.456 becomes 45.6,
        // then "46", and the progress is set to 46.
        DecimalFormat df = new DecimalFormat("#");
        String formatted = df.format(percent * 100);
        progressDialog.setProgress(Integer.parseInt(formatted));
    }

    @Override
    public void showStartUpload() {
        // Reuses the dialog built in onCreate, changing its title before showing it.
        progressDialog.setTitle("开始上传");
        progressDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void setGenderSuccess(MemberinfoDataEntity memberinfoDataEntity) {
        // Shows the gender returned by the server, not the button the user pressed.
        tvGender.setText(memberinfoDataEntity.getMemberinfo().getGender());
    }

    @Override
    public void setUserInfo(MemberDataEntity memberDataEntity) {
        Log.d("snow_userinfo", "头图    " + Uri.parse(memberDataEntity.getMember().getHeadimgurl()));
        // A headimgurl that begins with "http" (which also covers https) is used as-is. Any other
        // value is treated as a relative path and appended to the fixed resource base.
        if (memberDataEntity.getMember().getHeadimgurl().startsWith("http")) {
            headImg.setImageURI(Uri.parse(memberDataEntity.getMember().getHeadimgurl()));
        } else {
            headImg.setImageURI(Uri.parse("https://res.app.example/" + memberDataEntity.getMember().getHeadimgurl()));
        }
        tvNickname.setText(memberDataEntity.getMember().getNickname());
        tvGender.setText(memberDataEntity.getMember().getGender());

        tvBirth.setText(memberDataEntity.getMember().getBirthday());
        tvArea.setText(memberDataEntity.getMember().getArea());
        Log.d("snow_userinfo", "^birthday^^" + memberDataEntity.getMember().getBirthday());
        // Resets the picker date to today. It is overwritten only when a non-empty birthday in
        // year-month-day form is present, with the month converted to zero-based.
        selectedDate = Calendar.getInstance();
        if (memberDataEntity.getMember().getBirthday() != null && !memberDataEntity.getMember().getBirthday().isEmpty()) {
            String []time = memberDataEntity.getMember().getBirthday().split("-");
            selectedDate.set(Integer.parseInt(time[0]), Integer.parseInt(time[1])-1, Integer.parseInt(time[2]));
            Log.d("snow_userinfo", "^^^^selectedDate^^^" + Integer.parseInt(time[0]) + "year   " + (Integer.parseInt(time[1]) - 1) + "month  " + Integer.parseInt(time[2]));
        }

        movielike = memberDataEntity.getMember().getMovielike();
        Log.d("snow_userinfo","^^^^^^^" + memberDataEntity.getMember().getMovielike());
        // A null hobby string shows nothing. More than three entries show the first three followed
        // by "...", so "a,b,c,d" becomes "a,b,c...". Three or fewer entries are joined back with
        // commas.
        if (memberDataEntity.getMember().getMovielike() == null){
            tvHobby.setText("");
        }else {
            String[] hobby = memberDataEntity.getMember().getMovielike().split(",");
            if (hobby.length > 3){
                tvHobby.setText(hobby[0]+","+hobby[1]+","+hobby[2]+"...");
            }else {
                String hobbyLike = "";
                for (int i = 0;i<hobby.length;i++) {
                    if (i == hobby.length-1) {
                        hobbyLike += hobby[i];
                    } else {
                        hobbyLike += hobby[i] + ",";
                    }
                }
                tvHobby.setText(hobbyLike);
            }
        }
    }

    /**
     * The event carries the updated member info, so the label shows the saved nickname.
     */
    @Subscribe
    public void onSetNicknameEvent(SetNickNameEvent event) {
        tvNickname.setText(event.getMemberinfoDataEntity().getMemberinfo().getNickname());
    }

    @Subscribe
    public void onSetMovieHobbyEvent(SetMovieHobbyEvent event){
        // Updating movielike means the next hobby screen opens with the new value. The display
        // rule is the same as in setUserInfo: at most three entries, then "...".
        movielike = event.getHobby();
        String [] hobby = movielike.split(",");
        if (hobby.length >3){
            tvHobby.setText(hobby[0]+","+hobby[1]+","+hobby[2]+"...");
        }else {
            String hobbyMovie = "";
            for (int i = 0;i<hobby.length;i++){
                if (i == hobby.length-1){
                    hobbyMovie += hobby[i];
                }else {
                    hobbyMovie+=hobby[i] + ",";
                }
            }
            tvHobby.setText(hobbyMovie);
        }
    }

}
