/*
 * Part of the stub backend (see StubServer): my orders (court orders that booking and tickets
 * make, and the competition entries of the competitions), their detail, deleting one, my coupons,
 * paying (pay answers the payment's serial and what WeChat Pay or Alipay is handed; pay_status
 * marks it paid and uses up the coupon), and rating an order, which then shows in the court's
 * comments. An unpaid court order times out after TIMEOUT seconds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

class Orders {
    static final long TIMEOUT = 15 * 60;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("my_order_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            List<JsonObject> rows = new ArrayList<>();
            if (text(body, "order_type").equals("competition")) {
                for (JsonObject entry : store.where("competition_orders", "comte_member_id", id(member))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(entry, "comte_id"));
                    row.addProperty("title", text(entry, "comte_competition_title"));
                    row.addProperty("time_str", text(entry, "comte_team_name"));
                    row.addProperty("status_str", "已报名");
                    row.addProperty("co_addtime_str", date(text(entry, "comte_addtime")));
                    rows.add(row);
                }
            } else {
                List<JsonObject> orders = mine(store, member);
                orders.sort(Comparator.comparingLong(o -> -Long.parseLong(text(o, "co_addtime"))));
                for (JsonObject order : orders) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(order, "co_id"));
                    row.addProperty("title", text(order, "co_court_name"));
                    row.addProperty("time_str", text(order, "co_time_str"));
                    row.addProperty("status_str", status(order));
                    row.addProperty("co_addtime_str", date(text(order, "co_addtime")));
                    rows.add(row);
                }
            }
            JsonObject res = Courts.data(text(body, "page").isEmpty() ? rows : page(rows, body, 14));
            res.addProperty("outtime_tips_message", "未支付的订单" + TIMEOUT / 60 + "分钟后失效");
            return res;
        });

        stub.add("my_order_info", (body, member) -> {
            JsonObject order = order(store, member, text(body, "court_order_id"));
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject res = ok("");
            res.add("data", order);
            return res;
        });

        stub.add("delete_my_order", (body, member) -> {
            JsonObject order = order(store, member, text(body, "court_order_id"));
            if (order == null) {
                return fail("订单不存在");
            }
            order.addProperty("co_deleted", "1");
            return ok("删除成功");
        });

        stub.add("my_ticket_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject ticket : store.where("member_tickets", "ticket_member_id", id(member))) {
                if (text(ticket, "ticket_status").equals("0")) {
                    tickets.add(ticket);
                }
            }
            return Courts.data(tickets);
        });

        StubServer.Endpoint pay = (body, member) -> {
            JsonObject order = order(store, member, text(body, "court_order_id"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!status(order).equals("待支付")) {
                return fail("该订单" + status(order));
            }
            double price = Double.parseDouble(text(order, "co_all_price"));
            String ticketId = text(body, "ticket_id");
            if (!ticketId.isEmpty()) {
                JsonObject ticket = ticket(store, member, ticketId);
                if (ticket == null) {
                    return fail("优惠券不可用");
                }
                price = Math.max(0, price - Double.parseDouble(text(ticket, "ticket_money")));
            }
            String serial = "P" + text(order, "co_serial") + (store.table("payments").size() + 1);
            JsonObject payment = new JsonObject();
            payment.addProperty("order_serial", serial);
            payment.addProperty("court_order_id", text(order, "co_id"));
            payment.addProperty("pay_type", text(body, "pay_type").trim());
            payment.addProperty("ticket_id", ticketId);
            payment.addProperty("price", money(price));
            store.table("payments").add(payment);
            JsonObject info = new JsonObject();
            // The app id, partner id and sign here are fixed values, and the prepay id is built
            // from the serial, whereas with WeChat Pay itself the prepay id comes from WeChat's
            // order request and the sign is computed over these fields with the merchant's key.
            info.addProperty("appid", "wx-stub");
            info.addProperty("partnerid", "stub-partner");
            info.addProperty("prepayid", "prepay-" + serial);
            info.addProperty("noncestr", serial);
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("pk", "Sign=WXPay");
            info.addProperty("sign", "stub");
            info.addProperty("app_response", "out_trade_no=\"" + serial + "\"&total_fee=\"" + money(price) + "\"");
            JsonObject res = ok("");
            res.addProperty("order_serial", serial);
            res.add("data", info);
            return res;
        };
        stub.add("pay", pay);
        stub.add("pay_court_order", pay);

        stub.add("pay_status", (body, member) -> {
            JsonObject payment = store.find("payments", "order_serial", text(body, "order_serial"));
            JsonObject order = payment == null ? null : order(store, member, text(payment, "court_order_id"));
            if (order == null || !text(payment, "pay_type").equals(text(body, "pay_type").trim())
                    || !text(body, "pay_status").equals("1")) {
                return fail("支付记录不存在");
            }
            if (!text(order, "co_status").equals("2")) {
                order.addProperty("co_status", "2");
                order.addProperty("co_pay_price", text(payment, "price"));
                JsonObject ticket = ticket(store, member, text(payment, "ticket_id"));
                if (ticket != null) {
                    ticket.addProperty("ticket_status", "1");
                }
            }
            return ok("支付成功");
        });

        stub.add("send_court_comment", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String orderId = text(body, "court_order_id");
            JsonObject order = orderId.isEmpty() ? entry(store, member, text(body, "court_id")) : order(store, member, orderId);
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("cc_id", String.valueOf(store.table("court_comments").size() + 1));
            comment.addProperty("cc_court_id", orderId.isEmpty() ? "" : text(order, "co_court_id"));
            comment.addProperty("cc_comte_id", orderId.isEmpty() ? text(order, "comte_id") : "");
            comment.addProperty("cc_grade", text(body, "grade"));
            comment.addProperty("cc_content", text(body, "content"));
            comment.addProperty("member_name", text(member, "member_name"));
            comment.addProperty("member_face", text(member, "member_face"));
            comment.addProperty("cc_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray pictures = new JsonArray();
            if (body.has("court_picture") && body.get("court_picture").isJsonArray()) {
                for (JsonElement picture : body.getAsJsonArray("court_picture")) {
                    pictures.add(picture.getAsString());
                }
            }
            if (!text(body, "grade").matches("[1-5]") || text(body, "content").trim().isEmpty() && pictures.size() == 0) {
                return fail("请评分并写下评价或添加照片");
            }
            comment.add("cc_picture", pictures);
            store.table("court_comments").add(comment);
            order.addProperty(orderId.isEmpty() ? "comte_has_comment" : "co_has_commemt", true);
            return ok("评价成功");
        });

        stub.add("competition_record", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            return Courts.data(store.where("competition_orders", "comte_member_id", id(member)));
        });

        stub.add("competition_record_info", (body, member) -> {
            JsonObject entry = entry(store, member, text(body, "comte_id"));
            if (entry == null) {
                return fail("报名记录不存在");
            }
            JsonObject res = ok("");
            res.add("data", entry);
            return res;
        });
    }

    /** A new unpaid court order of the member at the court, kept in court_orders. */
    static JsonObject newOrder(StubServer stub, JsonObject member, JsonObject court) {
        Store store = stub.store;
        long now = System.currentTimeMillis() / 1000;
        String id = String.valueOf(store.table("court_orders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("co_id", id);
        order.addProperty("co_serial", new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000)) + "000" + id);
        order.addProperty("co_member_id", id(member));
        order.addProperty("co_court_id", text(court, "court_id"));
        order.addProperty("co_status", "1");
        order.addProperty("co_addtime", String.valueOf(now));
        order.addProperty("co_court_name", text(court, "court_name"));
        order.addProperty("co_court_telephone", text(court, "court_telephone"));
        order.addProperty("co_court_address", text(court, "court_city") + text(court, "court_district")
                + text(court, "court_address"));
        order.addProperty("co_has_commemt", false);
        order.addProperty("co_qrcode", "qrcode/" + text(order, "co_serial") + ".png");
        stub.putFile(text(order, "co_qrcode"), qrCode(text(order, "co_serial")));
        store.table("court_orders").add(order);
        return order;
    }

    /** A PNG of the QR code of the order's serial, which the court scans. */
    private static byte[] qrCode(String serial) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(serial, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void price(JsonArray prices, String key, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", money(value));
        prices.add(row);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** 待支付, 支付超时 (unpaid past TIMEOUT), 已支付 or 已评价. */
    static String status(JsonObject order) {
        if (text(order, "co_status").equals("2")) {
            return order.get("co_has_commemt").getAsBoolean() ? "已评价" : "已支付";
        }
        long age = System.currentTimeMillis() / 1000 - Long.parseLong(text(order, "co_addtime"));
        return age > TIMEOUT ? "支付超时" : "待支付";
    }

    private static String id(JsonObject member) {
        return text(member, "member_id");
    }

    private static List<JsonObject> mine(Store store, JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.where("court_orders", "co_member_id", id(member))) {
            if (!text(order, "co_deleted").equals("1")) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The member's court order of that id (not deleted), or null. */
    private static JsonObject order(Store store, JsonObject member, String orderId) {
        if (member == null) {
            return null;
        }
        for (JsonObject order : mine(store, member)) {
            if (text(order, "co_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject entry(Store store, JsonObject member, String comteId) {
        JsonObject entry = store.find("competition_orders", "comte_id", comteId);
        return member != null && entry != null && text(entry, "comte_member_id").equals(id(member)) ? entry : null;
    }

    private static JsonObject ticket(Store store, JsonObject member, String ticketId) {
        JsonObject ticket = store.find("member_tickets", "ticket_id", ticketId);
        return ticket != null && text(ticket, "ticket_member_id").equals(id(member))
                && text(ticket, "ticket_status").equals("0") ? ticket : null;
    }

    private static String date(String seconds) {
        return seconds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
    }
}
