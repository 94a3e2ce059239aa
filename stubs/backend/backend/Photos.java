/*
 * Part of the stub backend (see StubServer): photo uploads. The file itself is stored by the
 * multipart reading of StubServer and served back at its path.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.text;

class Photos {
    static void register(StubServer stub) {
        stub.add("file_upload", (body, member) -> {
            String path = text(body, "file_1");
            if (path.isEmpty()) {
                return fail("请选择图片");
            }
            JsonObject res = ok("上传成功");
            res.addProperty("file_path", path);
            return res;
        });
    }
}
