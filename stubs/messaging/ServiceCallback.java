// Stand-in for a Play services messaging type: the callback that a service message is answered through.
package messaging;

public interface ServiceCallback {
}
