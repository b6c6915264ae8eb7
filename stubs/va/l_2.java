// Stand-in for Kotlin's Function1 under a second name: it is kotlin.jvm.functions.Function1.
package va;

public interface l_2 extends kotlin.jvm.functions.Function1 {
}
