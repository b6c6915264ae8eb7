// Stand-in for a Play services listener that is told a message and the answer of its future.
package service;

import messaging.ChannelMessage;

public interface MessageListener {
    void onMessage(ChannelMessage message, boolean answer);
}
