/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 4: friends and teams.
 * On first use it adds the other members of the friend and team samples to the store (found by
 * phone or nickname, token "token-" + phone) and makes the friendships, applications, teams and
 * invitations of the samples.
 *
 * Rules:
 * - A member has at most MAX_FRIENDS friends (the limit that the friend tab shows); an application
 *   past it is refused with the message that opens the app's upgrade dialog.
 * - applyFriendNumber counts the applications to the member still waiting ("apply"); an agreed
 *   one stays in the list as "agree" and makes the two friends.
 * - teamQuantity and teamInvitationQuantity count the invitations to the member.
 * - A member is in one team at most: creating, joining or being invited needs a member without one.
 * - A new team holds its leader and the chosen friends; later members join by invitation.
 * - The friends that a contest battle offers (funBattleLevel/myFriends) are the member's friends.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static standin.CommunityHandler.id;
import static standin.CommunityHandler.objects;
import static standin.Store.page;

class FriendHandler implements Handler {
    static final int MAX_FRIENDS = 20;
    private static final String P = "app/member/";
    /** The other members of the samples: id, nickname, phone, gender, grade. */
    private static final String[][] MEMBERS = {
            {"102", "张小明", "13800138002", "male", "4"}, {"103", "李华", "13800138003", "male", "4"},
            {"104", "周杰", "13800138004", "male", "5"}, {"105", "Amy", "13800138005", "female", "4"},
            {"106", "王芳", "13800138006", "female", "4"}, {"107", "陈晨", "13800138008", "female", "4"},
            {"108", "赵磊", "13800138007", "male", "5"}};

    private static class Team {
        String id;
        String name;
        String leader;
        final List<String> members = new ArrayList<>();
    }

    /** An application (from applies to to) or an invitation (team invites to). */
    private static class Ask {
        String id;
        String from;
        String to;
        String status = "apply";
    }

    private static class State {
        final Store store;
        final List<String[]> friends = new ArrayList<>();
        final List<Ask> applications = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<Ask> invitations = new ArrayList<>();

        State(Store store) {
            this.store = store;
            for (String[] m : MEMBERS) {
                if (store.memberByPhone(m[2]) != null) continue;
                JsonObject member = new JsonObject();
                member.addProperty("id", Integer.parseInt(m[0]));
                member.addProperty("nickname", m[1]);
                member.addProperty("phone", m[2]);
                member.addProperty("gender", m[3]);
                member.addProperty("grade", m[4]);
                member.addProperty("avatar", "");
                member.addProperty("token", "token-" + m[2]);
                store.members.add(member);
            }
            JsonObject account = store.members.get(0);
            JsonObject sample = Store.data(P + "friends/myFriends.htm").getAsJsonObject();
            for (JsonObject f : objects(sample.getAsJsonArray("myFriends"))) {
                friends.add(new String[]{id(account), id(f)});
                if (!f.get("teamName").getAsString().isEmpty()) team(f.get("teamName").getAsString(), id(f));
            }
            for (JsonObject a : objects("friends/applicantFriendsMessageList.htm", "content")) {
                Ask ask = ask(applications, a.get("id").getAsString(), id(store.memberByPhone(a.get("username").getAsString())), id(account));
                ask.status = a.get("status").getAsString();
                if ("agree".equals(ask.status)) friends.add(new String[]{id(account), ask.from});
            }
            JsonObject detail = Store.data(P + "team/myTeamDetail.htm").getAsJsonObject();
            Team mine = team(Store.data(P + "team/myTeam.htm").getAsJsonObject().getAsJsonObject("myFriends").get("name").getAsString(), null);
            mine.id = id(detail);
            for (JsonObject m : objects(detail.getAsJsonArray("memberList"))) {
                String id = id(store.memberByPhone(m.get("username").getAsString()));
                if ("true".equals(m.get("leader").getAsString())) mine.leader = id;
                mine.members.add(id);
            }
            for (JsonElement invited : sample.getAsJsonArray("ids")) {
                ask(invitations, String.valueOf(store.nextId()), mine.id, invited.getAsJsonObject().get("invitedId").getAsString());
            }
            for (JsonObject i : objects("team/myTeamInvitation.htm", "content")) {
                Team other = team(i.get("teamName").getAsString(), id(byNickname(i.get("nickname").getAsString())));
                ask(invitations, i.get("id").getAsString(), other.id, id(account));
            }
        }

