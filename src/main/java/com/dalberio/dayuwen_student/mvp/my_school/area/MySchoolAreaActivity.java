/*
 * Lets the user pick a school area and then search for schools in it. Tapping the area row
 * disables it. On the first tap the presenter loads the area tree and a CityPicker is built from
 * it, and later taps reopen that same picker. The picked names fill the row text, and the picked
 * id is stored for the search button, which will not proceed while the id is 0. The row becomes
 * clickable again on an error, a dismiss, a cancel or a selection.
 */
package com.dalberio.dayuwen_student.mvp.my_school.area;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ProvinceModel;
import com.dalberio.dayuwen_student.mvp.my_school.search_result.AreaSearchResultActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MySchoolAreaActivity extends DynamicActivity<MySchoolAreaPresenter> implements MySchoolAreaContract.View {

    @BindView(R.id.register_my_school_area_content)
    TextView registerMySchoolAreaContent;
    @BindView(R.id.register_my_school_area_iv)
    ImageView registerMySchoolAreaIv;
    @BindView(R.id.register_my_school_area_search)
    TextView registerMySchoolAreaSearch;
    @BindView(R.id.register_my_school_area_rl)
    RelativeLayout registerMySchoolAreaRl;
    /**
     * Set by the last picker selection. 0 means nothing usable has been chosen, which is also what
     * the picker reports when there is no province.
     */
    private int mAreaId;
    private CityPicker mCityPicker;
    /**
     * Read from the launching intent and passed on to the search screen, so the continue option
     * carries through.
     */
    private boolean isCanContinue = true;

    @Override
    protected MySchoolAreaPresenter createPresenter() {
        return new MySchoolAreaPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // Turns the area row back on, since it was disabled while the request ran.
        registerMySchoolAreaRl.setClickable(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_school_area;
    }

    @Override
    protected void initEventAndData() {
        // Defaults to true when the extra is absent, and only then does the toolbar get the
        // continue button that setRightOnclick handles.
        isCanContinue = getIntent().getBooleanExtra("intent_is_can_continue", true);
        if (isCanContinue) {
            initToolbarWithRight(R.string.register_my_school, R.string.register_continue);
        } else {
            initToolbar(R.string.register_my_school);
        }
    }

    @Override
    protected void setRightOnclick(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick({R.id.register_my_school_area_search, R.id.register_my_school_area_rl})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.register_my_school_area_search:
                if (mAreaId == 0) {
                    showToast("请先选择地区！");
                    return;
                }
                startActivity(new Intent(this, AreaSearchResultActivity.class)
                        .putExtra("intent_class_id", String.valueOf(mAreaId))
                        .putExtra("intent_is_can_continue", isCanContinue));
                break;
            case R.id.register_my_school_area_rl:
                // The row is disabled before loading or showing, so another tap cannot start a
                // second request or picker while one is pending. The picker listeners and
                // showError turn it back on.
                registerMySchoolAreaRl.setClickable(false);
                if (mCityPicker == null) {
                    mPresenter.loadAreaData();
                } else {
                    mCityPicker.show();
                }
                break;
        }
    }

    @Override
    public void loadAreaDataSuccess(List<ProvinceModel> list) {
        // The picker is built only from the first list received, and any later list is ignored.
        if (mCityPicker == null) {
            mCityPicker = new CityPicker.Builder()
                    .setContext(this)
                    .setData(list)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            registerMySchoolAreaRl.setClickable(true);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            registerMySchoolAreaRl.setClickable(true);
                        }
                    })
                    .build()
                    .setOnCitySelectListener(new CityPicker.OnCitySelectListener() {
                        @Override
                        public void onCitySelect(String province, String city, String area, int id) {
                            registerMySchoolAreaRl.setClickable(true);
                            SoundPoolUtil.getSoundPoolUtil().play();
                            // The names are joined by two spaces each, so an empty city or county
                            // still leaves its spaces in the text.
                            registerMySchoolAreaContent.setText(province + "  " + city + "  " + area);
                            registerMySchoolAreaContent.setTextColor(ContextCompat.getColor(MySchoolAreaActivity.this, R.color.titleTextColor));
                            mAreaId = id;
                        }
                    });
        }
        mCityPicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so MobclickAgent hears both when this screen resumes
        // and when it pauses.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
