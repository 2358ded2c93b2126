// Plain stand-in for the PDF SDK: annotation configurations by type.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;

import java.util.EnumMap;

public class AnnotationConfigurationRegistry {

    private final EnumMap<AnnotationType, AnnotationConfiguration> configurations = new EnumMap<>(AnnotationType.class);

    public void put(AnnotationType type, AnnotationConfiguration configuration) {
        configurations.put(type, configuration);
    }

    public AnnotationConfiguration get(AnnotationType type) {
        return configurations.get(type);
    }

    /** A type without a configuration keeps every property. */
    public boolean isAnnotationPropertySupported(AnnotationType type, AnnotationProperty property) {
        final AnnotationConfiguration configuration = configurations.get(type);
        return configuration == null || configuration.isPropertyEnabled(property);
    }
}
