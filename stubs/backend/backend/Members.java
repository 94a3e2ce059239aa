/*
 * Part of the stub backend (see StubServer): the member's own endpoints.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Members {
    static final String LOGIN_FIRST = "请先登录";

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("system_message_unread_log", (body, member) -> {
            if (member == null) {
                return fail(LOGIN_FIRST);
            }
            int unread = 0;
            for (JsonObject message : store.where("system_messages", "sm_member_id",
                    member.get("member_id").getAsString())) {
                if (!text(message, "sm_is_readed").equals("1")) {
                    unread++;
                }
            }
            JsonObject res = ok("");
            res.addProperty("message_unread_log", String.valueOf(unread));
            return res;
        });

        stub.add("update_member_location", (body, member) -> {
            if (member == null) {
                return fail(LOGIN_FIRST);
            }
            member.addProperty("member_longitude", text(body, "member_longitude"));
            member.addProperty("member_latitude", text(body, "member_latitude"));
            return ok("位置已更新");
        });
    }
}
