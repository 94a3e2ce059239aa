/*
 * Part of the stub backend (see StubServer): court types, courts and their ads, search, cities,
 * detail and comments; the schedule of days, the slots of each court (round) on a day, the
 * add-ons of a booking; placing a court order (its slots are then booked) and buying tickets.
 * Orders go into the court_orders table, which Orders answers about.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

class Courts {
    static final int COURTS_PAGE = 10;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("court_type", (body, member) -> data(store.table("court_types")));
        stub.add("court_home_ad", (body, member) -> data(store.table("court_home_ads")));
        stub.add("court_type_adver_lists", (body, member) ->
                data(store.where("court_type_ads", "ca_ct_id", text(body, "court_type_id"))));
        stub.add("court_adver_lists", (body, member) ->
                data(store.where("court_ads", "ca_court_id", text(body, "court_id"))));
        stub.add("court_city_lists", (body, member) -> data(store.table("court_cities")));

        stub.add("court_lists", (body, member) -> {
            List<JsonObject> courts = nearest(store.where("courts", "court_type_id", text(body, "court_type_id")), body);
            List<JsonObject> rows = page(courts, body, COURTS_PAGE);
            int pageNo = text(body, "page").isEmpty() ? 1 : Integer.parseInt(text(body, "page"));
            JsonObject res = data(rows);
            res.addProperty("next", pageNo * COURTS_PAGE < courts.size());
            return res;
        });

        stub.add("court_search_condition", (body, member) -> {
            JsonObject res = ok("");
            res.add("court_type", array(store.table("court_types")));
            res.add("court_order", array(store.table("court_orders_by")));
            return res;
        });

        stub.add("court_search_lists", (body, member) -> {
            String keyword = text(body, "keyword");
            String city = text(body, "city");
            String type = text(body, "court_type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject court : store.table("courts")) {
                if ((keyword.isEmpty() || text(court, "court_name").contains(keyword)
                        || text(court, "court_address").contains(keyword))
                        && (city.isEmpty() || text(court, "court_city").startsWith(city))
                        && (type.isEmpty() || text(court, "court_type_id").equals(type))) {
                    found.add(court);
                }
            }
            found = nearest(found, body);
            if (text(body, "court_order").equals("2")) {
                found.sort(Comparator.comparingDouble(c -> Double.parseDouble(text(c, "court_promotion_price"))));
            } else if (text(body, "court_order").equals("3")) {
                found.sort(Comparator.comparingInt(c -> -Integer.parseInt(text(c, "court_grade"))));
            }
            JsonObject res = data(found);
            res.addProperty("message", found.isEmpty() ? "没有找到符合条件的球场" : "");
            return res;
        });

        stub.add("court_info", (body, member) -> {
            JsonObject court = store.find("courts", "court_id", text(body, "court_id"));
            if (court == null) {
                return fail("球场不存在");
            }
            JsonObject info = court.deepCopy();
            info.remove("service_lists");
            info.addProperty("is_collected", Collections.isCollected(store, member, "court", text(court, "court_id")));
            List<JsonObject> comments = comments(store, text(court, "court_id"));
            JsonObject res = ok("");
            res.add("court_info", info);
            res.add("service_lists", court.has("service_lists") ? court.get("service_lists") : new JsonArray());
            res.add("comment_lists", array(comments.subList(0, Math.min(2, comments.size()))));
            res.addProperty("comment_total", comments.size());
            res.add("schedule_lists", array(store.where("court_schedules", "cs_court_id", text(court, "court_id"))));
            res.add("court_ticket_lists", array(store.where("court_tickets", "court_ticket_court_id", text(court, "court_id"))));
            return res;
        });

        stub.add("court_comment_lists", (body, member) ->
                data(page(comments(store, text(body, "court_id")), body, 14)));

        stub.add("court_schedule", (body, member) ->
                data(store.where("court_schedules", "cs_court_id", text(body, "court_id"))));

        stub.add("select_order_time", (body, member) -> {
            List<JsonObject> rounds = new ArrayList<>();
            for (JsonObject round : store.where("court_rounds", "cr_court_id", text(body, "court_id"))) {
                JsonArray times = new JsonArray();
                for (JsonObject slot : store.where("court_slots", "crs_cs_id", text(body, "cs_id"))) {
                    JsonObject time = slot.deepCopy();
                    if (!text(slot, "crs_bookable").equals("0")) {
                        time.addProperty("crs_bookable", booked(store, text(round, "cr_id"), text(slot, "crs_id")) ? "2" : "1");
                    }
                    times.add(time);
                }
                JsonObject row = round.deepCopy();
                row.add("order_time", times);
                rounds.add(row);
            }
            return data(rounds);
        });

        stub.add("plan_court_order", (body, member) -> {
            JsonObject res = ok("");
            res.add("insurance_lists", array(store.table("insurances")));
            res.add("water_type_lists", array(store.table("water_types")));
            res.add("other_lists", array(store.table("other_services")));
            return res;
        });

        stub.add("place_court_order", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject court = store.find("courts", "court_id", text(body, "co_court_id"));
            JsonArray chosen = body.has("court_crs_id_arr") ? body.getAsJsonArray("court_crs_id_arr") : new JsonArray();
            if (court == null || chosen.size() == 0) {
                return fail("请选择场次");
            }
            List<String> titles = new ArrayList<>();
            List<JsonObject> slots = new ArrayList<>();
            List<String[]> keys = new ArrayList<>();
            double courtPrice = 0;
            for (JsonElement each : chosen) {
                String[] key = each.getAsString().split("#");
                JsonObject round = key.length == 2 ? store.find("court_rounds", "cr_id", key[0]) : null;
                JsonObject slot = key.length == 2 ? store.find("court_slots", "crs_id", key[1]) : null;
                if (round == null || slot == null || !text(round, "cr_court_id").equals(text(court, "court_id"))
                        || text(slot, "crs_bookable").equals("0")) {
                    return fail("场次不存在");
                }
                if (booked(store, key[0], key[1])) {
                    return fail("所选时间段已被预定，请重新选择");
                }
                if (!titles.contains(text(round, "cr_title"))) {
                    titles.add(text(round, "cr_title"));
                }
                slots.add(slot);
                keys.add(key);
                courtPrice += Double.parseDouble(text(slot, "crs_price"));
            }
            if (keys.size() < Integer.parseInt(text(court, "court_min_order_hour"))) {
                return fail("最少预定时间为" + text(court, "court_min_order_hour") + "小时");
            }
            slots.sort(Comparator.comparing(s -> text(s, "crs_btime")));
            JsonObject day = store.find("court_schedules", "cs_id", text(slots.get(0), "crs_cs_id"));
            JsonObject order = Orders.newOrder(stub, member, court);
            order.addProperty("co_court_round", String.join(" ", titles));
            order.addProperty("co_time_str", text(day, "cs_monthday") + " " + text(day, "cs_weekday") + " "
                    + text(slots.get(0), "crs_btime") + "-" + text(slots.get(slots.size() - 1), "crs_etime"));
            order.addProperty("co_remark", text(body, "co_remark"));
            JsonArray prices = new JsonArray();
            double all = courtPrice;
            Orders.price(prices, "场地费", courtPrice);
            order.addProperty("co_court_price", Orders.money(courtPrice));
            if (text(body, "co_if_insurance").equals("1")) {
                JsonObject insurance = store.find("insurances", "insurance_id", text(body, "co_insurance_id"));
                if (insurance != null) {
                    double cost = Double.parseDouble(text(insurance, "insurance_unit_cost"))
                            * Integer.parseInt(text(body, "co_insurance_person_num"));
                    Orders.price(prices, "保险", cost);
                    order.addProperty("co_insurance_all_price", Orders.money(cost));
                    all += cost;
                }
            }
            if (text(body, "co_if_water").equals("1")) {
                JsonObject water = store.find("water_types", "water_type_id", text(body, "co_water_type_id"));
                if (water != null) {
                    double cost = Double.parseDouble(text(water, "water_type_unit_cost"))
                            * Integer.parseInt(text(body, "co_water_num"));
                    Orders.price(prices, "饮用水", cost);
                    order.addProperty("co_water_all_price", Orders.money(cost));
                    all += cost;
                }
            }
            if (text(body, "co_if_service").equals("1") && body.has("co_service_id")) {
                for (JsonElement id : body.getAsJsonArray("co_service_id")) {
                    JsonObject service = store.find("other_services", "cos_id", id.getAsString());
                    if (service != null) {
                        double cost = Double.parseDouble(text(service, "cos_price"));
                        Orders.price(prices, text(service, "cos_title"), cost);
                        all += cost;
                    }
                }
            }
            order.add("price", prices);
            order.addProperty("co_all_price", Orders.money(all));
            for (String[] key : keys) {
                JsonObject booking = new JsonObject();
                booking.addProperty("cr_id", key[0]);
                booking.addProperty("crs_id", key[1]);
                booking.addProperty("co_id", text(order, "co_id"));
                store.table("court_bookings").add(booking);
            }
            JsonObject data = new JsonObject();
            data.addProperty("court_id", text(court, "court_id"));
            data.addProperty("court_name", text(court, "court_name"));
            data.addProperty("court_address", text(court, "court_address"));
            data.addProperty("court_order_id", text(order, "co_id"));
            data.addProperty("court_order_time_str", text(order, "co_time_str"));
            JsonObject res = ok("预定成功，请尽快支付");
            res.add("data", data);
            return res;
        });

        stub.add("send_court_ticket_order", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject ticket = store.find("court_tickets", "court_ticket_id", text(body, "court_ticket_id"));
            JsonObject court = store.find("courts", "court_id", text(body, "co_court_id"));
            int num = text(body, "court_ticket_num").matches("[0-9]+") ? Integer.parseInt(text(body, "court_ticket_num")) : 0;
            if (ticket == null || court == null || !text(ticket, "court_ticket_court_id").equals(text(court, "court_id"))) {
                return fail("票不存在");
            }
            if (num < 1 || num > 99) {
                return fail("票数应为1到99张");
            }
            double all = Double.parseDouble(text(ticket, "court_ticket_price")) * num;
            JsonObject order = Orders.newOrder(stub, member, court);
            order.addProperty("co_court_ticket_num", String.valueOf(num));
            order.addProperty("court_ticket_name", text(ticket, "court_ticket_name"));
            JsonArray prices = new JsonArray();
            Orders.price(prices, text(ticket, "court_ticket_name") + " ×" + num, all);
            order.add("price", prices);
            order.addProperty("co_all_price", Orders.money(all));
            JsonObject res = ok("下单成功");
            res.addProperty("court_order_id", text(order, "co_id"));
            return res;
        });
    }

    static JsonObject data(List<JsonObject> rows) {
        JsonObject res = ok("");
        res.add("data", array(rows));
        return res;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** Whether a slot of a court (round) is taken by an order. */
    static boolean booked(Store store, String crId, String crsId) {
        for (JsonObject booking : store.where("court_bookings", "crs_id", crsId)) {
            if (text(booking, "cr_id").equals(crId)) {
                return true;
            }
        }
        return false;
    }

    /** The comments of a court, newest first. */
    static List<JsonObject> comments(Store store, String courtId) {
        List<JsonObject> comments = store.where("court_comments", "cc_court_id", courtId);
        comments.sort(Comparator.comparingLong(c -> -Long.parseLong(text(c, "cc_addtime"))));
        return comments;
    }

    /** Copies of the courts with their distance from the body's position, nearest first; as they are without one. */
    static List<JsonObject> nearest(List<JsonObject> courts, JsonObject body) {
        double lat = number(text(body, "member_latitude"));
        double lng = number(text(body, "member_longitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject court : courts) {
            JsonObject row = court.deepCopy();
            row.remove("service_lists");
            if (lat != 0 || lng != 0) {
                row.addProperty("km", km(lat, lng, number(text(court, "court_latitude")), number(text(court, "court_longitude"))));
                row.addProperty("distance", String.format("%.1fkm", row.get("km").getAsDouble()));
            }
            rows.add(row);
        }
        if (lat != 0 || lng != 0) {
            rows.sort(Comparator.comparingDouble(c -> c.get("km").getAsDouble()));
        }
        return rows;
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
