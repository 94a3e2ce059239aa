/*
 * Part of the stub backend (see StubServer): members as others see them, reports, the members of a
 * team's chat group, and my teams (whose logos the recent chats show).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Chat {
    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("get_other_member", (body, member) -> {
            JsonObject other = store.find("members", "member_id", text(body, "other_member_id"));
            if (other == null) {
                return fail("该用户不存在");
            }
            JsonObject res = ok("");
            res.add("member_info", Account.view(other));
            return res;
        });

        stub.add("report_member", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (text(body, "report").isEmpty()
                    || store.find("members", "member_id", text(body, "to_member_id")) == null) {
                return fail("举报内容不完整");
            }
            JsonObject report = new JsonObject();
            report.addProperty("from_member_id", text(member, "member_id"));
            report.addProperty("to_member_id", text(body, "to_member_id"));
            report.addProperty("report", text(body, "report"));
            store.table("member_reports").add(report);
            return ok("举报成功");
        });

        stub.add("wechat_group_member_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject team = store.find("teams", "team_wechat_group_id", text(body, "wechat_group_id"));
            if (team == null) {
                return fail("群组不存在");
            }
            JsonArray members = new JsonArray();
            for (JsonObject tm : store.where("team_members", "tm_team_id", text(team, "team_id"))) {
                JsonObject found = store.find("members", "member_id", text(tm, "tm_member_id"));
                if (found != null && !text(tm, "tm_role").equals("3")) {
                    JsonObject user = new JsonObject();
                    for (String field : new String[]{"member_id", "member_name", "member_face"}) {
                        user.addProperty(field, text(found, field));
                    }
                    members.add(user);
                }
            }
            JsonObject res = ok("");
            res.add("member_lists", members);
            return res;
        });

        stub.add("my_team_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject tm : store.where("team_members", "tm_member_id", text(member, "member_id"))) {
                JsonObject team = store.find("teams", "team_id", text(tm, "tm_team_id"));
                boolean captainOnly = text(body, "role_id").equals("1");
                String courtType = text(body, "team_court_type");
                if (team != null && (!captainOnly || text(tm, "tm_role").equals("1"))
                        && (courtType.isEmpty() || courtType.equals(text(team, "team_court_type")))) {
                    JsonObject row = team.deepCopy();
                    row.addProperty("tm_role", text(tm, "tm_role"));
                    teams.add(row);
                }
            }
            JsonObject res = ok("");
            res.add("data", Store.array(StubServer.page(teams, body, 10)));
            return res;
        });
    }
}
