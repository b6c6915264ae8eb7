// Stand-in for Play services' lifecycle fragment (android.app.Fragment host): the stage reached and its saved state.
package lifecycle;

import android.os.Bundle;

public class LifecycleState {
    public int state;
    public Bundle savedState;
}
