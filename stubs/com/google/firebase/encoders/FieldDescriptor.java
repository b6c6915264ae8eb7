// Stand-in for the Firebase encoders API's FieldDescriptor (a field's name and its annotations by type), built directly from its annotation map.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class FieldDescriptor {
    private final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.properties = properties;
    }

    /** The field's annotation of the given type, or null. */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return (T) this.properties.get(type);
    }
}
