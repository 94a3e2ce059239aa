/*
 * Part of the stub backend (see StubServer): the discover tab. Activities and signing up for one
 * (send_activity_order makes an unpaid order that pay and pay_status then find), the team banner
 * the activities page shows, news by category with likes (a second like takes the first back),
 * comments and replies, competitions and entering a team (a team the member captains, of the
 * competition's sport, once), training, and the discover page's entry cards. Each news page is
 * served at its news_html5_url as a small HTML page, written again whenever its likes or comments
 * change; its buttons call the app's bridge, window.JSBridge.jsClickAction(id, nc_id, type).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

class Discover {
    static final int PAGE = 14;

    static void register(StubServer stub) {
        Store store = stub.store;
        for (JsonObject news : store.table("news")) {
            writePage(stub, news);
        }

        stub.add("activity_lists", (body, member) -> Courts.data(store.table("activities")));

        stub.add("activity_info", (body, member) -> {
            JsonObject activity = store.find("activities", "news_id", text(body, "news_id"));
            if (activity == null) {
                return fail("活动不存在");
            }
            JsonObject res = ok("");
            res.add("data", activity);
            return res;
        });

        stub.add("send_activity_order", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject activity = store.find("activities", "news_id", text(body, "co_court_id"));
            if (activity == null) {
                return fail("活动不存在");
            }
            if (text(body, "co_linkman").trim().isEmpty() || !text(body, "co_phone").matches("1\\d{10}")) {
                return fail("请填写联系人和正确的手机号码");
            }
            JsonObject place = new JsonObject();
            place.addProperty("court_name", text(activity, "news_title"));
            JsonObject order = Orders.newOrder(stub, member, place);
            order.addProperty("co_activity_id", text(activity, "news_id"));
            order.addProperty("co_linkman", text(body, "co_linkman").trim());
            order.addProperty("co_phone", text(body, "co_phone"));
            order.addProperty("co_time_str", text(activity, "news_starttime"));
            order.addProperty("co_all_price", text(activity, "news_price"));
            JsonObject res = ok("报名成功");
            res.addProperty("court_order_id", Integer.parseInt(text(order, "co_id")));
            return res;
        });

        stub.add("news_nav", (body, member) -> Courts.data(store.table("news_navs")));

        stub.add("news_lists", (body, member) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject news : store.where("news", "news_nav_id", text(body, "nav_id"))) {
                rows.add(withCollected(store, member, news));
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(text(b, "news_addtime")), Long.parseLong(text(a, "news_addtime"))));
            return Courts.data(page(rows, body, PAGE));
        });

        stub.add("news_info", (body, member) -> {
            JsonObject news = store.find("news", "news_id", text(body, "news_id"));
            if (news == null) {
                return fail("资讯不存在");
            }
            JsonObject res = ok("");
            res.add("data", withCollected(store, member, news));
            return res;
        });

        stub.add("send_news_like", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject news = store.find("news", "news_id", text(body, "news_id"));
            String ncId = text(body, "nc_id");
            if (news == null || !ncId.isEmpty() && comment(store, news, ncId) == null) {
                return fail("资讯不存在");
            }
            JsonObject like = null;
            for (JsonObject row : store.where("news_likes", "news_id", text(news, "news_id"))) {
                if (text(row, "nc_id").equals(ncId) && text(row, "member_id").equals(text(member, "member_id"))) {
                    like = row;
                }
            }
            JsonObject res;
            if (like != null) {
                store.table("news_likes").remove(like);
                res = ok("已取消点赞");
            } else {
                like = new JsonObject();
                like.addProperty("news_id", text(news, "news_id"));
                like.addProperty("nc_id", ncId);
                like.addProperty("member_id", text(member, "member_id"));
                store.table("news_likes").add(like);
                res = ok("点赞成功");
            }
            writePage(stub, news);
            return res;
        });

        StubServer.Endpoint comment = (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject news = store.find("news", "news_id", text(body, "news_id"));
            String parent = text(body, "nc_id");
            if (news == null || !parent.isEmpty() && comment(store, news, parent) == null) {
                return fail("资讯不存在");
            }
            if (text(body, "nc_comment_info").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("nc_id", String.valueOf(store.table("news_comments").size() + 1));
            row.addProperty("nc_news_id", text(news, "news_id"));
            row.addProperty("nc_member_id", text(member, "member_id"));
            row.addProperty("nc_parent_id", parent);
            row.addProperty("nc_comment_info", text(body, "nc_comment_info").trim());
            row.addProperty("nc_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("news_comments").add(row);
            writePage(stub, news);
            return ok(parent.isEmpty() ? "评论成功" : "回复成功");
        };
        stub.add("send_news_comment", comment);
        stub.add("send_news_comment_toggle", comment);

        stub.add("competition_lists", (body, member) -> Courts.data(page(
                store.where("competitions", "competition_type", text(body, "competition_type")), body, PAGE)));

        stub.add("competition_integral_order_check", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            return captainOf(store, member, text(body, "competition_ct_id")).isEmpty()
                    ? fail("报名需要你是一支该项目球队的队长") : ok("");
        });

        stub.add("competition_order_info", (body, member) -> {
            JsonObject competition = store.find("competitions", "competition_id", text(body, "competition_id"));
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (competition == null) {
                return fail("赛事不存在");
            }
            JsonObject res = ok("");
            res.addProperty("member_name", text(member, "member_name"));
            res.addProperty("member_phone", text(member, "member_phone"));
            res.addProperty("competition_price", text(competition, "competition_price"));
            res.add("team_lists", Store.array(captainOf(store, member, text(competition, "competition_ct_id"))));
            return res;
        });

        stub.add("competition_integral_order", (body, member) -> {
            JsonObject competition = store.find("competitions", "competition_id", text(body, "competition_id"));
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            if (competition == null) {
                return fail("赛事不存在");
            }
            JsonObject team = null;
            for (JsonObject mine : captainOf(store, member, text(competition, "competition_ct_id"))) {
                if (text(mine, "team_id").equals(text(body, "team_id"))) {
                    team = mine;
                }
            }
            if (team == null) {
                return fail("请选择你带领的参赛球队");
            }
            for (JsonObject entry : store.where("competition_orders", "comte_competition_id", text(competition, "competition_id"))) {
                if (text(entry, "comte_team_id").equals(text(team, "team_id"))) {
                    return fail("该球队已报名这项赛事");
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("comte_id", String.valueOf(store.table("competition_orders").size() + 1));
            entry.addProperty("comte_member_id", text(member, "member_id"));
            entry.addProperty("comte_competition_id", text(competition, "competition_id"));
            entry.addProperty("comte_competition_title", text(competition, "competition_title"));
            entry.addProperty("comte_competition_rules_person", text(competition, "competition_rules_person"));
            entry.addProperty("competition_price", text(competition, "competition_price"));
            entry.addProperty("comte_ticket_price", "0");
            entry.addProperty("comte_member_name", text(member, "member_name"));
            entry.addProperty("comte_member_phone", text(member, "member_phone"));
            entry.addProperty("comte_team_id", text(team, "team_id"));
            entry.addProperty("comte_team_name", text(team, "team_name"));
            entry.addProperty("comte_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("competition_orders").add(entry);
            return ok("报名成功");
        });

        stub.add("discover_train_lists", (body, member) -> Courts.data(page(store.table("trainings"), body, PAGE)));

        stub.add("project_search_entry", (body, member) -> Courts.data(store.table("project_search_entries")));
    }

    private static JsonObject withCollected(Store store, JsonObject member, JsonObject news) {
        JsonObject row = news.deepCopy();
        row.addProperty("is_collected", Collections.isCollected(store, member, "news", text(news, "news_id")));
        return row;
    }

    private static JsonObject comment(Store store, JsonObject news, String ncId) {
        JsonObject comment = store.find("news_comments", "nc_id", ncId);
        return comment != null && text(comment, "nc_news_id").equals(text(news, "news_id")) ? comment : null;
    }

    /** The teams the member captains whose sport is the court type. */
    private static List<JsonObject> captainOf(Store store, JsonObject member, String courtType) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject tm : store.where("team_members", "tm_member_id", text(member, "member_id"))) {
            JsonObject team = store.find("teams", "team_id", text(tm, "tm_team_id"));
            if (team != null && text(tm, "tm_role").equals("1") && text(team, "team_court_type").equals(courtType)) {
                teams.add(team);
            }
        }
        return teams;
    }

    /** The news page: the article, its likes and comments, each reply under its comment. */
    static void writePage(StubServer stub, JsonObject news) {
        Store store = stub.store;
        String id = text(news, "news_id");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(text(news, "news_title"))
                + "</title></head><body>\n<h1>" + esc(text(news, "news_title")) + "</h1>\n<p>"
                + esc(text(news, "news_content")) + "</p>\n<p id=\"likes\">" + likes(store, id, "") + "</p>\n"
                + button(id, "", "like", "点赞") + button(id, "", "comment", "评论") + "\n<ul id=\"comments\">\n");
        for (JsonObject comment : store.where("news_comments", "nc_news_id", id)) {
            if (text(comment, "nc_parent_id").isEmpty()) {
                html.append(commentItem(store, id, comment, ""));
                for (JsonObject reply : store.where("news_comments", "nc_parent_id", text(comment, "nc_id"))) {
                    html.append(commentItem(store, id, reply, name(store, text(comment, "nc_member_id"))));
                }
            }
        }
        html.append("</ul>\n</body></html>\n");
        stub.putFile(text(news, "news_html5_url"), html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String commentItem(Store store, String newsId, JsonObject comment, String repliedTo) {
        String ncId = text(comment, "nc_id");
        return "<li id=\"nc" + ncId + "\"><a onclick=\"window.JSBridge.jsClickAction('" + text(comment, "nc_member_id")
                + "','','member_face')\">" + esc(name(store, text(comment, "nc_member_id"))) + "</a>"
                + (repliedTo.isEmpty() ? "" : " 回复 " + esc(repliedTo)) + "：" + esc(text(comment, "nc_comment_info"))
                + " <span>" + likes(store, newsId, ncId) + "</span>" + button(newsId, ncId, "like", "赞")
                + button(newsId, ncId, "commentToggle", "回复") + "</li>\n";
    }

    private static String likes(Store store, String newsId, String ncId) {
        List<String> names = new ArrayList<>();
        for (JsonObject like : store.where("news_likes", "news_id", newsId)) {
            if (text(like, "nc_id").equals(ncId)) {
                names.add(esc(name(store, text(like, "member_id"))));
            }
        }
        return "赞 " + names.size() + (names.isEmpty() ? "" : " " + String.join("，", names));
    }

    private static String button(String newsId, String ncId, String type, String label) {
        return "<button onclick=\"window.JSBridge.jsClickAction('" + newsId + "','" + ncId + "','" + type + "')\">"
                + label + "</button>";
    }

    private static String name(Store store, String memberId) {
        JsonObject member = store.find("members", "member_id", memberId);
        return member == null ? "" : text(member, "member_name");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
