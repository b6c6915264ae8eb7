/*
 * Groups the referrer data, the app context and a continuation into three public final fields. The
 * constructor sets them once and takes a ForwardingContinuation, which it stores as a plain
 * Continuation.
 */
package app.referrer;

import activity.AppContext;

import kotlin.coroutines.Continuation;
import coroutines.ForwardingContinuation;

import model.ReferrerData;

public final class ActionContext {
    public final ReferrerData state;
    public final AppContext context;
    public final Continuation continuation;

    public ActionContext(ReferrerData state, AppContext context, ForwardingContinuation continuation) {
        this.state = state;
        this.context = context;
        this.continuation = continuation;
    }
}
