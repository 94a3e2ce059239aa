/*
 * Part of the stub backend (see StubServer): challenges between teams. A captain challenges another
 * team of the same sport; the other captain accepts or refuses; the challenger starts the match and
 * enters the score; the other captain agrees (the result counts for both teams) or rejects it (the
 * challenger enters it again). A step the challenge's status does not allow is refused.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.array;
import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

class Challenges {
    static final String SENT = "0";
    static final String ACCEPTED = "1";
    static final String REFUSED = "2";
    static final String PLAYING = "3";
    static final String SCORED = "5";
    static final String AGREED = "6";
    static final String DISPUTED = "7";
    private static final int PAGE = 14;

    static void register(StubServer stub) {
        Store store = stub.store;

        stub.add("send_apply_team_challenge", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            JsonObject auto = store.find("teams", "team_id", text(body, "challenge_auto_team_id"));
            JsonObject pasv = store.find("teams", "team_id", text(body, "challenge_pasv_team_id"));
            if (auto == null || pasv == null || auto == pasv) {
                return fail("请选择挑战的球队");
            }
            if (!Teams.isCaptain(store, text(auto, "team_id"), member)) {
                return fail("只有队长可以发起挑战");
            }
            if (!text(auto, "team_court_type").equals(text(pasv, "team_court_type"))) {
                return fail("只能挑战同类球队");
            }
            if (text(body, "challenge_time_ing").isEmpty() || text(body, "challenge_time_limit").isEmpty()) {
                return fail("请选择比赛时间和应约截至时间");
            }
            if (text(body, "challenge_is_court").equals("1") && text(body, "challenge_address").trim().isEmpty()) {
                return fail("请输入地址");
            }
            JsonObject challenge = new JsonObject();
            challenge.addProperty("challenge_id", String.valueOf(Circle.nextId(store.table("challenges"), "challenge_id")));
            for (String field : new String[]{"challenge_auto_team_id", "challenge_pasv_team_id", "challenge_auto_clothes_color",
                    "challenge_is_court", "challenge_address", "challenge_pay_type", "challenge_time_ing",
                    "challenge_time_limit", "challenge_telephone", "challenge_remark"}) {
                challenge.addProperty(field, text(body, field).trim());
            }
            for (String field : new String[]{"challenge_score_auto", "challenge_score_pasv", "challenge_score_auto_note",
                    "challenge_score_pasv_note"}) {
                challenge.addProperty(field, "");
            }
            challenge.addProperty("challenge_status", SENT);
            challenge.addProperty("challenge_addtime", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("challenges").add(challenge);
            return ok("挑战已发出，等待对方应战");
        });

        stub.add("challenge_lists", (body, member) -> {
            if (member == null) {
                return fail(Members.LOGIN_FIRST);
            }
            String side = text(body, "challenge_type").equals("2") ? "challenge_pasv_team_id" : "challenge_auto_team_id";
            List<JsonObject> mine = new ArrayList<>();
            for (int i = store.table("challenges").size() - 1; i >= 0; i--) {
                JsonObject challenge = store.table("challenges").get(i);
                if (Teams.isCaptain(store, text(challenge, side), member)) {
                    mine.add(view(store, challenge, side));
                }
            }
            JsonObject res = ok("");
            res.add("challenge_lists", array(page(mine, body, PAGE)));
            return res;
        });

        stub.add("challenge_info", (body, member) -> {
            JsonObject challenge = store.find("challenges", "challenge_id", text(body, "challenge_id"));
            if (challenge == null) {
                return fail("挑战不存在");
            }
            JsonObject res = ok("");
            res.add("challenge_info", view(store, challenge,
                    text(body, "challenge_type").equals("2") ? "challenge_pasv_team_id" : "challenge_auto_team_id"));
            return res;
        });

        stub.add("challenge_status", (body, member) -> {
            JsonObject challenge = store.find("challenges", "challenge_id", text(body, "challenge_id"));
            if (challenge == null) {
                return fail("挑战不存在");
            }
            String status = text(challenge, "challenge_status");
            String next = text(body, "challenge_status");
            boolean pasvStep = next.equals(ACCEPTED) || next.equals(REFUSED) || next.equals(AGREED) || next.equals(DISPUTED);
            String team = text(challenge, pasvStep ? "challenge_pasv_team_id" : "challenge_auto_team_id");
            if (!Teams.isCaptain(store, team, member)) {
                return fail(pasvStep ? "只有被挑战球队的队长可以操作" : "只有挑战方的队长可以操作");
            }
            boolean allowed = (next.equals(ACCEPTED) || next.equals(REFUSED)) ? status.equals(SENT)
                    : next.equals(PLAYING) ? status.equals(ACCEPTED)
                    : (next.equals(AGREED) || next.equals(DISPUTED)) && status.equals(SCORED);
            if (!allowed) {
                return fail("挑战当前为" + statusText(status) + "，不能进行此操作");
            }
            challenge.addProperty("challenge_status", next);
            if (next.equals(AGREED) || next.equals(DISPUTED)) {
                challenge.addProperty("challenge_score_pasv_note", text(body, "challenge_score_pasv"));
            }
            if (next.equals(AGREED)) {
                settle(store, challenge);
            }
            return ok(statusText(next));
        });

        stub.add("challenge_score", (body, member) -> {
            JsonObject challenge = store.find("challenges", "challenge_id", text(body, "challenge_id"));
            if (challenge == null) {
                return fail("挑战不存在");
            }
            if (!Teams.isCaptain(store, text(challenge, "challenge_auto_team_id"), member)) {
                return fail("只有挑战方的队长可以填写比分");
            }
            String status = text(challenge, "challenge_status");
            if (!status.equals(PLAYING) && !status.equals(DISPUTED)) {
                return fail("挑战当前为" + statusText(status) + "，不能填写比分");
            }
            String auto = text(body, "challenge_score_auto").trim();
            String pasv = text(body, "challenge_score_pasv").trim();
            if (!auto.matches("\\d+") || !pasv.matches("\\d+")) {
                return fail("请填写比分");
            }
            challenge.addProperty("challenge_score_auto", auto);
            challenge.addProperty("challenge_score_pasv", pasv);
            challenge.addProperty("challenge_score_auto_note", text(body, "challenge_score_auto_note"));
            challenge.addProperty("challenge_status", SCORED);
            return ok("比分已提交，等待对方确认");
        });
    }

    /** The agreed matches of a team, latest first, as team_info's team_last_match lists them. */
    static List<JsonObject> lastMatches(Store store, String teamId) {
        List<JsonObject> matches = new ArrayList<>();
        for (int i = store.table("challenges").size() - 1; i >= 0; i--) {
            JsonObject challenge = store.table("challenges").get(i);
            if (text(challenge, "challenge_status").equals(AGREED) && (text(challenge, "challenge_auto_team_id").equals(teamId)
                    || text(challenge, "challenge_pasv_team_id").equals(teamId))) {
                JsonObject match = new JsonObject();
                for (String field : new String[]{"challenge_id", "challenge_auto_team_id", "challenge_pasv_team_id",
                        "challenge_score_auto", "challenge_score_pasv"}) {
                    match.addProperty(field, text(challenge, field));
                }
                addTeams(store, match, challenge);
                matches.add(match);
            }
        }
        return matches;
    }

    /** A challenge as one side sees it: team_* is the other side. */
    private static JsonObject view(Store store, JsonObject challenge, String mySide) {
        JsonObject row = challenge.deepCopy();
        JsonObject other = store.find("teams", "team_id", text(challenge,
                mySide.equals("challenge_auto_team_id") ? "challenge_pasv_team_id" : "challenge_auto_team_id"));
        row.addProperty("team_id", other == null ? "" : text(other, "team_id"));
        row.addProperty("team_name", other == null ? "" : text(other, "team_name"));
        row.addProperty("team_logo", other == null ? "" : text(other, "team_logo"));
        row.addProperty("challenge_status_str", statusText(text(challenge, "challenge_status")));
        row.addProperty("challenge_pay_type_str", text(challenge, "challenge_pay_type").equals("1") ? "AA制" : "我方付费");
        addTeams(store, row, challenge);
        return row;
    }

    private static void addTeams(Store store, JsonObject row, JsonObject challenge) {
        for (String side : new String[]{"auto", "pasv"}) {
            JsonObject team = store.find("teams", "team_id", text(challenge, "challenge_" + side + "_team_id"));
            row.addProperty("challenge_" + side + "_team_name", team == null ? "" : text(team, "team_name"));
            row.addProperty("challenge_" + side + "_team_logo", team == null ? "" : text(team, "team_logo"));
        }
    }

    /** Counts an agreed result for both teams: a win gives 3 points, a draw 1. */
    private static void settle(Store store, JsonObject challenge) {
        int auto = Integer.parseInt(text(challenge, "challenge_score_auto"));
        int pasv = Integer.parseInt(text(challenge, "challenge_score_pasv"));
        count(store.find("teams", "team_id", text(challenge, "challenge_auto_team_id")), Integer.compare(auto, pasv));
        count(store.find("teams", "team_id", text(challenge, "challenge_pasv_team_id")), Integer.compare(pasv, auto));
    }

    private static void count(JsonObject team, int result) {
        String field = result > 0 ? "team_bout_win" : result < 0 ? "team_bout_lose" : "team_bout_flat";
        team.addProperty(field, String.valueOf(number(team, field) + 1));
        team.addProperty("team_bout_total", String.valueOf(number(team, "team_bout_total") + 1));
        team.addProperty("team_integral", String.valueOf(number(team, "team_integral") + (result > 0 ? 3 : result == 0 ? 1 : 0)));
        team.addProperty("team_winning_probability",
                number(team, "team_bout_win") * 100 / number(team, "team_bout_total") + "%");
    }

    private static int number(JsonObject row, String field) {
        return text(row, field).isEmpty() ? 0 : Integer.parseInt(text(row, field));
    }

    private static String statusText(String status) {
        switch (status) {
            case SENT: return "等待应战";
            case ACCEPTED: return "已应战";
            case REFUSED: return "已拒绝";
            case PLAYING: return "比赛中";
            case SCORED: return "比分待确认";
            case AGREED: return "已结束";
            case DISPUTED: return "比分有异议";
            default: return "未知状态";
        }
    }
}
