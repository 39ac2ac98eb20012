/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 4: the classroom (the
 * class circle's posts, likes and comments, book reviews) and schools (by area, their classes by
 * grade, applications to join a class).
 *
 * Rules:
 * - A post's likeCount goes up by one with a like and down by one when it is taken back; a member
 *   likes a post once. likeStatus is whether the asking member likes it.
 * - A post's commentCount goes up by one with each comment.
 * - New posts and book reviews come first in their lists; a post's comments in the order written.
 * - A school is found by its areaId, a class by its schoolId and grade; a member applies to a
 *   class (or to a new school's class) once.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.CommunityHandler.content;
import static standin.CommunityHandler.id;
import static standin.CommunityHandler.objects;
import static standin.Store.page;

class ClassroomHandler implements Handler {
    private static final String P = "app/member/";

    private static class Post {
        JsonObject json;
        String classesId;
        List<JsonObject> likeMember = new ArrayList<>();
        final List<JsonObject> likers = new ArrayList<>();
        List<JsonObject> comments = new ArrayList<>();
    }

    private static class State {
        final List<Post> posts = new ArrayList<>();
        final Map<String, List<JsonObject>> reviews = new HashMap<>();
        final Set<String> classes = new HashSet<>();
        final List<JsonObject> schools = objects("school/searchSchool.htm", null);
        final List<JsonObject> schoolClasses = objects("school/classesList.htm", null);
        final Map<String, Set<String>> applications = new HashMap<>();

        State(Store store) {
            for (JsonObject c : objects("classes/myClassesList.htm", null)) classes.add(id(c));
            String classesId = classes.iterator().next();
            JsonObject detail = Store.data(P + "classesCircle/classesCircleDetails.htm").getAsJsonObject();
            for (JsonObject json : objects("classesCircle/myClassesCircleList.htm", "content")) {
                Post post = new Post();
                post.json = json;
                post.classesId = classesId;
                if (json.get("content").equals(detail.get("content"))) {
                    post.likeMember = objects(detail.getAsJsonArray("likeMember"));
                    post.comments = objects(detail.getAsJsonArray("classesCircleComments"));
                }
                if ("true".equals(json.remove("likeStatus").getAsString())) post.likers.add(store.members.get(0));
                posts.add(post);
            }
            reviews.put(classesId, objects("bookComment/bookComment.htm", "content"));
        }

        Post post(String id) {
            for (Post p : posts) if (id(p.json).equals(id)) return p;
            return null;
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        String path = call.path.startsWith(P) ? call.path.substring(P.length()) : "";
        if (!path.startsWith("classesCircle/") && !path.startsWith("bookComment/") && !path.startsWith("school/")) return null;
        State s = store.area("classroom", () -> new State(store));
        JsonObject member = store.member(call);
        if (member == null) return null;
        String classesId = call.param("classesId", "");
        Post post = s.post(call.param("classesCircleId", ""));
        Set<String> applied = s.applications.computeIfAbsent(id(member), k -> new HashSet<>());

        switch (path) {
            case "classesCircle/myClassesCircleList.htm": {
                if (!s.classes.contains(classesId)) return Store.fail("班级不存在");
                List<JsonObject> list = new ArrayList<>();
                for (Post p : s.posts) {
                    if (!p.classesId.equals(classesId)) continue;
                    JsonObject row = p.json.deepCopy();
                    row.addProperty("likeStatus", String.valueOf(p.likers.contains(member)));
                    list.add(row);
                }
                return Store.ok(content(page(list, call)));
            }
            case "classesCircle/classesCircleDetails.htm": {
                if (post == null) return Store.fail("动态不存在");
                JsonObject data = new JsonObject();
                for (String key : new String[]{"avatar", "studentName", "content", "createDate", "image"}) data.add(key, post.json.get(key));
                JsonArray likes = CommunityHandler.list(post.likeMember);
                for (JsonObject m : post.likers) {
                    JsonObject like = new JsonObject();
                    like.add("avatar", m.get("avatar"));
                    likes.add(like);
                }
                data.add("likeMember", likes);
                data.add("classesCircleComments", CommunityHandler.list(post.comments));
                return Store.ok(data);
            }
            case "classesCircle/likeOrRemove.htm": {
                if (post == null) return Store.fail("动态不存在");
                boolean like = Boolean.parseBoolean(call.param("status", "false"));
                if (like == post.likers.contains(member)) return Store.fail(like ? "已经点过赞了" : "还没有点赞");
                if (like) post.likers.add(member);
                else post.likers.remove(member);
                add(post.json, "likeCount", like ? 1 : -1);
                return Store.ok("操作成功");
            }
            case "classesCircle/comment.htm": {
                if (post == null) return Store.fail("动态不存在");
                JsonObject comment = new JsonObject();
                comment.add("avatar", member.get("avatar"));
                comment.add("nickname", member.get("nickname"));
                comment.addProperty("content", call.param("content", ""));
                comment.addProperty("createDate", CommunityHandler.now() + ".0");
                post.comments.add(comment);
                add(post.json, "commentCount", 1);
                return Store.ok("评论成功");
            }
            case "classesCircle/sendClassesCircle.htm": {
                if (!s.classes.contains(classesId)) return Store.fail("班级不存在");
                Post p = new Post();
                p.classesId = classesId;
                p.json = new JsonObject();
                p.json.addProperty("id", String.valueOf(store.nextId()));
                p.json.add("studentName", member.get("nickname"));
                p.json.add("avatar", member.get("avatar"));
                p.json.addProperty("content", call.param("content", ""));
                p.json.addProperty("createDate", CommunityHandler.now() + ".0");
                JsonArray images = new JsonArray();
                for (String url : call.values("images")) images.add(url);
                p.json.add("image", images);
                p.json.addProperty("commentCount", "0");
                p.json.addProperty("likeCount", "0");
                s.posts.add(0, p);
                return Store.ok("发布成功");
            }
            case "bookComment/bookComment.htm":
                if (!s.classes.contains(classesId)) return Store.fail("班级不存在");
                return Store.ok(content(page(s.reviews.computeIfAbsent(classesId, k -> new ArrayList<>()), call)));
            case "bookComment/addBookComment.htm": {
                if (!s.classes.contains(classesId)) return Store.fail("班级不存在");
                JsonObject review = new JsonObject();
                review.add("avatar", member.get("avatar"));
                review.add("memberName", member.get("nickname"));
                review.addProperty("commentContent", call.param("commentContent", ""));
                review.addProperty("createDate", CommunityHandler.now() + ".0");
                s.reviews.computeIfAbsent(classesId, k -> new ArrayList<>()).add(0, review);
                return Store.ok("发表成功");
            }

            case "school/searchSchool.htm":
                return Store.ok(matching(s.schools, "areaId", call.param("areaId", ""), null, null));
            case "school/classesList.htm":
                return Store.ok(matching(s.schoolClasses, "schoolId", call.param("schoolId", ""), "grade", call.param("grade", "")));
            case "school/applyClasses.htm": {
                if (matching(s.schoolClasses, "id", classesId, null, null).size() == 0) return Store.fail("班级不存在");
                if (!applied.add(classesId)) return Store.fail("已申请过该班级，请等待审核");
                return Store.ok("申请已提交");
            }
            case "school/applyOtherSchoolClasses.htm": {
                String key = call.param("areaId", "") + "/" + call.param("schoolName", "") + "/"
                        + call.param("classesName", "") + "/" + call.param("grade", "");
                if (!applied.add(key)) return Store.fail("已申请过该班级，请等待审核");
                return Store.ok("申请已提交");
            }
            default:
                return null;
        }
    }

    private static void add(JsonObject o, String key, int n) {
        o.addProperty(key, String.valueOf(Integer.parseInt(o.get(key).getAsString()) + n));
    }

    /** The items whose field key equals value (and key2 equals value2 when given), without those fields. */
    private static JsonArray matching(List<JsonObject> items, String key, String value, String key2, String value2) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            if (!o.get(key).getAsString().equals(value) || key2 != null && !o.get(key2).getAsString().equals(value2)) continue;
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            row.add("name", o.get("name"));
            list.add(row);
        }
        return list;
    }
}
