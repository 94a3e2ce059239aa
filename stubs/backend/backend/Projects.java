/*
 * Part of the stub backend (see StubServer): projects, games one publishes for others to join.
 * The list with its filters, the form's choices, publishing, the detail, joining (a pending
 * request the publisher approves or refuses, refused when full), members, reports and my
 * projects.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Projects {
    static final int PAGE = 14;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("project_ad_lists", (body, member) -> {
            JsonObject res = ok("");
            res.add("data", Store.array(store.table("project_ads")));
            return res;
        });

        stub.add("project_search_condition", (body, member) -> {
            JsonObject res = ok("");
            res.add("project_type", choices(store.table("project_types"), "name"));
            res.add("pay_type", choices(store.table("project_pay_types"), "name", "query"));
            res.add("project_order", choices(store.table("project_orders"), "title", "field"));
            return res;
        });

        stub.add("project_search_lists", (body, member) -> {
            String sex = text(body, "sex");
            String type = text(body, "project_type");
            JsonObject pay = store.find("project_pay_types", "query", text(body, "pay_type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject project : store.table("projects")) {
                JsonObject publisher = publisher(store, project);
                if ((sex.isEmpty() || text(publisher, "member_sex").equals(sex))
                        && (type.isEmpty() || text(project, "project_type_name").equals(type))
                        && (pay == null || text(project, "project_pay_type").equals(text(pay, "name")))) {
                    found.add(project);
                }
            }
            double lat = number(text(body, "member_latitude"));
            double lng = number(text(body, "member_longitude"));
            if (text(body, "project_order").equals("distance")) {
                found.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
            } else {
                found.sort((a, b) -> Long.compare(Long.parseLong(text(b, "project_addtime")),
                        Long.parseLong(text(a, "project_addtime"))));
            }
            JsonArray data = new JsonArray();
            for (JsonObject project : StubServer.page(found, body, PAGE)) {
                JsonObject row = card(store, project);
                row.addProperty("project_member_sex", text(publisher(store, project), "member_sex"));
                row.addProperty("distance", String.format("%.1f", distance(project, lat, lng)));
                data.add(row);
            }
            JsonObject res = ok("");
            res.add("data", data);
            return res;
        });

        stub.add("project_info", (body, member) -> {
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            JsonObject info = card(store, project);
            for (String field : new String[]{"project_person_limit", "project_limit_time_str", "project_remark",
                    "project_sex", "project_age", "project_level", "project_wechat_group_id"}) {
                info.addProperty(field, text(project, field));
            }
            info.addProperty("project_person_num", String.valueOf(joined(store, project).size()));
            info.addProperty("is_collected", Collections.isCollected(store, member, "project", text(project, "project_id")));
            JsonArray members = new JsonArray();
            JsonArray pending = new JsonArray();
            for (JsonObject pm : store.where("project_members", "pm_project_id", text(project, "project_id"))) {
                JsonObject found = store.find("members", "member_id", text(pm, "pm_member_id"));
                JsonObject row = new JsonObject();
                row.addProperty("pm_id", text(pm, "pm_id"));
                row.addProperty("pm_addtime", text(pm, "pm_addtime"));
                row.addProperty("pm_member_id", text(pm, "pm_member_id"));
                row.addProperty("pm_member_name", found == null ? "" : text(found, "member_name"));
                row.addProperty("pm_member_face", found == null ? "" : text(found, "member_face"));
                (text(pm, "pm_role_id").equals("3") ? pending : members).add(row);
            }
            JsonObject publisher = Account.view(publisher(store, project));
            JsonArray photos = new JsonArray();
            for (JsonObject photo : store.where("project_photos", "pp_project_id", text(project, "project_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("pp_id", text(photo, "pp_id"));
                row.addProperty("pp_photo", text(photo, "pp_photo"));
                photos.add(row);
            }
            JsonObject res = ok("");
            res.add("project_info", info);
            res.addProperty("member_num", String.valueOf(members.size()));
            res.add("member_lists", members);
            res.add("member_oncheck_lists", pending);
            res.add("member_info", publisher);
            res.add("project_photo", photos);
            return res;
        });

        stub.add("apply_join_project", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            if (role(store, project, text(member, "member_id")) != null) {
                return fail("你已报名该项目");
            }
            if (full(store, project)) {
                return fail("该项目人数已满");
            }
            store.table("project_members").add(member(store, project, text(member, "member_id"), "3"));
            JsonObject notice = new JsonObject();
            notice.addProperty("sm_id", String.valueOf(Circle.nextId(store.table("system_messages"), "sm_id")));
            notice.addProperty("sm_member_id", text(project, "project_member_id"));
            notice.addProperty("sm_title", "项目");
            notice.addProperty("sm_info", text(member, "member_name") + "申请加入" + text(project, "project_topic"));
            notice.addProperty("sm_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            notice.addProperty("sm_type", "project");
            notice.addProperty("sm_type_name", "项目消息");
            notice.addProperty("sm_primary_id", text(project, "project_id"));
            notice.addProperty("sm_place", "apply");
            notice.addProperty("sm_is_readed", "0");
            store.table("system_messages").add(notice);
            return ok("申请已提交，等待发布者审核");
        });

        stub.add("report_project", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (store.find("projects", "project_id", text(body, "project_id")) == null || text(body, "report").isEmpty()) {
                return fail("举报内容不完整");
            }
            JsonObject report = new JsonObject();
            report.addProperty("project_id", text(body, "project_id"));
            report.addProperty("member_id", text(member, "member_id"));
            report.addProperty("report", text(body, "report"));
            store.table("project_reports").add(report);
            return ok("举报成功");
        });

        stub.add("project_member_lists", (body, member) -> {
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject pm : store.where("project_members", "pm_project_id", text(project, "project_id"))) {
                JsonObject found = store.find("members", "member_id", text(pm, "pm_member_id"));
                JsonObject row = new JsonObject();
                for (String field : new String[]{"pm_id", "pm_addtime", "pm_role_id", "pm_member_id"}) {
                    row.addProperty(field, text(pm, field));
                }
                row.addProperty("pm_member_name", found == null ? "" : text(found, "member_name"));
                row.addProperty("pm_member_face", found == null ? "" : text(found, "member_face"));
                row.addProperty("pm_member_sex", found == null ? "" : text(found, "member_sex"));
                row.addProperty("pm_member_love", found == null ? "" : text(found, "member_love"));
                row.addProperty("pm_member_group_name", found == null ? "" : text(found, "member_group_name"));
                rows.add(row);
            }
            JsonObject res = ok("");
            res.add("member_lists", rows);
            return res;
        });

        stub.add("audio_project_member", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            if (!text(project, "project_member_id").equals(text(member, "member_id"))) {
                return fail("只有发布者可以审核");
            }
            JsonObject pm = role(store, project, text(body, "pm_member_id"));
            if (pm == null || !text(pm, "pm_role_id").equals("3")) {
                return fail("没有该成员的申请");
            }
            if (!text(body, "audit_action").equals("1")) {
                store.table("project_members").remove(pm);
                return ok("已拒绝");
            }
            if (full(store, project)) {
                return fail("该项目人数已满");
            }
            pm.addProperty("pm_role_id", "2");
            return ok("已通过");
        });

        stub.add("delete_project_member", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            String me = text(member, "member_id");
            String target = text(body, "project_member_id");
            JsonObject pm = role(store, project, target);
            if (pm == null || text(pm, "pm_role_id").equals("1")) {
                return fail("该成员不在项目中");
            }
            if (!me.equals(target) && !text(project, "project_member_id").equals(me)) {
                return fail("只有发布者可以删除成员");
            }
            store.table("project_members").remove(pm);
            return ok(me.equals(target) ? "已退出" : "已删除");
        });

        stub.add("create_project_condition", (body, member) -> {
            JsonObject res = ok("");
            res.add("project_type", choices(store.table("project_types"), "name"));
            res.add("pay_type", choices(store.table("project_pay_types"), "name"));
            res.add("sex", values(store, "sex"));
            res.add("project_level", values(store, "level"));
            JsonArray ages = new JsonArray();
            for (JsonObject choice : store.where("project_form_choices", "kind", "age")) {
                JsonObject age = new JsonObject();
                age.addProperty("title", text(choice, "value"));
                ages.add(age);
            }
            res.add("project_age", ages);
            return res;
        });

        stub.add("create_project", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (text(body, "project_topic").trim().isEmpty() || text(body, "project_type").isEmpty()
                    || text(body, "project_time_str").isEmpty() || text(body, "project_address").trim().isEmpty()) {
                return fail("请填写完整的项目信息");
            }
            if (number(text(body, "project_person_limit")) < 1) {
                return fail("请填写人数");
            }
            String id = String.valueOf(Circle.nextId(store.table("projects"), "project_id"));
            JsonObject project = new JsonObject();
            project.addProperty("project_id", id);
            project.addProperty("project_member_id", text(member, "member_id"));
            project.addProperty("project_type_name", text(body, "project_type"));
            for (String field : new String[]{"project_topic", "project_person_limit", "project_pay_type", "project_time_str",
                    "project_limit_time_str", "project_address", "project_remark", "project_sex", "project_age", "project_level"}) {
                project.addProperty(field, text(body, field).trim());
            }
            project.addProperty("project_wechat_group_id", "g-project-" + id);
            project.addProperty("project_latitude", text(body, "member_latitude"));
            project.addProperty("project_longitude", text(body, "member_longitude"));
            project.addProperty("project_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("projects").add(project);
            store.table("project_members").add(member(store, project, text(member, "member_id"), "1"));
            if (body.has("project_photo") && body.get("project_photo").isJsonArray()) {
                for (com.google.gson.JsonElement path : body.getAsJsonArray("project_photo")) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("pp_id", String.valueOf(Circle.nextId(store.table("project_photos"), "pp_id")));
                    photo.addProperty("pp_project_id", id);
                    photo.addProperty("pp_photo", path.getAsString());
                    store.table("project_photos").add(photo);
                }
            }
            return ok("发布成功");
        });

        stub.add("my_project_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            boolean published = text(body, "role_id").equals("1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pm : store.where("project_members", "pm_member_id", text(member, "member_id"))) {
                JsonObject project = store.find("projects", "project_id", text(pm, "pm_project_id"));
                if (project != null && text(pm, "pm_role_id").equals("1") == published) {
                    JsonObject publisher = publisher(store, project);
                    JsonObject row = new JsonObject();
                    row.addProperty("pm_id", text(pm, "pm_id"));
                    row.addProperty("pm_addtime", text(pm, "pm_addtime"));
                    row.addProperty("pm_project_id", text(project, "project_id"));
                    row.addProperty("pm_member_id", text(publisher, "member_id"));
                    row.addProperty("pm_member_name", text(publisher, "member_name"));
                    row.addProperty("pm_member_face", text(publisher, "member_face"));
                    for (String field : new String[]{"project_topic", "project_type_name", "project_address",
                            "project_time_str", "project_pay_type"}) {
                        row.addProperty("pm_" + field, text(project, field));
                    }
                    JsonObject type = store.find("project_types", "name", text(project, "project_type_name"));
                    row.addProperty("pm_project_type_icon", type == null ? "" : text(type, "icon"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(text(b, "pm_addtime")), Long.parseLong(text(a, "pm_addtime"))));
            JsonObject res = ok("");
            res.add("data", Store.array(StubServer.page(rows, body, PAGE)));
            return res;
        });

        stub.add("delete_project", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject project = store.find("projects", "project_id", text(body, "project_id"));
            if (project == null) {
                return fail("该项目不存在");
            }
            if (!text(project, "project_member_id").equals(text(member, "member_id"))) {
                return fail("只有发布者可以删除项目");
            }
            String id = text(project, "project_id");
            store.table("projects").remove(project);
            store.table("project_members").removeAll(store.where("project_members", "pm_project_id", id));
            store.table("project_photos").removeAll(store.where("project_photos", "pp_project_id", id));
            return ok("删除成功");
        });
    }

    /** A list row of a project: what it is, where, when, and who publishes it. */
    private static JsonObject card(Store store, JsonObject project) {
        JsonObject publisher = publisher(store, project);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"project_id", "project_topic", "project_type_name", "project_member_id",
                "project_pay_type", "project_time_str", "project_address"}) {
            row.addProperty(field, text(project, field));
        }
        JsonObject type = store.find("project_types", "name", text(project, "project_type_name"));
        row.addProperty("project_type_icon", type == null ? "" : text(type, "icon"));
        row.addProperty("project_member_name", text(publisher, "member_name"));
        row.addProperty("project_member_face", text(publisher, "member_face"));
        return row;
    }

    private static JsonObject publisher(Store store, JsonObject project) {
        JsonObject found = store.find("members", "member_id", text(project, "project_member_id"));
        return found == null ? new JsonObject() : found;
    }

    private static JsonObject role(Store store, JsonObject project, String memberId) {
        for (JsonObject pm : store.where("project_members", "pm_project_id", text(project, "project_id"))) {
            if (text(pm, "pm_member_id").equals(memberId)) {
                return pm;
            }
        }
        return null;
    }

    /** The publisher and the approved members. */
    private static List<JsonObject> joined(Store store, JsonObject project) {
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject pm : store.where("project_members", "pm_project_id", text(project, "project_id"))) {
            if (!text(pm, "pm_role_id").equals("3")) {
                joined.add(pm);
            }
        }
        return joined;
    }

    private static boolean full(Store store, JsonObject project) {
        return joined(store, project).size() >= number(text(project, "project_person_limit"));
    }

    private static JsonObject member(Store store, JsonObject project, String memberId, String role) {
        JsonObject pm = new JsonObject();
        pm.addProperty("pm_id", String.valueOf(Circle.nextId(store.table("project_members"), "pm_id")));
        pm.addProperty("pm_project_id", text(project, "project_id"));
        pm.addProperty("pm_member_id", memberId);
        pm.addProperty("pm_role_id", role);
        pm.addProperty("pm_addtime", String.valueOf(System.currentTimeMillis() / 1000));
        return pm;
    }

    private static JsonArray choices(List<JsonObject> rows, String... fields) {
        JsonArray choices = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject choice = new JsonObject();
            for (String field : fields) {
                choice.addProperty(field, text(row, field));
            }
            choices.add(choice);
        }
        return choices;
    }

    private static JsonArray values(Store store, String kind) {
        JsonArray values = new JsonArray();
        for (JsonObject choice : store.where("project_form_choices", "kind", kind)) {
            values.add(text(choice, "value"));
        }
        return values;
    }

    /** The number a text starts with ("15人以上" is 15), 0 when none. */
    private static double number(String text) {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("^-?\\d+(\\.\\d+)?").matcher(text.trim());
        return number.find() ? Double.parseDouble(number.group()) : 0;
    }

    /** Kilometres from the given position (0,0 when unknown) to the project's. */
    private static double distance(JsonObject project, double lat, double lng) {
        double dLat = Math.toRadians(number(text(project, "project_latitude")) - lat);
        double dLng = Math.toRadians(number(text(project, "project_longitude")) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(number(text(project, "project_latitude")))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
