/*
 * Tests of the classroom area: the class list, a class's page and its three tabs, and the screens
 * for posting. myClass goes from the friend tab to the first class and waits until both the class
 * and its news have loaded, and every test starts from that page. On the pager, tab index 1 loads
 * classmates and index 2 loads book reviews. tabView finds a tab's view by fragment class. The
 * tests check the ids sent (class 21, posts 51 and 52), the text shown in order, the 200-character
 * cut, likes that toggle, and a new post whose pictures are uploaded first and then sent by URL.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.ClassActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.ClassroomBookReviewFragment;
import com.dalberio.dayuwen_student.mvp.main.friend.ClassroomClassmateFragment;
import com.dalberio.dayuwen_student.mvp.main.friend.ClassroomNewsFragment;
import com.dalberio.dayuwen_student.mvp.main.friend.CommentInfoActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.CreateBookCommentActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.CreateDynamicActivity;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Classroom: my classes, a class's page and its news, classmates and book reviews; posting. */
@Config(qualifiers = "w360dp-h1600dp")
public class ClassroomTest extends FriendAreaTest {

    /**
     * The first class's name is checked before the tap, so a wrong list fails clearly. Both
     * requests of the class page are awaited and then settled before the page is returned.
     */
    private ClassActivity myClass() {
        MainActivity main = friendTab();
        click(main, R.id.main_friend_toolbar_class_rl);
        waitForCall("app/member/classes/myClassesList.htm");
        settle();
        RecyclerView classes = main.findViewById(R.id.fragment_classroom_rv);
        assertEquals("实验小学四年级二班", ((TextView) classes.getChildAt(0).findViewById(R.id.area_search_school_name)).getText());
        classes.getChildAt(0).performClick();
        ClassActivity page = follow(main, ClassActivity.class);
        waitForCall("app/member/classes/myClasses.htm");
        waitForCall("app/member/classesCircle/myClassesCircleList.htm");
        settle();
        return page;
    }

    private void showTab(ClassActivity page, int tab) {
        ((ViewPager) page.findViewById(R.id.class_list_vp)).setCurrentItem(tab);
        idle();
    }

    @Test
    public void theClassPageShowsTheClassItsStudentsAndItsNews() {
        ClassActivity page = myClass();
        // The same class id, 21, is sent for the class details and for its news.
        assertEquals("21", api.last("app/member/classes/myClasses.htm").params.get("classesId"));
        assertEquals("21", api.last("app/member/classesCircle/myClassesCircleList.htm").params.get("classesId"));
        String shown = texts(page);
        assertInOrder(shown, "实验小学四年级二班", "班级成员（3人）", "班长",
                "张小明", "今天读完了《草房子》", "2026-12-01 10:20:00", "2", "5", "陈晨", "春游的照片");
        // On the news tab only the button for new news shows; the button for a new review is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.class_new_news_ib).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.class_new_book_review_ib).getVisibility());

        RecyclerView students = page.findViewById(R.id.class_student_list_rv);
        assertEquals(3, students.getAdapter().getItemCount());
        students.getChildAt(1).findViewById(R.id.classroom_student_list_item_avatar_civ).performClick();
        // Tapping the second student's avatar opens the battle book for member 102.
        assertEquals(102, follow(page, BattleBookActivity.class).getIntent().getIntExtra("memberId", -1));
    }

    @Test
    public void classmatesShowTheirLatestBookAndCanBeChallenged() {
        ClassActivity page = myClass();
        showTab(page, 1);
        waitForCall("app/member/classesCircle/studentDynamic.htm");
        waitForCall("app/member/classesCircle/levelRecord.htm");
        settle();
        // On the classmates tab the button for new news is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.class_new_news_ib).getVisibility());
        assertEquals("21", api.last("app/member/classesCircle/studentDynamic.htm").params.get("classesId"));
        // The level-record request carries a classmateId parameter.
        assertTrue(api.last("app/member/classesCircle/levelRecord.htm").params.containsKey("classmateId"));
        View rows = tabView(page, ClassroomClassmateFragment.class);
        // A classmate with a record shows the book and level, and one without shows a placeholder
        // text.
        assertEquals("草房子  第三关", ((TextView) inRow(rows, "张小明", R.id.classroom_classmate_list_item_content)).getText());
        assertEquals("暂无挑战课本", ((TextView) inRow(rows, "陈晨", R.id.classroom_classmate_list_item_content)).getText());
        // The challenge button starts the battle book with the classmate's member id.
        inRow(rows, "张小明", R.id.record_goods_use_now_btn).performClick();
        Intent battle = shadowOf(page).getNextStartedActivity();
        assertEquals(BattleBookActivity.class.getName(), battle.getComponent().getClassName());
        assertEquals(102, battle.getIntExtra("memberId", -1));
    }

