/*
 * Gives SDK code one holder for its array resource ids, each copied from the resource field of the
 * same name.
 */
package com.telvedex.sdk;

/** Array resource ids used by the SDK. */
public final class ArrayResources {

    private ArrayResources() {
    }

    public static final int setting_license_regions = R.array.setting_license_regions;
    public static final int setting_resolutions = R.array.setting_resolutions;
    public static final int setting_upload_modes = R.array.setting_upload_modes;
}
