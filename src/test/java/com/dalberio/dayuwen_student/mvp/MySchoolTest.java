/*
 * Tests finding and joining a class. The area is picked on three linked wheels in a dialog, an
 * area's schools are searched, a grade and class are chosen and applied for, a school not found is
 * added, and the post-registration path through my school is followed. The picker loads areaTree
 * on each open. wheel() reads the rows a wheel has laid out, and roll() scrolls a wheel and then
 * reports it idle, after which the wheels below it show the picked row's children. The extra
 * intent_is_can_continue is set along each path: it is false from the main screen's class entry,
 * and when it is true the add-school and success screens show continue. FriendAreaTest provides
 * friendTab() and the shared helpers.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.my_school.JoinClassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.my_school.MySchoolActivity;
import com.dalberio.dayuwen_student.mvp.my_school.add.AddNewSchoolActivity;
import com.dalberio.dayuwen_student.mvp.my_school.area.MySchoolAreaActivity;
import com.dalberio.dayuwen_student.mvp.my_school.search_result.AreaSearchResultActivity;
import com.dalberio.dayuwen_student.mvp.my_school.search_result_school.AreaSearchResultSchoolActivity;
import com.dalberio.dayuwen_student.widget.WheelRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My school: the area wheels, the schools of an area, joining a class, adding a new school. */
public class MySchoolTest extends FriendAreaTest {

    /**
     * Each child must be a TextView, or the cast throws.
     */
    private static String wheel(Dialog picker, int id) {
        WheelRecyclerView w = picker.findViewById(id);
        StringBuilder sb = new StringBuilder();
        // Only the children laid out right now are read, joined by single spaces and trimmed, e.g.
        // "浙江省 江苏省".
        for (int i = 0; i < w.getChildCount(); i++) sb.append(((TextView) w.getChildAt(i)).getText()).append(' ');
        return sb.toString().trim();
    }

    /** Turns the wheel until the row at position stops in the middle. */
    private void roll(Dialog picker, int id, int position) {
        WheelRecyclerView w = picker.findViewById(id);
        w.scrollToPosition(position);
        // Settling before the IDLE call lets the scroll finish, and settling after it lets the
        // refreshed wheels lay out.
        settle();
        w.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    private Dialog openPicker(View row) {
        // Each tap on the area row loads areaTree before the picker dialog is shown.
        row.performClick();
        waitForCall("app/common/areaTree.htm");
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    @Test
    public void theAreaIsPickedOnLinkedWheelsBeforeSearching() {
        MainActivity main = friendTab();
        click(main, R.id.main_friend_toolbar_class_rl);
        waitForCall("app/member/classes/myClassesList.htm");
        // The class list loads before the join button is used from the friend tab's class toolbar.
        click(main, R.id.register_my_school_join);
        MySchoolAreaActivity area = follow(main, MySchoolAreaActivity.class);
        // Reached from the main screen, the area screen's toolbar has no continue text.
        assertEquals("", ((TextView) area.findViewById(R.id.toolbar_right_tv)).getText().toString());

        // Searching before an area is picked only toasts.
        click(area, R.id.register_my_school_area_search);
        assertEquals("请先选择地区！", toast());

        Dialog picker = openPicker(area.findViewById(R.id.register_my_school_area_rl));
        assertFalse(area.findViewById(R.id.register_my_school_area_rl).isClickable());
        assertEquals("浙江省 江苏省", wheel(picker, R.id.wheel_province));
        assertEquals("杭州市 宁波市", wheel(picker, R.id.wheel_city));
        assertEquals("西湖区 上城区", wheel(picker, R.id.wheel_county));
        // Rolling the province to row 1 leaves its one city and shows that city's counties.
        roll(picker, R.id.wheel_province, 1);
        assertEquals("南京市", wheel(picker, R.id.wheel_city));
        assertEquals("玄武区 鼓楼区", wheel(picker, R.id.wheel_county));
        roll(picker, R.id.wheel_county, 1);
        picker.findViewById(R.id.pw_select_area_confirm_btn).performClick();
        idle();
        assertFalse(picker.isShowing());
        assertTrue(area.findViewById(R.id.register_my_school_area_rl).isClickable());
        // The picked names are joined with two spaces each.
        assertEquals("江苏省  南京市  鼓楼区", ((TextView) area.findViewById(R.id.register_my_school_area_content)).getText());

        click(area, R.id.register_my_school_area_search);
        AreaSearchResultActivity result = follow(area, AreaSearchResultActivity.class);
        waitForCall("app/member/school/searchSchool.htm");
        assertEquals("212", api.last("app/member/school/searchSchool.htm").params.get("areaId"));
        // The area screen passes false to the results when opened from the main screen.
        assertFalse(result.getIntent().getBooleanExtra("intent_is_can_continue", true));
        settle();
        // Only the picked county's schools are listed, each with a number before its name.
        assertTrue(texts(result), texts(result).contains("01\n育才小学\n"));
        assertFalse(texts(result), texts(result).contains("玄武实验小学"));
    }

    private AreaSearchResultActivity results(boolean canContinue) {
        login();
        return open(AreaSearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), AreaSearchResultActivity.class)
                .putExtra("intent_class_id", "212").putExtra("intent_is_can_continue", canContinue));
    }

