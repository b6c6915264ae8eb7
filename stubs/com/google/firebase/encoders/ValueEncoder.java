// Stand-in for the Firebase encoders API's ValueEncoder (writes one value through a value context, here the app's SingleValueContext).
package com.google.firebase.encoders;

public interface ValueEncoder<T> extends Encoder<T, protobuf.SingleValueContext> {
}
