/*
 * Shows the student's class. The header holds the avatar, the name and the student count, and
 * below it are a horizontal row of classmates and three tabbed pages for news, classmates and book
 * reviews. initEventAndData reads the class id, sets up the error layout and pull-to-refresh, and
 * starts the first load. It then builds the three fragments, the tab titles and the pager. The
 * presenter answers with loadMyClassDetailSuccess or showError. isInitLoadData separates the first
 * load, which shows a loading dialog and can show the error layout, from later refreshes, which
 * keep the content already on screen. Two floating buttons change with the page and open the
 * screens for writing news or a book review.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ClassroomStudentListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.decoration.SpacesItemDecoration;
import com.dalberio.dayuwen_student.model.ClassModel;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

// 班级
public class ClassActivity extends DynamicActivity<ClassPresenter> implements ClassContract.View {

  @BindView(R.id.class_avatar_civ) CircleImageView civAvatar;
  @BindView(R.id.class_name_tv) TextView tvName;
  @BindView(R.id.class_student_tv) TextView tvStudentCount;
  @BindView(R.id.class_student_list_rv) RecyclerView rvStudentList;
  @BindView(R.id.class_list_vp) ViewPager vpList;
  @BindView(R.id.class_list_header_mi) MagicIndicator miListHeader;
  @BindView(R.id.class_new_news_ib) ImageButton ibNewNews;
  @BindView(R.id.class_new_book_review_ib) ImageButton ibNewBookReview;

  /**
   * The titles come from this array by index, so its entries must follow the order of
   * mListFragments.
   */
  @BindArray(R.array.classroom_list_header) String[] listHeaderArray;
  @BindDimen(R.dimen.x15) int studentListItemSpacing;
  @BindDimen(R.dimen.x2) int listIndicatorDashRoundRadius;
  private ClassroomStudentListAdapter mStudentListAdapter;
  /**
   * The last class detail loaded; initRv reads its member list.
   */
  private ClassModel result;
  private List<Fragment> mListFragments = new ArrayList<>();
  private String schoolId;
  /**
   * Set only on the first successful load. It decides whether a request shows the loading dialog
   * and whether a failure shows the error layout.
   */
  private boolean isInitLoadData = false;

  @Override protected ClassPresenter createPresenter() {
    return new ClassPresenter();
  }

  @Override public void showError(String errorMsg) {
    showToast(errorMsg);
    // A failure from a pull-to-refresh must still stop the refresh spinner.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.finishRefresh();
    }

    // The error layout appears only while nothing has loaded; after that, a failed refresh shows
    // only the toast and keeps the old content.
    if (!isInitLoadData) {
      showErrorLayout();
    }
  }

  @Override public void loadMyClassDetailSuccess(ClassModel result) {
    if (refreshLayout.isRefreshing()) {
      refreshLayout.finishRefresh();
    }

    // Hides an error layout that an earlier failed first attempt may have shown.
    if (!isInitLoadData) {
      hideErrorLayout();
    }

    this.result = result;
    isInitLoadData = true;
    GlideUtil.loadPic(this, result.getClassesAvatar(), civAvatar);
    // The three parts are joined with no separator, for example school "A", grade "3" and name "B"
    // give "A3B".
    tvName.setText(result.getSchoolName() + result.getGrade() + result.getName());
    tvStudentCount.setText(getResources().getString(R.string.classroom_student_count, result.getCount()));
    initRv();
  }

  private void initRv() {
    // The adapter is rebuilt with the new member list on every successful load, refreshes
    // included.
    mStudentListAdapter = new ClassroomStudentListAdapter(this, result.getMemberList(),
        R.layout.list_item_classroom_student);
    mStudentListAdapter.setListener(new ClassroomStudentListAdapter.OnClickListener() {
      @Override public void onClick(ClassModel.Member member) {
        startActivity(new Intent(ClassActivity.this, BattleBookActivity.class)
            .putExtra("memberId", Integer.valueOf(member.getId())));
      }
    });
    rvStudentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // initRv runs after every successful load; clearing the existing decoration first stops the
    // spacing from adding up on each refresh.
    for (int i = 0; i < rvStudentList.getItemDecorationCount(); i++) {
      rvStudentList.removeItemDecorationAt(i);
    }
    // The same x15 dimension, read in pixels, is passed for both spacing arguments.
    rvStudentList.addItemDecoration(new SpacesItemDecoration(studentListItemSpacing, studentListItemSpacing));
    rvStudentList.setAdapter(mStudentListAdapter);
  }

  @Override protected void initEventAndData() {
    initToolbar(R.string.my_class);
    // The extra holds the class id; it is used as schoolId for the header request and for all
    // three fragments.
    schoolId = getIntent().getStringExtra("intent_class_id");
    initErrorLayout("暂无数据");
    // Pull-to-refresh reloads only the class header and the member row; the fragments are not
    // reloaded here.
    initRefreshLayout(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        initData();
      }
    });
    // At this point isInitLoadData is still false, so the first request asks for the loading
    // dialog.
    initData();
    // This order fixes pages 0, 1 and 2, which the title indices and onPageSelected depend on.
    mListFragments.add(ClassroomNewsFragment.newInstance().setSchoolId(schoolId));
    mListFragments.add(ClassroomClassmateFragment.newInstance().setSchoolId(schoolId));
    mListFragments.add(ClassroomBookReviewFragment.newInstance().setSchoolId(schoolId));
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode spreads the tab titles over the full width instead of letting them scroll.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        // A missing array gives zero titles instead of a NullPointerException.
        return listHeaderArray == null ? 0 : listHeaderArray.length;
      }

      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.black));
        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
        colorTransitionPagerTitleView.setTextSize(18);
        colorTransitionPagerTitleView.setText(listHeaderArray[index]);
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Tapping a title moves the pager to the same index.
            vpList.setCurrentItem(index);
          }
        });
        return colorTransitionPagerTitleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In wrap-content mode the underline is as wide as the title text.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(listIndicatorDashRoundRadius);
        return indicator;
      }
    });
    miListHeader.setNavigator(commonNavigator);

    vpList.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return mListFragments.get(position);
      }

      @Override public int getCount() {
        return mListFragments.size();
      }
    });

    vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Page 0 shows only the new-news button, page 2 only the new-book-review button, and page 1
      // neither. The pager does not call this for the first page, so at start the layout sets the
      // buttons' visibility.
      @Override public void onPageSelected(int position) {
        switch (position) {
          case 0:
            ibNewNews.setVisibility(View.VISIBLE);
            ibNewBookReview.setVisibility(View.GONE);
            break;
          case 1:
            ibNewNews.setVisibility(View.GONE);
            ibNewBookReview.setVisibility(View.GONE);
            break;
          case 2:
            ibNewNews.setVisibility(View.GONE);
            ibNewBookReview.setVisibility(View.VISIBLE);
            break;
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // With the limit equal to the fragment count (3), all pages stay alive once created and are
    // not rebuilt when the user swipes.
    vpList.setOffscreenPageLimit(mListFragments.size());
    // Keeps the indicator's selection and scroll position in step with the pager.
    ViewPagerHelper.bind(miListHeader, vpList);
  }

  private void initData() {
    // The third argument is true only before the first success, so refreshes run without the
    // loading dialog.
    mPresenter.loadMyClassDetail(schoolId,
        (String) SPUtil.get("register_login_user_token", ""),
        !isInitLoadData);
  }

  @Override protected int getLayout() {
    return R.layout.activity_class;
  }

  @OnClick({ R.id.class_new_news_ib, R.id.class_new_book_review_ib }) public void onViewClick(View v) {
    // Plays the click sound before the new screen opens.
    SoundPoolUtil.getSoundPoolUtil().play();
    switch (v.getId()) {
      case R.id.class_new_news_ib:        // 动态
        startActivity(new Intent(mContext, CreateDynamicActivity.class)
            .putExtra("intent_class_id", schoolId));
        break;
      case R.id.class_new_book_review_ib: // 书评
        startActivity(new Intent(mContext, CreateBookCommentActivity.class)
            .putExtra("intent_class_id", schoolId));
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
