// Stand-in for a Play services message handed to a service connection's dispatcher.
package service;

public interface ServiceMessage {
}
