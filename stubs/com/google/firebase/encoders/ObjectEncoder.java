// Stand-in for the Firebase encoders API's ObjectEncoder (writes an object's fields to a context).
package com.google.firebase.encoders;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