    @Test
    public void aBookCommentIsCutAt200CharactersAndReloadsTheReviews() {
        ClassActivity page = myClass();
        showTab(page, 2);
        waitForCall("app/member/bookComment/bookComment.htm");
        settle();
        assertTrue(texts(page).contains("李华\n《小王子》让我懂得了责任\n2026-12-02 09:00:00\n"));
        // On the reviews tab the button for a new review shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.class_new_book_review_ib).getVisibility());

        click(page, R.id.class_new_book_review_ib);
        CreateBookCommentActivity write = follow(page, CreateBookCommentActivity.class);
        click(write, R.id.create_dynamic);
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("发表内容不能为空！", toast());
        StringBuilder longText = new StringBuilder();
        // 21 copies of a 10-character phrase make 210 characters. The field keeps 200, and the
        // counter reads 200/200.
        for (int i = 0; i < 21; i++) longText.append("这本书很好看，推荐！");
        type(write, R.id.et_content, longText.toString());
        assertEquals(200, ((EditText) write.findViewById(R.id.et_content)).length());
        assertEquals("字数(200/200)", ((TextView) write.findViewById(R.id.remaining_text_number)).getText().toString());

        api.reset();
        click(write, R.id.create_dynamic);
        waitForCall("app/member/bookComment/addBookComment.htm");
        StandInApi.Call call = api.last("app/member/bookComment/addBookComment.htm");
        assertEquals("21", call.params.get("classesId"));
        // Exactly the first 200 characters typed are sent as the comment.
        assertEquals(longText.substring(0, 200), call.params.get("commentContent"));
        assertEquals("发表成功", toast());
        assertTrue(write.isFinishing());
        waitForCall("app/member/bookComment/bookComment.htm");
        settle();
        // After the reviews reload, the new review comes before the older one.
        assertInOrder(texts(tabView(page, ClassroomBookReviewFragment.class)), "小明", longText.substring(0, 200), "李华");
    }

    private static View tabView(ClassActivity page, Class<?> tab) {
        // Returns the view of the first fragment attached to the page that is an instance of
        // `tab`. If none is found, the test fails naming the class.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static TextView likes(View news, String name) {
        return (TextView) inRow(news, name, R.id.fragment_classroom_item_like_number);
    }

    /**
     * Clearing the calls first makes `api.last` refer to this click's like request.
     */
    private void like(View news, String name) {
        api.calls().clear();
        inRow(news, name, R.id.fragment_classroom_item_like_ll).performClick();
        waitForCall("app/member/classesCircle/likeOrRemove.htm");
    }

