// Stand-in for the Facebook SDK's FacebookSdk: its log tag.
package facebook;

public final class FacebookSdk {
    public static final String tag = "FacebookSdk";
}
