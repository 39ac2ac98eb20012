/*
 * Shows one grade's book list with pull-to-refresh and paged loading, and handles unlocking a
 * book. Requests go through ReadingRelatedPresenter. Results come back in showResult, which
 * replaces the list when pageNumber is 1 and appends otherwise. Failures come back in showError,
 * which opens a dialog for one specific message and shows a toast for any other. The grade values
 * from get() are read into mGrade and mRealGrade in initView, and every request sends mGrade.
 * Tapping a locked book opens a pay dialog whose confirmation calls lockBook, and lockBookCallBack
 * then reloads page 1 and offers to open the tapped book.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ReadingRelatedAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.dialog.SilverDialog;
import com.dalberio.dayuwen_student.dialog.UnLockSuccessDialog;
import com.dalberio.dayuwen_student.dialog.UnlockDialog;
import com.dalberio.dayuwen_student.model.ReadingRelated;
import com.dalberio.dayuwen_student.model.ReadingRelated.ContentBean;
import com.dalberio.dayuwen_student.mvp.reading_related.leader_board.LeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReadingRelatedFragment extends DynamicFragment<ReadingRelatedPresenter> implements ReadingRelatedContract.View {

    @BindView(R.id.simple_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * The book last tapped in the list. The read button in lockBookCallBack opens this book, so
     * onItemClick must set it before an unlock completes.
     */
    private ContentBean mItem;
    private String mGrade;
    private String mRealGrade;
    private ReadingRelatedAdapter mAdapter;
    private List<ContentBean> mData = new ArrayList<>();
    /**
     * 1-based page index sent with each request; showResult uses it to choose between replacing
     * and appending.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private UnlockDialog mUnlockDialog;
    private SilverDialog mSilverDialog;
    private UnLockSuccessDialog mUnLockSuccessDialog;

    /**
     * Both values travel in the arguments bundle so they survive fragment recreation. grade is
     * passed to bookPage, while realGrade is only given to the adapter.
     */
    public static ReadingRelatedFragment get(String grade, String realGrade) {
        ReadingRelatedFragment fragment = new ReadingRelatedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("grade", grade);
        bundle.putString("real_grade", realGrade);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reading_related;
    }

    @Override
    protected ReadingRelatedPresenter createPresenter() {
        return new ReadingRelatedPresenter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Skips the request when the list already holds books, for example when the view is
        // rebuilt after being off screen, so the first page is not fetched twice.
        if (mData.isEmpty()) {
            mPresenter.bookPage(mGrade, pageNumber, pageSize, true);
        }
    }

    @Override
    protected void initEventAndData(View rootView) {
        initView();
        initListener();
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.mGrade = arguments.getString("grade");
            this.mRealGrade = arguments.getString("real_grade");
        }
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // The adapter is given mData itself, so showResult only edits this list and calls
        // notifyDataSetChanged.
        mAdapter = new ReadingRelatedAdapter(R.layout.item_reading_related_book_rv, mData, mRealGrade);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnViewClickListener(new ReadingRelatedAdapter.OnViewClickListener() {
            @Override
            public void onItemClick(ContentBean item) {
                mItem = item;
                // state 0: locked, state 1: unlocked
                switch (Integer.parseInt(item.getState())) {
                    case 0:
                        if (mUnlockDialog == null) {
                            // Created once and reused for later taps; only the price and the
                            // listener change between taps.
                            mUnlockDialog = new UnlockDialog(mActivity);
                        }
                        mUnlockDialog.setPayCount(Integer.parseInt(item.getSilver()));
                        mUnlockDialog.show();
                        // The listener is replaced on every tap, so paying unlocks the book from
                        // the latest tap, with its id and silver price parsed from strings.
                        mUnlockDialog.setOnPayClickListener(new UnlockDialog.OnPayClickListener() {
                            @Override
                            public void onPay() {
                                String token = (String) SPUtil.get("register_login_user_token", "");
                                mPresenter.lockBook(Integer.parseInt(item.getId()), Integer.parseInt(item.getSilver()), token);
                            }
                        });
                        break;
                    case 1:
                        Intent intent = new Intent(mContext, RelatedBookActivity.class);
                        intent.putExtra("choose_book_to_read", item.getBookName());
                        // bookId goes here as the raw string, while onReading and lockBookCallBack
                        // put it as an int.
                        intent.putExtra("bookId", item.getId());
                        startActivity(intent);

                        break;
                }

            }

            @Override
            public void onRanking(ContentBean item) {
                Intent intent = new Intent(mContext, LeaderBoardActivity.class);
                intent.putExtra("choose_book_to_read", item.getBookName());
                intent.putExtra("bookId", item.getId());
                startActivity(intent);
            }

            @Override
            public void onReading(ContentBean item) {
                Intent intent = new Intent(mContext, BookIntroWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getBookName());
                bundle.putInt("bookId", Integer.parseInt(item.getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; showResult appends it because pageNumber is no longer 1.
                pageNumber++;
                mPresenter.bookPage(mGrade, pageNumber, pageSize, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Passes showDialog=false, unlike the first load and the reload button, which pass
                // true.
                mPresenter.bookPage(mGrade, pageNumber, pageSize, false);
            }
        });

        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber = 1;
                mPresenter.bookPage(mGrade, pageNumber, pageSize, true);
            }
        });

    }

    /**
     * A failure turns off load-more; pull-to-refresh stays on so a later successful result can turn
     * load-more back on.
     */
    @Override
    public void showError(String msg) {
        // Passing false ends the refresh or load-more animation as a failed one.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // Only this exact message opens the SilverDialog, whose buttons lead to exchange or
        // recharge; any other message becomes a toast. msg must be non-null here.
        if (msg.equals("\u60a8\u7684\u94f6\u5e01\u4e0d\u8db3")) {
            if (mSilverDialog == null) {
                mSilverDialog = new SilverDialog(mActivity);
            }
            mSilverDialog.show();
            mSilverDialog.setPrompt("\u4f60\u7684\u94f6\u5e01\u4e0d\u8db3\uff0c\u4e0d\u80fd\u8d2d\u4e70\u4e66\u4e86T\ufe3fT");
            mSilverDialog.setOnDialogViewClick(new SilverDialog.OnDialogViewClick() {
                @Override
                public void onCurrencyExchange() {
                    startActivity(new Intent(mContext, MoneyReplaceActivity.class));
                }

                @Override
                public void onRecharge() {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                }
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showResult(ReadingRelated relatedBooks) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // Replaces the list for a first page or a refresh. For example, after two loads of 10
        // books, a refresh clears those 20 before adding the new first page.
        if (pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(relatedBooks.getContent());
        mAdapter.notifyDataSetChanged();

        // The empty view is shown only when the whole list holds no books.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }

        // A short page turns load-more off. With pageSize 10, a page of 7 books disables it, while
        // exactly 10 leaves it on and allows one more request.
        if (relatedBooks.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void lockBookCallBack() {
        // Reloads page 1 with a dialog so the unlocked book's new state replaces the old list. It
        // then offers to read mItem, the book whose pay dialog led here.
        pageNumber = 1;
        mPresenter.bookPage(mGrade, pageNumber, pageSize, true);
        if (mUnLockSuccessDialog == null) {
            mUnLockSuccessDialog = new UnLockSuccessDialog(mActivity);
        }
        mUnLockSuccessDialog.show();
        mUnLockSuccessDialog.setOnDialogViewClick(new UnLockSuccessDialog.OnDialogViewClick() {
            @Override
            public void onRead() {
                Intent intent = new Intent(mContext, BookIntroWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", mItem.getBookName());
                bundle.putInt("bookId", Integer.parseInt(mItem.getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
