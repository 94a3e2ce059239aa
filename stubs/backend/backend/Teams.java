/*
 * Part of the stub backend (see StubServer): teams. The Team tab's banner and tiles, the ranking and
 * search, a team's detail and comments, creating and editing a team, its members (joining, the
 * captain's approval, removal, vice-captains) and the check before a challenge. Teams and their
 * members are the seed tables "teams" and "team_members" that the chat and my_team_lists read too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.array;
import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

/**
 * Registers one handler per action name on the stub, and each handler reads or changes the shared
 * store tables in place. Membership rows carry a role code (captain, member, pending or vice), and
 * setRole always writes the matching role name beside it. Joining adds a pending row. Approval,
 * removal and vice-captain changes go through managed, which yields the named row only when the
 * caller is that team's captain. Creating and editing share the same incomplete check and fill
 * step, and a team_photo array in the body replaces the team's photos. Search filters the teams,
 * sorts them descending by the numeric value of the chosen order field (team_integral by default),
 * and pages them 14 at a time.
 */
class Teams {
    static final String CAPTAIN = "1";
    static final String MEMBER = "2";
    static final String PENDING = "3";
    static final String VICE = "4";
    private static final int PAGE = 14;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("team_nav", (body, member) -> data(store.table("team_nav")));
        stub.add("team_home_ad", (body, member) -> data(store.table("team_home_ads")));
        stub.add("team_entertainment_ad", (body, member) -> data(store.table("team_entertainment_ads")));
        stub.add("team_clothes_color", (body, member) -> data(store.table("team_clothes_colors")));

        stub.add("team_default_logo", (body, member) -> {
            JsonArray logos = new JsonArray();
            store.table("team_default_logos").forEach(logo -> logos.add(text(logo, "logo")));
            JsonObject res = ok("");
            res.add("team_default_logo", logos);
            return res;
        });

