/*
 * Part of the stub backend (see StubServer): the Own tab's endpoints. The member's summary with
 * the level derived from member_growth, system messages, the profile, exchanging points
 * (member_integral, 100 a yuan) for coupons (member_tickets), the update check, feedback and the
 * member's collections. A member's balance, points and growth are kept in member_points.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

class Own {
    static final int POINTS_PER_YUAN = 100;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("member_info", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject res = ok("");
            res.add("member_info", summary(store, member));
            res.addProperty("service_tel", text(store.table("app_config").get(0), "service_tel"));
            int unread = 0;
            for (JsonObject message : messages(store, member)) {
                if (!text(message, "sm_is_readed").equals("1")) {
                    unread++;
                }
            }
            res.addProperty("message_unread_log", String.valueOf(unread));
            return res;
        });

        stub.add("system_message_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            List<JsonObject> rows = messages(store, member);
            rows.sort((a, b) -> Long.compare(Long.parseLong(text(b, "sm_addtime")), Long.parseLong(text(a, "sm_addtime"))));
            return Courts.data(page(rows, body, 10));
        });

        stub.add("system_message_info", (body, member) -> {
            JsonObject message = message(store, member, body);
            if (message == null) {
                return fail(member == null ? Members.LOGIN_FIRST : "消息不存在");
            }
            JsonObject res = ok("");
            res.add("data", message);
            return res;
        });

        stub.add("system_message_read", (body, member) -> {
            JsonObject message = message(store, member, body);
            if (message == null) {
                return fail(member == null ? Members.LOGIN_FIRST : "消息不存在");
            }
            message.addProperty("sm_is_readed", "1");
            return ok("");
        });

        stub.add("system_message_delete", (body, member) -> {
            JsonObject message = message(store, member, body);
            if (message == null) {
                return fail(member == null ? Members.LOGIN_FIRST : "消息不存在");
            }
            store.table("system_messages").remove(message);
            return ok("删除成功");
        });

        stub.add("profile", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (text(body, "member_name").isEmpty()) {
                return fail("请输入昵称");
            }
            for (String field : new String[]{"member_name", "member_height", "member_weight", "member_age", "member_info",
                    "member_love", "member_sex", "member_province", "member_city", "member_district"}) {
                member.addProperty(field, text(body, field));
            }
            JsonArray photos = new JsonArray();
            if (body.has("member_photo") && body.get("member_photo").isJsonArray()) {
                for (JsonElement path : body.getAsJsonArray("member_photo")) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("mp_id", String.valueOf(photos.size() + 1));
                    photo.addProperty("mp_member_id", text(member, "member_id"));
                    photo.addProperty("mp_photo", path.getAsString());
                    photos.add(photo);
                }
            }
            member.add("member_photo", photos);
            JsonObject res = ok("资料已保存");
            res.addProperty("token", text(body, "token"));
            res.add("data", summary(store, member));
            return res;
        });

        stub.add("member_group", (body, member) -> Courts.data(store.table("member_groups")));

        stub.add("conver_ticket", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String price = text(body, "ticket_price");
            int num = text(body, "ticket_num").isEmpty() ? 0 : Integer.parseInt(text(body, "ticket_num"));
            if (!price.equals("10") && !price.equals("5") || num < 1) {
                return fail("请选择抵扣券");
            }
            JsonObject account = points(store, member);
            int points = number(account, "member_integral");
            int cost = Integer.parseInt(price) * POINTS_PER_YUAN * num;
            if (points < cost) {
                return fail("积分不足，兑换需要" + cost + "积分");
            }
            account.addProperty("member_integral", String.valueOf(points - cost));
            Calendar expires = Calendar.getInstance();
            expires.add(Calendar.YEAR, 1);
            for (int i = 0; i < num; i++) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("ticket_id", String.valueOf(Circle.nextId(store.table("member_tickets"), "ticket_id")));
                ticket.addProperty("ticket_member_id", text(member, "member_id"));
                ticket.addProperty("ticket_name", price + "元抵扣券");
                ticket.addProperty("ticket_status", "0");
                ticket.addProperty("ticket_money", price);
                ticket.addProperty("ticket_expiration_time_str", new SimpleDateFormat("yyyy-MM-dd").format(expires.getTime()));
                ticket.addProperty("ticket_province", text(member, "member_province"));
                store.table("member_tickets").add(ticket);
            }
            return ok("兑换成功");
        });

        stub.add("app_config", (body, member) -> {
            JsonObject config = store.table("app_config").get(0);
            JsonObject res = ok("");
            res.addProperty("isChange", newer(text(config, "version"), text(body, "version")));
            res.addProperty("downloadUrl", text(config, "downloadUrl"));
            res.addProperty("tips", text(config, "tips"));
            res.addProperty("desc", text(config, "tips"));
            return res;
        });

        stub.add("feedback", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (text(body, "feedback_info").trim().isEmpty()) {
                return fail("请输入反馈的意见");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("member_id", text(member, "member_id"));
            feedback.addProperty("feedback_info", text(body, "feedback_info"));
            feedback.addProperty("feedback_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("feedbacks").add(feedback);
            return ok("反馈已收到");
        });

        stub.add("my_collect", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String type = text(body, "collection_type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject kept : store.where("collections", "member_id", text(member, "member_id"))) {
                if (text(kept, "collection_type").equals(type)) {
                    rows.add(0, collected(store, kept));
                }
            }
            return Courts.data(page(rows, body, 14));
        });
    }

    /** The member as the Own tab reads it: the level from member_growth, the unused coupons. */
    private static JsonObject summary(Store store, JsonObject member) {
        JsonObject data = Account.view(member);
        JsonObject account = points(store, member);
        int growth = number(account, "member_growth");
        List<JsonObject> groups = store.table("member_groups");
        JsonObject group = groups.get(0);
        String next = "";
        for (JsonObject candidate : groups) {
            if (growth >= number(candidate, "mg_growth")) {
                group = candidate;
            } else if (next.isEmpty()) {
                next = text(candidate, "mg_growth");
            }
        }
        int tickets = 0;
        for (JsonObject ticket : store.where("member_tickets", "ticket_member_id", text(member, "member_id"))) {
            if (text(ticket, "ticket_status").equals("0")) {
                tickets++;
            }
        }
        data.addProperty("member_group_name", text(group, "mg_name"));
        data.addProperty("member_growth", String.valueOf(growth));
        data.addProperty("member_growth_next", next.isEmpty() ? String.valueOf(growth) : next);
        data.addProperty("member_balance", text(account, "member_balance"));
        data.addProperty("member_integral", String.valueOf(number(account, "member_integral")));
        data.addProperty("member_ticket", String.valueOf(tickets));
        return data;
    }

    /** The member's row of member_points; a member without one starts with nothing. */
    private static JsonObject points(Store store, JsonObject member) {
        JsonObject account = store.find("member_points", "member_id", text(member, "member_id"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("member_id", text(member, "member_id"));
            account.addProperty("member_balance", "0.00");
            account.addProperty("member_integral", "0");
            account.addProperty("member_growth", "0");
            store.table("member_points").add(account);
        }
        return account;
    }

    private static List<JsonObject> messages(Store store, JsonObject member) {
        return store.where("system_messages", "sm_member_id", text(member, "member_id"));
    }

    /** The member's own message named by system_message_id, or null. */
    private static JsonObject message(Store store, JsonObject member, JsonObject body) {
        if (member == null) {
            return null;
        }
        for (JsonObject message : messages(store, member)) {
            if (text(message, "sm_id").equals(text(body, "system_message_id"))) {
                return message;
            }
        }
        return null;
    }

    /** A collection row with the title and picture of what it keeps. */
    private static JsonObject collected(Store store, JsonObject kept) {
        String type = text(kept, "collection_type");
        String id = text(kept, "collection_primary_id");
        String title = "";
        String thumb = "";
        if (type.equals("court")) {
            JsonObject court = found(store.find("courts", "court_id", id));
            title = text(court, "court_name");
            thumb = text(court, "court_thumb");
        } else if (type.equals("team")) {
            JsonObject team = found(store.find("teams", "team_id", id));
            title = text(team, "team_name");
            thumb = text(team, "team_logo");
        } else if (type.equals("project")) {
            title = text(found(store.find("projects", "project_id", id)), "project_topic");
            thumb = text(found(store.find("project_photos", "pp_project_id", id)), "pp_photo");
        } else if (type.equals("news")) {
            JsonObject news = found(store.find("news", "news_id", id));
            title = text(news, "news_title");
            thumb = text(news, "news_thumb");
        }
        JsonObject row = new JsonObject();
        row.addProperty("collection_id", type + "_" + id);
        row.addProperty("collection_type", type);
        row.addProperty("collection_primary_id", id);
        row.addProperty("collection_member_id", text(kept, "member_id"));
        row.addProperty("collection_title", title);
        row.addProperty("collection_thumb", thumb);
        row.addProperty("collection_addtime", text(kept, "collection_addtime"));
        row.addProperty("collection_addtime_str", new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(Long.parseLong(text(kept, "collection_addtime")) * 1000)));
        return row;
    }

    private static JsonObject found(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }

    private static int number(JsonObject row, String field) {
        return text(row, field).isEmpty() ? 0 : Integer.parseInt(text(row, field));
    }

    /** Whether the version offered is later than the one the app runs, part by part ("2.6.0" > "2.5.0"). */
    private static boolean newer(String offered, String running) {
        String[] a = offered.split("\\.");
        String[] b = running.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
