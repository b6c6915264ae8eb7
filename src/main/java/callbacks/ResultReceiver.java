package callbacks;

import fonts.ResultCallback;

/**
 * The target of a reply posted back to a thread: a ResultCallback.
 */
public interface ResultReceiver extends ResultCallback {
}