    @Test
    public void aLikeTogglesAndCountsBothWaysAndAStaleScreenIsRefused() {
        ClassActivity page = myClass();
        View news = tabView(page, ClassroomNewsFragment.class);

        like(news, "张小明");
        StandInApi.Call like = api.last("app/member/classesCircle/likeOrRemove.htm");
        assertEquals("51", like.params.get("classesCircleId"));
        // A post not yet liked sends status true, and its count goes from 5 to 6. A second tap
        // sends false and takes it back to 5.
        assertEquals("true", like.params.get("status"));
        assertEquals("6", likes(news, "张小明").getText().toString());
        like(news, "张小明");
        assertEquals("false", api.last("app/member/classesCircle/likeOrRemove.htm").params.get("status"));
        assertEquals("5", likes(news, "张小明").getText().toString());
        like(news, "陈晨");
        StandInApi.Call unlike = api.last("app/member/classesCircle/likeOrRemove.htm");
        assertEquals("52", unlike.params.get("classesCircleId"));
        // The other post sends status false on its first tap, so it started liked. Its count drops
        // to 2.
        assertEquals("false", unlike.params.get("status"));
        assertEquals("2", likes(news, "陈晨").getText().toString());

        // the class opened again shows the stored likes; a like there leaves the first screen stale
        api.calls().clear();
        // Reopening with the same intent loads the stored counts, 5 and 2, and a like there raises
        // the second post to 3.
        ClassActivity again = open(ClassActivity.class, page.getIntent());
        waitForCall("app/member/classesCircle/myClassesCircleList.htm");
        settle();
        View fresh = tabView(again, ClassroomNewsFragment.class);
        assertEquals("5", likes(fresh, "张小明").getText().toString());
        assertEquals("2", likes(fresh, "陈晨").getText().toString());
        like(fresh, "陈晨");
        assertEquals("3", likes(fresh, "陈晨").getText().toString());

        like(news, "陈晨");
        // The first screen still shows the post as not liked, so it sends status true. The server
        // refuses with a toast, and the count shown stays 2.
        assertEquals("true", api.last("app/member/classesCircle/likeOrRemove.htm").params.get("status"));
        assertEquals("已经点过赞了", toast());
        assertEquals("2", likes(news, "陈晨").getText().toString());
    }

