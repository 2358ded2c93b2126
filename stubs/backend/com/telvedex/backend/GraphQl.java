// Stands in for the app's backend GraphQL API (v2): answers the operations of the app's query files (sign in, user, tasks, comments, attachments, locations, assignable users) from the in-memory store.
package com.telvedex.backend;

import static com.telvedex.backend.Store.array;
import static com.telvedex.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each request from the in-memory store: execute picks a single field name (the first word
 * after the first opening brace of the query) and returns a fixed JSON shape built for that field,
 * whatever fields the query selects. A GraphQL server, by the spec, resolves every root field of
 * the operation and returns only the fields the query asks for; this stub answers only that one
 * field and ignores the selection set, aliases and the operation name.
 */
final class GraphQl {

    /** An answer with a GraphQL error; the HTTP status stays 200, as GraphQL servers do. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    /** Thrown when the call needs a signed-in user and the token is missing or wrong (HTTP 401). */
    static final class Unauthorized extends RuntimeException {
    }

    private static final Pattern ROOT_FIELD = Pattern.compile("\\{\\s*(\\w+)");

    private final Store store;
    private final String baseUrl;

    GraphQl(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Answers one request: {"query","variables"}; file is the upload of a multipart request (or null). */
    JsonObject execute(JsonObject request, String authorization, Multipart.Part file) {
        String query = str(request, "query");
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        Matcher matcher = ROOT_FIELD.matcher(query == null ? "" : query);
        String field = matcher.find() ? matcher.group(1) : "";
        JsonObject reply = new JsonObject();
        try {
            JsonObject data = new JsonObject();
            if (field.equals("authenticate")) {
                data.add(field, authenticate(variables));
            } else {
                JsonObject user = store.userForAuthorization(authorization);
                // A login the backend no longer accepts reads as a null user; the other calls are refused.
                if (user == null && field.equals("user")) {
                    data.add(field, JsonNull.INSTANCE);
                } else if (user == null) {
                    throw new Unauthorized();
                } else {
                    synchronized (store) {
                        data.add(field, answer(field, variables, user, file));
                    }
                }
            }
            reply.add("data", data);
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("message", failure.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            reply.add("data", JsonNull.INSTANCE);
            reply.add("errors", errors);
        }
        return reply;
    }

    private JsonElement answer(String field, JsonObject v, JsonObject user, Multipart.Part file) {
        switch (field) {
            case "user": {
                JsonObject found = store.users.get(str(v, "id"));
                if (found == null) throw new Failure("Not found");
                return user(found);
            }
            case "tasks": {
                JsonObject result = new JsonObject();
                result.add("nodes", tasks(user, Store.instant(str(v, "dueSince")), Store.instant(str(v, "dueUntil"))));
                return result;
            }
            case "task":
                return task(existingTask(str(v, "id")));
            case "taskCreate":
                return wrap("task", task(createTask(v, user)));
            case "taskUpdate":
                return wrap("task", task(updateTask(v, user)));
            case "commentCreate":
                return wrap("comment", comment(createComment(v, user)));
            case "attachmentCreate":
                return wrap("attachment", createAttachment(v, file));
            case "locations":
                return edges(locations(v));
            case "users":
                return edges(assignableUsers(v));
            default:
                throw new Failure("Unknown field " + field);
        }
    }

    private JsonObject authenticate(JsonObject v) {
        JsonObject user = store.userByName(str(v, "username"));
        if (user == null || !String.valueOf(str(v, "password")).equals(str(user, "password"))) {
            throw new Failure("Invalid credentials");
        }
        if (!store.isActive(user)) throw new Failure("User, Company, or Location is not active");
        JsonObject result = new JsonObject();
        result.addProperty("token", store.newToken(str(user, "id")));
        result.add("user", user(user));
        return result;
    }

    private JsonObject user(JsonObject user) {
        JsonObject result = person(user);
        result.addProperty("role", str(user, "role"));
        result.addProperty("active", Store.bool(user, "active"));
        result.add("enabledFeatures", array(user, "enabledFeatures"));
        JsonObject location = store.locationOf(user);
        if (location != null) {
            JsonObject l = location(location);
            JsonObject workflow = store.workflows.get(str(location, "workflow"));
            if (workflow != null) {
                JsonObject body = new JsonObject();
                body.addProperty("id", str(workflow, "version"));
                body.add("template", store.template(workflow, baseUrl));
                JsonObject w = new JsonObject();
                w.addProperty("id", str(workflow, "id"));
                w.add("body", body);
                l.add("workflow", w);
            }
            l.add("company", company(store.companyOf(user)));
            result.add("location", l);
        }
        result.add("company", company(store.companyOf(user)));
        return result;
    }

    private static JsonElement company(JsonObject company) {
        if (company == null) return JsonNull.INSTANCE;
        JsonObject result = new JsonObject();
        result.addProperty("id", str(company, "id"));
        result.addProperty("industry", str(company, "industry"));
        result.addProperty("demo", company.has("demo") && company.get("demo").getAsBoolean());
        return result;
    }

    private static JsonObject location(JsonObject location) {
        JsonObject result = new JsonObject();
        result.addProperty("id", str(location, "id"));
        result.addProperty("name", str(location, "name"));
        result.addProperty("updatedAt", str(location, "updatedAt"));
        result.addProperty("active", Store.bool(location, "active"));
        return result;
    }

    private JsonElement person(String userId) {
        JsonObject user = userId == null ? null : store.users.get(userId);
        return user == null ? JsonNull.INSTANCE : person(user);
    }

    private static JsonObject person(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("id", str(user, "id"));
        result.addProperty("email", str(user, "email"));
        result.addProperty("name", str(user, "name"));
        return result;
    }

    private JsonArray tasks(JsonObject user, Instant dueSince, Instant dueUntil) {
        String companyId = str(store.companyOf(user), "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : store.tasks.values()) {
            JsonObject location = store.locations.get(str(task, "location"));
            if (location == null || !str(location, "company").equals(companyId)) continue;
            Instant due = Store.instant(str(task, "dueBy"));
            if (dueSince != null && (due == null || due.isBefore(dueSince))) continue;
            if (dueUntil != null && (due == null || due.isAfter(dueUntil))) continue;
            found.add(task);
        }
        found.sort(Comparator.comparing(t -> String.valueOf(str(t, "dueBy"))));
        JsonArray result = new JsonArray();
        for (JsonObject task : found) result.add(task(task));
        return result;
    }

    private JsonObject existingTask(String id) {
        JsonObject task = id == null ? null : store.tasks.get(id);
        if (task == null) throw new Failure("Not found");
        return task;
    }

    private JsonObject task(JsonObject task) {
        JsonObject result = new JsonObject();
        for (String key : new String[]{"id", "name", "description", "dueBy", "status", "type", "updatedAt"}) {
            result.addProperty(key, str(task, key));
        }
        result.addProperty("highPriority", task.has("highPriority") && task.get("highPriority").getAsBoolean());
        result.add("assignee", person(str(task, "assignee")));
        result.add("requester", person(str(task, "requester")));
        JsonObject location = store.locations.get(str(task, "location"));
        result.add("location", location == null ? JsonNull.INSTANCE : location(location));
        // A task's location comes with its company (the task queries ask for it; the location list doesn't).
        if (location != null) result.getAsJsonObject("location").add("company", company(store.companies.get(str(location, "company"))));
        result.add("unit", unit(str(task, "unit")));
        JsonArray comments = new JsonArray();
        for (JsonElement id : array(task, "comments")) comments.add(comment(store.comments.get(id.getAsString())));
        result.add("comments", nodes(comments));
        JsonArray activities = new JsonArray();
        for (JsonElement element : array(task, "activities")) {
            JsonObject activity = element.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("createdAt", str(activity, "createdAt"));
            a.addProperty("event", str(activity, "event"));
            a.add("user", person(str(activity, "user")));
            activities.add(a);
        }
        result.add("activities", nodes(activities));
        return result;
    }

    /** A task's unit is an asset, found by its id; externalId is its reference number. */
    private JsonElement unit(String unitId) {
        if (unitId == null) return JsonNull.INSTANCE;
        for (JsonObject asset : store.assets.values()) {
            if (unitId.equals(str(asset, "id"))) {
                JsonObject result = new JsonObject();
                result.addProperty("id", unitId);
                result.addProperty("externalId", str(asset, "reference_number"));
                return result;
            }
        }
        throw new Failure("Unit " + unitId + " not found");
    }

    private JsonObject createTask(JsonObject v, JsonObject user) {
        if (str(v, "name") == null || str(v, "name").isEmpty()) throw new Failure("Name can't be blank");
        JsonObject task = new JsonObject();
        task.addProperty("id", store.newId());
        task.addProperty("status", "idle");
        task.addProperty("type", "follow_up");
        task.addProperty("requester", str(user, "id"));
        task.add("comments", new JsonArray());
        task.add("activities", new JsonArray());
        apply(task, v, "name");
        addActivity(task, "created", user);
        store.tasks.put(str(task, "id"), task);
        return task;
    }

    private JsonObject updateTask(JsonObject v, JsonObject user) {
        JsonObject task = existingTask(str(v, "id"));
        String status = str(task, "status");
        apply(task, v, "taskName");
        String newStatus = str(task, "status");
        addActivity(task, newStatus != null && !newStatus.equals(status) ? newStatus : "updated", user);
        return task;
    }

    /** Copies the variables that are present onto the task; a null or "-1" assignee, or a null unit, clears it. */
    private void apply(JsonObject task, JsonObject v, String nameKey) {
        if (v.has(nameKey) && str(v, nameKey) != null) task.addProperty("name", str(v, nameKey));
        for (String key : new String[]{"description", "dueBy", "status"}) {
            if (v.has(key)) task.addProperty(key, str(v, key));
        }
        if (v.has("priority") && !v.get("priority").isJsonNull()) task.addProperty("highPriority", v.get("priority").getAsInt() == 1);
        if (v.has("assignee")) {
            String assignee = "-1".equals(str(v, "assignee")) ? null : str(v, "assignee");
            if (assignee != null && !store.users.containsKey(assignee)) throw new Failure("Assignee " + assignee + " not found");
            task.addProperty("assignee", assignee);
        }
        if (v.has("location")) {
            String location = str(v, "location");
            if (!store.locations.containsKey(location)) throw new Failure("Location " + location + " not found");
            task.addProperty("location", location);
        } else if (!task.has("location")) {
            throw new Failure("Location can't be blank");
        }
        if (v.has("unit")) {
            unit(str(v, "unit"));
            task.addProperty("unit", str(v, "unit"));
        }
        task.addProperty("updatedAt", Store.now());
    }

    private static void addActivity(JsonObject task, String event, JsonObject user) {
        JsonObject activity = new JsonObject();
        activity.addProperty("createdAt", Store.now());
        activity.addProperty("event", event);
        activity.addProperty("user", str(user, "id"));
        task.getAsJsonArray("activities").add(activity);
    }

    private JsonObject createComment(JsonObject v, JsonObject user) {
        JsonObject task = existingTask(str(v, "targetId"));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty("body", str(v, "body"));
        comment.addProperty("updatedAt", Store.now());
        comment.addProperty("user", str(user, "id"));
        comment.add("attachments", new JsonArray());
        store.comments.put(str(comment, "id"), comment);
        task.getAsJsonArray("comments").add(str(comment, "id"));
        addActivity(task, "commented", user);
        return comment;
    }

    private JsonObject comment(JsonObject comment) {
        JsonObject result = new JsonObject();
        result.addProperty("id", str(comment, "id"));
        result.addProperty("body", str(comment, "body"));
        result.addProperty("updatedAt", str(comment, "updatedAt"));
        result.add("user", person(str(comment, "user")));
        result.add("attachments", nodes(comment.getAsJsonArray("attachments").deepCopy()));
        return result;
    }

    private JsonObject createAttachment(JsonObject v, Multipart.Part file) {
        if (file == null) throw new Failure("File can't be blank");
        if (!"Comment".equals(str(v, "targetType"))) throw new Failure("Unsupported target type " + str(v, "targetType"));
        JsonObject comment = store.comments.get(str(v, "targetId"));
        if (comment == null) throw new Failure("Not found");
        String id = store.newId();
        String filename = file.fileName != null ? file.fileName : "attachment";
        store.attachments.put(id, file.data);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("url", baseUrl + "/attachments/" + id + "/" + filename);
        attachment.addProperty("filename", filename);
        attachment.addProperty("description", str(v, "description"));
        attachment.addProperty("createdAt", Store.now());
        comment.getAsJsonArray("attachments").add(attachment);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("url", str(attachment, "url"));
        result.addProperty("type", file.contentType);
        result.addProperty("filename", filename);
        return result;
    }

    private List<JsonObject> locations(JsonObject v) {
        List<String> companies = ids(v, "company");
        String name = str(v, "name");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject location : store.locations.values()) {
            if (!companies.isEmpty() && !companies.contains(str(location, "company"))) continue;
            if (!contains(str(location, "name"), name)) continue;
            result.add(location(location));
        }
        return page(result, v);
    }

    private List<JsonObject> assignableUsers(JsonObject v) {
        List<String> locations = ids(v, "location");
        String name = str(v, "fullName");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject user : store.users.values()) {
            if (!locations.isEmpty() && !locations.contains(str(user, "location"))) continue;
            if (!Store.bool(user, "active") || !contains(str(user, "name"), name)) continue;
            JsonObject node = person(user);
            node.addProperty("role", str(user, "role"));
            node.addProperty("active", true);
            result.add(node);
        }
        return page(result, v);
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.toLowerCase().contains(part.toLowerCase()));
    }

    private static List<String> ids(JsonObject v, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(v, key)) ids.add(id.getAsString());
        return ids;
    }

    /** first/after paging; after is the id of the last node of the previous page. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject v) {
        int start = 0;
        String after = str(v, "after");
        for (int i = 0; after != null && i < all.size(); i++) {
            if (after.equals(str(all.get(i), "id"))) start = i + 1;
        }
        int first = v.has("first") && !v.get("first").isJsonNull() ? v.get("first").getAsInt() : all.size();
        return all.subList(Math.min(start, all.size()), Math.min(all.size(), start + first));
    }

    private static JsonObject edges(List<JsonObject> list) {
        JsonArray edges = new JsonArray();
        for (JsonObject node : list) edges.add(wrap("node", node));
        JsonObject result = new JsonObject();
        result.add("edges", edges);
        return result;
    }

    private static JsonObject nodes(JsonArray list) {
        return wrap("nodes", list);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    /** The operations part of a GraphQL multipart request, with variables.file bound to the part the map names. */
    static JsonObject operations(List<Multipart.Part> parts, Multipart.Part[] file) {
        JsonObject operations = null;
        JsonObject map = null;
        for (Multipart.Part part : parts) {
            if ("operations".equals(part.name)) operations = JsonParser.parseString(part.text()).getAsJsonObject();
            if ("map".equals(part.name)) map = JsonParser.parseString(part.text()).getAsJsonObject();
        }
        if (operations == null) throw new Failure("Missing operations");
        for (Multipart.Part part : parts) {
            if (map != null && map.has(String.valueOf(part.name))) {
                for (JsonElement path : map.getAsJsonArray(part.name)) {
                    if ("variables.file".equals(path.getAsString())) file[0] = part;
                }
            }
        }
        return operations;
    }
}
