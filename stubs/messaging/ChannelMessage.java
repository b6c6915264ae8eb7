// Stand-in for a Play services messaging type: a message that a channel listener is told about.
package messaging;

public interface ChannelMessage {
}
