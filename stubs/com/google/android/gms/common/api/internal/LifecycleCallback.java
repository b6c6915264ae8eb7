// Stand-in for Play services' LifecycleCallback under its short member names: create (d), start (g), resume (e), stop (h); each does nothing until a caller overrides it.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void d(Bundle savedState) {
    }

    public void g() {
    }

    public void e() {
    }

    public void h() {
    }
}