        stub.add("team_search_condition", (body, member) -> {
            JsonObject res = ok("");
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : store.table("court_types")) {
                if (text(type, "court_type_have_team").equals("1")) {
                    types.add(type);
                }
            }
            res.add("court_type", array(types));
            res.add("team_order", array(store.table("team_orders_by")));
            res.add("team_type", array(store.table("team_types")));
            return res;
        });

        stub.add("team_search", (body, member) -> {
            String keyword = text(body, "keyword").trim();
            String city = text(body, "city").replaceAll("市$", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject team : store.table("teams")) {
                if ((keyword.isEmpty() || text(team, "team_name").contains(keyword))
                        && (city.isEmpty() || text(team, "team_city").replaceAll("市$", "").equals(city))
                        && (text(body, "court_type").isEmpty() || text(body, "court_type").equals(text(team, "team_court_type")))
                        && (text(body, "team_type").isEmpty() || text(body, "team_type").equals(text(team, "team_type")))) {
                    found.add(team);
                }
            }
            String order = text(body, "team_order").isEmpty() ? "team_integral" : text(body, "team_order");
            found.sort(Comparator.comparingInt((JsonObject team) -> number(text(team, order))).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject team : page(found, body, PAGE)) {
                rows.add(item(team));
            }
            JsonObject res = data(rows);
            if (found.isEmpty()) {
                res.addProperty("message", "没有找到符合条件的球队");
            }
            return res;
        });

        stub.add("team_info", (body, member) -> {
            JsonObject team = store.find("teams", "team_id", text(body, "team_id"));
            if (team == null) {
                return fail("球队不存在");
            }
            String id = text(team, "team_id");
            JsonObject info = team.deepCopy();
            info.addProperty("is_collected", Collections.isCollected(store, member, "team", id));
            JsonObject res = ok("");
            res.add("team_info", info);
            List<JsonObject> members = new ArrayList<>();
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject tm : store.where("team_members", "tm_team_id", id)) {
                (text(tm, "tm_role").equals(PENDING) ? pending : members).add(memberInfo(store, tm));
            }
            res.add("team_member", array(members));
            res.add("team_member_oncheck", array(pending));
            res.add("team_last_match", array(Challenges.lastMatches(store, id)));
            List<JsonObject> comments = comments(store, id);
            res.add("team_comment", array(comments.subList(0, Math.min(2, comments.size()))));
            res.addProperty("team_comment_total", comments.size());
            res.add("team_photo", array(store.where("team_photos", "tp_team_id", id)));
            return res;
        });

        stub.add("team_comment_lists", (body, member) -> {
            JsonObject res = ok("");
            res.add("team_comment", array(page(comments(store, text(body, "team_id")), body, PAGE)));
            return res;
        });

        stub.add("team_member", (body, member) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tm : store.where("team_members", "tm_team_id", text(body, "tm_team_id"))) {
                rows.add(memberInfo(store, tm));
            }
            return data(rows);
        });

        stub.add("join_to_team", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject team = store.find("teams", "team_id", text(body, "team_id"));
            if (team == null) {
                return fail("球队不存在");
            }
            JsonObject mine = membership(store, text(team, "team_id"), text(member, "member_id"));
            if (mine != null) {
                return fail(text(mine, "tm_role").equals(PENDING) ? "已申请，请等待队长审核" : "你已是该球队成员");
            }
            store.table("team_members").add(membership(text(team, "team_id"), text(member, "member_id"), PENDING));
            return ok("申请已提交，请等待队长审核");
        });

        stub.add("audit_team_member", (body, member) -> {
            JsonObject target = managed(store, body, member);
            if (target == null || !text(target, "tm_role").equals(PENDING)) {
                return fail(target == null ? "只有队长可以管理球队" : "该成员不在审核中");
            }
            if (text(body, "audit_action").equals("1")) {
                setRole(target, MEMBER);
                return ok("已通过");
            }
            store.table("team_members").remove(target);
            return ok("已拒绝");
        });

        stub.add("delete_team_member", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject target = membership(store, teamId(body), text(body, "tm_member_id"));
            boolean leaving = text(body, "tm_member_id").equals(text(member, "member_id"));
            if (target == null || text(target, "tm_role").equals(CAPTAIN)) {
                return fail(target == null ? "该成员不在球队中" : "队长不能离队");
            }
            if (!leaving && managed(store, body, member) == null) {
                return fail("只有队长可以管理球队");
            }
            store.table("team_members").remove(target);
            return ok(leaving ? "已离队" : "已移出球队");
        });

        stub.add("set_vice_captain", (body, member) -> {
            JsonObject target = managed(store, body, member);
            if (target == null || text(target, "tm_role").equals(CAPTAIN) || text(target, "tm_role").equals(PENDING)) {
                return fail(target == null ? "只有队长可以管理球队" : "只能设置球队会员");
            }
            boolean set = text(body, "audit_action").equals("1");
            setRole(target, set ? VICE : MEMBER);
            return ok(set ? "已设为副队长" : "已取消副队长");
        });

        stub.add("create_my_team", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String problem = incomplete(store, body);
            if (problem != null) {
                return fail(problem);
            }
            String id = String.valueOf(Circle.nextId(store.table("teams"), "team_id"));
            JsonObject team = new JsonObject();
            team.addProperty("team_id", id);
            for (String field : new String[]{"team_integral", "team_bout_total", "team_bout_win", "team_bout_lose", "team_bout_flat"}) {
                team.addProperty(field, "0");
            }
            team.addProperty("team_winning_probability", "0%");
            team.addProperty("team_grade", "1");
            team.addProperty("team_tl_id", "1");
            team.addProperty("team_wechat_group_id", "g-team-" + id);
            team.addProperty("team_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            fill(store, team, body);
            store.table("teams").add(team);
            store.table("team_members").add(membership(id, text(member, "member_id"), CAPTAIN));
            return ok("创建成功");
        });

        stub.add("team_edit", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject team = store.find("teams", "team_id", text(body, "team_id"));
            JsonObject mine = team == null ? null : membership(store, text(team, "team_id"), text(member, "member_id"));
            if (mine == null || !(text(mine, "tm_role").equals(CAPTAIN) || text(mine, "tm_role").equals(VICE))) {
                return fail("只有队长和副队长可以编辑球队");
            }
            String problem = incomplete(store, body);
            if (problem != null) {
                return fail(problem);
            }
            fill(store, team, body);
            return ok("修改成功");
        });

        stub.add("apply_team_challenge", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject target = store.find("teams", "team_id", text(body, "team_id"));
            if (target == null) {
                return fail("球队不存在");
            }
            for (JsonObject tm : store.where("team_members", "tm_member_id", text(member, "member_id"))) {
                JsonObject mine = store.find("teams", "team_id", text(tm, "tm_team_id"));
                if (text(tm, "tm_role").equals(CAPTAIN) && mine != null && mine != target
                        && text(mine, "team_court_type").equals(text(target, "team_court_type"))) {
                    JsonObject res = ok("");
                    res.add("team_info", mine.deepCopy());
                    return res;
                }
            }
            return fail("你还不是同类球队的队长，不能发起挑战");
        });
    }

    /** The membership of a member in a team, or null. */
    static JsonObject membership(Store store, String teamId, String memberId) {
        for (JsonObject tm : store.where("team_members", "tm_team_id", teamId)) {
            if (text(tm, "tm_member_id").equals(memberId)) {
                return tm;
            }
        }
        return null;
    }

    /** Whether the member is the captain of the team. */
    static boolean isCaptain(Store store, String teamId, JsonObject member) {
        JsonObject mine = member == null ? null : membership(store, teamId, text(member, "member_id"));
        return mine != null && text(mine, "tm_role").equals(CAPTAIN);
    }

    /** The membership the body names (tm_member_id in team_id), when the member is its team's captain. */
    private static JsonObject managed(Store store, JsonObject body, JsonObject member) {
        return isCaptain(store, teamId(body), member) ? membership(store, teamId(body), text(body, "tm_member_id")) : null;
    }

    private static String teamId(JsonObject body) {
        return text(body, "team_id").isEmpty() ? text(body, "tm_team_id") : text(body, "team_id");
    }

    private static JsonObject membership(String teamId, String memberId, String role) {
        JsonObject tm = new JsonObject();
        tm.addProperty("tm_team_id", teamId);
        tm.addProperty("tm_member_id", memberId);
        tm.addProperty("tm_addtime", String.valueOf(System.currentTimeMillis() / 1000));
        setRole(tm, role);
        return tm;
    }

    private static void setRole(JsonObject tm, String role) {
        tm.addProperty("tm_role", role);
        tm.addProperty("tm_role_name", role.equals(CAPTAIN) ? "队长" : role.equals(VICE) ? "副队长"
                : role.equals(PENDING) ? "待审核" : "会员");
    }

    private static JsonObject memberInfo(Store store, JsonObject tm) {
        JsonObject found = store.find("members", "member_id", text(tm, "tm_member_id"));
        JsonObject info = new JsonObject();
        for (String field : new String[]{"member_id", "member_name", "member_face", "member_group_name", "member_sex", "member_love"}) {
            info.addProperty(field, found == null ? "" : text(found, field));
        }
        for (String field : new String[]{"tm_role", "tm_role_name", "tm_addtime"}) {
            info.addProperty(field, text(tm, field));
        }
        return info;
    }

    private static List<JsonObject> comments(Store store, String teamId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.where("team_comments", "tc_team_id", teamId)) {
            JsonObject row = comment.deepCopy();
            JsonObject author = store.find("members", "member_id", text(comment, "member_id"));
            row.addProperty("member_name", author == null ? "" : text(author, "member_name"));
            row.addProperty("member_face", author == null ? "" : text(author, "member_face"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(text(row, "tc_addtime"))).reversed());
        return rows;
    }

    private static String incomplete(Store store, JsonObject body) {
        if (text(body, "team_name").trim().isEmpty()) {
            return "请填写球队名称";
        }
        if (store.find("court_types", "court_type_id", text(body, "team_court_type")) == null) {
            return "请选择球队类型";
        }
        if (text(body, "team_province").isEmpty() || text(body, "team_city").isEmpty()) {
            return "请选择地区";
        }
        return null;
    }

    private static void fill(Store store, JsonObject team, JsonObject body) {
        JsonObject type = store.find("court_types", "court_type_id", text(body, "team_court_type"));
        for (String field : new String[]{"team_name", "team_logo", "team_province", "team_city", "team_district",
                "team_address", "team_notice", "team_court_type"}) {
            team.addProperty(field, text(body, field).trim());
        }
        team.addProperty("team_court_type_id", text(body, "team_court_type"));
        team.addProperty("team_court_type_name", text(type, "court_type_name"));
        team.addProperty("team_type", text(body, "team_type_id"));
        JsonObject teamType = store.find("team_types", "id", text(body, "team_type_id"));
        team.addProperty("team_type_name", teamType == null ? "" : text(teamType, "name"));
        if (body.has("team_photo") && body.get("team_photo").isJsonArray()) {
            store.table("team_photos").removeAll(store.where("team_photos", "tp_team_id", text(team, "team_id")));
            for (JsonElement path : body.getAsJsonArray("team_photo")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("tp_id", String.valueOf(Circle.nextId(store.table("team_photos"), "tp_id")));
                photo.addProperty("tp_team_id", text(team, "team_id"));
                photo.addProperty("tp_photo", path.getAsString());
                store.table("team_photos").add(photo);
            }
        }
    }

    private static JsonObject item(JsonObject team) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"team_id", "team_name", "team_logo", "team_integral", "team_bout_win",
                "team_bout_flat", "team_bout_lose", "team_winning_probability"}) {
            row.addProperty(field, text(team, field));
        }
        return row;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.replaceAll("[^0-9-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject data(List<JsonObject> rows) {
        JsonObject res = ok("");
        res.add("data", array(rows));
        return res;
    }
}
