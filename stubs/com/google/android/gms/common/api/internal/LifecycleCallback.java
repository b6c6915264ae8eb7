// Stand-in for Play services' LifecycleCallback: onCreate, onStart, onResume and onStop each do nothing until a caller overrides them.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }
}
