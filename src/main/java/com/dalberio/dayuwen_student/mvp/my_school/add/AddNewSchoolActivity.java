/*
 * Form for applying for a new school and class. The student picks an area in a city picker, types
 * the school and class names, and chooses a stage tab and a grade. The presenter then submits
 * these along with a saved login token. The stage (index) and grade position (currentPosition)
 * together give the grade code that is sent. The area id comes only from the picker callback. The
 * area row is disabled while area data loads or the picker is open, and re-enabled on dismiss,
 * cancel, selection or error. The isCanContinue flag from the intent decides whether the toolbar
 * offers a continue action, and it is passed on to the success screen.
 */
package com.dalberio.dayuwen_student.mvp.my_school.add;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.GradeAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ProvinceModel;
import com.dalberio.dayuwen_student.mvp.my_school.JoinClassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.my_school.area.CityPicker;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请新学校
 */
public class AddNewSchoolActivity extends DynamicActivity<AddNewSchoolPresenter> implements AddNewSchoolContract.View {
    @BindView(R.id.add_new_school_area_tv)
    TextView addNewSchoolAreaTv;
    @BindView(R.id.add_new_school_name_et)
    EditText addNewSchoolNameEt;
    @BindView(R.id.add_new_school_primary_school_tv)
    TextView addNewSchoolPrimarySchoolTv;
    @BindView(R.id.add_new_school_primary_school_cv)
    CardView addNewSchoolPrimarySchoolCv;
    @BindView(R.id.add_new_school_junior_high_school_tv)
    TextView addNewSchoolJuniorHighSchoolTv;
    @BindView(R.id.add_new_school_junior_high_school_cv)
    CardView addNewSchoolJuniorHighSchoolCv;
    @BindView(R.id.add_new_school_high_school_tv)
    TextView addNewSchoolHighSchoolTv;
    @BindView(R.id.add_new_school_high_school_cv)
    CardView addNewSchoolHighSchoolCv;
    @BindView(R.id.add_new_school_grade_rv)
    RecyclerView addNewSchoolGradeRv;
    @BindView(R.id.add_new_school_class_et)
    EditText addNewSchoolClassEt;
    @BindView(R.id.add_new_school_area_ll)
    RelativeLayout addNewSchoolAreaLl;
    /**
     * Read from the intent in initEventAndData; true unless the caller passes false.
     */
    private boolean isCanContinue = true;
    private CityPicker mCityPicker; // 地市选择器
    /**
     * Zero means no area has been picked yet, and submitting is refused.
     */
    private int mAreaId;              // 区域Id
    /**
     * Active stage tab: 0 primary, 1 junior high, 2 high school. It picks both the grade list
     * shown and the grade code prefix.
     */
    private int index = 0;
    private GradeAdapter mGradeAdapter;
    private List<String> mXData = new ArrayList<>();
    private List<String> mCData = new ArrayList<>();
    private List<String> mGData = new ArrayList<>();
    /**
     * Selected position within the current stage's list; it is reset to 0 whenever the stage
     * changes.
     */
    private int currentPosition = 0;

    @Override
    protected AddNewSchoolPresenter createPresenter() {
        return new AddNewSchoolPresenter();
    }

    @Override
    public void showError(String msg) {
        // The area row is turned back on here because onViewClicked disables it before loading,
        // and otherwise only the picker callbacks enable it again.
        showToast(msg);
        // 申请失败也可以点击
        addNewSchoolAreaLl.setClickable(true);
    }

    @Override
    public void applyOtherSchoolClassSuccess(String msg) {
        showToast(msg);
        // Forwards the same flag this screen received, so the success screen matches its continue
        // behaviour.
        startActivity(new Intent(this, JoinClassSuccessActivity.class).putExtra("intent_is_can_continue", isCanContinue));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_new_school;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra counts as true, which gives the toolbar a right-side continue action.
        isCanContinue = getIntent().getBooleanExtra("intent_is_can_continue",true);
        if (isCanContinue) {
            initToolbarWithRight(R.string.add_new_school, R.string.register_continue);
        } else {
            initToolbar(R.string.add_new_school);
        }
        initGradeRv();
    }

