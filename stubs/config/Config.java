// Stand-in for the Facebook SDK's instrument settings: whether its crash and error reports are enabled.
package config;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Config {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
