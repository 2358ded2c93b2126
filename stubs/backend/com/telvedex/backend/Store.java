// Stands in for the app's backend database: the seed data (users, companies, locations, workflows, assets, form templates, OFAC names, recalls) and everything posted since, in memory.
package com.telvedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    final JsonObject seed;
    /** The folder that holds the seed file; downloadable files are under its files/ folder. */
    final Path home;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, JsonObject> workflows = new LinkedHashMap<>();
    final Map<String, JsonObject> formTemplates = new LinkedHashMap<>();
    /** Assets by reference number. */
    final Map<String, JsonObject> assets = new LinkedHashMap<>();
    final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** Posted transactions by id, in the order they came. */
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    final List<JsonObject> supportLogs = new ArrayList<>();
    /** Uploaded bytes by path (/uploads/... and /logs/...). */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Presigned upload signatures, each valid for one path. */
    final Map<String, String> signatures = new ConcurrentHashMap<>();
    final Map<String, byte[]> attachments = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        home = seedFile.toAbsolutePath().getParent();
        index("users", users);
        index("companies", companies);
        index("locations", locations);
        index("workflows", workflows);
        index("form_templates", formTemplates);
        index("tasks", tasks);
        // New ids follow the highest id of the seed, so that none is given twice.
        for (Map.Entry<String, JsonElement> list : seed.entrySet()) {
            if (!list.getValue().isJsonArray()) continue;
            for (JsonElement element : list.getValue().getAsJsonArray()) {
                String id = element.isJsonObject() ? str(element.getAsJsonObject(), "id") : null;
                if (id != null && id.matches("\\d{1,9}")) ids.accumulateAndGet(Integer.parseInt(id), Math::max);
            }
        }
        if (seed.has("assets")) {
            for (JsonElement asset : seed.getAsJsonArray("assets")) {
                assets.put(asset.getAsJsonObject().get("reference_number").getAsString(), asset.getAsJsonObject().deepCopy());
            }
        }
    }

    private void index(String key, Map<String, JsonObject> into) {
        if (!seed.has(key)) return;
        for (JsonElement element : seed.getAsJsonArray(key)) {
            JsonObject object = element.getAsJsonObject().deepCopy();
            into.put(str(object, "id"), object);
        }
    }

    synchronized String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user of an Authorization value ("Token abc", "Bearer abc" or "abc"), or null. */
    JsonObject userForAuthorization(String authorization) {
        if (authorization == null) return null;
        String token = authorization.trim();
        int space = token.indexOf(' ');
        if (space > 0) token = token.substring(space + 1).trim();
        String userId = tokens.get(token);
        return userId == null ? null : users.get(userId);
    }

    JsonObject userByName(String username) {
        for (JsonObject user : users.values()) {
            if (username != null && username.equalsIgnoreCase(str(user, "username"))) return user;
        }
        return null;
    }

    /** The user of a session request: by login name, or by the name of the user reply, which the app keeps as its username and sends back to sign in again. */
    JsonObject userBySessionName(String name) {
        JsonObject user = userByName(name);
        for (JsonObject other : users.values()) {
            if (user == null && name != null && name.equalsIgnoreCase(str(other, "name"))) user = other;
        }
        return user;
    }

    JsonObject locationOf(JsonObject user) {
        return locations.get(str(user, "location"));
    }

    JsonObject companyOf(JsonObject user) {
        JsonObject location = locationOf(user);
        return location == null ? null : companies.get(str(location, "company"));
    }

    /** Users, their location and their company must all be active to sign in. */
    boolean isActive(JsonObject user) {
        JsonObject location = locationOf(user);
        JsonObject company = companyOf(user);
        return bool(user, "active") && location != null && bool(location, "active") && company != null && bool(company, "active");
    }

    /** The workflow's template, with ${BASE_URL} in its texts replaced by the server's own address. */
    JsonObject template(JsonObject workflow, String baseUrl) {
        return JsonParser.parseString(workflow.get("template").toString().replace("${BASE_URL}", baseUrl)).getAsJsonObject();
    }

    JsonObject workflowByVersion(String version) {
        for (JsonObject workflow : workflows.values()) {
            if (version.equals(str(workflow, "id")) || version.equals(str(workflow, "version"))) return workflow;
        }
        return null;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** An ISO instant or a plain date (start of that day, UTC); null when it is neither. */
    static Instant instant(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text).atStartOfDay().toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() || element.getAsBoolean();
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
