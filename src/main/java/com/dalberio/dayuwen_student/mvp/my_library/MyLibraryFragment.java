/*
 * Shows the user's library as a three-column book grid with two counts, loaded through
 * MyLibraryPresenter, with pull-to-refresh and a share dialog. Loading starts in onLazyInitView
 * and again on each pull. isInitLoadData turns true after the first success, and from then on
 * loads show no dialog and failures leave the grid in place. WeChat sharing is registered in
 * initEventAndData and unregistered in onDestroyView.
 */
package com.dalberio.dayuwen_student.mvp.my_library;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MyLibraryAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.dialog.ShareDialog;
import com.dalberio.dayuwen_student.model.MyLibraryModel;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.util.WxShareUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyLibraryFragment extends DynamicFragment<MyLibraryPresenter> implements MyLibraryContract.View {
    @BindView(R.id.my_library_bought_iv)
    ImageView myLibraryBoughtIv;
    @BindView(R.id.my_library_read_iv)
    ImageView myLibraryReadIv;
    @BindView(R.id.my_library_rv)
    RecyclerView myLibraryRv;
    @BindView(R.id.my_library_bought_tv)
    TextView myLibraryBoughtTv;
    @BindView(R.id.my_library_read_tv)
    TextView myLibraryReadTv;
    private MyLibraryAdapter mAdapter;
    /**
     * When sharing, the stored USER_ID is appended to this prefix, or -1 if none is stored.
     */
    private String mBookShareUrl = "http://share.example/wechat_h5/wx_share/myBook.html?" +
            "m=";
    private ShareDialog mShareDialog;
    /**
     * Replaced by each response's book list and handed to the adapter.
     */
    private List<MyLibraryModel.Book> mData = new ArrayList<>();
    /**
     *  是否第一次进入该页面，第一次进入才显示软加载布局，
     *  其余时候都为refreshLayout.finishRefresh();
     */
   private boolean isInitLoadData= false;

    public static MyLibraryFragment getFragment() {
        return new MyLibraryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_library;
    }

    @Override
    protected MyLibraryPresenter createPresenter() {
        return new MyLibraryPresenter();
    }

    @Override
    public void loadMyLibraryDataSuccess(MyLibraryModel model) {
        // Stops the refresh spinner only when a pull started this load.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        // The error layout can only be showing before the first success, so it is hidden just
        // then.
        if (!isInitLoadData)hideErrorLayout();
        isInitLoadData = true;
        // The first count is the size of the returned list and the second is the model's count
        // field. For example, 5 books give "5本书".
        myLibraryBoughtTv.setText(model.getBookList().size()+"本书");
        myLibraryReadTv.setText(model.getCount()+"本书");
        mData = model.getBookList();
        initRv();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        // Before any success, a failure shows the error layout. Afterwards it only shows a toast,
        // and the last grid stays visible.
        if (!isInitLoadData)showErrorLayout();
    }

    @Override
    protected void initEventAndData(View view) {
        WxShareUtil.getWxShareUtil().register(mContext);
        // Books are laid out three to a row.
        myLibraryRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {
        // The dialog flag is !isInitLoadData, so the first load shows the dialog and later
        // refreshes do not.
        mPresenter.loadMyLibraryData((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    private void initRv() {
        // The adapter and its click listener are created once. Later loads only pass the new list
        // through setData.
        if (mAdapter == null) {
            mAdapter = new MyLibraryAdapter(mContext, mData, R.layout.item_my_library_rv);
            mAdapter.setListener(new MyLibraryAdapter.OnClickListener() {
                @Override
                public void onClick(MyLibraryModel.Book book) {
                    // The book's name and id are sent to RelatedBookActivity.
                    Intent intent = new Intent(mContext, RelatedBookActivity.class);
                    intent.putExtra("choose_book_to_read",book.getName());
                    intent.putExtra("bookId",book.getId());
                    startActivity(intent);
                }
            });
            myLibraryRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    @OnClick({R.id.toolbar_right_iv, R.id.my_library_bought_iv,
            R.id.my_library_read_iv})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view, including the bought image, whose case does
        // nothing else.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.my_library_bought_iv:
                break;
            case R.id.toolbar_right_iv: {
                // The dialog is built once and reused, but its listener is set again on every
                // show.
                if (mShareDialog == null) mShareDialog = new ShareDialog(mActivity);
                mShareDialog.show();
                mShareDialog.setOnShareTypeListener(new ShareDialog.OnShareTypeListener() {
                    @Override
                    public void onWxRoomShare() {
                        // Each WeChat option checks availability first. The two handlers differ
                        // only in the boolean passed first to shareUrl.
                        if (WxShareUtil.getWxShareUtil().isWxEnabled()) {
                            WxShareUtil.getWxShareUtil().shareUrl(true, mBookShareUrl + SPUtil.get("USER_ID", -1), getStringById(R.string.app_name), getStringById(R.string.my_library_toolbar_name));
                        } else showToast("请先安装微信！");
                    }

                    @Override
                    public void onWxFriendShare() {
                        if (WxShareUtil.getWxShareUtil().isWxEnabled()) {
                            WxShareUtil.getWxShareUtil().shareUrl(false, mBookShareUrl + SPUtil.get("USER_ID", -1), getStringById(R.string.app_name), getStringById(R.string.my_library_toolbar_name));
                        } else showToast("请先安装微信！");
                    }

                    @Override
                    public void onWeiBoShare() {
                        showToast("功能开发中");
                    }
                });
                break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initEventAndData.
        WxShareUtil.getWxShareUtil().unregister();
    }
}
