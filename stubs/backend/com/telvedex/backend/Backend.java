// Stands in for the app's backend (REST api/, GraphQL graphql/v2, presigned object storage, form templates and speech-model files) and its outside services (norrilin/ document processing, recall_masters/ VIN recalls): one local HTTP server over an in-memory store.
package com.telvedex.backend;

import static com.telvedex.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One handler serves every path: handle picks a route by path prefix, and each route reads or
 * changes the shared Store. The api routes hold the store's monitor for their whole run, as do
 * transactions() and tasks(). The failure counter and the held upload URLs are test hooks that all
 * server threads share; callers set them between requests.
 */
public final class Backend {

    private final HttpServer server;
    private final Store store;
    private final GraphQl graphQl;
    private final Processing processing;
    private final String baseUrl;
    /**
     * Fixed at construction and formatted to whole seconds, so a template without updated_at keeps
     * one Last-Modified value for the server's lifetime and If-Modified-Since can match it
     * exactly.
     */
    private final String started = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.now().atOffset(ZoneOffset.UTC));
    /**
     * How many of the coming PUTs to object storage still get 503; object() lowers it by one per
     * PUT and never below zero.
     */
    private final AtomicInteger putFailures = new AtomicInteger();
    /**
     * Keyed by the file_name query value; handle removes the entry on the first matching request,
     * so each hold delays only one request.
     */
    private final Map<String, Semaphore> heldUploadUrls = new ConcurrentHashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        // Built from the port actually bound, so starting with port 0 still yields a usable URL;
        // it must be set before GraphQl is constructed, which receives it.
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.graphQl = new GraphQl(store, baseUrl);
        this.processing = new Processing(store);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the data of the seed file. */
    public static Backend start(int port, Path seedFile) throws IOException {
        Store store = new Store(seedFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(server, store);
        server.createContext("/", backend::handle);
        // A cached pool runs each exchange on its own thread, so a request parked by holdUploadUrl
        // does not block the others.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return backend;
    }

    /** Usage: Backend [port] [seed.json]; defaults 8360 and stubs/backend/seed.json. */
    public static void main(String[] args) throws IOException {
        // With no arguments this is port 8360 and the seed file relative to the working directory.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        Backend backend = start(port, seed);
        System.out.println("Backend listening on " + backend.baseUrl() + " (seed " + seed.toAbsolutePath() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for Record360SDK.baseUrl (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public HttpServer server() {
        return server;
    }

    /** The transactions posted so far, each {"id","user","received_at","draft_id"?,"transaction":{...}}. */
    public List<JsonObject> transactions() {
        // Same monitor the api routes hold, so the list is never read mid-request; deep copies
        // keep callers from changing the store's records.
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject transaction : store.transactions.values()) list.add(transaction.deepCopy());
            return list;
        }
    }

    /** The tasks, each as the store holds it ({"id","name","assignee",...}). */
    public List<JsonObject> tasks() {
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject task : store.tasks.values()) list.add(task.deepCopy());
            return list;
        }
    }

    /** Forgets every login token, as when the backend ends its sessions. */
    public void dropLogins() {
        // Requests that still carry an old token then find no user and get 401, from the api check
        // or from GraphQl.Unauthorized.
        store.tokens.clear();
    }

    /** The bytes stored under an upload path (as in the presigned URL, without its query), or null. */
    public byte[] storedObject(String path) {
        // Keys are decoded paths, as getPath() gives them, so a name with a space is looked up
        // with the space, not %20.
        return store.objects.get(path);
    }

    /** Makes the next count PUTs to object storage answer 503, as during a storage outage; returns how many of an earlier call had not happened yet. */
    public int failNextPuts(int count) {
        // Example: failNextPuts(3), then one PUT, then failNextPuts(0) returns 2.
        return putFailures.getAndSet(count);
    }

    /** Holds the next upload-URL request for the file name until the returned semaphore is released, as a slow reply. */
    public Semaphore holdUploadUrl(String fileName) {
        // A semaphore with no permits: the held request's acquire waits until the caller releases
        // one. A second hold for the same name replaces the first.
        Semaphore hold = new Semaphore(0);
        heldUploadUrls.put(fileName, hold);
        return hold;
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for open exchanges.
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /**
     * Routes are tried in order, and the first match wins; the unprefixed object, file and service
     * paths come before /api/. Unauthorized becomes 401 and any other RuntimeException becomes 422
     * with its message. The exchange is closed in every case.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // The whole request body is read before routing, so every route gets it as bytes.
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Only the API's upload-URL request can be held. A request without file_name looks up
            // the name "null".
            Semaphore held = path.equals("/api/files/upload_url") ? heldUploadUrls.remove(String.valueOf(query.get("file_name"))) : null;
            // Acquiring ignores interrupts, so a held request keeps waiting through stop()'s
            // shutdownNow until its semaphore is released.
            if (held != null) held.acquireUninterruptibly();
            if (path.equals("/graphql/v2") && method.equals("POST")) {
                graphql(exchange, body);
            } else if (path.startsWith("/uploads/") || path.startsWith("/logs/")) {
                object(exchange, method, path, query, body);
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                // Strips "/files/"; normalizing first lets file() reject a path that climbs out of
                // the files folder, and such a request gets 404.
                staticFile(exchange, store.home.resolve("files").resolve(path.substring(7)).normalize());
            } else if (path.startsWith("/attachments/") && method.equals("GET")) {
                // "/attachments/abc" splits into "", "attachments", "abc", so index 2 is the id.
                // "/attachments/" has no third part and throws, which handle answers with 422.
                byte[] data = store.attachments.get(path.split("/")[2]);
                send(exchange, data == null ? 404 : 200, "image/jpeg", data == null ? new byte[0] : data);
            } else if (path.startsWith("/norrilin/")) {
                // Strips "/norrilin" and keeps the slash: "/norrilin/faces/match" becomes
                // "/faces/match".
                norrilin(exchange, path.substring(9), query, body);
            } else if (path.equals("/recall_masters/recalls") && method.equals("GET")) {
                json(exchange, 200, processing.recalls(query.get("vin")));
            } else if (path.startsWith("/api/")) {
                // Strips "/api", so "/api/sessions" is routed as "/sessions".
                api(exchange, method, path.substring(4), query, body);
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (GraphQl.Unauthorized e) {
            error(exchange, 401, "Unauthorized");
        } catch (RuntimeException e) {
            error(exchange, 422, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void graphql(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject request;
        // A one-element array serves as an out parameter: GraphQl.operations puts the uploaded
        // file part into it, and it stays null for a plain JSON request.
        Multipart.Part[] file = new Multipart.Part[1];
        if (contentType != null && contentType.startsWith("multipart/")) {
            request = GraphQl.operations(Multipart.parse(contentType, body), file);
        } else {
            // A body that is not a JSON object throws here, and handle answers 422.
            request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        json(exchange, 200, graphQl.execute(request, authorization, file[0]));
    }

    private void api(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        // Routes are matched as "METHOD /path", for example "POST /sessions".
        String route = method + " " + path;
        // Login and password reset are the only API routes served without a token.
        if (route.equals("POST /sessions")) {
            JsonObject credentials = parse(body).getAsJsonObject("user");
            JsonObject user = store.userBySessionName(str(credentials, "username"));
            // The username is checked before the password and the active state after it, so an
            // unknown user or a wrong password gets 401 before an inactive one can get 403. A
            // missing password compares as the text "null".
            if (user == null || !String.valueOf(str(credentials, "password")).equals(str(user, "password"))) {
                error(exchange, 401, "Invalid credentials");
            } else if (!store.isActive(user)) {
                error(exchange, 403, "User, Company, or Location is not active");
            } else {
                JsonObject reply = new JsonObject();
                reply.addProperty("auth_token", store.newToken(str(user, "id")));
                reply.add("user", legacyUser(user));
                json(exchange, 200, reply);
            }
            return;
        }
        if (route.equals("POST /password_resets")) {
            // The reset body is form-encoded, so the query-string parser reads it; the reply is a
            // bare status, 200 for a known username and 404 otherwise.
            Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
            boolean known = store.userByName(form.get("username")) != null;
            send(exchange, known ? 200 : 404, "application/json", new byte[0]);
            return;
        }
        JsonObject user = store.userForAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
        // Handle turns this into 401.
        if (user == null) throw new GraphQl.Unauthorized();
        // "/assets/42" splits into "", "assets", "42"; the length checks below rely on that
        // leading empty part.
        String[] segments = path.split("/");
        // Holding the store for the whole route keeps each request's reads and writes together,
        // such as the nonce search and the insert in postTransaction.
        synchronized (store) {
            if (route.equals("GET /assets/find")) {
                JsonObject asset = store.assets.get(query.get("reference_number"));
                if (asset == null) error(exchange, 404, "Not found");
                else json(exchange, 200, assetResponse(asset));
            } else if (route.equals("POST /assets")) {
                JsonObject request = parse(body);
                String reference = str(request, "reference_number");
                if (reference == null || reference.isEmpty()) throw new IllegalArgumentException("reference_number is missing");
                JsonObject asset = store.assets.get(reference);
                boolean created = asset == null;
                if (created) {
                    asset = new JsonObject();
                    asset.addProperty("id", store.newId());
                    asset.addProperty("reference_number", reference);
                    store.assets.put(reference, asset);
                }
                // POST replaces "extended" as a whole, while PATCH below merges key by key.
                if (request.has("extended") && !request.get("extended").isJsonNull()) asset.add("extended", request.get("extended"));
                json(exchange, created ? 201 : 200, assetResponse(asset));
            } else if (method.equals("PATCH") && segments.length == 3 && segments[1].equals("assets")) {
                JsonObject asset = assetById(segments[2]);
                if (asset == null) {
                    error(exchange, 404, "Not found");
                } else {
                    // Merge example: stored {"a":1,"b":2} and update {"b":3} give {"a":1,"b":3}.
                    // An update whose "extended" is not an object leaves the stored value as it
                    // was.
                    JsonObject extended = asset.has("extended") ? asset.getAsJsonObject("extended") : new JsonObject();
                    JsonObject update = parse(body);
                    if (update.has("extended") && update.get("extended").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : update.getAsJsonObject("extended").entrySet()) extended.add(e.getKey(), e.getValue());
                    }
                    asset.add("extended", extended);
                    json(exchange, 200, assetResponse(asset));
                }
            } else if (route.equals("POST /transactions")) {
                postTransaction(exchange, user, null, parse(body));
            } else if (method.equals("PUT") && segments.length == 3 && segments[1].equals("transactions")) {
                // PUT only overwrites a transaction that already exists; an unknown id is 404, not
                // a new record.
                if (!store.transactions.containsKey(segments[2])) error(exchange, 404, "Not found");
                else postTransaction(exchange, user, segments[2], parse(body));
            } else if (route.equals("GET /transactions")) {
                JsonArray list = new JsonArray();
                // transactions() takes the store's monitor again; Java monitors are reentrant, so
                // this does not block.
                for (JsonObject transaction : transactions()) list.add(transaction);
                JsonObject reply = new JsonObject();
                reply.add("transactions", list);
                json(exchange, 200, reply);
            } else if (route.equals("GET /files/upload_url")) {
                String name = required(query, "file_name");
                // Both parts are percent-encoded for the URL; uploadUrl decodes them again for the
                // storage key.
                uploadUrl(exchange, "/uploads/" + segment(required(query, "nonce")) + "/" + segment(name));
            } else if (route.equals("GET /logs/upload_url")) {
                // Log uploads live under the user's own id, so one user's names cannot reach
                // another user's keys.
                uploadUrl(exchange, "/logs/" + str(user, "id") + "/" + segment(required(query, "file_name")));
            } else if (route.equals("POST /logs")) {
                JsonObject log = parse(body);
                // Built from the decoded name, to match the key the PUT stored under.
                String stored = "/logs/" + str(user, "id") + "/" + str(log, "file_name");
                // The log record is accepted only after its file is in storage; its size is taken
                // from the stored bytes.
                if (!store.objects.containsKey(stored)) {
                    error(exchange, 422, "Log file was not uploaded");
                } else {
                    log.addProperty("user", str(user, "id"));
                    log.addProperty("device_id", exchange.getRequestHeaders().getFirst("X-Device-Id"));
                    log.addProperty("size", store.objects.get(stored).length);
                    store.supportLogs.add(log);
                    send(exchange, 201, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                }
            } else if (method.equals("GET") && segments.length == 3 && segments[1].equals("workflows")) {
                JsonObject workflow = store.workflowByVersion(segments[2]);
                if (workflow == null) {
                    error(exchange, 404, "Not found");
                } else {
                    JsonObject reply = new JsonObject();
                    reply.add("workflow", legacyWorkflow(workflow));
                    json(exchange, 200, reply);
                }
            } else if (method.equals("GET") && segments.length == 3 && segments[1].equals("form_templates")) {
                formTemplate(exchange, segments[2]);
            } else if (method.equals("GET") && segments.length == 3 && segments[1].equals("ext")) {
                search(exchange, segments[2], query.get("search"));
            } else {
                error(exchange, 404, "Not found");
            }
        }
    }

    private void postTransaction(HttpExchange exchange, JsonObject user, String draftId, JsonObject body) throws IOException {
        JsonObject transaction = body.getAsJsonObject("transaction");
        if (transaction == null) throw new IllegalArgumentException("transaction is missing");
        String nonce = str(transaction, "nonce");
        String id = draftId;
        // The whole loop runs even after a match, but only the first stored transaction with the
        // nonce sets id. A PUT keeps its draftId and skips the search.
        for (JsonObject stored : store.transactions.values()) {
            // A post repeated after a lost reply carries the same nonce: it updates the first one.
            if (id == null && nonce != null && nonce.equals(str(stored.getAsJsonObject("transaction"), "nonce"))) id = str(stored, "id");
        }
        // Neither a draft id nor a matching nonce: the post is new.
        if (id == null) id = store.newId();
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("user", str(user, "id"));
        record.addProperty("received_at", Store.now());
        record.add("transaction", transaction);
        // The record replaces any earlier one under this id, with a fresh received_at.
        store.transactions.put(id, record);
        JsonObject asset = assetById(str(transaction, "asset_id"));
        if (asset != null) {
            boolean draft = isDraft(transaction);
            // A draft's modules go under the draft_ keys and leave the final modules alone.
            asset.add(draft ? "draft_workflow_modules" : "workflow_modules", transaction.get("workflow_modules"));
            if (draft) {
                asset.addProperty("draft_id", id);
                asset.addProperty("draft_workflow_id", str(transaction, "workflow_id"));
            } else if (id.equals(str(asset, "draft_id"))) {
                asset.remove("draft_id");
                asset.remove("draft_workflow_id");
                asset.remove("draft_workflow_modules");
            }
            // Set for drafts and final posts alike.
            asset.addProperty("workflow_version", str(transaction, "workflow_id"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        JsonObject wrapper = new JsonObject();
        wrapper.add("transaction", reply);
        // 201 for every POST, including a repeat matched by nonce; 200 for a PUT.
        json(exchange, draftId == null ? 201 : 200, wrapper);
    }

    /** A presigned URL for the path; the size of what is already stored there, and no URL when it is. */
    private void uploadUrl(HttpExchange exchange, String rawPath) throws IOException {
        // HttpExchange decodes paths, so the later PUT arrives with the decoded form. Storing that
        // form makes the two match: "a%20b.jpg" is keyed as "a b.jpg", and the URL keeps the
        // encoded text.
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        byte[] stored = store.objects.get(path);
        JsonObject reply = new JsonObject();
        // When the object is already there, the client gets its size and no URL, so it can skip
        // the upload.
        if (stored == null) {
            // A random 32-hex-digit token, mapped to the one path it may write.
            String signature = UUID.randomUUID().toString().replace("-", "");
            store.signatures.put(signature, path);
            reply.addProperty("upload_url", baseUrl + rawPath + "?signature=" + signature);
            reply.addProperty("size", 0);
        } else {
            reply.addProperty("size", stored.length);
        }
        json(exchange, 200, reply);
    }

    /** Object storage: PUT needs the presigned signature; HEAD and GET answer the stored bytes. */
    private void object(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        if (method.equals("PUT")) {
            // Checked before the signature, so even a correctly signed PUT fails during a
            // simulated outage. With 2 set, the first two PUTs get 503 and the third goes on.
            if (putFailures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                error(exchange, 503, "Service unavailable");
                return;
            }
            // The signature must map to exactly this path; a missing or unknown one gets 403.
            // Signatures stay after use, so the same URL can write again and overwrite.
            if (!path.equals(store.signatures.get(String.valueOf(query.get("signature"))))) {
                error(exchange, 403, "Signature does not match");
                return;
            }
            store.objects.put(path, body);
            // The ETag is the content hash in hex, in quotes, so equal bytes give equal tags.
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] stored = store.objects.get(path);
        if (stored == null) {
            error(exchange, 404, "Not found");
        } else if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(stored.length));
            // -1 sends headers only, as HEAD requires, with the stored length announced by hand.
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("GET")) {
            send(exchange, 200, "application/octet-stream", stored);
        } else {
            error(exchange, 405, "Method not allowed");
        }
    }

    /** Form templates: the PDF or its field JSON (by the Accept header), with Last-Modified and 304. */
    private void formTemplate(HttpExchange exchange, String id) throws IOException {
        JsonObject template = store.formTemplates.get(id);
        if (template == null) {
            error(exchange, 404, "Not found");
            return;
        }
        // A template's own updated_at wins; otherwise the server's start time is used.
        String modified = str(template, "updated_at") != null ? str(template, "updated_at") : started;
        exchange.getResponseHeaders().set("Last-Modified", modified);
        // An exact text match with the header, not a date comparison: any other string, even a
        // later date, gets the full reply.
        if (modified.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since"))) {
            exchange.sendResponseHeaders(304, -1);
            return;
        }
        // A missing Accept header becomes "null", which has no "pdf", so the field JSON is sent.
        String accept = String.valueOf(exchange.getRequestHeaders().getFirst("Accept"));
        if (accept.contains("pdf")) {
            // The template's "file" is resolved inside the files folder, and file() sends 404 if
            // it leaves that folder or does not exist.
            file(exchange, store.home.resolve("files").resolve(str(template, "file")).normalize(), "application/pdf");
        } else {
            json(exchange, 200, template.has("fields") ? template.getAsJsonObject("fields") : new JsonObject());
        }
    }

    /** Autocomplete, as {"results": ...}: asset reference numbers with their ids ({"TRK-1001": "1001"}), e-mail addresses as an array. */
    private void search(HttpExchange exchange, String kind, String search) throws IOException {
        // No search text becomes "", which every reference and address contains, so all results
        // are returned. Matching ignores case.
        String part = search == null ? "" : search.toLowerCase();
        JsonObject reply = new JsonObject();
        if (kind.equals("assets")) {
            JsonObject results = new JsonObject();
            for (JsonObject asset : store.assets.values()) {
                String reference = str(asset, "reference_number");
                if (reference.toLowerCase().contains(part)) results.addProperty(reference, str(asset, "id"));
            }
            reply.add("results", results);
        } else if (kind.equals("emails")) {
            JsonArray results = new JsonArray();
            for (JsonObject user : store.users.values()) {
                String email = str(user, "email");
                // Users without an e-mail address are skipped.
                if (email != null && email.toLowerCase().contains(part)) results.add(email);
            }
            reply.add("results", results);
        } else {
            error(exchange, 404, "Not found");
            return;
        }
        json(exchange, 200, reply);
    }

    private void norrilin(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (path.equals("/documents/process")) {
            // Facial images are requested only when the parameter is exactly "true".
            json(exchange, 200, processing.processLicense(Multipart.parse(contentType, body), "true".equals(query.get("getFacialImage"))));
        } else if (path.equals("/faces/match")) {
            json(exchange, 200, processing.facialMatch(Multipart.parse(contentType, body)));
        } else if (path.equals("/watchlist/check")) {
            json(exchange, 200, processing.ofacCheck(parse(body)));
        } else {
            error(exchange, 404, "Not found");
        }
    }

    /**
     * Assets are keyed by reference number, so finding one by id scans them all; a null id finds
     * nothing.
     */
    private JsonObject assetById(String id) {
        for (JsonObject asset : store.assets.values()) {
            if (id != null && id.equals(str(asset, "id"))) return asset;
        }
        return null;
    }

    private JsonObject assetResponse(JsonObject asset) {
        JsonObject reply = new JsonObject();
        JsonObject a = new JsonObject();
        a.addProperty("asset_id", str(asset, "id"));
        a.addProperty("external_id", str(asset, "reference_number"));
        // The extended object is sent as a JSON string, not as a nested object.
        if (asset.has("extended")) a.addProperty("asset_extended_json", asset.get("extended").toString());
        // The asset's inspections that are not drafts, oldest first: the seed's, then each one received.
        List<JsonObject> inspections = new ArrayList<>();
        if (asset.has("inspection")) inspections.add(asset.getAsJsonObject("inspection"));
        for (JsonObject record : store.transactions.values()) {
            JsonObject transaction = record.getAsJsonObject("transaction");
            if (str(asset, "id").equals(str(transaction, "asset_id")) && !isDraft(transaction)) inspections.add(transaction);
        }
        JsonObject last = null;
        for (JsonObject inspection : inspections) {
            last = inspection;
            // An update (no check-in state) leaves the record as it was.
            if (str(inspection, "check_in") != null) a.addProperty("is_check_in", inspection.get("check_in").getAsBoolean());
        }
        // Media and form answers come from the latest inspection only.
        if (last != null) {
            a.add("photos", media(last, "photos", "image"));
            a.add("videos", media(last, "videos", "video"));
            a.add("signatures", media(last, "signatures", "image"));
            if (last.has("notations") && last.get("notations").isJsonObject()) a.addProperty("asset_form_json", answered(last.getAsJsonObject("notations")).toString());
        }
        reply.add("asset", a);
        if (asset.has("draft_id")) {
            // The draft view copies the asset as built so far and adds the draft id.
            JsonObject draft = a.deepCopy();
            draft.addProperty("draft_id", str(asset, "draft_id"));
            reply.add("draft_asset", draft);
            reply.add("draft_workflow_modules", asset.get("draft_workflow_modules"));
            reply.addProperty("draft_workflow_id", str(asset, "draft_workflow_id"));
        }
        // A missing value is added as JSON null, so the key is always present.
        reply.add("workflow_modules", asset.get("workflow_modules"));
        reply.addProperty("workflow_version", str(asset, "workflow_version"));
        // Without an inspection, or without an archive status on the latest one, the status is
        // "active".
        reply.addProperty("transaction_archive_status", last != null && last.has("archive_status") ? str(last, "archive_status") : "active");
        return reply;
    }

    /** An inspection's photos, videos or signatures as the asset reply carries them: the uploaded file's URL and size, the time, the tag and the signer. */
    private JsonArray media(JsonObject inspection, String kind, String fileKey) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(inspection, kind)) {
            JsonObject item = element.getAsJsonObject();
            // The storage key uses the raw names, since the store holds decoded paths; the URL
            // below encodes each part.
            String path = "/uploads/" + str(inspection, "nonce") + "/" + str(item, fileKey);
            JsonObject m = new JsonObject();
            m.addProperty("url", baseUrl + "/uploads/" + segment(str(inspection, "nonce")) + "/" + segment(str(item, fileKey)));
            m.addProperty("created_at", str(item, "created_at"));
            // byte_size appears only once the file has been uploaded.
            if (store.objects.containsKey(path)) m.addProperty("byte_size", store.objects.get(path).length);
            // The app reads a present null as a value, so a missing tag or signer is left out.
            if (str(item, "notation") != null) m.addProperty("notation", str(item, "notation"));
            if (str(item, "name") != null) m.addProperty("name", str(item, "name"));
            list.add(m);
        }
        return list;
    }

    /** A copy of {@code answers} without the ones that arrived null, at any depth. */
    private static JsonObject answered(JsonObject answers) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> answer : answers.entrySet()) {
            JsonElement value = answer.getValue();
            if (!value.isJsonNull()) copy.add(answer.getKey(), value.isJsonObject() ? answered(value.getAsJsonObject()) : value);
        }
        return copy;
    }

    private static boolean isDraft(JsonObject transaction) {
        // Gson's getAsBoolean also reads the string "true" as true; a missing, null or
        // non-primitive draft field means a final transaction.
        return transaction.has("draft") && transaction.get("draft").isJsonPrimitive() && transaction.get("draft").getAsBoolean();
    }

    private JsonObject legacyUser(JsonObject user) {
        // The location's id and updatedAt are read even when the location has no workflow; the
        // workflow is added only when the store knows it.
        JsonObject location = store.locationOf(user);
        JsonObject l = new JsonObject();
        l.addProperty("id", str(location, "id"));
        l.addProperty("updated_at", str(location, "updatedAt"));
        JsonObject workflow = store.workflows.get(str(location, "workflow"));
        if (workflow != null) l.add("workflow", legacyWorkflow(workflow));
        JsonObject u = new JsonObject();
        u.addProperty("id", str(user, "id"));
        u.addProperty("username", str(user, "username"));
        u.add("location", l);
        return u;
    }

    private JsonObject legacyWorkflow(JsonObject workflow) {
        JsonObject w = new JsonObject();
        w.addProperty("id", str(workflow, "id"));
        w.add("template", store.template(workflow, baseUrl));
        return w;
    }

    private static String required(Map<String, String> query, String key) {
        String value = query.get(key);
        // An empty value counts as missing; the exception becomes a 422 reply in handle.
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(key + " is missing");
        return value;
    }

    private static String segment(String text) {
        // URLEncoder uses form encoding, where a space becomes '+'. Paths need %20, and a literal
        // '+' is already %2B, so "a b+c" gives "a%20b%2Bc".
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        // A key without '=' maps to "", and a repeated key keeps its last value: "a=1&b&a=2" gives
        // a=2 and b="".
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject parse(byte[] body) {
        JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        // Malformed JSON also throws a RuntimeException, so both cases reach the client as 422.
        if (!element.isJsonObject()) throw new IllegalArgumentException("A JSON object is expected");
        return element.getAsJsonObject();
    }

    private void file(HttpExchange exchange, Path file, String type) throws IOException {
        // Paths are expected normalized; one that leaves the files folder, or is not a regular
        // file, gets 404.
        if (!file.startsWith(store.home.resolve("files")) || !Files.isRegularFile(file)) {
            error(exchange, 404, "Not found");
        } else {
            send(exchange, 200, type, Files.readAllBytes(file));
        }
    }

    /** A file as a static file server sends it: Last-Modified from the file, 304 when If-Modified-Since names that time. */
    private void staticFile(HttpExchange exchange, Path file) throws IOException {
        if (file.startsWith(store.home.resolve("files")) && Files.isRegularFile(file)) {
            // Seconds only, as HTTP dates carry, so the header a client echoes back matches
            // exactly.
            String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(Files.getLastModifiedTime(file).toInstant().atOffset(ZoneOffset.UTC).withNano(0));
            exchange.getResponseHeaders().set("Last-Modified", modified);
            if (modified.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since"))) {
                exchange.sendResponseHeaders(304, -1);
                return;
            }
        }
        // A path outside the folder, or a missing file, gets no Last-Modified here, and file()
        // answers 404.
        file(exchange, file, "application/octet-stream");
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        // Every error body has the same shape: {"error": message}.
        json(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // HEAD, 204 and 304 replies must not carry a body, so -1 sends headers only, with the
        // body's length put in Content-Length by hand.
        if (exchange.getRequestMethod().equals("HEAD") || status == 204 || status == 304) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        // For HttpServer a length of 0 means chunked, so an empty body is sent as -1, meaning no
        // body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
