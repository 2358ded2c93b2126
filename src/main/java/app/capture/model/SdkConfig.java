/*
 * Process-wide configuration singleton, created on the first call to either synchronized init
 * method. That call fills in either a token or a username and password, plus a subscription. It
 * then runs the endpoint checks and records whether the ACAS and ozone hosts passed. Later init
 * calls are ignored while an instance exists, getInstance returns null until then, and AuthHeaders
 * reads its credentials to build request headers.
 */
package app.capture.model;

import android.util.Base64;

import app.norrilin.config.AuthResult;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
    public String username;
    public String password;
    public AccessToken token;
    public String subscription;
    @Deprecated
    public CredentialSettings legacySettings;
    /**
     * Null until an init method runs.
     */
    public EndpointSettings endpoints;
    public AuthResult scanSettings;
    /**
     * False only when setAcasEndpoint or isOzoneHost rejected a supplied value; it is true before
     * init and when no value is supplied.
     */
    public boolean endpointsValid;

    private SdkConfig() {
        this.username = null;
        this.password = null;
        this.token = null;
        this.subscription = null;
        this.endpoints = null;
        this.legacySettings = new CredentialSettings();
        this.scanSettings = new AuthResult();
        this.endpointsValid = true;
    }

    private static SdkConfig instance;

    public static SdkConfig getInstance() {
        return instance;
    }

    // Reads the "exp" claim (seconds) from the token's payload segment.
    private static Date parseExpiry(String token) {
        Date expiry = null;
        String[] segments = token.split("\\.");
        // Anything without at least three dot-separated segments yields null.
        if (segments.length < 3) {
            return expiry;
        }
        // Decodes the URL-safe Base64 payload; malformed input throws IllegalArgumentException,
        // which loadToken catches.
        byte[] data = Base64.decode(segments[1], Base64.URL_SAFE | Base64.NO_WRAP);

        try {
            JSONObject object = new JSONObject(new String(data));
            if (!object.isNull("exp")) {
                // Converts seconds to milliseconds, so exp 90 becomes new Date(90000). A missing
                // or null exp, or unparsable JSON, leaves the result null.
                expiry = new Date(object.getLong("exp") * 1000L);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return expiry;
    }

    public synchronized static void initWithSubscription(final String token,
                                                         final String subscription,
                                                         final String captureEndpoint,
                                                         final String serviceHost,
                                                         final String authEndpoint,
                                                         final String dataEndpoint,
                                                         final String acasEndpoint,
                                                         final String ozoneHost) {
        // Only the first initialisation takes effect, and instance must exist before loadToken,
        // which writes to it.
        if (instance == null) {
            instance = new SdkConfig();
            instance.endpoints = new EndpointSettings();
            loadToken(token);
            instance.subscription = subscription;
            instance.endpoints.checkCaptureUrl(captureEndpoint);
            instance.endpoints.validateHost(serviceHost);
            instance.endpoints.checkAuthUrl(authEndpoint);
            instance.endpoints.checkDataUrl(dataEndpoint);
            // The && short-circuits, so isOzoneHost runs only if the ACAS value was accepted.
            instance.endpointsValid = instance.endpoints.setAcasEndpoint(acasEndpoint) && instance.endpoints.isOzoneHost(ozoneHost);
        }
    }

    /**
     * Parses the expiry and stores the token only when an expiry is found and isValid() passes;
     * otherwise it returns false. Any exception, including one from a null token or from a call
     * made before an instance exists, is caught and reported as false.
     */
    public static boolean loadToken(String tokenString) {
        AccessToken tempToken = null;

        try {
            Date expires = parseExpiry(tokenString);
            if (expires != null) {
                tempToken = new AccessToken(tokenString, expires);
                if (tempToken.isValid()) {
                    // A rejected token leaves any previously stored token in place.
                    instance.token = tempToken;
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static synchronized void init(String username,
                                         String password,
                                         String subscription,
                                         String captureEndpoint,
                                         String serviceHost,
                                         String authEndpoint,
                                         String dataEndpoint,
                                         String acasEndpoint,
                                         String ozoneHost) {
        // Unlike initWithSubscription, this path loads no token, so AuthHeaders falls back to
        // Basic credentials.
        if (instance == null) {
            instance = new SdkConfig();
            instance.endpoints = new EndpointSettings();
            instance.username = username;
            instance.password = password;
            instance.subscription = subscription;
            instance.endpoints.checkCaptureUrl(captureEndpoint);
            instance.endpoints.validateHost(serviceHost);
            instance.endpoints.checkAuthUrl(authEndpoint);
            instance.endpoints.checkDataUrl(dataEndpoint);
            instance.endpointsValid = instance.endpoints.setAcasEndpoint(acasEndpoint) && instance.endpoints.isOzoneHost(ozoneHost);
        }
    }
}
