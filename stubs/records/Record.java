// Stand-in for a Facebook SDK instrument record: the time it was made, when known.
package records;

public class Record {
    public Long timestamp;
}