    @Test
    public void aPostOpensWithItsCommentsAndTakesANewComment() {
        ClassActivity page = myClass();
        View news = tabView(page, ClassroomNewsFragment.class);
        inRow(news, "张小明", R.id.fragment_classroom_item_ll).performClick();
        CommentInfoActivity info = follow(page, CommentInfoActivity.class);
        waitForCall("app/member/classesCircle/classesCircleDetails.htm");
        settle();
        assertEquals("51", api.last("app/member/classesCircle/classesCircleDetails.htm").params.get("classesCircleId"));
        // The post's author, text and time come before its existing comment.
        assertInOrder(texts(info), "张小明", "今天读完了《草房子》", "2026-12-01 10:20:00", "陈晨", "写得真好");

        click(info, R.id.comment_info_write_ll);
        CreateBookCommentActivity write = follow(info, CreateBookCommentActivity.class);
        type(write, R.id.et_content, "我也想读");
        // Clearing the requests makes the comment request and both reloads after it the only
        // recorded calls.
        api.reset();
        click(write, R.id.create_dynamic);
        waitForCall("app/member/classesCircle/comment.htm");
        StandInApi.Call call = api.last("app/member/classesCircle/comment.htm");
        assertEquals("51", call.params.get("classesCircleId"));
        assertEquals("我也想读", call.params.get("content"));
        assertEquals("评论成功", toast());
        assertTrue(write.isFinishing());
        // both the post and the class news reload
        waitForCall("app/member/classesCircle/classesCircleDetails.htm");
        waitForCall("app/member/classesCircle/myClassesCircleList.htm");
        settle();
        // The new comment is added after the existing one.
        assertInOrder(texts(info), "陈晨", "写得真好", "小明", "我也想读");
        // The news row's comment count becomes 3 after the reload.
        assertEquals("3", ((TextView) inRow(news, "张小明", R.id.fragment_classroom_item_write_number)).getText().toString());

        // the news row's own comment entry writes to the same post
        inRow(news, "张小明", R.id.fragment_classroom_item_write_ll).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CreateBookCommentActivity.class.getName(), next.getComponent().getClassName());
        // The comment screen gets the post id as a string extra, along with the flag that it was
        // opened from a dynamic.
        assertEquals("51", next.getStringExtra("intent_class_id"));
        assertTrue(next.getBooleanExtra("intent_is_from_dynamic", false));
    }

    /**
     * Writes four fixed bytes to a file in the cache directory and returns its path, to be handed
     * back as a picked picture.
     */
    private static String picture(Activity a, String name) throws IOException {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f.getAbsolutePath();
    }

    @Test
    public void aDynamicNeedsTextAndPicturesAndIsSentWithTheUploadedUrls() throws IOException {
        ClassActivity page = myClass();
        click(page, R.id.class_new_news_ib);
        CreateDynamicActivity create = follow(page, CreateDynamicActivity.class);
        settle();
        click(create, R.id.create_dynamic);
        // Empty text is refused first. With text but no picture, the next toast asks for a
        // picture.
        assertEquals("内容不能为空！", toast());
        type(create, R.id.et_content, "班级读书会");
        click(create, R.id.create_dynamic);
        assertEquals("至少要选一张图片！", toast());

        RecyclerView grid = create.findViewById(R.id.gv_create_dynamic);
        // Before any pick, the only tile in the grid is the add tile.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_create_dynamic_add).getVisibility());
        grid.getChildAt(0).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(create, "a.jpg"));
        paths.add(picture(create, "b.jpg"));
        // The picker's result is delivered with the two paths, giving two pictures plus the add
        // tile, three items.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
        assertEquals(3, grid.getAdapter().getItemCount());

        // nine pictures at most: the next pick may add seven, and then the add tile goes
        grid.getChildAt(2).performClick();
        pick = shadowOf(create).getNextStartedActivity();
        // With 2 of 9 pictures chosen, the picker is opened with a limit of 9 − 2 = 7.
        assertEquals(7, pick.getIntExtra("max_count", -1));
        ArrayList<String> more = new ArrayList<>();
        for (int i = 0; i < 7; i++) more.add(picture(create, "c" + i + ".jpg"));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", more));
        settle();
        assertEquals(9, grid.getAdapter().getItemCount());
        // With 9 pictures the add tile is dropped, so the item at position 8 is a picture.
        assertEquals(View.GONE, grid.getChildAt(8).findViewById(R.id.iv_create_dynamic_add).getVisibility());

        api.reset();
        click(create, R.id.create_dynamic);
        waitForCall("app/member/classesCircle/sendClassesCircle.htm");
        // Each of the nine pictures is uploaded once, with the default image type, before the post
        // is sent.
        assertEquals(9, count("app/common/uploadImage.htm"));
        assertEquals("defaultImage", api.last("app/common/uploadImage.htm").params.get("imageType"));
        StandInApi.Call send = api.last("app/member/classesCircle/sendClassesCircle.htm");
        assertEquals("21", send.params.get("classesId"));
        assertEquals("班级读书会", send.params.get("content"));
        // each picture with the URL that its upload answered
        assertEquals(send.body, 9, java.util.Arrays.stream(send.body.split("&")).filter(p -> p.startsWith("images=http")).distinct().count());
        assertEquals("发布成功", toast());
        assertTrue(create.isFinishing());
        waitForCall("app/member/classesCircle/myClassesCircleList.htm");
        settle();
        // the new post comes first, with its text and its nine pictures
        View news = tabView(page, ClassroomNewsFragment.class);
        // After the news reloads, the new post comes first, ahead of the older ones.
        assertInOrder(texts(news), "小明", "班级读书会", "张小明", "今天读完了《草房子》");
        RecyclerView pictures = (RecyclerView) inRow(news, "班级读书会", R.id.fragment_classroom_item_rv);
        assertEquals(9, pictures.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedDynamicIsSentAgainWithItsPicturesOnTheNextTap() throws IOException {
        ClassActivity page = myClass();
        click(page, R.id.class_new_news_ib);
        CreateDynamicActivity create = follow(page, CreateDynamicActivity.class);
        settle();
        type(create, R.id.et_content, "班级读书会");
        ((RecyclerView) create.findViewById(R.id.gv_create_dynamic)).getChildAt(0).performClick();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture(create, "a.jpg"));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        settle();

        // The first send gets a non-zero code, and its message is toasted.
        api.setReply("app/member/classesCircle/sendClassesCircle.htm", "{\"code\":1,\"errmsg\":\"发布失败\",\"data\":null}");
        click(create, R.id.create_dynamic);
        waitForCall("app/member/classesCircle/sendClassesCircle.htm");
        assertEquals("发布失败", toast());
        api.reset();
        click(create, R.id.create_dynamic);
        waitForCall("app/member/classesCircle/sendClassesCircle.htm");
        // The requests were cleared after the failed send, so the single upload counted here shows
        // the picture is uploaded again on the second tap.
        assertEquals(1, count("app/common/uploadImage.htm"));
        assertEquals("发布成功", toast());
    }
}