    private AreaSearchResultSchoolActivity school() {
        AreaSearchResultActivity result = results(false);
        waitForCall("app/member/school/searchSchool.htm");
        settle();
        // The school is found by its name, and the tap goes to that row's area_search_rl.
        inRow(result, "育才小学", R.id.area_search_rl).performClick();
        AreaSearchResultSchoolActivity school = follow(result, AreaSearchResultSchoolActivity.class);
        // The school screen loads the classes of its default grade on open.
        waitForCall("app/member/school/classesList.htm");
        settle();
        return school;
    }

    /**
     * Waits for the classes to reload after a grade tap and checks the grade code it sent.
     */
    private void grade(AreaSearchResultSchoolActivity school, String code) {
        waitForCall("app/member/school/classesList.htm");
        assertEquals(code, api.last("app/member/school/classesList.htm").params.get("grade"));
        settle();
    }

    @Test
    public void aClassOfTheChosenGradeIsJoinedOnceFromTheClassroomTab() {
        AreaSearchResultSchoolActivity school = school();
        StandInApi.Call call = api.last("app/member/school/classesList.htm");
        // The school's id is 32, and the first primary grade, x_1, is chosen by default.
        assertEquals("32", call.params.get("schoolId"));
        assertEquals("x_1", call.params.get("grade"));
        // The screen shows the school, the three school levels, then the grades, starting with
        // grade one.
        assertTrue(texts(school), texts(school).startsWith("育才小学\n小学\n初中\n高中\n一年级\n"));
        assertInOrder(texts(school), "一班", "二班");

        // Clearing the calls before each tap lets grade() read the request that tap sent.
        api.calls().clear();
        // Choosing junior high asks for c_1, shows that level's card, hides the primary one and
        // lists no classes for c_1.
        click(school, R.id.search_result_school_junior_high_school_ll);
        grade(school, "c_1");
        assertEquals(View.VISIBLE, school.findViewById(R.id.search_result_school_junior_high_school_cv).getVisibility());
        assertEquals(View.INVISIBLE, school.findViewById(R.id.search_result_school_primary_school_cv).getVisibility());
        assertFalse(texts(school).contains("一班"));
        api.calls().clear();
        // Picking 初二 asks for c_2, which holds only 一班.
        inRow(school, "初二", R.id.search_result_school_grade_fl).performClick();
        grade(school, "c_2");
        assertTrue(texts(school).contains("一班") && !texts(school).contains("二班"));

        // A class row is selected first, then the apply button sends its id, 43.
        inRow(school, "一班", R.id.search_result_school_grade_rl).performClick();
        click(school, R.id.area_search_school_add);
        waitForCall("app/member/school/applyClasses.htm");
        assertEquals("43", api.last("app/member/school/applyClasses.htm").params.get("classesId"));
        assertEquals("申请已提交", toast());
        JoinClassSuccessActivity done = follow(school, JoinClassSuccessActivity.class);

        // The school screen stays under the success screen. Applying again is sent to the API and
        // answered with the already-applied toast.
        api.calls().clear();
        click(school, R.id.area_search_school_add);
        waitForCall("app/member/school/applyClasses.htm");
        assertEquals("已申请过该班级，请等待审核", toast());

        assertEquals("我的班级", ((TextView) done.findViewById(R.id.join_class_success_btn)).getText());
        // The success button, labelled as my classes on this path, finishes both the success and
        // school screens.
        click(done, R.id.join_class_success_btn);
        assertTrue(school.isFinishing());
        assertTrue(done.isFinishing());
    }

