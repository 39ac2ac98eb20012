/*
 * Shows a dialog with three linked wheels for choosing a province, city and county from a
 * ProvinceModel tree, then reports the chosen names and the id of the deepest level chosen. The
 * constructor runs initData before initView, because the wheels are filled from the name lists and
 * maps that initData builds. Rolling the province wheel refills both the city and county wheels,
 * while rolling the city wheel refills only the county wheel. The confirm button reads the three
 * wheel positions, uses the same indexes to find ids in the original tree, calls the listener and
 * dismisses the dialog.
 */
package com.dalberio.dayuwen_student.mvp.my_school.area;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.AreaModel;
import com.dalberio.dayuwen_student.model.CityModel;
import com.dalberio.dayuwen_student.model.ProvinceModel;
import com.dalberio.dayuwen_student.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    /**
     * Wheel positions double as indexes into this list and its childrenTree lists, so the name
     * lists built from it must keep the tree's order.
     */
    private List<ProvinceModel> mData;

    private WheelRecyclerView mProvinceWheel;
    private WheelRecyclerView mCityWheel;
    private WheelRecyclerView mCountyWheel;

    private List<String> mProvinceData = new ArrayList<>();
    private Map<String, List<String>> mCityData = new HashMap<>();
    /**
     * Keyed by province name and city name together, so a city name that appears under two
     * provinces keeps a county list for each.
     */
    private Map<String, List<String>> mAreaData = new HashMap<>();

    private Dialog mDialog;
    private OnCitySelectListener mOnCitySelectListener;

    /**
     * 回调接口
     */
    public interface OnCitySelectListener {
        void onCitySelect(String province, String city, String area, int id);
    }

    /**
     * Returns the picker so this call can follow build() in one chain, as the activity does.
     */
    public CityPicker setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.mOnCitySelectListener = onCitySelectListener;
        return this;
    }

    public static class Builder {
        private Context context;
        private List<ProvinceModel> data;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setData(List<ProvinceModel> data) {
            this.data = data;
            return this;
        }

        /**
         * The constructor builds the dialog and wheels at once, so the context and the data must
         * both be set before build is called.
         */
        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private CityPicker(Builder builder) {
        this.mData = builder.data;
        initData();
        mDialog = new Dialog(builder.context, R.style.Dialog);
        WindowManager wm = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pw_select_area, null);
        initView(view);
        view.findViewById(R.id.pw_select_area_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and does not even dismiss the dialog.
                if (mOnCitySelectListener != null) {
                    String provinceValue = "";
                    String cityValue = "";
                    String areaValue = "";
                    // id stays 0 when there is no province. Otherwise it ends as the id of the
                    // deepest level whose name is non-empty.
                    int id = 0;
                    if (mProvinceData.size() > 0) {
                        provinceValue = mProvinceData.get(mProvinceWheel.getSelected());
                        if (mCityData.size() > 0 && mCityData.get(provinceValue).size() > 0) {
                            cityValue = (mCityData.get(provinceValue)).get(mCityWheel.getSelected());
                            if (mAreaData.size() > 0 && mAreaData.get(areaKey(provinceValue, cityValue)).size() > 0) {
                                areaValue = (mAreaData.get(areaKey(provinceValue, cityValue))).get(mCountyWheel.getSelected());
                            }
                        }
                    }
                    // Example: province P is selected with city C, and C's county list is empty.
                    // areaValue stays empty, so id ends as C's id rather than a county id.
                    if (!TextUtils.isEmpty(provinceValue)) {
                        id = mData.get(mProvinceWheel.getSelected()).getId();
                        if (!TextUtils.isEmpty(cityValue)) {
                            id = mData.get(mProvinceWheel.getSelected()).getChildrenTree().get(mCityWheel.getSelected()).getId();
                            if (!TextUtils.isEmpty(areaValue)) {
                                id = mData.get(mProvinceWheel.getSelected()).getChildrenTree().get(mCityWheel.getSelected()).getChildrenTree().get(mCountyWheel.getSelected()).getId();
                            }
                        }
                    }
                    mOnCitySelectListener.onCitySelect(provinceValue, cityValue, areaValue, id);
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setOnDismissListener(builder.onDismissListener);
        mDialog.setOnCancelListener(builder.onCancelListener);
        // The dialog is 5/6 of the screen width by the screen height divided by 1.8. On a
        // 1080x1920 screen that gives 900 by 1066 pixels, because the cast drops the fraction.
        mDialog.setContentView(view, new LinearLayout.LayoutParams(dm.widthPixels * 5 / 6, (int) (dm.heightPixels / 1.8)));
        // Touching outside does not close the dialog, so only confirm or a cancel closes it.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Walks provinces, then cities, then counties, adding names in tree order so each wheel
     * position maps straight back to a model index.
     */
    private void initData() {
        for (int i = 0; i < mData.size(); i++) {
            mProvinceData.add(mData.get(i).getName());
            List<CityModel> cityModels = mData.get(i).getChildrenTree();
            List<String> cities = new ArrayList<>();
            for (int j = 0; j < cityModels.size(); j++) {
                cities.add(cityModels.get(j).getName());
                List<AreaModel> areaModels = (mData.get(i).getChildrenTree().get(j)).getChildrenTree();
                List<String> areas = new ArrayList<>();
                for (int k = 0; k < areaModels.size(); k++) {
                    areas.add(areaModels.get(k).getName());
                }
                // The key is built with areaKey, so the wheel handlers and the confirm handler
                // find this same list.
                mAreaData.put(areaKey(mProvinceData.get(i), cities.get(j)), areas);
            }
            mCityData.put(mProvinceData.get(i), cities);
        }
    }

    private void initView(View view) {
        mProvinceWheel = view.findViewById(R.id.wheel_province);
        mCityWheel = view.findViewById(R.id.wheel_city);
        mCountyWheel = view.findViewById(R.id.wheel_county);
        mProvinceWheel.setData(mProvinceData);
        // The wheels start on the first province and its first city, which is what a confirm with
        // no scrolling reads.
        mCityWheel.setData(mCityData.get(mProvinceData.get(0)));
        mCountyWheel.setData(mAreaData.get(areaKey(mProvinceData.get(0), mCityData.get(mProvinceData.get(0)).get(0))));
        mProvinceWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String value) {
                onProvinceWheelRoll(value);
            }
        });
        mCityWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String value) {
                onCityWheelRoll(value);
            }
        });
    }

    private void onProvinceWheelRoll(String value) {
        List<String> cities = mCityData.get(value);
        mCityWheel.setData(cities);
        // Changing the province resets the county wheel to that province's first city. A province
        // with no cities leaves the county wheel empty.
        mCountyWheel.setData(cities.isEmpty() ? new ArrayList<String>() : mAreaData.get(areaKey(value, cities.get(0))));
    }

    private void onCityWheelRoll(String value) {
        // The province comes from the province wheel's current position, because the city name
        // alone does not select a county list.
        mCountyWheel.setData(mAreaData.get(areaKey(mProvinceData.get(mProvinceWheel.getSelected()), value)));
    }

    /**
     * Joins the two names with a newline: province P and city C give P, a newline, then C.
     */
    private static String areaKey(String province, String city) {
        return province + "\n" + city;
    }

    /**
     * Every call reuses the same dialog, so the wheel positions from the last use are kept.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
