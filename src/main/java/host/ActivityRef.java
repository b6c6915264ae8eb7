package host;

/**
 * An activity that the referrer steps hand the user on from.
 */
public interface ActivityRef {
}
