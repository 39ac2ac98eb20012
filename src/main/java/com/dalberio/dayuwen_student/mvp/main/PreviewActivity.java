/*
 * Full-screen image viewer: open packs a list of image paths and a start index into the Intent,
 * and the activity reads them back and pages through the images in a ViewPager, creating one
 * zoomable PinchImageView per page. Resume and pause are also reported to Umeng analytics.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.PinchImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PreviewActivity extends StaticActivity{

    /**
     * Expected entry point; getCount reads the list's size, so the activity relies on the
     * IMAGE_LIST extra set here.
     */
    public static void open(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putStringArrayListExtra("IMAGE_LIST", imageList);
        intent.putExtra("POSITION", position);
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int mPosition;
    private ArrayList<String> mImageList;

    @Override
    protected int getLayout() {
        return R.layout.activity_preview_picture;
    }

    @Override
    protected void initEventAndData() {
        onGetPageData();
        initView();
    }

    private void onGetPageData() {
        mImageList = getIntent().getStringArrayListExtra("IMAGE_LIST");
        // Falls back to the first image when no position was passed.
        mPosition = getIntent().getIntExtra("POSITION", 0);
    }

    private void initView() {
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mImageList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String imagePath = mImageList.get(position);
                // A fresh view is built per page and added to the container; destroyItem removes
                // it again, so only pages the ViewPager currently keeps exist.
                PinchImageView imageView = new PinchImageView(mContext);
                GlideUtil.loadPicture(imagePath, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough here.
                return view == object;
            }
        });
        // Set after the adapter so the index applies to the loaded list; ViewPager clamps an
        // out-of-range index into 0..count-1.
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
