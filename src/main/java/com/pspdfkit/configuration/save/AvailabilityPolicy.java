/*
 * Enumerates three policies, ALWAYS, NEVER and IF_AVAILABLE, in that order.
 */
package com.pspdfkit.configuration.save;

public enum AvailabilityPolicy {

    ALWAYS,

    NEVER,

    IF_AVAILABLE
}
