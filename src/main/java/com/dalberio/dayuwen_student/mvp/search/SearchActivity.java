/*
 * Search screen: the user types a query in the toolbar field and presses the keyboard search
 * action, and the presenter's answer arrives in showSearch. showSearch fills three lists (books,
 * goods, articles), each shown in its own RecyclerView inside a section that is hidden when that
 * list is empty. Tapping a good or an article opens its detail screen at once. Tapping a book
 * first asks the presenter whether it is unlocked and stores the tapped position in mCurrentPos,
 * so showBookIsLockBymemberId can find that book when the answer returns. initView must run before
 * initListener, because the click listeners are attached to the adapters that initView creates.
 */
package com.dalberio.dayuwen_student.mvp.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.SearchAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Search;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.ArticleDetailActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends DynamicActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_toolbar_et)
    EditText searchToolbarEt;
    @BindView(R.id.search_toolbar_ll)
    LinearLayout searchToolbarLl;
    @BindView(R.id.rv_book)
    RecyclerView rvBook;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;


    private SearchAdapter<Search.BookBean> mBookAdapter;
    private SearchAdapter<Search.GoodsBean> mGoodAdapter;
    private SearchAdapter<Search.EssayBean> mArticleAdapter;
    /**
     * Latest text of the search field, overwritten both by the editor action and by the text
     * watcher.
     */
    private String mContent;
    /**
     * Position of the last tapped book. Each unlock reply reads it when the reply arrives, so
     * every reply uses whichever book was tapped most recently.
     */
    private int mCurrentPos;

    /**
     * These list instances are never replaced; results are copied into them in place and the
     * adapters are then notified.
     */
    private List<Search.BookBean> mBookList = new ArrayList<>();
    private List<Search.GoodsBean> mGoodList = new ArrayList<>();
    private List<Search.EssayBean> mArticleList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initListener();
    }


    /**
     * All three sections share the item_search row layout and a vertical LinearLayoutManager; only
     * the backing list differs.
     */
    private void initView() {
        //1.设置书本RecyclerView
        mBookAdapter = new SearchAdapter<>(R.layout.item_search, mBookList);
        rvBook.setLayoutManager(new LinearLayoutManager(mContext));
        rvBook.setAdapter(mBookAdapter);

        //2.设置商品RecyclerView
        mGoodAdapter = new SearchAdapter<>(R.layout.item_search, mGoodList);
        rvGood.setLayoutManager(new LinearLayoutManager(mContext));
        rvGood.setAdapter(mGoodAdapter);

        //3.设置文章RecyclerView
        mArticleAdapter = new SearchAdapter<>(R.layout.item_search, mArticleList);
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        rvArticle.setAdapter(mArticleAdapter);
    }

    private void initListener() {
        //1.设置键盘搜索
        searchToolbarEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query; any other action skips the query and
                // still returns true, so it counts as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mContent = searchToolbarEt.getText().toString();
                    if (TextUtils.isEmpty(mContent)) {
                        showToast("搜索内容不能为空");
                        // On empty input the toast is shown and false is returned, leaving the
                        // action unhandled.
                        return false;
                    }
                    // Results arrive later in showSearch; nothing is cleared here, so the previous
                    // results stay on screen until then.
                    mPresenter.search(mContent);
                }
                return true;
            }
        });

        //2.输入框内容改变时
        searchToolbarEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mContent = searchToolbarEt.getText().toString();
                // Only a fully emptied field resets the screen; editing to other text keeps the
                // last results until the next search action.
                if (TextUtils.isEmpty(mContent)) {
                    mBookList.clear();
                    mBookAdapter.notifyDataSetChanged();
                    llBook.setVisibility(View.GONE);

                    mGoodList.clear();
                    mGoodAdapter.notifyDataSetChanged();
                    llGood.setVisibility(View.GONE);

                    mArticleList.clear();
                    mArticleAdapter.notifyDataSetChanged();
                    llArticle.setVisibility(View.GONE);
                }
            }
        });

        //3.书本点击监听
        mBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                // Saved so that showBookIsLockBymemberId can read the same book when the unlock
                // check returns.
                mCurrentPos = position;
                // The book id is a string; Integer.parseInt turns it into the int the presenter
                // expects and throws NumberFormatException if it is not numeric.
                mPresenter.bookIsLockBymemberId(Integer.parseInt(mBookList.get(mCurrentPos).getId()));
            }
        });

        //4.商品点击监听
        mGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                Intent intent = new Intent(mContext, PayGoodsActivity.class);
                // Goods skip any unlock check, and their id is passed unchanged under
                // intent_goods_id.
                intent.putExtra("intent_goods_id", mGoodList.get(position).getId());
                startActivity(intent);
            }
        });

        //5.文章点击监听
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // Articles pass their id as an int under essayId, parsed from the string id,
                // whereas books and goods pass strings.
                intent.putExtra("essayId", Integer.parseInt(mArticleList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.search_toolbar_back_iv)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        finish();
    }


    /**
     * Each section is handled the same way. An empty result list only hides the section and leaves
     * its old rows in the list and adapter, while a non-empty one replaces the rows and shows the
     * section. For example, a result with 2 books, 0 goods and 3 articles shows the book and
     * article sections and hides the goods section.
     */
    @Override
    public void showSearch(Search search) {
        //1.书本
        if (search.getBook().isEmpty()) {
            llBook.setVisibility(View.GONE);
        } else {
            llBook.setVisibility(View.VISIBLE);
            mBookList.clear();
            mBookList.addAll(search.getBook());
            mBookAdapter.notifyDataSetChanged();
        }

        //2.商品
        if (search.getGoods().isEmpty()) {
            llGood.setVisibility(View.GONE);
        } else {
            llGood.setVisibility(View.VISIBLE);
            mGoodList.clear();
            mGoodList.addAll(search.getGoods());
            mGoodAdapter.notifyDataSetChanged();
        }

        //3.文章
        if (search.getEssay().isEmpty()) {
            llArticle.setVisibility(View.GONE);
        } else {
            llArticle.setVisibility(View.VISIBLE);
            mArticleList.clear();
            mArticleList.addAll(search.getEssay());
            mArticleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The flag answers the check for the book at mCurrentPos. When it is true, that book's name
     * and string id are sent to RelatedBookActivity; otherwise only a toast is shown.
     */
    @Override
    public void showBookIsLockBymemberId(boolean isUnlocked) {
        if (isUnlocked == true) {
            Intent intent = new Intent(mContext, RelatedBookActivity.class);
            intent.putExtra("choose_book_to_read", mBookList.get(mCurrentPos).getName());
            intent.putExtra("bookId", mBookList.get(mCurrentPos).getId());
            startActivity(intent);
        } else {
            showToast("该书本尚未解锁");
        }
    }

    /**
     * MobclickAgent session tracking follows the activity lifecycle, and each onResume call here
     * is paired with the onPause call below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //第三方统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //第三方统计
        MobclickAgent.onPause(this);
    }


}
