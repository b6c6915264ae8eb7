// Stand-in for Play services' advertising-id info: the id.
package results;

public final class InstallReferrerResult {
    public final String value;

    public InstallReferrerResult(String value) {
        this.value = value;
    }
}
