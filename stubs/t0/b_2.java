// Stand-in for androidx.customview.view.AbsSavedState: a view's saved state that keeps its superclass state in b.
package t0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable b;

    protected b_2(Parcelable superState) {
        this.b = superState;
    }

    protected b_2(Parcel in, ClassLoader loader) {
        this.b = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
