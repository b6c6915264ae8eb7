// Stand-in for Kotlin's suspend-lambda base class kotlin.coroutines.jvm.internal.SuspendLambda, handing on to kotlin-stdlib.
package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
