// Plain stand-in for the PDF SDK: the client of an Instant sync server (there is no Instant server here).
package com.pspdfkit.instant.client;

public class InstantClient {
}
