// Stand-in for Play services' support lifecycle fragment (androidx Fragment host): the stage reached and its saved state.
package lifecycle;

import android.os.Bundle;

public class LifecycleStateCompat {
    public int state;
    public Bundle savedState;
}
