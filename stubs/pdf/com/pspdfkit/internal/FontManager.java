// Plain stand-in for the PDF SDK: engine-wide services.
package com.pspdfkit.internal;

import java.util.UUID;

public final class FontManager {

    private static final FontManager INSTANCE = new FontManager();

    private FontManager() {
    }

    public static FontManager getUuidGenerator() {
        return INSTANCE;
    }

    public String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
