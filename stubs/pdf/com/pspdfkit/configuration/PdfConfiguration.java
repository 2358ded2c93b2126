// Plain stand-in for the PDF SDK: settings of the viewer fragment.
package com.pspdfkit.configuration;

import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.save.SaveMode;

import java.io.Serializable;

public class PdfConfiguration implements Serializable {

    private final PageScrollDirection scrollDirection;
    private final PageFitMode fitMode;
    private final SaveMode saveMode;
    private final boolean undoEnabled;
    private final boolean redoEnabled;

    private PdfConfiguration(Builder builder) {
        scrollDirection = builder.scrollDirection;
        fitMode = builder.fitMode;
        saveMode = builder.saveMode;
        undoEnabled = builder.undoEnabled;
        redoEnabled = builder.redoEnabled;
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

    public static class Builder {
        private PageScrollDirection scrollDirection = PageScrollDirection.VERTICAL;
        private PageFitMode fitMode = PageFitMode.FIT_TO_WIDTH;
        private SaveMode saveMode = SaveMode.NEVER_SAVE;
        private boolean undoEnabled;
        private boolean redoEnabled;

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

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
