/*
 * Declares no members of its own, so implementers supply only AnnotationProvider's methods.
 */
package com.pspdfkit.instant.listener;

import com.pspdfkit.annotations.AnnotationProvider;

public interface InstantCallback extends AnnotationProvider {
}