    @Test
    public void aGradeWithoutClassesHasNothingToApplyFor() {
        AreaSearchResultSchoolActivity school = school();
        api.calls().clear();
        // c_1 has no classes, so apply toasts on the device and sends no applyClasses request.
        click(school, R.id.search_result_school_junior_high_school_ll);
        grade(school, "c_1");
        api.calls().clear();
        click(school, R.id.area_search_school_add);
        assertEquals("暂无可选择的班级", toast());
        assertNull(api.last("app/member/school/applyClasses.htm"));
    }

    @Test
    public void aNewSchoolNeedsAreaNameAndClassAndSendsTheGrade() {
        // true makes the add-school screen show continue in its toolbar.
        AreaSearchResultActivity result = results(true);
        waitForCall("app/member/school/searchSchool.htm");
        click(result, R.id.area_search_no_found);
        AddNewSchoolActivity add = follow(result, AddNewSchoolActivity.class);
        settle();
        assertEquals("继续", ((TextView) add.findViewById(R.id.toolbar_right_tv)).getText());

        // The checks run in order: area, then school name, then class name, each with its own
        // toast.
        click(add, R.id.add_new_school_btn);
        assertEquals("请先选择地区！", toast());
        Dialog picker = openPicker(add.findViewById(R.id.add_new_school_area_ll));
        // Confirming without rolling takes the first row of every wheel.
        picker.findViewById(R.id.pw_select_area_confirm_btn).performClick();
        idle();
        assertEquals("浙江省  杭州市  西湖区", ((TextView) add.findViewById(R.id.add_new_school_area_tv)).getText());
        click(add, R.id.add_new_school_btn);
        assertEquals("请输入学校名称！", toast());
        type(add, R.id.add_new_school_name_et, "西湖第一小学");
        click(add, R.id.add_new_school_btn);
        assertEquals("请输入班级名称！", toast());
        type(add, R.id.add_new_school_class_et, "三班");

        // The high school card is chosen and then 高二 within it, which is sent as g_2.
        click(add, R.id.add_new_school_high_school_cv);
        settle();
        inRow(add, "高二", R.id.search_result_school_grade_fl).performClick();
        api.reset();
        click(add, R.id.add_new_school_btn);
        waitForCall("app/member/school/applyOtherSchoolClasses.htm");
        StandInApi.Call call = api.last("app/member/school/applyOtherSchoolClasses.htm");
        assertEquals("111", call.params.get("areaId"));
        assertEquals("西湖第一小学", call.params.get("schoolName"));
        assertEquals("三班", call.params.get("classesName"));
        assertEquals("g_2", call.params.get("grade"));
        assertEquals("token-13800138000", call.params.get("token"));
        assertEquals("申请已提交", toast());

        JoinClassSuccessActivity done = follow(add, JoinClassSuccessActivity.class);
        api.calls().clear();
        // Applying again from the add screen gets the already-applied toast.
        click(add, R.id.add_new_school_btn);
        waitForCall("app/member/school/applyOtherSchoolClasses.htm");
        assertEquals("已申请过该班级，请等待审核", toast());
        assertEquals("继续", ((TextView) done.findViewById(R.id.join_class_success_btn)).getText());
        // On this path the success button opens the main screen and finishes the add screen.
        click(done, R.id.join_class_success_btn);
        follow(done, MainActivity.class);
        assertTrue(add.isFinishing());
    }

    @Test
    public void afterRegistrationMySchoolContinuesOrGoesBackToTheMainScreen() {
        MySchoolActivity school = open(MySchoolActivity.class);
        // Opened alone, my school's toolbar shows continue.
        assertTrue(texts(school).startsWith("我的学校\n继续\n"));
        click(school, R.id.register_my_school_join);
        MySchoolAreaActivity area = follow(school, MySchoolAreaActivity.class);
        assertEquals("继续", ((TextView) area.findViewById(R.id.toolbar_right_tv)).getText());

        // Continue on the area screen opens the main screen.
        click(area, R.id.toolbar_right_tv);
        follow(area, MainActivity.class);

        // Back on my school starts the main screen rather than only closing.
        school.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(school).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(area.isFinishing());
    }
}
