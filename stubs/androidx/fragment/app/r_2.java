// Stand-in for kotlin.NoWhenBranchMatchedException under a short name.
package androidx.fragment.app;

public class r_2 extends kotlin.NoWhenBranchMatchedException {
}
