package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The main-thread dispatcher that the app hands its screens over on.
 */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher DEFAULT = Dispatchers.getMain();
}
