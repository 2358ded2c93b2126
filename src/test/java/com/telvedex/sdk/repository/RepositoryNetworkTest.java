/*
 * Runs the repositories' suspend calls against an in-process JDK HttpServer on a free loopback
 * port. Its single handler records each request's JSON body and Authorization header, then replies
 * with whatever the current test's answer function builds from that request. Each test sets answer
 * before calling the repository through run, then checks the parsed result and the recorded
 * variables. A new server starts for every test, and the SDK base URL points at it before the
 * GraphQL API is generated.
 */
package com.telvedex.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.network.ApiGenerator;
import com.telvedex.sdk.network.CommentsResponse;
import com.telvedex.sdk.network.GetAllTasksResponse;
import com.telvedex.sdk.network.LocationV2Response;
import com.telvedex.sdk.network.Record360GraphQLApi;
import com.telvedex.sdk.network.UserResponseV2Object;
import com.telvedex.sdk.utils.GraphQLNode;

import io.github.wax911.library.model.request.QueryContainerBuilder;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The repositories against a local GraphQL server that answers from the request it receives. The
 * query files are read from the class path (assets/graphql), as the converter does without a
 * Context.
 */
public class RepositoryNetworkTest {

    private HttpServer server;
    /**
     * Guarded by the requests lock because the server's handler thread writes them; the same index
     * in both lists belongs to the same request.
     */
    private final List<JsonObject> requests = new ArrayList<>();
    private final List<String> authorizations = new ArrayList<>();
    /**
     * Built by each test from the incoming request, often echoing a variable back to show it was
     * sent.
     */
    private Function<JsonObject, String> answer;
    private Record360GraphQLApi api;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; the repositories post their GraphQL queries here.
        server.createContext("/graphql/v2", exchange -> {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (requests) {
                requests.add(request);
                authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            }
            // The reply length is counted in encoded bytes, so the declared content length fits
            // non-ASCII text too.
            byte[] body = answer.apply(request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Always status 200: GraphQL failures travel in the body's errors array, as the error
            // tests send them.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Must be set before the API is generated so the client is built for this server's port.
        Record360SDK.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        api = ApiGenerator.createRecord360GraphQLService(Record360GraphQLApi.class, "device-1", null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // Bridges into a Kotlin suspend function: the lambda hands the coroutine's continuation to
        // call, and runBlocking waits for the result. Any exception the call throws comes out of
        // run, which the error tests catch.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    private static JsonObject variables(JsonObject request) {
        // Requests carry their arguments in the "variables" object, which the assertions inspect.
        return request.getAsJsonObject("variables");
    }

    private static String task(String id, String name) {
        // Builds task JSON with id and name inserted unescaped. It has a fixed assignee, location
        // and unit, plus one creation activity.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"status\":\"idle\",\"highPriority\":true,"
                + "\"assignee\":{\"id\":\"3\",\"email\":\"ann@example.com\",\"name\":\"Ann\"},"
                + "\"location\":{\"id\":\"5\",\"name\":\"Depot\"},\"unit\":{\"id\":\"11\",\"externalId\":\"U-11\"},"
                + "\"activities\":{\"nodes\":[{\"createdAt\":\"2020-01-01T00:00:00.000Z\",\"event\":\"created\"}]}}";
    }

    @Test
    public void signInSendsTheCredentialsAndBuildsTheUser() throws Exception {
        // The returned user's name echoes the username that was sent, so a wrong variable would
        // show.
        answer = request -> "{\"data\":{\"authenticate\":{\"token\":\"tok-1\",\"user\":{\"id\":\"42\",\"role\":\"admin\",\"name\":\""
                + variables(request).get("username").getAsString() + "\",\"active\":true,"
                + "\"enabledFeatures\":[\"dashboard_feature_task_assignment\"],"
                + "\"location\":{\"id\":\"5\",\"name\":\"Depot\",\"updatedAt\":\"2020-01-01\",\"active\":true},"
                + "\"company\":{\"id\":\"9\",\"industry\":\"rental\",\"demo\":false}}}}}";
        UserRepository repository = new UserRepository(new Gson(), api);

        com.telvedex.sdk.model.User user = run(c -> repository.authenticate("ann", "secret", c));

        assertNotNull(user);
        JsonObject request = requests.get(0);
        assertTrue(request.get("query").getAsString().contains("mutation UserAuthenticate"));
        assertEquals("ann", variables(request).get("username").getAsString());
        assertEquals("secret", variables(request).get("password").getAsString());
        // Sign-in is sent with no Authorization header.
        assertNull(authorizations.get(0));
    }

    private int signInErrorCode(String message) throws Exception {
        // Answers with null data and one error carrying the given message; the code is read from
        // the UserRepoError the call throws.
        answer = request -> "{\"data\":null,\"errors\":[{\"message\":\"" + message + "\"}]}";
        UserRepository repository = new UserRepository(new Gson(), api);
        try {
            run(c -> repository.authenticate("ann", "wrong", c));
        } catch (Throwable error) {
            return ((UserRepository.UserRepoError) error).getErrorCode();
        }
        // Reached only if sign-in did not throw, and fail ends the test there, so the -1 is never
        // returned.
        fail("no error");
        return -1;
    }

    @Test
    public void signInErrorsMapToCodes() throws Exception {
        // Messages map to codes: bad credentials give 401, either inactive message gives 403, and
        // anything else gives 500.
        assertEquals(401, signInErrorCode("Invalid credentials"));
        assertEquals(403, signInErrorCode("User or Company is not active"));
        assertEquals(403, signInErrorCode("User, Company, or Location is not active"));
        assertEquals(500, signInErrorCode("Something else"));
    }

    @Test
    public void taskDetailIsReadWithTheToken() throws Exception {
        // Echoes the requested id, so the result id proves "77" was sent.
        answer = request -> "{\"data\":{\"task\":" + task(variables(request).get("id").getAsString(), "Fix door") + "}}";
        TasksRepository repository = new TasksRepository(api);

        GetAllTasksResponse.TaskResponse task = run(c -> repository.getTaskDetail("77", "Token abc", c));

        assertEquals("77", task.id);
        assertEquals("Fix door", task.name);
        assertEquals(Boolean.TRUE, task.isHighPriority);
        assertEquals("Ann", task.assignee.name);
        // The token string goes into the Authorization header exactly as passed.
        assertEquals("Token abc", authorizations.get(0));
        assertTrue(requests.get(0).get("query").getAsString().contains("query GetTaskDetail"));
    }

    @Test
    public void createTaskSendsItsVariables() throws Exception {
        // The task name in the reply echoes the name variable.
        answer = request -> "{\"data\":{\"taskCreate\":{\"task\":" + task("100", variables(request).get("name").getAsString()) + "}}}";
        TasksRepository repository = new TasksRepository(api);

        GetAllTasksResponse.TaskResponse task = run(c -> {
            try {
                return repository.createTask(3, "desc", "2020-02-02", 5, "New task", 1, -1, "Token abc", c);
            } catch (TasksRepository.TaskRepoError error) {
                throw new AssertionError(error);
            }
        });

        assertEquals("100", task.id);
        assertEquals("New task", task.name);
        JsonObject sent = variables(requests.get(0));
        // Ids passed as ints are sent as strings, while priority stays a number.
        assertEquals("3", sent.get("assignee").getAsString());
        assertEquals("5", sent.get("location").getAsString());
        assertEquals(1, sent.get("priority").getAsInt());
        assertTrue(!sent.has("unit"));
    }

    @Test
    public void updateSendsClearedFieldsAsNull() throws Exception {
        answer = request -> "{\"data\":{\"taskUpdate\":{\"task\":" + task("77", "Fix door") + "}}}";
        TasksRepository repository = new TasksRepository(api);
        // The original is parsed from the same JSON the server returns, so its location is 5 and
        // its name is "Fix door".
        GetAllTasksResponse.TaskResponse original = new Gson().fromJson(task("77", "Fix door"), GetAllTasksResponse.TaskResponse.class);

        QueryContainerBuilder params = repository.getUpdateTaskQueryParams(original, "Fix door", "completed", null, null, true, -1, 5, 11);
        run(c -> repository.updateTask(params, "Token abc", c));

        JsonObject sent = variables(requests.get(0));
        // Only changes are sent. The status changed, so it is sent; -1 clears the assignee, sent
        // as explicit null; location 5 and the unchanged name match the original and are left out.
        assertEquals("77", sent.get("id").getAsString());
        assertEquals("completed", sent.get("status").getAsString());
        assertTrue(sent.has("assignee"));
        assertTrue(sent.get("assignee").isJsonNull());
        assertTrue(!sent.has("location"));
        assertTrue(!sent.has("taskName"));
    }

    @Test
    public void completionToggleFlipsTheStatus() {
        TasksRepository repository = new TasksRepository(api);
        // Without a task id no parameters are built.
        assertNull(repository.getUpdateCompletionQueryParams(null, true));
        assertNotNull(repository.getUpdateCompletionQueryParams("7", true));
    }

    @Test
    public void commentIsCreatedOnTheTask() throws Exception {
        answer = request -> "{\"data\":{\"commentCreate\":{\"comment\":{\"id\":\"c1\",\"body\":\""
                + variables(request).get("body").getAsString() + "\"}}}}";
        TasksRepository repository = new TasksRepository(api);

        CommentsResponse.CommentObject comment = run(c -> repository.createComment("77", "Looks good", "Token abc", c));

        assertEquals("c1", comment.id);
        assertEquals("Looks good", comment.body);
        // The comment targets the task id given.
        assertEquals("77", variables(requests.get(0)).get("targetId").getAsString());
    }

    @Test
    public void taskErrorsBecomeRepoErrors() throws Exception {
        // An errors array with no data at all.
        answer = request -> "{\"errors\":[{\"message\":\"Forbidden\"}]}";
        TasksRepository repository = new TasksRepository(api);
        try {
            run(c -> repository.getTaskDetail("77", "Token abc", c));
        } catch (Throwable error) {
            // Task errors surface as TaskRepoError with code 500, keeping the server's message.
            assertEquals(500, ((TasksRepository.TaskRepoError) error).getErrorCode());
            assertEquals("Forbidden", ((TasksRepository.TaskRepoError) error).getError().getMessage());
            return;
        }
        fail("no error");
    }

    @Test
    public void locationsAndAssigneesAreListed() throws Exception {
        // One answer serves both calls, branching on the query text.
        answer = request -> request.get("query").getAsString().contains("GetLocations")
                ? "{\"data\":{\"locations\":{\"edges\":[{\"node\":{\"id\":\"5\",\"name\":\""
                        + variables(request).get("name").getAsString() + " Depot\"}}]}}}"
                : "{\"data\":{\"users\":{\"edges\":[{\"node\":{\"id\":\"3\",\"name\":\"Ann\"}},{\"node\":{\"id\":\"4\",\"name\":\"Bob\"}}]}}}";

        ArrayList<GraphQLNode<LocationV2Response>> locations = run(c -> {
            try {
                return new LocationRepository(api).getLocationListForCompany(9, "North", "Token abc", c);
            } catch (LocationRepository.LocationRepoError error) {
                throw new AssertionError(error);
            }
        });
        ArrayList<GraphQLNode<UserResponseV2Object>> users = run(c -> new UserRepository(new Gson(), api).getUserListForLocation(5, "A", "Token abc", c));

        assertEquals(1, locations.size());
        assertEquals("North Depot", locations.get(0).getNode().getName());
        // The company is sent as a one-element array, and a page size of 50 goes with it.
        assertEquals(9, variables(requests.get(0)).getAsJsonArray("company").get(0).getAsInt());
        assertEquals(50, variables(requests.get(0)).get("first").getAsInt());
        assertEquals(2, users.size());
        assertEquals("Bob", users.get(1).getNode().name);
        // Index 1 is the user query, since the two calls run one after the other.
        assertEquals(5, variables(requests.get(1)).getAsJsonArray("location").get(0).getAsInt());
        assertEquals("A", variables(requests.get(1)).get("fullName").getAsString());
    }
}
