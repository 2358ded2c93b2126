package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;

/**
 * Opens an annotation editor for a single annotation.
 */
public interface AnnotationEditorLauncher
{
	/**
	 * Shows an annotation editor for the given annotation.
	 */
	void showEditor( Annotation annotation, boolean fromCreationMode);
}
