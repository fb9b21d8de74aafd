/*
 * Lets the user create or edit a delivery address through a form, a three-level
 * province/city/county picker and a save button, all of which hand their values to an
 * AddAddressPresenter that answers through the AddAddressView callbacks below. onCreate reads the
 * optional edit extras, attaches the presenter, then runs initViews before initData, so the picker
 * already exists when area data arrives to fill it. Picker choices, and in edit mode the stored
 * address, reach the presenter through setArea, while save passes name, phone, street and default
 * flag before calling addExpressAddress. A successful save or delete posts an EventBus event and
 * closes the screen.
 */
package com.ixronex.app.view.showmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.AddAddressEntity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ShowAreaListEntity;
import com.ixronex.app.utils.FormValidation;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.showmodule.event.AddressChangeEvent;
import com.ixronex.app.view.showmodule.event.AddressDeleteEvent;
import com.ixronex.app.view.showmodule.mvp.AddAddressPresenter;
import com.ixronex.app.view.showmodule.mvp.AddAddressView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity  extends BaseMvpActivity<AddAddressView, AddAddressPresenter> implements AddAddressView{
    @BindView(R.id.view_toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_city)
    TextView tvSelectCity;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.button_save)
    Button btnSave;

    /**
     * True only when started through the three-argument luach with isEdit set; it switches
     * initViews into prefilling the form and decides which success toast is shown.
     */
    private boolean isEdit;
    /**
     * Parsed from the JSON extra; without that extra it stays null, and it is only read inside the
     * isEdit branches.
     */
    private ExpressAddressListEntity.Addresslist address;
    private AddAddressPresenter addAddressPresenter;
    /**
     * Keeps the full area tree from initAreaData because the picker lists hold only names, and the
     * city and county codes must be looked up here by the same indexes.
     */
    private ShowAreaListEntity showAreaListEntity;
    private static final String INTENT_KEY_ADDRESS_LIST = "addressList";
    private static final String INTENT_ISEDIT = "isEdit";
    /**
     * These three lists are parallel by index: cityItems.get(i) holds the city names of
     * provinceItems.get(i), and areaItems.get(i).get(j) holds the county names of that province's
     * city j.
     */
    private ArrayList<ShowAreaListEntity.Province> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

    private OptionsPickerView pvOptions;

    /**
     * Opens the screen in add mode with no extras, so isEdit defaults to false.
     */
    public static void luach(Context context) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        context.startActivity(starter);
    }

    /**
     * Serializes the address to JSON with Gson so it fits in a String extra; onCreate parses it
     * back with the same class.
     */
    public static void luach(Context context, ExpressAddressListEntity.Addresslist addresslist, boolean isEdit) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        starter.putExtra(INTENT_ISEDIT, isEdit);
        starter.putExtra(INTENT_KEY_ADDRESS_LIST, new Gson().toJson(addresslist));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        addAddressPresenter = createPresenter();
        setPresenter(addAddressPresenter);
        addAddressPresenter.attachView(this);
        // The extras must be read before initViews, because that method branches on isEdit and
        // reads address.
        isEdit = getIntent().getBooleanExtra(INTENT_ISEDIT, false);
        String addressData = getIntent().getStringExtra(INTENT_KEY_ADDRESS_LIST);
        address = new Gson().fromJson(addressData, ExpressAddressListEntity.Addresslist.class);
        initViews();
        initData();
    }

    /**
     * Sets up the toolbar, prefills the form in edit mode, wires the city field and save button,
     * and builds the picker that initAreaData later fills.
     */
    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("添加收获地址");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // In edit mode the presenter gets the address id so that saving updates this address, and
        // the toolbar's right text triggers delAddress with the same id.
        if (isEdit){
            addAddressPresenter.setAddressId(address.getId());
            toolbar.setRightTextColorResources(R.color.black);
            toolbar.setRightText("删除");
            toolbar.setRightClick(v -> addAddressPresenter.delAddress(address.getId()));
            edName.setText(address.getRealname());
            edPhone.setText(address.getMobile());
            // Puts the cursor after the prefilled name instead of at position 0.
            edName.setSelection(address.getRealname().length());
            String tx = address.getProvincename() +"  " + address.getCityname() + "  " + address.getCountyname();
            tvSelectCity.setTextColor(getResources().getColor(R.color.header_title_2));
            tvSelectCity.setText(tx);
            edAddress.setText(address.getAddress());
            if ("Y".equals(address.getIsdefault())){
                cbDefault.setChecked(true);
            }
            // Seeds the presenter with the stored codes and names, so saving without reopening the
            // picker keeps the existing area.
            addAddressPresenter.setArea(address.getProvincecode(),address.getProvincename(),address.getCitycode(),
                    address.getCityname(),address.getCountycode(),address.getCountyname());
        }


        // The keyboard is hidden first so it does not cover the picker that initOptionPicker
        // shows.
        tvSelectCity.setOnClickListener(v -> {
            tvSelectCity.setFocusable(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edName.getWindowToken(), 0); //强制隐藏键盘
            initOptionPicker();
        });

        // Checks run in order, name first, then phone format through FormValidation.isMobile, then
        // street; only the first failure is shown, and nothing is sent until all three pass.
        btnSave.setOnClickListener(v ->{
            String name = edName.getText().toString();
            String phone = edPhone.getText().toString();
            // This local String hides the address field inside the lambda, so the field is not
            // touched here.
            String address = edAddress.getText().toString();
            if (TextUtils.isEmpty(name)){
                showMessage("请输入收货人姓名");
            }else if (!FormValidation.isMobile(phone)){
                showMessage("请输入正确格式的联系电话");
            }else if (TextUtils.isEmpty(address)){
                showMessage("请填写街道、门牌号等");
            }else {
                addAddressPresenter.setUserInfo(name,phone,address);
                // setDefault is called only when the box is checked; when it is unchecked the
                // presenter is never told anything.
                if (cbDefault.isChecked()){
                        addAddressPresenter.setDefault("1");
                }
                addAddressPresenter.addExpressAddress();
            }
        });

        // The three picker indexes are used directly on provinceItems, cityItems and areaItems and
        // on showAreaListEntity, so all four must stay built from the same data in the same order,
        // as initAreaData does.
        pvOptions = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String provincecode = provinceItems.get(options1).getProvincecode();
                        String provincename = provinceItems.get(options1).getProvincename();
                        String citycode = showAreaListEntity.getItemlist().get(options1).getCityList().get(options2).getCitycode();
                        String cityName = cityItems.get(options1).get(options2);
                        List<ShowAreaListEntity.County> countyList = showAreaListEntity.getItemlist().get(options1).getCityList()
                                .get(options2).getCountyList();
                        // A city without counties has a single "" entry in areaItems, so options3
                        // is 0 and both the county code and the county name end up empty instead
                        // of indexing an empty list.
                        String countycode = (countyList == null || countyList.isEmpty()) ? "" : countyList.get(options3).getCountycode();
                        String countyName = areaItems.get(options1).get(options2).get(options3);
                        String tx = provincename + "  " + cityName + "  " + countyName;
                        tvSelectCity.setTextColor(getResources().getColor(R.color.header_title_2));
                        tvSelectCity.setText(tx);
                        addAddressPresenter.setArea(provincecode, provincename, citycode, cityName, countycode, countyName);
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.DKGRAY)
                .setSelectOptions(0,0,0)
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false)
                .build();

    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(AddAddressActivity.this, getResources().getColor(R.color.white));
    }

    /**
     * Runs after initViews so pvOptions exists when the area callback calls setPicker.
     */
    private void initData() {
        addAddressPresenter.getShowArea();
    }


    private void initOptionPicker(){//显示条件选择器
        pvOptions.show();

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Flattens the province → city → county tree into the parallel name lists. For example, one
     * province with city A (counties x, y) and city B (no counties) gives cityItems [[A, B]] and
     * areaItems [[[x, y], [""]]].
     */
    @Override
    public void initAreaData(ShowAreaListEntity data) {
        this.showAreaListEntity = data;
        // With an empty item list the loops are skipped and setPicker still receives the empty
        // lists.
        if(data.getItemlist().size()>0){
            List<ShowAreaListEntity.Province> provinceList = data.getItemlist();
            for (int i = 0; i <provinceList.size() ; i++) {
                //省份
                provinceItems.add(provinceList.get(i));
                //城市
                List<ShowAreaListEntity.City> cityList = provinceItems.get(i).getCityList();
                ArrayList<String> provinceCityList = new ArrayList<>();
                ArrayList<ArrayList<String>> provinceAreaList  = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    //区县
                    List<ShowAreaListEntity.County> countyList = cityList.get(j).getCountyList();
                    ShowAreaListEntity.City areaList = cityList.get(j);
                    provinceCityList.add(areaList.getCityname());
                    ArrayList<String> cityAreaList  = new ArrayList<>();
                    // The placeholder keeps every city at one or more third-level entries, so the
                    // picker's county column and onOptionsSelect's options3 stay valid.
                    if (countyList == null || countyList.size() == 0) {
                        cityAreaList.add("");// 无区县时添加空占位
                    } else {
                        for (int k = 0; k < countyList.size(); k++) {// 遍历该城市的所有地区，生成地区集合数据
                            ShowAreaListEntity.County county = countyList.get(k);
                            cityAreaList.add(county.getCountyname());// 该城市对应地区所有数据
                        }
                    }
                    provinceAreaList.add(cityAreaList);// 添加城市所有地区数据
                }

                cityItems.add(provinceCityList);// 添加省份所有城市数据
                areaItems.add(provinceAreaList);// 添加省所有地区数据
            }
        }
        // The lists are appended to and never cleared, so a second call would add the same
        // provinces again after the first set.
        pvOptions.setPicker(provinceItems, cityItems, areaItems);//三级选择器

    }

    /**
     * Called by the presenter after a save succeeds; the toast text depends on isEdit.
     */
    @Override
    public void addAddressSuccess(AddAddressEntity data) {
        if (!isEdit){
            showMessage("添加成功");
        }else {
            showMessage("修改成功");
        }
        // Sends the id returned by the server so subscribers can react to the added or changed
        // address before this screen closes.
        EventBus.getDefault().post(new AddressChangeEvent(data.getAddressid()));
        finish();
    }

    /**
     * Called by the presenter after the delete succeeds; it posts an AddressDeleteEvent that
     * carries no id, then closes.
     */
    @Override
    public void delAddress() {
        showMessage("删除成功");
        EventBus.getDefault().post(new AddressDeleteEvent());
        finish();
    }
}
