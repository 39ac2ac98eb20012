/*
 * Declares an adapter for MyClassNewsModel rows whose onBind does nothing, so each row shows only
 * what layoutResId inflates and no model field reaches its views.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;

import java.util.List;

public class ClassroomNewsPresenter extends BaseAdapter<MyClassNewsModel>{
    public ClassroomNewsPresenter(@NonNull Context context, List<MyClassNewsModel> data, @LayoutRes int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, MyClassNewsModel data, int position) {

    }
}
