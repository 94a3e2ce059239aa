/*
 * Part of the stub backend (see StubServer): bookmarks of courts, teams, projects and news. Each
 * send_collection toggles one; isCollected tells the detail endpoints whether the member keeps it.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Collections {
    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("send_collection", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String type = text(body, "collection_type");
            String id = text(body, "collection_primary_id");
            if (type.isEmpty() || id.isEmpty()) {
                return fail("收藏对象不存在");
            }
            JsonObject kept = find(store, member, type, id);
            JsonObject res;
            if (kept != null) {
                store.table("collections").remove(kept);
                res = ok("已取消收藏");
            } else {
                kept = new JsonObject();
                kept.addProperty("member_id", text(member, "member_id"));
                kept.addProperty("collection_type", type);
                kept.addProperty("collection_primary_id", id);
                kept.addProperty("collection_addtime", String.valueOf(System.currentTimeMillis() / 1000));
                store.table("collections").add(kept);
                res = ok("收藏成功");
            }
            res.addProperty("is_collected", kept != null && store.table("collections").contains(kept));
            return res;
        });
    }

    /** Whether the member (null when anonymous) keeps a bookmark of that thing. */
    static boolean isCollected(Store store, JsonObject member, String type, String id) {
        return member != null && find(store, member, type, id) != null;
    }

    private static JsonObject find(Store store, JsonObject member, String type, String id) {
        for (JsonObject kept : store.where("collections", "member_id", text(member, "member_id"))) {
            if (text(kept, "collection_type").equals(type) && text(kept, "collection_primary_id").equals(id)) {
                return kept;
            }
        }
        return null;
    }
}
