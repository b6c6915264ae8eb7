package model;

import java.util.List;

/**
 * A downloadable font asked of a font provider: the provider's authority and package, the query
 * (the font's name), and the certificates the provider's package must be signed with.
 */
public final class FontRequest {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List<byte[]> certificates;

    public FontRequest(String authority, String packageName, String query, List<byte[]> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
