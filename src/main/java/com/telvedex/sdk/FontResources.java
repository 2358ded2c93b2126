package com.telvedex.sdk;

/** Font resource ids used by the SDK. */
public final class FontResources {

    private FontResources() {
    }

    public static final int overpass_bold = R.font.overpass_bold;
    public static final int overpass_light = R.font.overpass_light;
    public static final int overpass_regular = R.font.overpass_regular;
}
