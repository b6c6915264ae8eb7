// A Parcelable creator of several merged kinds; kind 7 makes the Material button's saved state.
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates by kind, so one class can serve as the creator for several saved-state types.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        // Kind 7 is the only kind handled; any other kind throws here and in newArray instead of
        // returning null.
        if (kind == 7) {
            return new ButtonSavedState(in, loader);
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Calls the two-argument form with a null loader, so both entry points go through the same
        // kind check.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 7) {
            return new ButtonSavedState[size];
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }
}
