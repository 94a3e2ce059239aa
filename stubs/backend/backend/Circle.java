/*
 * Part of the stub backend (see StubServer): the sports circle. Posts (with photos, or sharing a
 * project), their likes and comments; a reply names the member it answers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Circle {
    static final int PAGE = 14;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("circle_post", (body, member) -> {
            List<JsonObject> posts = new ArrayList<>(store.table("circle_posts"));
            posts.sort((a, b) -> Long.compare(Long.parseLong(text(b, "circle_post_addtime")),
                    Long.parseLong(text(a, "circle_post_addtime"))));
            List<JsonObject> page = StubServer.page(posts, body, PAGE);
            JsonArray data = new JsonArray();
            for (JsonObject post : page) {
                data.add(row(store, post, member));
            }
            int shown = (pageOf(body) - 1) * PAGE + page.size();
            JsonObject res = ok("");
            res.add("data", data);
            res.addProperty("next", shown < posts.size());
            return res;
        });

        stub.add("circle_post_info", (body, member) -> {
            JsonObject post = store.find("circle_posts", "circle_post_id", text(body, "circle_post_id"));
            if (post == null) {
                return fail("该动态不存在");
            }
            JsonObject author = author(store, post);
            JsonObject info = new JsonObject();
            for (String field : new String[]{"circle_post_id", "circle_post_type", "circle_post_info",
                    "circle_post_member_id", "circle_post_addtime"}) {
                info.addProperty(field, text(post, field));
            }
            info.addProperty("circle_post_project_info", text(post, "circle_post_project_id"));
            info.addProperty("member_name", text(author, "member_name"));
            info.addProperty("member_face", text(author, "member_face"));
            info.add("picture", post.get("picture"));
            JsonArray likers = likers(store, post);
            JsonArray comments = comments(store, post);
            JsonObject res = ok("");
            res.add("circle_post_info", info);
            res.addProperty("circle_post_member_name", text(author, "member_name"));
            res.addProperty("circle_post_member_face", text(author, "member_face"));
            res.add("circle_post_project_info", project(store, text(post, "circle_post_project_id")));
            res.addProperty("circle_post_like", likers.size());
            res.add("circle_post_like_member", likers);
            res.addProperty("circle_post_comment", comments.size());
            res.add("circle_post_comment_members", comments);
            return res;
        });

        stub.add("circle_post_like", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject post = store.find("circle_posts", "circle_post_id", text(body, "circle_post_id"));
            if (post == null) {
                return fail("该动态不存在");
            }
            JsonObject like = like(store, post, member);
            if (like != null) {
                store.table("circle_likes").remove(like);
                return ok("已取消点赞");
            }
            like = new JsonObject();
            like.addProperty("circle_post_id", text(post, "circle_post_id"));
            like.addProperty("member_id", text(member, "member_id"));
            store.table("circle_likes").add(like);
            return ok("点赞成功");
        });

        stub.add("circle_post_comment", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject post = store.find("circle_posts", "circle_post_id", text(body, "circle_post_id"));
            if (post == null) {
                return fail("该动态不存在");
            }
            if (text(body, "commemt_info").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            String to = text(body, "to_member_id");
            if (!to.isEmpty() && store.find("members", "member_id", to) == null) {
                return fail("回复的用户不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("cpc_id", String.valueOf(nextId(store.table("circle_comments"), "cpc_id")));
            comment.addProperty("cpc_circle_post_id", text(post, "circle_post_id"));
            comment.addProperty("cpc_member_id", text(member, "member_id"));
            comment.addProperty("cpc_to_member_id", to);
            comment.addProperty("cpc_info", text(body, "commemt_info").trim());
            comment.addProperty("cpc_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("circle_comments").add(comment);
            return ok(to.isEmpty() ? "评论成功" : "回复成功");
        });

        stub.add("circle_post_comment_delete", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject comment = store.find("circle_comments", "cpc_id", text(body, "circle_post_comment_id"));
            if (comment == null) {
                return fail("该评论不存在");
            }
            if (!text(comment, "cpc_member_id").equals(text(member, "member_id"))) {
                return fail("只能删除自己的评论");
            }
            store.table("circle_comments").remove(comment);
            return ok("删除成功");
        });

        stub.add("create_circle_post", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonArray pictures = body.has("circle_post_picture") && body.get("circle_post_picture").isJsonArray()
                    ? body.getAsJsonArray("circle_post_picture") : new JsonArray();
            String projectId = text(body, "project_id");
            if (text(body, "circle_post_info").trim().isEmpty() && pictures.size() == 0 && projectId.isEmpty()) {
                return fail("说点什么或者选几张照片吧");
            }
            if (pictures.size() > 9) {
                return fail("最多九张照片");
            }
            if (!projectId.isEmpty() && store.find("projects", "project_id", projectId) == null) {
                return fail("该项目不存在");
            }
            JsonObject post = new JsonObject();
            post.addProperty("circle_post_id", String.valueOf(nextId(store.table("circle_posts"), "circle_post_id")));
            post.addProperty("circle_post_member_id", text(member, "member_id"));
            post.addProperty("circle_post_type", projectId.isEmpty() ? "1" : "2");
            post.addProperty("circle_post_project_id", projectId);
            post.addProperty("circle_post_info", text(body, "circle_post_info").trim());
            post.addProperty("circle_post_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            post.add("picture", pictures);
            store.table("circle_posts").add(post);
            return ok("发布成功");
        });

        stub.add("delete_circle_post", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject post = store.find("circle_posts", "circle_post_id", text(body, "circle_post_id"));
            if (post == null) {
                return fail("该动态不存在");
            }
            if (!text(post, "circle_post_member_id").equals(text(member, "member_id"))) {
                return fail("只能删除自己的动态");
            }
            store.table("circle_posts").remove(post);
            store.table("circle_comments").removeAll(store.where("circle_comments", "cpc_circle_post_id", text(post, "circle_post_id")));
            store.table("circle_likes").removeAll(store.where("circle_likes", "circle_post_id", text(post, "circle_post_id")));
            return ok("删除成功");
        });
    }

    private static int pageOf(JsonObject body) {
        return text(body, "page").isEmpty() ? 1 : Integer.parseInt(text(body, "page"));
    }

    static int nextId(List<JsonObject> rows, String field) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, Integer.parseInt(text(row, field)));
        }
        return max + 1;
    }

    /** A feed row: the post with its author, like and comment lists, and the project it shares. */
    private static JsonObject row(Store store, JsonObject post, JsonObject member) {
        JsonObject author = author(store, post);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"circle_post_id", "circle_post_type", "circle_post_info",
                "circle_post_member_id", "circle_post_addtime"}) {
            row.addProperty(field, text(post, field));
        }
        row.addProperty("member_name", text(author, "member_name"));
        row.addProperty("member_face", text(author, "member_face"));
        row.add("picture", post.get("picture"));
        JsonArray likers = likers(store, post);
        JsonArray comments = comments(store, post);
        row.addProperty("circle_post_like", likers.size());
        row.add("circle_post_like_members", likers);
        row.addProperty("circle_post_comment", comments.size());
        row.add("circle_post_comment_members", comments);
        row.addProperty("is_like", member != null && like(store, post, member) != null ? 1 : 0);
        row.add("circle_post_project_info", project(store, text(post, "circle_post_project_id")));
        return row;
    }

    private static JsonObject author(Store store, JsonObject post) {
        JsonObject author = store.find("members", "member_id", text(post, "circle_post_member_id"));
        return author == null ? new JsonObject() : author;
    }

    private static JsonObject like(Store store, JsonObject post, JsonObject member) {
        for (JsonObject like : store.where("circle_likes", "circle_post_id", text(post, "circle_post_id"))) {
            if (text(like, "member_id").equals(text(member, "member_id"))) {
                return like;
            }
        }
        return null;
    }

    private static JsonArray likers(Store store, JsonObject post) {
        JsonArray likers = new JsonArray();
        for (JsonObject like : store.where("circle_likes", "circle_post_id", text(post, "circle_post_id"))) {
            JsonObject found = store.find("members", "member_id", text(like, "member_id"));
            if (found != null) {
                JsonObject liker = new JsonObject();
                for (String field : new String[]{"member_id", "member_name", "member_face"}) {
                    liker.addProperty(field, text(found, field));
                }
                likers.add(liker);
            }
        }
        return likers;
    }

    private static JsonArray comments(Store store, JsonObject post) {
        JsonArray comments = new JsonArray();
        for (JsonObject comment : store.where("circle_comments", "cpc_circle_post_id", text(post, "circle_post_id"))) {
            JsonObject from = store.find("members", "member_id", text(comment, "cpc_member_id"));
            JsonObject to = store.find("members", "member_id", text(comment, "cpc_to_member_id"));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"cpc_id", "cpc_addtime", "cpc_info", "cpc_member_id", "cpc_to_member_id"}) {
                row.addProperty(field, text(comment, field));
            }
            row.addProperty("cpc_member_name", from == null ? "" : text(from, "member_name"));
            row.addProperty("cpc_member_face", from == null ? "" : text(from, "member_face"));
            row.addProperty("cpc_to_member_name", to == null ? "" : text(to, "member_name"));
            comments.add(row);
        }
        return comments;
    }

    /** The card of a shared project (an empty object when none), as a post shows it. */
    private static JsonObject project(Store store, String projectId) {
        JsonObject card = new JsonObject();
        JsonObject project = projectId.isEmpty() ? null : store.find("projects", "project_id", projectId);
        if (project == null) {
            return card;
        }
        for (String field : new String[]{"project_id", "project_topic", "project_type_name", "project_pay_type",
                "project_time_str", "project_address"}) {
            card.addProperty(field, text(project, field));
        }
        JsonObject type = store.find("project_types", "name", text(project, "project_type_name"));
        card.addProperty("project_type_icon", type == null ? "" : text(type, "icon"));
        List<JsonObject> photos = store.where("project_photos", "pp_project_id", projectId);
        card.addProperty("project_first_picture", photos.isEmpty() ? "" : text(photos.get(0), "pp_photo"));
        return card;
    }
}
