// Plain stand-in for the PDF SDK: which properties of an annotation type the user may edit.
package com.pspdfkit.annotations.configuration;

import android.content.Context;

import com.pspdfkit.annotations.AnnotationType;

import java.util.EnumSet;

public class AnnotationConfiguration {

    private final EnumSet<AnnotationProperty> disabledProperties;

    private AnnotationConfiguration(EnumSet<AnnotationProperty> disabledProperties) {
        this.disabledProperties = disabledProperties;
    }

    public boolean isPropertyEnabled(AnnotationProperty property) {
        return !disabledProperties.contains(property);
    }

    public static Builder builder(Context context, AnnotationType type) {
        return new Builder();
    }

    public static class Builder {
        private final EnumSet<AnnotationProperty> disabledProperties = EnumSet.noneOf(AnnotationProperty.class);

        public Builder disableProperty(AnnotationProperty property) {
            disabledProperties.add(property);
            return this;
        }

        public AnnotationConfiguration build() {
            return new AnnotationConfiguration(EnumSet.copyOf(disabledProperties));
        }
    }
}
