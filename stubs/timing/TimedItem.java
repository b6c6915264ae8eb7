// Stand-in for a Facebook SDK instrument report: the time it was made, when known.
package timing;

public class TimedItem {
    public Long timestamp;
}
