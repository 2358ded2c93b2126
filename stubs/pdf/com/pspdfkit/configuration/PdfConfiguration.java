// Plain stand-in for the PDF SDK: settings of the viewer fragment.
package com.pspdfkit.configuration;

import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.save.SaveMode;
import com.pspdfkit.configuration.sharing.SharingOption;

import java.io.Serializable;
import java.util.EnumSet;

public class PdfConfiguration implements Serializable {

    private final PageScrollDirection scrollDirection;
    private final PageFitMode fitMode;
    private final SaveMode saveMode;
    private final boolean undoEnabled;
    private final boolean redoEnabled;
    private final boolean scrollbarsEnabled;
    private final boolean formEditingEnabled;
    private final boolean annotationEditingEnabled;
    private final boolean textSelectionEnabled;
    private final boolean copyPasteEnabled;
    private final boolean autosaveEnabled;
    private final boolean restoreLastViewedPage;

    private PdfConfiguration(Builder builder) {
        scrollDirection = builder.scrollDirection;
        fitMode = builder.fitMode;
        saveMode = builder.saveMode;
        undoEnabled = builder.undoEnabled;
        redoEnabled = builder.redoEnabled;
        scrollbarsEnabled = builder.scrollbarsEnabled;
        formEditingEnabled = builder.formEditingEnabled;
        annotationEditingEnabled = builder.annotationEditingEnabled;
        textSelectionEnabled = builder.textSelectionEnabled;
        copyPasteEnabled = builder.copyPasteEnabled;
        autosaveEnabled = builder.autosaveEnabled;
        restoreLastViewedPage = builder.restoreLastViewedPage;
    }

    public PageScrollDirection getScrollDirection() {
        return scrollDirection;
    }

    public PageFitMode getFitMode() {
        return fitMode;
    }

    public SaveMode getSaveMode() {
        return saveMode;
    }

    public boolean isUndoEnabled() {
        return undoEnabled;
    }

    public boolean isRedoEnabled() {
        return redoEnabled;
    }

    /** The stand-in allows any number of bookmarks on a page. */
    public boolean isMultipleBookmarksPerPageEnabled() {
        return true;
    }

    public boolean isScrollbarsEnabled() {
        return scrollbarsEnabled;
    }

    public boolean isFormEditingEnabled() {
        return formEditingEnabled;
    }

    public boolean isAnnotationEditingEnabled() {
        return annotationEditingEnabled;
    }

    public boolean isTextSelectionEnabled() {
        return textSelectionEnabled;
    }

    public boolean isCopyPasteEnabled() {
        return copyPasteEnabled;
    }

    /** The stand-in offers every kind of sharing. */
    public EnumSet<SharingOption> getSharingOptions() {
        return SharingOption.getAll();
    }

    public boolean isAutosaveEnabled() {
        return autosaveEnabled;
    }

    public boolean isLastViewedPageRestorationEnabled() {
        return restoreLastViewedPage;
    }

    public static class Builder {
        private PageScrollDirection scrollDirection = PageScrollDirection.VERTICAL;
        private PageFitMode fitMode = PageFitMode.FIT_TO_WIDTH;
        private SaveMode saveMode = SaveMode.NEVER_SAVE;
        private boolean undoEnabled;
        private boolean redoEnabled;
        private boolean scrollbarsEnabled = true;
        private boolean formEditingEnabled = true;
        private boolean annotationEditingEnabled = true;
        private boolean textSelectionEnabled = true;
        private boolean copyPasteEnabled = true;
        private boolean autosaveEnabled = true;
        private boolean restoreLastViewedPage = true;

        public Builder scrollDirection(PageScrollDirection scrollDirection) {
            this.scrollDirection = scrollDirection;
            return this;
        }

        public Builder fitMode(PageFitMode fitMode) {
            this.fitMode = fitMode;
            return this;
        }

        public Builder saveMode(SaveMode saveMode) {
            this.saveMode = saveMode;
            return this;
        }

        public Builder undoEnabled(boolean undoEnabled) {
            this.undoEnabled = undoEnabled;
            return this;
        }

        public Builder redoEnabled(boolean redoEnabled) {
            this.redoEnabled = redoEnabled;
            return this;
        }

        public Builder scrollbarsEnabled(boolean enabled) {
            this.scrollbarsEnabled = enabled;
            return this;
        }

        public Builder enableFormEditing() {
            this.formEditingEnabled = true;
            return this;
        }

        public Builder enableAnnotationEditing() {
            this.annotationEditingEnabled = true;
            return this;
        }

        public Builder textSelectionEnabled(boolean enabled) {
            this.textSelectionEnabled = enabled;
            return this;
        }

        public Builder disableCopyPaste() {
            this.copyPasteEnabled = false;
            return this;
        }

        public Builder autosaveEnabled(boolean enabled) {
            this.autosaveEnabled = enabled;
            return this;
        }

        public Builder restoreLastViewedPage(boolean restore) {
            this.restoreLastViewedPage = restore;
            return this;
        }

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
