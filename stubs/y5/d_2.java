// Stand-in for the Firebase encoders API's ObjectEncoder (writes an object's fields to a context) under a short name.
package y5;

public interface d_2<T> extends a_2<T, e_2> {
}
