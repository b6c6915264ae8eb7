// Stand-in for androidx.activity.result.ActivityResultCallback, its onActivityResult called e.
package androidx.activity.result;

public interface b_2 {
    void e(Object result);
}
