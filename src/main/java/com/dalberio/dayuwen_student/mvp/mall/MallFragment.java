/*
 * Shows the mall home screen. On setup it loads the saved user avatar into the toolbar. Taps on
 * the goods, search and shopping-cart entries open their activities, and a tap on the avatar opens
 * the host's drawer; every tap first plays the shared click sound. A user-info event arriving on
 * the bus reloads the avatar, so the toolbar picture follows profile changes without the fragment
 * being reopened.
 */
package com.dalberio.dayuwen_student.mvp.mall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.mvp.mall.goods.GoodsActivity;
import com.dalberio.dayuwen_student.mvp.mall.shopping_cart.ShoppingCartActivity;
import com.dalberio.dayuwen_student.mvp.search.SearchActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallFragment extends DynamicFragment<MallPresenter> implements MallContract.View {
    @BindView(R.id.mall_toolbar_user_avatar)
    CircleImageView ivAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    public static MallFragment getFragment() {
        return new MallFragment();
    }


    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter();
    }

    @Override
    protected void initEventAndData(View currentView) {
        // Reads the cached avatar URL, which defaults to an empty string, and uses the
        // not-logged-in avatar drawable as the fallback image.
        GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""), ivAvatar, R.drawable.official_toolbar_no_login_avatar);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.mall_goods, R.id.mall_toolbar_search_ll, R.id.mall_toolbar_user_avatar, R.id.mall_periphery, R.id.mall_toolbar_shopping_cart})
    public void onViewClicked(android.view.View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.mall_goods:
                startActivity(new Intent(mContext, GoodsActivity.class));
                break;
            case R.id.mall_toolbar_search_ll:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.mall_toolbar_user_avatar:
                ((MainActivity) getActivity()).onOpenDrawerLayout();
                break;
            case R.id.mall_periphery:
                break;
            case R.id.mall_toolbar_shopping_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
        }
    }

    //更新用户信息
    @Subscribe
    public void updateUserInfo(UserInfoModel model) {
        // TextUtils.isEmpty also covers null, so an event with no avatar leaves the current
        // picture in place instead of clearing it.
        if (!TextUtils.isEmpty(model.getAvatar())) {
            GlideUtil.loadPicture(model.getAvatar(), ivAvatar);
        }
    }

}
