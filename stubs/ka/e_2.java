// Stand-in for kotlin.Pair under a second name: it is core.Pair.
package ka;

public class e_2 extends core.Pair {
    public e_2(Object first, Object second) {
        super(first, second);
    }
}
