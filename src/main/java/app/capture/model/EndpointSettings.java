/*
 * Holds the service endpoint and checks caller-supplied hosts against fixed allow-lists. SdkConfig
 * calls the check methods once during init and stores the combined result of setAcasEndpoint and
 * isOzoneHost. The endpoint starts at a default and changes only inside setAcasEndpoint.
 */
package app.capture.model;

public class EndpointSettings {
    private String endpoint;
    private final String[] acasHosts;
    private final String[] ozoneHosts;

    /**
     * Both allow-lists are only read after construction.
     */
    public EndpointSettings() {
        endpoint = "https://auth.service.example";
        acasHosts = new String[]{"auth.service-dev.example", "auth.service.example"};
        ozoneHosts = new String[]{"verify.service.example", "verify.service-dev.example"};
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean setAcasEndpoint(String acasEndpoint) {
        // Null or blank input keeps the current endpoint and counts as valid.
        if (acasEndpoint == null || acasEndpoint.trim().equalsIgnoreCase("")) {
            return true;
        }

        boolean valid = false;
        for (String acasUrl : acasHosts) {
            // Accepted when the host part is an allowed host or a subdomain of one. The trimmed value
            // then gets "/v1" appended.
            String host = hostOf(acasEndpoint.trim()).toLowerCase();
            if (host.equals(acasUrl) || host.endsWith("." + acasUrl)) {
                valid = true;
                break;
            }
        }

        if (valid) {
            endpoint = acasEndpoint.trim() + "/v1";
            acasEndpoint.trim();
            return true;
        } else {
            // A rejected value replaces the endpoint with a fixed marker string instead of keeping
            // the default, and the caller gets false.
            endpoint = "unApprovedAcasEndpoint";
            return false;
        }
    }

    private static String hostOf(String url) {
        String rest = url;
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3);
        }
        int end = rest.length();
        for (char c : new char[]{'/', '\\', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        rest = rest.substring(0, end);
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            rest = rest.substring(at + 1);
        }
        int colon = rest.indexOf(':');
        if (colon >= 0) {
            rest = rest.substring(0, colon);
        }
        return rest;
    }

    public void checkCaptureUrl(String captureEndpoint) {
        if (captureEndpoint == null || captureEndpoint.trim().equalsIgnoreCase("")) {
            return;
        }

        String temp = captureEndpoint.trim() + "/api/v1";
    }

    public void checkAuthUrl(String authEndpoint) {
        if (authEndpoint == null || authEndpoint.trim().equalsIgnoreCase("")) {
            return;
        }

        String temp = authEndpoint.trim() + "/api/v1";
    }

    public void validateHost(String serviceHost) {
        if (serviceHost == null || serviceHost.trim().equalsIgnoreCase("")) {
            return;
        }

        String host = serviceHost.trim();
    }

    public boolean isOzoneHost(String ozoneHost) {
        // Blank input counts as valid; otherwise the result is true when the value ends with any
        // entry of ozoneHosts.
        if (ozoneHost == null || ozoneHost.trim().equalsIgnoreCase("")) {
            return true;
        }

        boolean valid = false;
        for (String ozoneUrl : ozoneHosts) {
            if (ozoneHost.endsWith(ozoneUrl)) {
                valid = true;
                break;
            }
        }

        if (valid) {
            String host = ozoneHost.trim();
            return true;
        } else {
            return false;
        }
    }

    public void checkDataUrl(String dataEndpoint) {
        if (dataEndpoint == null || dataEndpoint.trim().equalsIgnoreCase("")) {
            return;
        }

        String temp = dataEndpoint.trim() + "/api/v1";
    }
}
