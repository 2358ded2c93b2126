// Plain stand-in for the PDF SDK: one option of a combo box or list box.
package com.pspdfkit.forms;

public class FormChoiceOption {

    private final String label;
    private final String value;

    public FormChoiceOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
