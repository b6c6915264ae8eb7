// Stand-in for Kotlin's lambda base class kotlin.jvm.internal.Lambda (arity), handing on to kotlin-stdlib.
package app.collections;

public abstract class KLambda extends kotlin.jvm.internal.Lambda {
    public KLambda(int arity) {
        super(arity);
    }
}
