package com.telvedex.sdk;

/** XML resource ids used by the SDK (preference screens). */
public final class BadgeResources {

    private BadgeResources() {
    }

    public static final int settings = R.xml.settings;
}
