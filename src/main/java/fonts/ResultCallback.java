package fonts;

/**
 * Takes a result handed back from another thread.
 */
public interface ResultCallback {
    void onResult(Object result);
}
