/*
 * Shows one course passed in through the Intent: its header fields, a date range, a sign-up count,
 * a WebView body and a sign-up button that CoursesDetailPresenter drives. initEventAndData reads
 * the "CoursesDetail" and "state" extras. In state 0 it shows the button and asks the presenter
 * whether the user is registered, and the answer comes back through showIsRegistration. Tapping
 * the button calls courseRegistration; on success, showCourseRegistration greys the button, raises
 * the shown count by one and posts a refresh event on RxBus. The click handler and callbacks read
 * fields that initEventAndData sets.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Courses;
import com.dalberio.dayuwen_student.model.CoursesRegistration;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoursesDetailActivity extends DynamicActivity<CoursesDetailPresenter>
        implements CoursesDetailContract.View {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_courses_time)
    TextView tvCoursesTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_sign_up)
    ClickEffectTextView btnSignUp;
    @BindView(R.id.battle_btn)
    ClickEffectTextView battleBtn;
    @BindView(R.id.tv_sign_up_count)
    TextView tvSignUpCount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Screen mode from the "state" extra: 0 shows the sign-up button and checks registration, 1
     * hides the button, and the -1 default for a missing extra leaves the button as laid out and
     * skips the check.
     */
    private int mState;
    /**
     * Course handed in by the caller; its id, type, dates, link and content are read here and
     * again by the click handler and the WebView setup.
     */
    private Courses.ContentBean mCoursesDetail;
    /**
     * Count string as received, kept so showCourseRegistration can display it plus one after a
     * sign-up without asking the server again.
     */
    private String mRegisteredNumber;

    @Override
    protected CoursesDetailPresenter createPresenter() {
        return new CoursesDetailPresenter();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void initEventAndData() {
        mState = getIntent().getIntExtra("state", -1);
        mCoursesDetail = (Courses.ContentBean) getIntent().getSerializableExtra("CoursesDetail");
        initToolbar(mCoursesDetail.getCourseName());
        GlideUtil.loadPicture(mCoursesDetail.getIcon(), ivAvatar);

        // Only "offline" and "online" restyle the type badge; any other value leaves the layout's
        // default text and colours.
        String type = mCoursesDetail.getType();
        if (type.equals("offline")) {
            battleBtn.setText("线下");
            battleBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            battleBtn.setNormalSolid(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else if (type.equals("online")) {
            battleBtn.setText("线上");
            battleBtn.setTextColor(ContextCompat.getColor(mContext, R.color.sources_online_text));
            battleBtn.setNormalSolid(ContextCompat.getColor(mContext, R.color.sources_online_btn_bg));
        }

        // A missing end date is shown as an open-ended range, and the start is then formatted with
        // getCorrectDate instead of getYearMonthDay.
        if (mCoursesDetail.getEnd() == null) {
            tvCoursesTime.setText(TimeStampTransformUtil.getCorrectDate(mCoursesDetail.getStart()) +" 至 无限期");
        } else {
            tvCoursesTime.setText(TimeStampTransformUtil.getYearMonthDay(mCoursesDetail.getStart()) + " 至 " +
                    TimeStampTransformUtil.getYearMonthDay(mCoursesDetail.getEnd()));
        }
        mRegisteredNumber = mCoursesDetail.getRegisteredNumber();
        tvSignUpCount.setText("已报名 " + mRegisteredNumber + " 人");
        tvCreateTime.setText("创建时间 " + TimeStampTransformUtil.getYearMonthDay(mCoursesDetail.getCreateDate()));

        // The registration query runs only in state 0, where the button is visible; its result
        // restyles the button through showIsRegistration.
        if (mState == 0) {
            btnSignUp.setVisibility(View.VISIBLE);
            mPresenter.isRegistration(Integer.parseInt(mCoursesDetail.getId()));
        } else if (mState == 1) {
            btnSignUp.setVisibility(View.GONE);
        }

        initWebView();
    }

    private void initWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        //支持javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fit the page to the screen width, and text zoom 100
        // keeps the system font size from scaling the page.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        
        // isLink 0 loads the course's link URL, 1 renders its stored HTML content wrapped by
        // getHtmlData, and any other value loads nothing.
        int isLink = Integer.parseInt(mCoursesDetail.getIsLink());
        if (isLink == 0) {
            webView.loadUrl(mCoursesDetail.getLink());
        } else if (isLink == 1) {
            webView.loadDataWithBaseURL(null, getHtmlData(mCoursesDetail.getContent()), "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and an image rule capped
     * at the container width with auto height, so wide pictures scale down instead of scrolling
     * sideways; for example "<p>x</p>" becomes the head string, then "<p>x</p>", then
     * "</body></html>".
     */
    private String getHtmlData(String bodyHtml) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>" +
                "<body>";
        String foot = "</body>" +
                "</html>";
        return head + bodyHtml + foot;
    }

    @OnClick(R.id.btn_sign_up)
    public void onViewClicked() {
        // Once sign-up succeeds, refreshHasSignUpUi disables this button, so it stops taking taps
        // on this screen.
        mPresenter.courseRegistration(Integer.parseInt(mCoursesDetail.getId()));
    }

    @Override
    public void showIsRegistration(CoursesRegistration coursesRegistration) {
        // A null registration time means the user is not registered yet, so the button is made
        // active and enabled; otherwise it takes the signed-up look.
        if (coursesRegistration.getCourseRegistration().getRegistrationTime() == null) {
            btnSignUp.setNormalSolid(mContext.getResources().getColor(R.color.colorPrimary));
            btnSignUp.setTextColor(mContext.getResources().getColor(R.color.white));
            btnSignUp.setEnabled(true);
        } else {
            refreshHasSignUpUi();
        }
    }

    @Override
    public void showCourseRegistration(String successMsg) {
        showToast(successMsg);
        refreshHasSignUpUi();

        // Adds one to the count captured at load; for example "12" is shown as 13.
        int count = Integer.parseInt(mRegisteredNumber) + 1;
        tvSignUpCount.setText("已报名 " + count + " 人");

        //通知刷新课程列表
        RxBus.get().post("REFRESH_COURSES_LIST");
    }

    /**
     * Shared by both callbacks: relabels the button, greys it and disables it so the same course
     * is not submitted again from this screen.
     */
    private void refreshHasSignUpUi() {
        btnSignUp.setText("已报名");
        btnSignUp.setNormalSolid(mContext.getResources().getColor(R.color.text_color_F2F2F2));
        btnSignUp.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        btnSignUp.setEnabled(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_courses_detail;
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
