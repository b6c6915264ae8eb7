// Stand-in for the Firebase encoders API's EncodingException under a short name.
package y5;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
