/*
 * Part of the stub backend that stands in for the app's server (ApiSite): the in-memory store,
 * seeded from stubs/seed.json. Each table is a list of JSON objects whose fields are the API's own.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public Store(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(
                new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table whose field has the given value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The member whose session the token is, or null for "", "no_value" or an unknown token. */
    public synchronized JsonObject memberOfToken(String token) {
        JsonObject session = token == null ? null : find("sessions", "token", token);
        return session == null ? null : find("members", "member_id", session.get("member_id").getAsString());
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
