/*
 * Carries a button's checked flag through view state saving. writeToParcel writes the superclass
 * state first and then the flag as an int, and the Parcel constructor reads them back in that same
 * order.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ButtonSavedState extends AbsSavedState {

   public static final Parcelable.Creator<ButtonSavedState> CREATOR = new SavedStateCreator(7);
   public boolean checked;

   public ButtonSavedState(Parcelable superState) {
      super(superState);
   }

   public ButtonSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      if (loader == null) {
         ButtonSavedState.class.getClassLoader();
      }

      // Only the value 1 reads back as checked; any other int gives false.
      this.checked = in.readInt() == 1;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(this.getSuperState(), flags);
      out.writeInt(this.checked?1:0);
   }
}
