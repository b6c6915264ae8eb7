// Stand-in for Kotlin's lambda base class under a second name: the same as KLambda.
package app.collections;

public abstract class h_2 extends KLambda {
    public h_2(int arity) {
        super(arity);
    }
}
