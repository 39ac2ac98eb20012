/*
 * Shows one guide image whose drawable id is passed in the fragment's arguments under the key
 * "imageId".
 */
package com.dalberio.dayuwen_student.mvp.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticFragment;

public class GuideFragment extends StaticFragment {
    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    /**
     * Storing the id in the arguments rather than in a field lets it survive when the system
     * recreates the fragment.
     */
    public static GuideFragment get(int imageResId) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageId", imageResId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initEventAndData(View view) {
        Bundle bundle = getArguments();
        // Without arguments the image view keeps whatever the layout gives it.
        if (bundle == null) return;
        ivGuide.setImageResource(bundle.getInt("imageId"));
    }
}
