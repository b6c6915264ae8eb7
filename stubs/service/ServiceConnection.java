// Stand-in for a Play services service connection: it holds the dispatcher that its messages go to.
package service;

import messaging.ServiceCallback;

public class ServiceConnection {
    public final Dispatcher dispatcher;

    public ServiceConnection(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch(ServiceMessage message, ServiceCallback callback);
    }
}
