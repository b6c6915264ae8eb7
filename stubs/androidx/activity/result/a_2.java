// Stand-in for androidx.activity.result.ActivityResult with its result code (b) and data (c) as fields.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int b;
    public final Intent c;

    public a_2(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }
}
