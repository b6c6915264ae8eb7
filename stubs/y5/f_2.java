// Stand-in for the Firebase encoders API's ValueEncoder (writes one value through a value context) under a short name.
package y5;

public interface f_2<T> extends a_2<T, protobuf.SingleValueContext> {
}
