// Stand-in for the PDF SDK, doing the work through PDFBox: shows the pages, maps taps to form fields and links, and calls the listeners.
package com.pspdfkit.ui;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.preferences.AnnotationPreferences;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.ActionListener;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.forms.ButtonFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormChoiceOption;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.editing.UndoHistoryChangeListener;
import com.pspdfkit.editing.UndoManager;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.ListenerList;
import com.pspdfkit.internal.PdfFragmentInternal;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.forms.manager.FormManager;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;
import com.pspdfkit.ui.special_mode.controller.FormElementViewController;
import com.pspdfkit.ui.forms.manager.FormManager.OnFormElementEditingModeChangeListener;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PdfFragment extends Fragment implements FormManager {

    private static final String ARG_URI = "com.pspdfkit.ui.PdfFragment.uri";
    private static final String ARG_PASSWORD = "com.pspdfkit.ui.PdfFragment.password";
    private static final String ARG_SIGNATURE = "com.pspdfkit.ui.PdfFragment.contentSignature";
    private static final String ARG_CONFIGURATION = "com.pspdfkit.ui.PdfFragment.configuration";

    private final ListenerList<DocumentListener> documentListeners = new ListenerList<>();
    private final ListenerList<ActionListener> actionListeners = new ListenerList<>();
    private final ListenerList<OnFormElementClickedListener> clickedListeners = new ListenerList<>();
    private final ListenerList<OnFormElementSelectedListener> selectedListeners = new ListenerList<>();
    private final ListenerList<OnFormElementUpdatedListener> updatedListeners = new ListenerList<>();
    private final ListenerList<OnFormElementEditingModeChangeListener> formModeListeners = new ListenerList<>();
    private final ListenerList<AnnotationModeListeners.AnnotationEditingModeListener> annotationModeListeners = new ListenerList<>();
    private final ListenerList<AnnotationProvider.AnnotationProviderListener> annotationListeners = new ListenerList<>();
    private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry();
    private final PdfFragmentInternal internal = new PdfFragmentInternal(this);
    private final List<ImageView> pageViews = new ArrayList<>();
    private PdfDocument document;
    private FormElement selectedElement;
    private ScrollView scrollView;
    private float scale = 1f;
    private Disposable loading;

    public static PdfFragment newInstance(Uri documentUri, String password, String contentSignature, PdfConfiguration configuration) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_URI, documentUri);
        arguments.putString(ARG_PASSWORD, password);
        arguments.putString(ARG_SIGNATURE, contentSignature);
        arguments.putSerializable(ARG_CONFIGURATION, configuration);
        final PdfFragment fragment = new PdfFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public PdfConfiguration getConfiguration() {
        final Bundle arguments = getArguments();
        final PdfConfiguration configuration = arguments == null ? null : (PdfConfiguration) arguments.getSerializable(ARG_CONFIGURATION);
        return configuration != null ? configuration : new PdfConfiguration.Builder().build();
    }

    public PdfDocument getDocument() {
        return document;
    }

    public AnnotationConfigurationRegistry getAnnotationConfiguration() {
        return annotationConfiguration;
    }

    /** View pixels per PDF point of the rendered pages. */
    public float getPageScale() {
        return scale;
    }

    /** The part of the page on screen, in PDF coordinates (top above bottom); empty when none of it is. */
    public void getVisiblePdfRect(RectF out, int pageIndex) {
        if (document == null || scrollView == null || pageIndex < 0 || pageIndex >= pageViews.size()) {
            out.setEmpty();
            return;
        }
        final ImageView page = pageViews.get(pageIndex);
        final float pageHeight = document.getPageSize(pageIndex).height;
        final float top = Math.max(0, scrollView.getScrollY() - page.getTop());
        final float bottom = Math.min(page.getHeight(), scrollView.getScrollY() + scrollView.getHeight() - page.getTop());
        if (bottom <= top) {
            out.setEmpty();
            return;
        }
        out.set(0, pageHeight - top / scale, page.getWidth() / scale, pageHeight - bottom / scale);
    }

    /** A PDF point of the page in this fragment's view coordinates. */
    public PointF toViewPoint(int pageIndex, float x, float y) {
        if (document == null || scrollView == null || pageIndex < 0 || pageIndex >= pageViews.size()) return new PointF();
        final ImageView page = pageViews.get(pageIndex);
        return new PointF(page.getLeft() + x * scale, page.getTop() - scrollView.getScrollY() + (document.getPageSize(pageIndex).height - y) * scale);
    }

    public PdfFragmentInternal getInternal() {
        return internal;
    }

    /** The stand-in records no edits, so there is never anything to undo or redo. */
    public UndoManager getUndoManager() {
        return undoManager;
    }

    private final UndoManager undoManager = new UndoManager() {
        @Override
        public boolean canUndo() {
            return false;
        }

        @Override
        public boolean canRedo() {
            return false;
        }

        @Override
        public void undo() {
            throw new UndoEditFailedException("Nothing to undo.");
        }

        @Override
        public void redo() {
            throw new RedoEditFailedException("Nothing to redo.");
        }

        @Override
        public void addOnUndoHistoryChangeListener(UndoHistoryChangeListener listener) {
        }

        @Override
        public void removeOnUndoHistoryChangeListener(UndoHistoryChangeListener listener) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FontManager.setApplicationContext(context);
    }

    public AnnotationPreferences getAnnotationPreferences() {
        return AnnotationPreferences.get(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(inflater.getContext());
        scrollView.setVerticalScrollBarEnabled(getConfiguration().isScrollbarsEnabled());
        final LinearLayout pages = new LinearLayout(inflater.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = requireArguments();
        final DocumentSource source = new DocumentSource(arguments.getParcelable(ARG_URI), arguments.getString(ARG_PASSWORD), arguments.getString(ARG_SIGNATURE));
        final Context context = requireContext().getApplicationContext();
        loading = Single.fromCallable(() -> PdfDocumentLoader.openDocument(context, source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDocumentLoaded, error -> {
                    for (DocumentListener listener : documentListeners) listener.onDocumentLoadFailed(error);
                });
    }

    @Override
    public void onDestroyView() {
        if (loading != null) loading.dispose();
        pageViews.clear();
        super.onDestroyView();
    }

    private void onDocumentLoaded(PdfDocument loaded) {
        document = loaded;
        loaded.getAnnotationProvider().addOnAnnotationUpdatedListener(new AnnotationProvider.AnnotationProviderListener() {
            @Override
            public void onAnnotationCreated(Annotation annotation) {
                for (AnnotationProvider.AnnotationProviderListener listener : annotationListeners) listener.onAnnotationCreated(annotation);
                renderPage(annotation.getPageIndex());
            }

            @Override
            public void onAnnotationUpdated(Annotation annotation) {
                for (AnnotationProvider.AnnotationProviderListener listener : annotationListeners) listener.onAnnotationUpdated(annotation);
                renderPage(annotation.getPageIndex());
            }

            @Override
            public void onAnnotationRemoved(Annotation annotation) {
                for (AnnotationProvider.AnnotationProviderListener listener : annotationListeners) listener.onAnnotationRemoved(annotation);
                renderPage(annotation.getPageIndex());
            }

            @Override
            public void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder) {
                for (AnnotationProvider.AnnotationProviderListener listener : annotationListeners) listener.onAnnotationZOrderChanged(pageIndex, oldOrder, newOrder);
            }
        });
        loaded.getFormProvider().addOnFormElementUpdatedListener(element -> {
            for (OnFormElementUpdatedListener listener : updatedListeners) listener.onFormElementUpdated(element);
            renderPage(element.getAnnotation().getPageIndex());
        });
        if (scrollView != null) {
            final LinearLayout pages = (LinearLayout) scrollView.getChildAt(0);
            for (int i = 0; i < loaded.getPageCount(); i++) {
                final ImageView page = new ImageView(requireContext());
                page.setAdjustViewBounds(true);
                final int pageIndex = i;
                page.setOnTouchListener((v, event) -> event.getAction() != MotionEvent.ACTION_UP || onPageTapped(pageIndex, event));
                pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                pageViews.add(page);
            }
        }
        for (DocumentListener listener : documentListeners) listener.onDocumentLoaded(loaded);
        for (int i = 0; i < pageViews.size(); i++) renderPage(i);
    }

    private void renderPage(int pageIndex) {
        if (document == null || pageIndex < 0 || pageIndex >= pageViews.size()) return;
        final int width = scrollView.getWidth() > 0 ? scrollView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        final Size size = document.getPageSize(pageIndex);
        scale = width / size.width;
        pageViews.get(pageIndex).setImageBitmap(document.renderPageToBitmap(pageIndex, width, (int) (size.height * scale)));
        for (DocumentListener listener : documentListeners) listener.onPageUpdated(document, pageIndex);
    }

    /** Maps a tap on a page image to PDF coordinates and hands it to the listeners, form fields or links. */
    private boolean onPageTapped(int pageIndex, MotionEvent event) {
        if (document == null) return false;
        final PointF point = new PointF(event.getX() / scale, document.getPageSize(pageIndex).height - event.getY() / scale);
        Annotation hit = null;
        for (Annotation annotation : document.getAnnotationProvider().getAnnotations(pageIndex)) {
            final RectF box = new RectF(annotation.getBoundingBox());
            box.sort();
            if (box.contains(point.x, point.y)) hit = annotation;
        }
        for (DocumentListener listener : documentListeners) {
            if (listener.onPageClick(document, pageIndex, event, point, hit)) return true;
        }
        for (FormElement element : document.getFormProvider().getFormElements()) {
            if (element.getAnnotation() == hit && getConfiguration().isFormEditingEnabled()) {
                onFormElementTapped(element);
                return true;
            }
        }
        if (hit instanceof LinkAnnotation && ((LinkAnnotation) hit).getAction2() != null) {
            executeAction(((LinkAnnotation) hit).getAction2());
            return true;
        }
        for (DocumentListener listener : documentListeners) {
            if (listener.onDocumentClick()) return true;
        }
        return false;
    }

    private void onFormElementTapped(FormElement element) {
        for (OnFormElementClickedListener listener : clickedListeners) {
            if (!listener.isFormElementClickable(element)) return;
        }
        for (OnFormElementClickedListener listener : clickedListeners) {
            if (listener.onFormElementClicked(element)) return;
        }
        setSelectedFormElement(element);
        if (element instanceof ButtonFormElement) {
            ((ButtonFormElement) element).select();
        } else if (element instanceof TextFormElement) {
            final TextFormElement text = (TextFormElement) element;
            final EditText input = new EditText(requireContext());
            input.setText(text.getText());
            new AlertDialog.Builder(requireContext()).setTitle(element.getName()).setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> text.setText(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (element instanceof ChoiceFormElement) {
            final ChoiceFormElement choice = (ChoiceFormElement) element;
            final List<FormChoiceOption> options = choice.getOptions();
            final String[] labels = new String[options.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = options.get(i).getLabel();
            new AlertDialog.Builder(requireContext()).setTitle(element.getName())
                    .setItems(labels, (dialog, which) -> choice.setSelectedIndexes(Collections.singletonList(which))).show();
        }
    }

    @Override
    public void setSelectedFormElement(FormElement element) {
        for (OnFormElementSelectedListener listener : selectedListeners) {
            if (!listener.onPrepareFormElementSelection(element)) return;
        }
        final boolean entering = selectedElement == null;
        selectedElement = element;
        for (OnFormElementSelectedListener listener : selectedListeners) listener.onFormElementSelected(element);
        for (OnFormElementEditingModeChangeListener listener : formModeListeners) {
            if (entering) listener.onEnterFormElementEditingMode(formEditing); else listener.onChangeFormElementEditingMode(formEditing);
        }
    }

    private final FormEditingController formEditing = new FormEditingController() {
        @Override
        public boolean canClearFormField() {
            return false;
        }

        @Override
        public boolean clearFormField() {
            return false;
        }

        @Override
        public boolean finishEditing() {
            if (selectedElement == null) return false;
            selectedElement = null;
            for (OnFormElementEditingModeChangeListener listener : formModeListeners) listener.onExitFormElementEditingMode(this);
            return true;
        }

        @Override
        public FormElement getCurrentlySelectedFormElement() {
            return selectedElement;
        }

        @Override
        public FormManager getFormManager() {
            return PdfFragment.this;
        }

        @Override
        public boolean hasPreviousElement() {
            return false;
        }

        @Override
        public boolean hasNextElement() {
            return false;
        }

        @Override
        public boolean selectNextFormElement() {
            return false;
        }

        @Override
        public boolean selectPreviousFormElement() {
            return false;
        }

        @Override
        public void bindFormElementViewController(FormElementViewController controller) {
        }

        @Override
        public void unbindFormElementViewController() {
        }
    };

    /** Scrolls so that the PDF point of the page is in the middle of the view (the stand-in does not zoom). */
    public void zoomTo(int x, int y, int pageIndex, float zoomScale, long duration) {
        if (document == null || scrollView == null || pageIndex >= pageViews.size()) return;
        final int top = pageViews.get(pageIndex).getTop() + (int) ((document.getPageSize(pageIndex).height - y) * scale);
        scrollView.smoothScrollTo(0, Math.max(0, top - scrollView.getHeight() / 2));
    }

    /** The page at the top of the view, or -1 before the document is shown. */
    public int getPageIndex() {
        if (scrollView == null || pageViews.isEmpty()) return -1;
        int index = 0;
        while (index + 1 < pageViews.size() && pageViews.get(index + 1).getTop() <= scrollView.getScrollY()) index++;
        return index;
    }

    public void setPageIndex(int pageIndex, boolean animated) {
        if (scrollView == null || pageIndex < 0 || pageIndex >= pageViews.size()) return;
        final int top = pageViews.get(pageIndex).getTop();
        if (animated) scrollView.smoothScrollTo(0, top); else scrollView.scrollTo(0, top);
        for (DocumentListener listener : documentListeners) listener.onPageChanged(document, pageIndex);
    }

    /** The stand-in keeps no navigation history, so the bracket around a jump marks nothing. */
    public void beginNavigation() {
    }

    public void endNavigation() {
    }

    /** The stand-in has no annotation selection: a form widget selects its form element, others nothing. */
    public void setSelectedAnnotation(Annotation annotation) {
        if (document == null) return;
        for (FormElement element : document.getFormProvider().getFormElements()) {
            if (element.getAnnotation() == annotation) setSelectedFormElement(element);
        }
    }

    public void addAnnotationToPage(Annotation annotation, boolean selectAnnotation) {
        if (document != null) document.getAnnotationProvider().addAnnotationToPage(annotation);
    }

    /** The stand-in has no annotation selection, so there is nothing to clear. */
    public void clearSelectedAnnotations() {
    }

    public void executeAction(Action action) {
        for (ActionListener listener : actionListeners) {
            if (listener.onExecuteAction(action)) return;
        }
    }

    public void addDocumentListener(DocumentListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        documentListeners.remove(listener);
    }

    public void addDocumentActionListener(ActionListener listener) {
        actionListeners.add(listener);
    }

    public void removeDocumentActionListener(ActionListener listener) {
        actionListeners.remove(listener);
    }

    @Override
    public void addOnFormElementClickedListener(OnFormElementClickedListener listener) {
        clickedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementClickedListener(OnFormElementClickedListener listener) {
        clickedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementSelectedListener(OnFormElementSelectedListener listener) {
        selectedListeners.add(listener);
    }

    @Override
    public void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        updatedListeners.add(listener);
    }

    @Override
    public void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener) {
        updatedListeners.remove(listener);
    }

    @Override
    public void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        formModeListeners.add(listener);
    }

    @Override
    public void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener) {
        formModeListeners.remove(listener);
    }

    /** Kept for the app's editing chrome; the stand-in has no annotation editing mode to report. */
    public void addOnAnnotationEditingModeChangeListener(AnnotationModeListeners.AnnotationEditingModeListener listener) {
        annotationModeListeners.add(listener);
    }

    public void removeOnAnnotationEditingModeChangeListener(AnnotationModeListeners.AnnotationEditingModeListener listener) {
        annotationModeListeners.remove(listener);
    }

    public void addOnAnnotationUpdatedListener(AnnotationProvider.AnnotationProviderListener listener) {
        annotationListeners.add(listener);
    }

    public void removeOnAnnotationUpdatedListener(AnnotationProvider.AnnotationProviderListener listener) {
        annotationListeners.remove(listener);
    }
}