    @Override
    protected void setRightOnclick(View v) {
        // Unlike the school-choice screen, this opens MainActivity without finishing any other
        // activity.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 初始化年级
     */
    private void initGradeRv() {
        mXData.clear();
        mXData.add("一年级");
        mXData.add("二年级");
        mXData.add("三年级");
        mXData.add("四年级");
        mXData.add("五年级");
        mXData.add("六年级");

        mCData.add("初一");
        mCData.add("初二");
        mCData.add("初三");

        mGData.add("高一");
        mGData.add("高二");
        mGData.add("高三");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The cache size is the primary list's count, 6, which is also the largest of the three
        // lists.
        addNewSchoolGradeRv.setItemViewCacheSize(mXData.size());
        addNewSchoolGradeRv.setLayoutManager(layoutManager);
        // The adapter starts on the primary list, matching the initial index 0 and currentPosition
        // 0.
        mGradeAdapter = new GradeAdapter(this, mXData, R.layout.item_search_result_school_grade);
        mGradeAdapter.setListener(new GradeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the selected grade again does nothing. Otherwise the old and new items
                // are both redrawn. For example, with 2 selected and 4 tapped, items 2 and 4
                // refresh and currentPosition becomes 4.
                if (currentPosition != position) {
                    mGradeAdapter.setCurrentPosition(position);
                    mGradeAdapter.notifyItemChanged(currentPosition);// 刷新上一次选中的item
                    mGradeAdapter.notifyItemChanged(position);       // 刷新当前点击的item
                    currentPosition = position;
                }
            }
        });
        addNewSchoolGradeRv.setAdapter(mGradeAdapter);
    }

    @OnClick({R.id.add_new_school_area_ll, R.id.add_new_school_primary_school_cv, R.id.add_new_school_junior_high_school_cv, R.id.add_new_school_high_school_cv, R.id.add_new_school_btn})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.add_new_school_btn:
                // Checks run in order: area, school name, class name. The first failure shows a
                // toast and returns without sending a request.
                if (mAreaId == 0) {
                    showToast("请先选择地区！");
                    return;
                }
                String name = addNewSchoolNameEt.getText().toString();
                // TextUtils.isEmpty also covers null, so only an empty string is rejected; a name
                // made only of spaces passes.
                if (name == null || TextUtils.isEmpty(name)) {
                    showToast("请输入学校名称！");
                    return;
                }
                String classname = addNewSchoolClassEt.getText().toString();
                if (classname == null || TextUtils.isEmpty(classname)) {
                    showToast("请输入班级名称！");
                    return;
                }
                // The token is read from shared preferences and defaults to an empty string if
                // none was saved.
                String token = (String) SPUtil.get("register_login_user_token", "");
                // For example, with index 1 and currentPosition 2 the grade sent is "c_3", and the
                // area id is sent as its decimal string.
                mPresenter.applyOtherSchoolClass(String.valueOf(mAreaId), classname, getGrade(), name, token);
                break;
            case R.id.add_new_school_area_ll:
                // Disabled first so repeated taps cannot start a second load or open the picker
                // twice.
                addNewSchoolAreaLl.setClickable(false);
                // Only the first tap fetches area data, and loadAreaDataSuccess builds the picker
                // from it; later taps reuse that picker without fetching again.
                if (mCityPicker == null) {
                    mPresenter.loadAreaData();
                } else {
                    mCityPicker.show();
                }
                break;
            case R.id.add_new_school_primary_school_cv:
                // Tapping the tab that is already active does nothing. Otherwise the old tab is
                // restyled as unselected before the new one is styled as selected.
                if (index != 0) {
                    updateTabLayout(index, false); // 改变之前的
                    updateTabLayout(0, true);      // 改变当前的
                    index = 0;

                    // The reset matters because the other lists have only 3 grades. Without it, a
                    // primary position of 5 carried into junior high would fall through getGrade
                    // to "x_1".
                    currentPosition = 0; // 刷新默认选中
                    mGradeAdapter.setCurrentPosition(currentPosition);

                    mGradeAdapter.setData(mXData);
                }
                break;
            case R.id.add_new_school_junior_high_school_cv:
                // Same steps as the primary tab, but for stage 1 and the three junior-high grades.
                if (index != 1) {
                    updateTabLayout(index, false); // 改变之前的
                    updateTabLayout(1, true);      // 改变当前的
                    index = 1;

                    currentPosition = 0; // 刷新默认选中
                    mGradeAdapter.setCurrentPosition(currentPosition);

                    mGradeAdapter.setData(mCData);
                }
                break;
            case R.id.add_new_school_high_school_cv:
                // Same steps for stage 2 and the three high-school grades.
                if (index != 2) {
                    updateTabLayout(index, false); // 改变之前的
                    updateTabLayout(2, true);      // 改变当前的
                    index = 2;

                    currentPosition = 0; // 刷新默认选中
                    mGradeAdapter.setCurrentPosition(currentPosition);

                    mGradeAdapter.setData(mGData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据学段和选中的年级位置获取年级编码，默认 x_1
     */
    private String getGrade() {
        // The prefix comes from the stage (x, c, g) and the number is position plus one. For
        // example, index 2 with position 1 gives "g_2".
        switch (index) {
            case 0:
                switch (currentPosition) {
                    case 0:
                        return "x_1";
                    case 1:
                        return "x_2";
                    case 2:
                        return "x_3";
                    case 3:
                        return "x_4";
                    case 4:
                        return "x_5";
                    case 5:
                        return "x_6";
                }
                break;
            case 1:
                switch (currentPosition) {
                    case 0:
                        return "c_1";
                    case 1:
                        return "c_2";
                    case 2:
                        return "c_3";
                }
                break;
            case 2:
                switch (currentPosition) {
                    case 0:
                        return "g_1";
                    case 1:
                        return "g_2";
                    case 2:
                        return "g_3";
                }
                break;
            default:
                break;
        }
        return "x_1";
    }

    /**
     * 更新Tab
     *
     * @param index  0 -> 小学  1 -> 初中   2 -> 高中
     * @param status 是否选中
     */
    private void updateTabLayout(int index, boolean status) {
        // A selected tab gets white text on a primary-coloured card, and an unselected one gets
        // title-coloured text on a white card. The parameter hides the field of the same name, and
        // any value outside 0 to 2 changes nothing.
        switch (index) {
            case 0:
                addNewSchoolPrimarySchoolTv.setTextColor(status ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.titleTextColor));
                addNewSchoolPrimarySchoolCv.setCardBackgroundColor(status ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.white));
                break;
            case 1:
                addNewSchoolJuniorHighSchoolTv.setTextColor(status ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.titleTextColor));
                addNewSchoolJuniorHighSchoolCv.setCardBackgroundColor(status ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.white));
                break;
            case 2:
                addNewSchoolHighSchoolTv.setTextColor(status ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.titleTextColor));
                addNewSchoolHighSchoolCv.setCardBackgroundColor(status ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAreaDataSuccess(List<ProvinceModel> data) {
        // 解析数据
        if (mCityPicker == null) {
            mCityPicker = new CityPicker.Builder().setContext(this).
                    setData(data).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 界面销毁回调
                    addNewSchoolAreaLl.setClickable(true);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 取消回调
                    addNewSchoolAreaLl.setClickable(true);
                }
            }).build().setOnCitySelectListener(new CityPicker.OnCitySelectListener() {
                @Override
                public void onCitySelect(String province, String city, String district, int area_id) {
                    // Selecting a city also re-enables the row, since it was disabled when the
                    // picker opened.
                    addNewSchoolAreaLl.setClickable(true);
                    // 确定回调
                    SoundPoolUtil.getSoundPoolUtil().play();
                    // The three names are joined with two spaces, and the text switches to the
                    // title colour once an area is set.
                    addNewSchoolAreaTv.setText(province + "  " + city + "  " + district);
                    addNewSchoolAreaTv.setTextColor(ContextCompat.getColor(AddNewSchoolActivity.this, R.color.titleTextColor));
                    // 获得地区Id，之后申请新学校需要用到。
                    mAreaId = area_id;
                }
            });
        }
        // Shows the picker after each successful load.
        mCityPicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the analytics session for this screen.
        MobclickAgent.onResume(this); // umeng
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume call so the analytics session stops when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }
}
