/*
 * Part of the stub backend (see StubServer): accounts. Members log in with phone and password or
 * with a WeChat/Weibo openid bound to a phone; each login issues a new token. There is no SMS
 * here: the code "sent" to a phone is answered in the reply, and the app checks it.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Account {
    private static final Random random = new Random();

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("login", (body, member) -> {
            JsonObject found = store.find("members", "member_phone", text(body, "phone"));
            if (found == null) {
                return fail("该手机号尚未注册");
            }
            if (!text(found, "member_password").equals(text(body, "password"))) {
                return fail("密码错误");
            }
            return loggedIn(store, found, ok("登录成功"));
        });

        stub.add("register_message", (body, member) -> {
            String phone = text(body, "phone");
            if (phone.length() != 11) {
                return fail("请输入正确的手机号");
            }
            JsonObject res = code(ok("验证码已发送"));
            res.addProperty("is_registered", store.find("members", "member_phone", phone) != null);
            return res;
        });

        stub.add("check_member_phone", (body, member) -> {
            if (store.find("members", "member_phone", text(body, "phone")) == null) {
                return fail("该手机号尚未注册");
            }
            JsonObject res = code(ok("验证码已发送"));
            res.addProperty("is_registered", true);
            return res;
        });

        stub.add("register", (body, member) -> {
            String phone = text(body, "phone");
            if (phone.length() != 11 || text(body, "password").isEmpty()) {
                return fail("请输入手机号和密码");
            }
            if (store.find("members", "member_phone", phone) != null) {
                return fail("该手机号已注册");
            }
            newMember(store, phone, text(body, "password"), text(body, "member_sex"), "");
            return ok("注册成功");
        });

        stub.add("reset_pwd", (body, member) -> {
            JsonObject found = store.find("members", "member_phone", text(body, "phone"));
            if (found == null) {
                return fail("该手机号尚未注册");
            }
            if (text(body, "password").isEmpty()) {
                return fail("请输入密码");
            }
            found.addProperty("member_password", text(body, "password"));
            return ok("密码已重置");
        });

        stub.add("third_party_check", (body, member) -> {
            JsonObject bound = bound(store, body);
            JsonObject res = new JsonObject();
            res.addProperty("status", 1);
            res.addProperty("third_party_check", bound != null);
            res.addProperty("bind_status", bound != null);
            if (bound == null) {
                res.addProperty("message", "请绑定手机号");
                return res;
            }
            res.addProperty("message", "登录成功");
            return loggedIn(store, bound, res);
        });

        stub.add("third_party_login", (body, member) -> {
            String field = text(body, "wechat_openid").isEmpty() ? "sina_openid" : "wechat_openid";
            String openid = text(body, field);
            String phone = text(body, "phone");
            if (openid.isEmpty() || phone.length() != 11 || text(body, "password").isEmpty()) {
                return fail("绑定信息不完整");
            }
            if (bound(store, body) != null) {
                return fail("该账号已绑定手机号");
            }
            JsonObject found = store.find("members", "member_phone", phone);
            if (found == null) {
                found = newMember(store, phone, text(body, "password"), text(body, "member_sex"),
                        text(body, "member_name"));
                found.addProperty("member_face", text(body, "member_face"));
            } else {
                found.addProperty("member_password", text(body, "password"));
            }
            found.addProperty(field, openid);
            return loggedIn(store, found, ok("绑定成功"));
        });

        stub.add("face", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String path = text(body, "file_1");
            if (path.isEmpty()) {
                return fail("请选择图片");
            }
            member.addProperty("member_face", path);
            return ok("头像已更新");
        });
    }

    /** The member whose WeChat or Weibo openid the body names, or null. */
    private static JsonObject bound(Store store, JsonObject body) {
        for (String field : new String[]{"wechat_openid", "sina_openid"}) {
            if (!text(body, field).isEmpty()) {
                return store.find("members", field, text(body, field));
            }
        }
        return null;
    }

    private static JsonObject code(JsonObject res) {
        long now = System.currentTimeMillis() / 1000;
        res.addProperty("phone_code", String.format("%06d", random.nextInt(1000000)));
        res.addProperty("code_create_time", String.valueOf(now));
        res.addProperty("code_indate", "600");
        return res;
    }

    private static JsonObject newMember(Store store, String phone, String password, String sex, String name) {
        JsonObject member = new JsonObject();
        member.addProperty("member_id", String.valueOf(store.table("members").size() + 1));
        member.addProperty("member_name", name.isEmpty() ? "用户" + phone.substring(7) : name);
        member.addProperty("member_phone", phone);
        member.addProperty("member_password", password);
        member.addProperty("member_sex", sex);
        member.addProperty("member_addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store.table("members").add(member);
        return member;
    }

    /** Issues a new token for the member and adds it, with the member, to the answer. */
    private static JsonObject loggedIn(Store store, JsonObject member, JsonObject res) {
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("member_id", text(member, "member_id"));
        store.table("sessions").add(session);
        if (text(member, "member_crypt").isEmpty()) {
            member.addProperty("member_crypt", UUID.randomUUID().toString().substring(0, 8));
        }
        res.addProperty("token", token);
        res.add("data", view(member));
        return res;
    }

    /** The member as the app sees it: no password or openids. */
    static JsonObject view(JsonObject member) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> field : member.entrySet()) {
            if (!field.getKey().equals("member_password") && !field.getKey().endsWith("_openid")) {
                data.add(field.getKey(), field.getValue());
            }
        }
        return data;
    }
}