        Team team(String name, String leader) {
            Team team = new Team();
            team.id = String.valueOf(store.nextId());
            team.name = name;
            team.leader = leader;
            if (leader != null) team.members.add(leader);
            teams.add(team);
            return team;
        }

        Ask ask(List<Ask> list, String id, String from, String to) {
            Ask ask = new Ask();
            ask.id = id;
            ask.from = from;
            ask.to = to;
            list.add(ask);
            return ask;
        }

        JsonObject byId(String id) {
            for (JsonObject m : store.members) if (id(m).equals(id)) return m;
            return null;
        }

        JsonObject byNickname(String nickname) {
            for (JsonObject m : store.members) if (m.has("nickname") && m.get("nickname").getAsString().equals(nickname)) return m;
            return null;
        }

        boolean friends(String a, String b) {
            for (String[] pair : friends) {
                if (pair[0].equals(a) && pair[1].equals(b) || pair[0].equals(b) && pair[1].equals(a)) return true;
            }
            return false;
        }

        List<String> friendsOf(String member) {
            List<String> list = new ArrayList<>();
            for (String[] pair : friends) {
                if (pair[0].equals(member)) list.add(pair[1]);
                else if (pair[1].equals(member)) list.add(pair[0]);
            }
            return list;
        }

        Team teamOf(String member) {
            for (Team t : teams) if (t.members.contains(member)) return t;
            return null;
        }

        Team teamById(String id) {
            for (Team t : teams) if (t.id.equals(id)) return t;
            return null;
        }

        List<Ask> to(List<Ask> list, String member) {
            List<Ask> mine = new ArrayList<>();
            for (Ask a : list) if (a.to.equals(member)) mine.add(a);
            return mine;
        }

