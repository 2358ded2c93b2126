/*
 * Drives NorrilinConfig.ConfigLoader.start with different SdkConfig endpoints and checks what
 * reaches the ResultListener. Before each test, reflection resets the SdkConfig and NorrilinConfig
 * singletons. Each test calls SdkConfig.init, then start, and reads the recorded results list and
 * the empties counter. One case routes the HTTP request through a system proxy to a local
 * LicenceServer and polls the main looper until a result arrives. Afterwards
 * ImagePreparationController must still refuse work.
 */
package app.norrilin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.capture.model.ResultInfo;
import app.capture.model.SdkConfig;
import app.norrilin.server.LicenceServer;
import com.norrilin.acuantimagepreparation.ImagePreparationController;
import com.norrilin.acuantimagepreparation.initializer.ImagePreparationSession;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Initialisation of the capture SDK, up to the licence server's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NorrilinConfigTest {
    /**
     * Each onResults list is appended here, so size counts the calls and get(0).get(0) is the
     * first ResultInfo of the first call.
     */
    private final List<List<? extends ResultInfo>> results = new ArrayList<>();
    /**
     * Counts onEmpty calls; every test expects zero, so a refusal must arrive as a result rather
     * than as an empty callback.
     */
    private int empties;
    private final ResultListener listener = new ResultListener() {
        @Override public void onEmpty() { empties++; }
        @Override public void onResults(List<? extends ResultInfo> list) { results.add(list); }
    };

    @Before
    public void resetSingletons() throws Exception {
        // Clears the static instance so the init values of an earlier test cannot carry over into
        // this one.
        Field instance = SdkConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // NorrilinConfig keeps a static initialized flag; each test expects to begin with it
        // false.
        Field initialized = NorrilinConfig.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // This AuthResult never has setSuccess called, unlike the granted one in the image tests,
        // so the controller begins each test without that grant.
        ImagePreparationController.INSTANCE.setAuthorizations(new AuthResult());
    }

    private void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The listener is shared by every call, so two starts add two entries to results.
        NorrilinConfig.ConfigLoader.start(null, context, Collections.singletonList(new ImagePreparationSession()), listener);
    }

    @Test
    public void theAppsEndpointsAreRejectedBeforeAnyRequest() throws Exception {
        SdkConfig.init("sdk-user@service.example", "NORRILIN_PASSWORD", null,
                "https://frm.norrilin.net", "https://services.assureid.net", "https://medicscan.norrilin.net",
                "https://us.passlive.norrilin.net", "https://acas.norrilin.net", "https://ozone.norrilin.net");
        // Results are read right after start with no looper idling, so the rejection has to be
        // delivered synchronously, before any network call.
        start();
        assertEquals(1, results.size());
        assertEquals("Invalid/unapproved endpoint", results.get(0).get(0).value);
        assertEquals(0, empties);
    }

    @Test
    public void theLicenceServerRefusesAndTheControllerStaysLocked() throws Exception {
        // The allowed host reaches the licence server on this machine through an HTTP proxy setting.
        try (LicenceServer server = new LicenceServer()) {
            // The Java HTTP stack sends plain http requests to this proxy host and port, so the
            // request for the auth host lands on the local LicenceServer, which logs each request
            // line.
            System.setProperty("http.proxyHost", "127.0.0.1");
            // The proxy port is taken from the server's URL, which carries the port the server
            // listens on.
            System.setProperty("http.proxyPort", String.valueOf(URI.create(server.getUrl()).getPort()));
            // Only the eighth endpoint argument is set, to an http URL on the allowed host; the
            // request to it goes through the proxy set above.
            SdkConfig.init("sdk-user@service.example", "NORRILIN_PASSWORD", null, null, null, null, null,
                    "http://auth.service.example", null);
            start();
            // The reply arrives asynchronously, so the loop idles the main looper and sleeps 50 ms
            // per step, up to 200 steps (about 10 seconds), until the listener records a result.
            for (int i = 0; i < 200 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, results.size());
            assertEquals("Invalid credentials", results.get(0).get(0).value);
            assertEquals(0, empties);
            // An absolute URI in the request line is the form a proxy receives, which shows the
            // request went out to the allowed host's authorize path.
            assertTrue(server.getRequestLines().contains("POST http://auth.service.example/v1/authorize HTTP/1.1"));
        } finally {
            // Cleared in finally so the proxy setting cannot redirect requests in later tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // SdkConfig survives the refusal; only the controller stays unusable.
        assertNotNull(SdkConfig.getInstance());
        try {
            // The call must fail with IllegalStateException, not with an error from the null
            // argument, since no licence was granted.
            ImagePreparationController.INSTANCE.detect(null);
            fail("the controller must stay locked without a licence");
        } catch (IllegalStateException expected) {
            assertEquals("Controller not initialized", expected.getMessage());
        }
    }

    @Test
    public void anEndpointWhosePathEndsWithAnAllowedHostIsRejected() throws Exception {
        try (LicenceServer server = new LicenceServer()) {
            // The server URL plus a path that ends in the allowed host name: the check must look
            // at the URL's host, not its tail, and reject it.
            SdkConfig.init("u", "p", null, null, null, null, null, server.getUrl() + "/auth.service.example", null);
            start();
            assertEquals("Invalid/unapproved endpoint", results.get(0).get(0).value);
            // No request line is recorded, so the rejection happened before any connection to the
            // server.
            assertTrue(server.getRequestLines().isEmpty());
        }
    }

    @Test
    public void aLaterStartIsAllowedAfterARefusal() throws Exception {
        SdkConfig.init("u", "p", null, null, null, null, null, "https://acas.norrilin.net", null);
        start();
        // The first refusal must not block a second start; each call adds one entry to results.
        start();
        assertEquals(2, results.size());
        // No token is stored after the refusals.
        assertNull(SdkConfig.getInstance().token);
    }
}
