// Stand-in for the Facebook SDK's com.facebook.internal.Validate: a null check.
package com.facebook.internal;

public final class Validate {
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
