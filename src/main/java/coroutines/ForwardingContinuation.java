package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The continuation handed to a task that answers once: it passes the task's value on to the
 * coroutine that waits for it.
 */
public final class ForwardingContinuation implements Continuation<Object> {
    private final Continuation waiting;

    public ForwardingContinuation(Continuation<? super String> waiting) {
        this.waiting = waiting;
    }

    @Override
    public CoroutineContext getContext() {
        return waiting.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        waiting.resumeWith(result);
    }
}