        Ask find(List<Ask> list, String id, String to) {
            for (Ask a : list) if (a.id.equals(id) && a.to.equals(to)) return a;
            return null;
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (!call.path.startsWith(P + "friends/") && !call.path.startsWith(P + "team/")
                && !call.path.equals(P + "funBattleLevel/myFriends.htm")) return null;
        State s = store.area("friends", () -> new State(store));
        JsonObject member = store.member(call);
        if (member == null) return null;
        String me = id(member);
        Team myTeam = s.teamOf(me);
        Team team = s.teamById(call.param("teamId", ""));

        switch (call.path.substring(P.length())) {
            case "friends/myFriends.htm": {
                JsonObject data = new JsonObject();
                int waiting = 0;
                for (Ask a : s.to(s.applications, me)) if ("apply".equals(a.status)) waiting++;
                data.addProperty("applyFriendNumber", waiting);
                data.addProperty("teamQuantity", s.to(s.invitations, me).size());
                data.addProperty("maxFriendNumber", MAX_FRIENDS);
                data.addProperty("vipId", member.has("vip") ? member.get("vip").getAsInt() : 0);
                JsonArray list = new JsonArray();
                for (String id : s.friendsOf(me)) {
                    JsonObject f = brief(s.byId(id));
                    Team theirs = s.teamOf(id);
                    f.addProperty("teamName", theirs == null ? "" : theirs.name);
                    list.add(f);
                }
                data.add("myFriends", list);
                JsonArray ids = new JsonArray();
                for (Ask a : s.invitations) {
                    if (myTeam != null && me.equals(myTeam.leader) && a.from.equals(myTeam.id)) {
                        JsonObject invited = new JsonObject();
                        invited.addProperty("invitedId", a.to);
                        ids.add(invited);
                    }
                }
                data.add("ids", ids);
                return Store.ok(data);
            }
            case "funBattleLevel/myFriends.htm": {
                JsonArray list = new JsonArray();
                for (String id : s.friendsOf(me)) list.add(brief(s.byId(id)));
                return Store.ok(list);
            }
            case "friends/findMemberByPhoneOrNickname.htm": {
                String key = call.param("param", "");
                for (JsonObject m : store.members) {
                    if (m == member || !m.has("nickname")) continue;
                    if (key.equals(m.get("phone").getAsString()) || key.equals(m.get("nickname").getAsString())) {
                        JsonObject found = brief(m);
                        found.add("gender", m.get("gender"));
                        found.add("grade", m.get("grade"));
                        return Store.ok(found);
                    }
                }
                return Store.fail("该用户不存在");
            }
            case "friends/applicantFriend.htm": {
                String to = call.param("memberId", "");
                if (s.byId(to) == null || to.equals(me)) return Store.fail("该用户不存在");
                if (s.friends(me, to)) return Store.fail("已是好友");
                if (s.friendsOf(me).size() >= MAX_FRIENDS) return Store.fail("好友人数已上限，可升级VIP扩大好友数");
                for (Ask a : s.to(s.applications, to)) {
                    if (a.from.equals(me) && "apply".equals(a.status)) return Store.fail("已发送过好友申请，请等待对方同意");
                }
                s.ask(s.applications, String.valueOf(store.nextId()), me, to);
                return Store.ok("好友申请已发送");
            }
            case "friends/applicantFriendsMessageList.htm": {
                List<JsonObject> list = new ArrayList<>();
                for (Ask a : s.to(s.applications, me)) {
                    JsonObject row = brief(s.byId(a.from));
                    row.addProperty("id", a.id);
                    row.addProperty("status", a.status);
                    list.add(row);
                }
                return Store.ok(CommunityHandler.content(page(list, call)));
            }
            case "friends/update.htm": {
                Ask a = s.find(s.applications, call.param("id", ""), me);
                if (a == null || !"apply".equals(a.status)) return Store.fail("该申请不存在");
                boolean agree = "agree".equals(call.param("status", ""));
                if (agree && s.friendsOf(me).size() >= MAX_FRIENDS) return Store.fail("好友人数已上限，可升级VIP扩大好友数");
                a.status = agree ? "agree" : "reject";
                if (agree && !s.friends(me, a.from)) s.friends.add(new String[]{me, a.from});
                return Store.ok(agree ? "已同意" : "已拒绝");
            }

            case "team/myTeam.htm": {
                JsonObject data = new JsonObject();
                data.addProperty("teamInvitationQuantity", s.to(s.invitations, me).size());
                data.addProperty("leader", myTeam != null && me.equals(myTeam.leader));
                JsonObject info = null;
                if (myTeam != null) {
                    info = new JsonObject();
                    info.addProperty("name", myTeam.name);
                    JsonArray avatars = new JsonArray();
                    for (String id : myTeam.members) {
                        JsonObject avatar = new JsonObject();
                        avatar.add("avatar", s.byId(id).get("avatar"));
                        avatars.add(avatar);
                    }
                    info.add("memberList", avatars);
                }
                data.add("myFriends", info);
                return Store.ok(data);
            }
            case "team/myTeamDetail.htm": {
                if (myTeam == null) return Store.fail("你还没有团队");
                JsonObject data = new JsonObject();
                data.addProperty("id", myTeam.id);
                JsonArray list = new JsonArray();
                for (String id : myTeam.members) {
                    JsonObject m = brief(s.byId(id));
                    m.addProperty("leader", String.valueOf(id.equals(myTeam.leader)));
                    m.addProperty("isFriend", String.valueOf(s.friends(me, id)));
                    list.add(m);
                }
                data.add("memberList", list);
                return Store.ok(data);
            }
            case "team/myTeamInvitation.htm": {
                List<JsonObject> list = new ArrayList<>();
                for (Ask a : s.to(s.invitations, me)) {
                    Team from = s.teamById(a.from);
                    JsonObject leader = s.byId(from.leader);
                    JsonObject row = new JsonObject();
                    row.addProperty("id", a.id);
                    row.addProperty("teamName", from.name);
                    row.add("nickname", leader.get("nickname"));
                    row.add("avatar", leader.get("avatar"));
                    list.add(row);
                }
                return Store.ok(CommunityHandler.content(page(list, call)));
            }
            case "team/addTeam.htm": {
                String name = call.param("teamName", "").trim();
                if (myTeam != null) return Store.fail("你已有团队");
                if (name.isEmpty()) return Store.fail("请输入团队名称");
                List<String> ids = call.values("memberId");
                if (ids.isEmpty()) return Store.fail("至少选择一人");
                for (String id : ids) {
                    if (!s.friends(me, id)) return Store.fail("只能选择好友");
                    if (s.teamOf(id) != null) return Store.fail("该成员已有团队！");
                }
                s.team(name, me).members.addAll(ids);
                return Store.ok("团队创建成功");
            }
            case "team/invitationTeamMember.htm": {
                if (team == null) return Store.fail("团队不存在");
                if (!me.equals(team.leader)) return Store.fail("只有队长可以邀请队员");
                List<String> ids = call.values("memberId");
                for (String id : ids) {
                    if (s.byId(id) == null) return Store.fail("该用户不存在");
                    if (s.teamOf(id) != null) return Store.fail("该成员已有团队！");
                    for (Ask a : s.to(s.invitations, id)) {
                        if (a.from.equals(team.id)) return Store.fail("该成员已被邀请过，无法再邀请！");
                    }
                }
                for (String id : ids) s.ask(s.invitations, String.valueOf(store.nextId()), team.id, id);
                return Store.ok("邀请已发送");
            }
            case "team/removeTeamMember.htm": {
                String id = call.param("memberId", "");
                if (team == null) return Store.fail("团队不存在");
                if (!me.equals(team.leader)) return Store.fail("只有队长可以移除队员");
                if (id.equals(me) || !team.members.remove(id)) return Store.fail("该成员不在团队中");
                return Store.ok("已移除该队员");
            }
            case "team/disbandTeam.htm": {
                if (myTeam == null || !me.equals(myTeam.leader)) return Store.fail("你没有可解散的团队");
                s.teams.remove(myTeam);
                for (Iterator<Ask> i = s.invitations.iterator(); i.hasNext(); ) if (i.next().from.equals(myTeam.id)) i.remove();
                return Store.ok("团队已解散");
            }
            case "team/quitTeam.htm": {
                if (team == null || !team.members.contains(me)) return Store.fail("你不在该团队中");
                if (me.equals(team.leader)) return Store.fail("队长不能退出团队，可以解散团队");
                team.members.remove(me);
                return Store.ok("已退出团队");
            }
            case "team/agreeOrRejectTeamInvitation.htm": {
                Ask a = s.find(s.invitations, call.param("teamInvitationId", ""), me);
                if (a == null) return Store.fail("该邀请不存在");
                boolean agree = "agree".equals(call.param("status", ""));
                if (agree && myTeam != null) return Store.fail("你已有团队");
                s.invitations.remove(a);
                if (!agree) return Store.ok("已拒绝邀请");
                s.teamById(a.from).members.add(me);
                return Store.ok("已加入团队");
            }
            default:
                return null;
        }
    }

    /** A member as the friend and team lists show them: id, avatar, nickname, username (the phone). */
    private static JsonObject brief(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("avatar", m.get("avatar"));
        o.add("nickname", m.get("nickname"));
        o.add("username", m.get("phone"));
        return o;
    }
}
