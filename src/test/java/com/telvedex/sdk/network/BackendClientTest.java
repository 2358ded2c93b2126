/*
 * Runs the app's own network clients against a backend started in-process for each test from a
 * seed file. Setup points the SDK's base URL at it and builds a GraphQL client and a REST client
 * that use the app's Gson. Repository calls are Kotlin suspend functions, so they are driven from
 * Java through run, and their failures keep their original types. The tests cover sign-in, the
 * task lifecycle, a photo upload followed by posting its transaction, and the licence scan, OFAC
 * and recall services.
 */
package com.telvedex.sdk.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.repository.TasksRepository;
import com.telvedex.sdk.repository.UserRepository;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's own clients (ApiGenerator, the repositories, UploadTask) against the local backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    private Backend backend;
    private Gson gson;
    private Record360GraphQLApi graphQLApi;
    private Record360Api api;

    @Before
    public void startBackend() throws Throwable {
        // Port 0 lets the system pick a free port, and the real address is read back through
        // baseUrl.
        backend = Backend.start(0, Paths.get("stubs/backend/seed.json"));
        // The static base URL is pointed at this run's backend before any client is built.
        Record360SDK.baseUrl = backend.baseUrl();
        // Calls the generated factory directly to get the Gson that the app's injection provides,
        // deserializers included.
        gson = GsonModule_Factory.provideGson(new GsonModule());
        graphQLApi = ApiGenerator.createRecord360GraphQLService(Record360GraphQLApi.class, "device-1", null);
        api = ApiGenerator.createRecord360Service(Record360Api.class, gson, "device-1", "com.telvedex.app");
    }

    @After
    public void stopBackend() {
        // Stopping in @After frees the port and the backend's state even when a test fails.
        backend.stop();
    }

    /** A suspend call of a repository, made from Java (the repositories declare checked Kotlin errors). */
    private interface Call<T> {
        /**
         * The Java view of a Kotlin suspend function: it takes the continuation and returns either
         * the result or the suspension marker.
         */
        Object invoke(Continuation<? super T> continuation) throws Throwable;
    }

    private static <T> T run(Call<T> call) throws Throwable {
        // runBlocking holds this thread until the call completes; the lambda is the coroutine
        // body, given its scope and continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.invoke(continuation);
            } catch (Throwable t) {
                // The coroutine body may not throw checked exceptions, so sneaky rethrows the
                // throwable unwrapped, and tests can catch UserRepoError by its own type.
                throw sneaky(t);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }

    private User signIn() throws Throwable {
        UserRepository users = new UserRepository(gson, graphQLApi);
        // These credentials must match a user in the seed file.
        return run(c -> users.authenticate("ann@harbor.example", "harbor-ann-1", c));
    }

    @Test
    public void signInChecksThePassword() throws Throwable {
        User user = signIn();
        assertNotNull(user);
        assertEquals("Ann Lee", user.getUsername());
        assertEquals("21", user.getWorkflowId());
        assertNotNull(user.getTemplate());
        // The token carries the "Token " prefix and is passed unchanged to the REST calls below.
        assertTrue(user.getHttpAuthToken().startsWith("Token "));

        UserRepository users = new UserRepository(gson, graphQLApi);
        try {
            run(c -> users.authenticate("ann@harbor.example", "not-her-password", c));
            fail("signed in with a wrong password");
        } catch (UserRepository.UserRepoError error) {
            // A wrong password surfaces as the repository's own error carrying HTTP status 401.
            assertEquals(401, error.getErrorCode());
        }
        // The legacy REST sign-in refuses it too, and a made-up token is refused.
        try {
            api.login(new UserRequest("ann@harbor.example", "not-her-password")).blockingFirst();
            fail("signed in with a wrong password");
        } catch (RuntimeException error) {
            // A failed Rx call rethrows as a RuntimeException on blockingFirst; its message must
            // mention 401 and is shown if the assertion fails.
            assertTrue(String.valueOf(error.getMessage()), String.valueOf(error.getMessage()).contains("401"));
        }
        try {
            api.getWorkflow("Token made-up", "21").blockingFirst();
            fail("a made-up token was accepted");
        } catch (RuntimeException error) {
            assertTrue(String.valueOf(error.getMessage()).contains("401"));
        }
        // The token from sign-in is accepted by the same endpoint that refused the made-up one.
        assertNotNull(api.getWorkflow(user.getHttpAuthToken(), "21").blockingFirst());
    }

    @Test
    public void taskRoundTrip() throws Throwable {
        String token = signIn().getHttpAuthToken();
        TasksRepository tasks = new TasksRepository(graphQLApi);

        GetAllTasksResponse.TaskResponse created = run(c -> tasks.createTask(43, "Check the tyre pressure", "2030-05-01T12:00:00.000Z", 5,
                "Tyre pressure", 1, 1002, token, c));
        assertNotNull(created.id);
        assertEquals("Bo Grant", created.assignee.name);
        assertEquals("TRK-1002", created.unit.externalId);
        assertEquals(Boolean.TRUE, created.isHighPriority);

        List<GetAllTasksResponse.TaskResponse> listed = run(c -> tasks.getTasks(token, null, c));
        boolean found = false;
        // Using |= keeps found true once any listed task has the new id.
        for (GetAllTasksResponse.TaskResponse task : listed) found |= task.id.equals(created.id);
        assertTrue(found);

        GetAllTasksResponse.TaskResponse completed = run(c -> tasks.updateTask(tasks.getUpdateCompletionQueryParams(created.id, false), token, c));
        assertEquals("completed", completed.status);
        // Every other field is copied from the completed task, and the reply comes back with no
        // unit.
        GetAllTasksResponse.TaskResponse renamed = run(c -> tasks.updateTask(tasks.getUpdateTaskQueryParams(completed, "Tyres and wipers",
                completed.status, completed.description, completed.dueBy, completed.isHighPriority, 43, 5, -1), token, c));
        assertEquals("Tyres and wipers", renamed.name);
        assertEquals(null, renamed.unit);

        CommentsResponse.CommentObject comment = run(c -> tasks.createComment(created.id, "Done at noon", token, c));
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        AttachmentsResponse.AttachmentObject attachment = run(c -> tasks.createAttachment(comment.id, token, "tyre.jpg", jpeg, c));
        assertEquals("tyre.jpg", attachment.filename);
        GetAllTasksResponse.TaskResponse detail = run(c -> tasks.getTaskDetail(created.id, token, c));
        assertEquals("Tyres and wipers", detail.name);
        assertEquals("Done at noon", detail.commentsResponse.comments.get(0).body);
        // The detail nests the comment and its attachment, and the URL must match the one returned
        // when the attachment was created.
        assertEquals(attachment.url, detail.commentsResponse.comments.get(0).attachmentsResponse.attachments.get(0).url);
    }

    @Test
    public void uploadStoresTheFileAndTheTransaction() throws Throwable {
        User user = signIn();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("backend-client-test").build());
        RealmManager realmManager = new RealmManager(RuntimeEnvironment.getApplication(),
                new StorageManager(RuntimeEnvironment.getApplication()));

        File photoFile = File.createTempFile("photo", ".jpg");
        // Each byte is its index cast to a byte, so the pattern repeats every 256 bytes and any
        // truncation or shift fails the comparison at the end.
        byte[] bytes = new byte[20_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(photoFile.toPath(), bytes);
        Photo photo = new Photo();
        photo.setUrl("file://" + photoFile.getAbsolutePath());
        photo.setCoordinates(47.6, -122.3);
        photo.setCreatedAt("2026-12-15T10:00:00");
        Transaction transaction = new Transaction();
        transaction.setReferenceNumber("TRK-1001");
        transaction.setWorkflowId("21");
        transaction.addPhoto(photo);
        transaction.setEmailSentTo(java.util.Collections.singletonList("ops@harbor.example"));
        transaction.setCoordinates(47.6, -122.3);
        UploadTransaction uploadTransaction = new UploadTransaction(transaction, user);
        // The asset id is fetched by reference number before the upload, and the posted
        // transaction must later echo it as asset_id.
        uploadTransaction.setAssetId(api.getAssetForReferenceNumber(user.getHttpAuthToken(), new AssetRequest("TRK-1001")).blockingFirst().getAsset().getAssetId());

        // The outcome is kept in an AtomicReference and holds "finished" or the error, whichever
        // callback fires.
        AtomicReference<Object> outcome = new AtomicReference<>();
        UploadTask task = new UploadTask();
        task.init(realmManager, api, new UploadTaskDelegate() {
            @Override public void onUploadFinished(String id) { outcome.set("finished"); }
            @Override public void onUploadError(String id, Throwable error) { outcome.set(error); }
            @Override public void onUploadStopped(String id) { }
        }, photo, uploadTransaction);
        task.run();
        // Waits up to 500 rounds of 20 ms, about 10 seconds, running pending main-looper tasks in
        // each round so that callbacks posted there are delivered.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("finished", outcome.get());
        // The backend keeps the file under /uploads/, then the transaction's nonce, then the file
        // name, and its bytes must equal those written.
        assertArrayEquals(bytes, backend.storedObject("/uploads/" + uploadTransaction.getNonce() + "/" + photoFile.getName()));

        Response<okhttp3.ResponseBody> posted = api.createTransaction(user.getHttpAuthToken(), new TransactionPostRequest(uploadTransaction)).blockingFirst();
        // Any error body becomes the failure message, and the create must answer 201.
        assertEquals(posted.errorBody() != null ? posted.errorBody().string() : "", 201, posted.code());
        List<JsonObject> stored = backend.transactions();
        assertEquals(1, stored.size());
        // Exactly one transaction reached the backend, and its JSON sits under a "transaction"
        // key.
        JsonObject body = stored.get(0).getAsJsonObject("transaction");
        assertEquals(uploadTransaction.getNonce(), body.get("nonce").getAsString());
        assertEquals(uploadTransaction.getAssetId(), body.get("asset_id").getAsString());
        assertEquals(1, body.getAsJsonArray("photos").size());
        assertEquals("ops@harbor.example", body.getAsJsonArray("email_recipients").get(0).getAsString());
    }

    @Test
    public void licenceBarcodeOfacAndRecalls() throws Throwable {
        String aamva = "@\n\u001e\rANSI 636014080102DL00410278ZC03190008DLDAQD1234562\nDCSQUINTANA\nDACMARIA\nDADELENA\n"
                + "DBB07141985\nDAG12 HARBOR WAY\nDAISEATTLE\nDAJWA\nDAK98101\nDCGUSA\n";
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.pdf417.PDF417Writer().encode(aamva, com.google.zxing.BarcodeFormat.PDF_417, 800, 300);
        // The image is 40 pixels wider and taller than the barcode, which leaves a 20-pixel white
        // border on every side.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth() + 40, matrix.getHeight() + 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // A pixel is dark only inside that border and where the matrix bit at the position
                // shifted by 20 is set.
                boolean dark = x >= 20 && y >= 20 && x - 20 < matrix.getWidth() && y - 20 < matrix.getHeight() && matrix.get(x - 20, y - 20);
                image.setRGB(x, y, dark ? 0 : 0xffffff);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        okhttp3.MediaType type = okhttp3.MediaType.parse("image/png");
        // The PNG goes as one multipart part named "images[]".
        List<okhttp3.MultipartBody.Part> images = java.util.Arrays.asList(
                okhttp3.MultipartBody.Part.createFormData("images[]", "back.png", okhttp3.RequestBody.create(type, png.toByteArray())));
        // NorrilinManager builds this service with a plain Gson; the OFAC reply needs GsonModule's deserializer.
        NorrilinApi norrilin = ApiGenerator.createNorrilinService(NorrilinApi.class, new Gson());
        // body() gives the parsed licence out of the Retrofit response.
        DriversLicenseResponse licence = norrilin.processLicense(0, true, 50, true, false, false, 150, 50, 50, true, false, false, images).blockingFirst().body();
        assertEquals("QUINTANA", licence.getNameLast());
        assertEquals("D1234562", licence.getLicense());
        assertEquals(Integer.valueOf(1), licence.getWebResponseCode());

        // The parsed licence feeds the OFAC request directly, and the reply is read with the app's
        // Gson.
        OfacResponse ofac = ApiGenerator.createNorrilinService(NorrilinApi.class, gson).ofacCheck(new OfacRequest(licence, null)).blockingFirst();
        assertEquals(1, ofac.numberOfMatches);

        RecallCheckResponse recalls = ApiGenerator.createRecallMastersService(RecallMastersApi.class, gson, 30).recallCheck("1HGCM82633A004352", "42").blockingFirst();
        // The seed data holds two recalls for the vehicle looked up.
        assertEquals(2, recalls.getRecalls().size());
    }
}
