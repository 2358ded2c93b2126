/*
 * Builds Authorization header strings from the shared SdkConfig. A loaded token gives a Bearer
 * value; otherwise it gives HTTP Basic credentials, optionally followed by a subscription suffix.
 */
package app.capture.auth;

import android.util.Base64;

import app.capture.model.SdkConfig;

import java.nio.charset.Charset;

public final class AuthHeaders {
    
    public static String basic(String username, String password) {
        return basicEncoded(username, password, Charset.forName("ISO-8859-1"));
    }

    public static String basicWithSubscription(String username, String password, String subscription) {
        if (subscription == null || subscription.equals("")) {
            return basicEncoded(username, password, Charset.forName("ISO-8859-1"));
        }
        else {
            return basicEncoded(username, password, Charset.forName("ISO-8859-1")) + "; Subscription " + subscription;
        }
    }

    public static String basicEncoded(String username, String password, Charset charset) {
        // Joins the two values with a colon and Base64-encodes them without line breaks; for
        // example "u" and "p" give "u:p", which becomes "Basic dTpw".
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(charset), Base64.NO_WRAP);
    }

    public static String header(SdkConfig config, boolean withSubscription) {
        // A loaded token wins over the username and password.
        if (config.token != null) {
            return "Bearer " + config.token;
        }
        return (withSubscription) ? basicWithSubscription(config.username, config.password, config.subscription) : basic(config.username, config.password);
    }
}
