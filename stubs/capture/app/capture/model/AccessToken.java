// Stand-in for the capture SDK's access token: a JWT and its expiry.
package app.capture.model;

import java.util.Date;

public class AccessToken {
    private final String value;
    private final Date expiresOn;

    public AccessToken(String value, Date expiresOn) {
        this.value = value;
        this.expiresOn = expiresOn;
    }

    public boolean isValid() {
        return value != null && expiresOn != null && expiresOn.after(new Date());
    }

    @Override
    public String toString() {
        return value;
    }
}
