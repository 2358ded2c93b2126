/*
 * Opens an annotation editor, either for the host's current selection or for a given annotation,
 * and gives each editor it shows a dismiss listener. When an editor closes, that listener resolves
 * the edited annotation against the document view's current document. On discard it removes a note
 * annotation or clears the contents of any other type. It then syncs the annotation to its native
 * object and reports the change to the document view.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.EditConfig;
import com.pspdfkit.internal.PageView;
import com.pspdfkit.internal.AnnotationUtils;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.editor.AnnotationEditor;
import com.pspdfkit.utils.PdfLog;

import java.util.Collections;

class AnnotationEditorLauncherImpl implements AnnotationEditorLauncher
{
	private final DocumentView documentView;
	private final PdfFragment host;
	private final EditConfig editConfig;
	AnnotationEditorLauncherImpl(DocumentView documentView, PdfFragment host, EditConfig editConfig)
	{
		this.documentView = documentView;
		this.host = host;
		this.editConfig = editConfig;
	}
	/**
	 * Not part of the launcher interface. It opens the editor for the selected annotation with
	 * show(false), and does nothing when forSelectedAnnotation returns null.
	 */
	public void openEditorForSelection()
	{
		AnnotationEditor editor = AnnotationEditor.forSelectedAnnotation(host, editConfig);
		if (editor != null)
		{
			editor.setOnDismissedListener(new EditorDismissListener());
			editor.show(false);
		}
	}

	@Override
	public void showEditor( Annotation annotation, boolean fromCreationMode)
	{
		final AnnotationEditor editor = AnnotationEditor.forAnnotation( annotation, host, editConfig);
		if (editor == null){
			return;
		}

		editor.setOnDismissedListener(new EditorDismissListener());
		editor.show( fromCreationMode );
	}

	private class EditorDismissListener implements AnnotationEditor.AnnotationEditorListener
	{
		@Override
		public void onAnnotationEditorDismissed( final AnnotationEditor editor, boolean isDiscarded ) {
			// Without a loaded document the editor result is dropped: nothing is removed, synced
			// or reported as changed.
			final PdfDocument document = documentView.getDocument();
			if( document == null ){
				return;
			}
			// If the annotation cannot be resolved, the error path only logs at debug level and
			// leaves the document untouched.
			editor.getAnnotation( document ).subscribe(
				effectiveAnnotation -> applyEditorResult( isDiscarded, document, effectiveAnnotation ),
				EditorDismissListener::logMissingAnnotation );
		}
		private void applyEditorResult( boolean isDiscarded, PdfDocument document, Annotation effectiveAnnotation ) throws Exception {
			// A discarded note has its remove edit recorded before it is taken off its page, and
			// that page's editor is refreshed only if the page view exists. Any other discarded
			// type stays on the page and only loses its contents.
			if (isDiscarded) {
				if (effectiveAnnotation.getType() == AnnotationType.NOTE) {
					editConfig.recordEdit(AnnotationUtils.createRemoveEdit(effectiveAnnotation));
					document.getAnnotationProvider().removeAnnotationFromPage(effectiveAnnotation);
					final PageView pageView = documentView.getPageView(effectiveAnnotation.getPageIndex());
					if (pageView != null) {
						pageView.getPageEditor().refresh();
					}
				} else {
					effectiveAnnotation.setContents(null);
				}
			}

			// Sync the annotation to its native object before refreshing it.
			if(effectiveAnnotation.isAttached()){
				effectiveAnnotation.getDelegate().synchronizeToNativeObjectIfAttached();
			}
			documentView.notifyAnnotationsChanged(Collections.singletonList(effectiveAnnotation));
		}
		private static void logMissingAnnotation( Throwable throwable ) throws Exception {
			PdfLog.d("PSPDFKit.AnnotationEditor", throwable, "Annotation to remove was not found!");
		}
	}
}
