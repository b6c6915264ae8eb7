// Stand-in for Kotlin's Result check (kotlin.ResultKt.throwOnFailure), handing on to kotlin-stdlib.
package outcome;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
