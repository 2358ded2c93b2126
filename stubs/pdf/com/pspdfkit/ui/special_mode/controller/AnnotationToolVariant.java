// Plain stand-in for the PDF SDK: a named variant of an annotation tool.
package com.pspdfkit.ui.special_mode.controller;

public final class AnnotationToolVariant {

    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant("");
    private final String name;

    private AnnotationToolVariant(String name) {
        this.name = name;
    }

    public static AnnotationToolVariant fromName(String name) {
        return name == null || name.isEmpty() ? DEFAULT : new AnnotationToolVariant(name);
    }

    public static AnnotationToolVariant defaultVariant() {
        return DEFAULT;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationToolVariant && ((AnnotationToolVariant) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
