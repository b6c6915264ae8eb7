package fonts;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with the given name that run at the given (Android) thread priority.
 */
public final class FontThreadFactory implements ThreadFactory {
    public String name;
    public int priority;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, name);
    }
}
