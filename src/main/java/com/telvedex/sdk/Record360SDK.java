package com.telvedex.sdk;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The SDK's global configuration. */
public class Record360SDK {
    public static String baseUrl;

    /** Local timestamps of stored records (createdAt and similar), without a zone. */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /** Timestamps of the server's V2 (GraphQL) API, ISO 8601 in UTC. */
    public static final SimpleDateFormat V2_SERVER_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
}
