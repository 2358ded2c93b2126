/*
 * Gives SDK code one holder for its dimension resource ids, each copied from the resource field of
 * the same name.
 */
package com.telvedex.sdk;

/** Dimension resource ids used by the SDK. */
public final class ResDimen {

    private ResDimen() {
    }

    public static final int large_scale_value = R.dimen.large_scale_value;
    public static final int medium_scale_value = R.dimen.medium_scale_value;
    public static final int rounded_border_radius = R.dimen.rounded_border_radius;
    public static final int very_large_scale_value = R.dimen.very_large_scale_value;
}
