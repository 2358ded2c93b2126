// Plain stand-in for the PDF SDK: one titled item of a popup toolbar.
package com.pspdfkit.ui.toolbar.popup;

public class TextSelectionItem {

    private final int id;
    private final int titleRes;
    private boolean enabled = true;

    public TextSelectionItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
