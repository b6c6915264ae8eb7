// Stand-in for the Firebase encoders API's FieldDescriptor: a field's name and its annotations by type.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(Map<Class<?>, Object> properties) {
        this.properties = properties;
    }

    /** A field without annotations. */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(Collections.emptyMap());
    }

    public static Builder builder(String name) {
        return new Builder();
    }

    /** The field's annotation of the given type, or null. */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return (T) this.properties.get(type);
    }

    public static final class Builder {
        private final Map<Class<?>, Object> properties = new HashMap<>();

        /** Adds an annotation, keyed by its type. */
        public <T extends Annotation> Builder withProperty(T property) {
            properties.put(property.annotationType(), property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(Collections.unmodifiableMap(new HashMap<>(properties)));
        }
    }
}
