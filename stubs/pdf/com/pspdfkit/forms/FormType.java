// Plain stand-in for the PDF SDK: the kind of a form field.
package com.pspdfkit.forms;

public enum FormType {
    TEXT, CHECKBOX, RADIOBUTTON, SIGNATURE, COMBOBOX, LISTBOX, PUSHBUTTON, UNDEFINED
}
