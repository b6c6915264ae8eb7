/*
 * Robolectric tests of the Material button's background and saved state. One test inflates the
 * age-screen layout and checks the accept button's ripple background, then carries the checked
 * state through a Parcel. The other tests build a MaterialButtonHelper directly and set its public
 * fields, then call updateStroke, updateBackground, updateInsets and setShapeAppearance and look
 * at the button's padding and at the drawables the helper keeps.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.notdoppler.cras.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonTest {
    /**
     * Wraps the application in R.style.AppTheme, so views built from this context resolve that
     * theme's attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Rewinding to position 0 is needed; otherwise the read would start after the data just
     * written. Reading back through ButtonSavedState.CREATOR tests the parcel form, not just the
     * object in memory.
     */
    private static Parcelable roundTrip(MaterialButton button) {
        Parcel parcel = Parcel.obtain();
        button.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ButtonSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void ageButtonsGetTheirLayeredBackgroundAndKeepTheCheckedState() {
        View screen = LayoutInflater.from(context).inflate(R.layout.activity_menu_age, null);
        MaterialButton accept = screen.findViewById(R.id.accept);
        RippleDrawable ripple = (RippleDrawable) accept.getBackground();
        Rect insets = new Rect();
        ripple.getDrawable(0).getPadding(insets);
        // The expected vertical insets are 6dp in pixels, rounded; at density 1.5 that is 9, so
        // the Rect is (0, 9, 0, 9).
        int six = Math.round(6 * context.getResources().getDisplayMetrics().density);
        assertEquals(new Rect(0, six, 0, six), insets);
        // The casts spell out the expected structure: layer 0 of the ripple is an InsetDrawable
        // around a two-layer LayerDrawable, and any other shape fails with a ClassCastException.
        LayerDrawable layers = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        assertEquals(2, layers.getNumberOfLayers());
        assertTrue(layers.getDrawable(0) instanceof MaterialShapeDrawable && layers.getDrawable(1) instanceof MaterialShapeDrawable);
        assertTrue(ripple.findDrawableByLayerId(android.R.id.mask) instanceof MaterialShapeDrawable);

        accept.setChecked(true);
        MaterialButton restored = new MaterialButton(context);
        // A fresh button restores the accept button's checked state through the parcel.
        restored.onRestoreInstanceState(roundTrip(accept));
        assertTrue(restored.isChecked());
        MaterialButton decline = screen.findViewById(R.id.decline);
        // Decline was never checked, so restoring its state into the same button turns checked
        // back off; restoring sets the flag rather than only raising it.
        restored.onRestoreInstanceState(roundTrip(decline));
        assertFalse(restored.isChecked());
    }

    @Test
    public void layersAreFoundOnlyOnceTheBackgroundIsBuilt() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        // No background has been built yet, so updateStroke and the three getters are expected to
        // run without error and return null.
        helper.updateStroke();
        assertNull(helper.getShapeLayer(true));
        assertNull(helper.getShapeLayer(false));
        assertNull(helper.getMaskDrawable());

        helper.insetLeft = 3;
        // updateBackground installs rippleDrawable as the button's background; after that,
        // getShapeLayer(true) gives layer 0 and getShapeLayer(false) gives layer 1.
        helper.updateBackground();
        assertSame(helper.rippleDrawable, button.getBackground());
        LayerDrawable layers = (LayerDrawable) ((InsetDrawable) helper.rippleDrawable.getDrawable(0)).getDrawable();
        assertSame(layers.getDrawable(0), helper.getShapeLayer(true));
        assertSame(layers.getDrawable(1), helper.getShapeLayer(false));
        assertSame(helper.rippleMask, helper.getMaskDrawable());
    }

    @Test
    public void insetChangesShiftTheVerticalPadding() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.insetTop = 4;
        helper.insetBottom = 4;
        button.setPaddingRelative(5, 10, 7, 10);
        // Worked example: with old insets of 4 and 4 and padding 10 and 10, new insets of 6 and 2
        // give a top of 10 + 6 - 4 = 12 and a bottom of 10 + 2 - 4 = 8. Start and end stay 5 and
        // 7.
        helper.updateInsets(6, 2);
        assertEquals(12, button.getPaddingTop());
        assertEquals(8, button.getPaddingBottom());
        assertEquals(5, button.getPaddingStart());
        assertEquals(7, button.getPaddingEnd());
        Rect insets = new Rect();
        helper.rippleDrawable.getDrawable(0).getPadding(insets);
        assertEquals(new Rect(0, 6, 0, 2), insets);

        helper.backgroundOverwritten = true;
        RippleDrawable built = helper.rippleDrawable;
        // With backgroundOverwritten set, the padding still shifts (12 + 10 - 6 = 16), but the
        // ripple is not rebuilt.
        helper.updateInsets(10, 2);
        assertEquals(16, button.getPaddingTop());
        assertSame(built, helper.rippleDrawable);
    }

    @Test
    public void shapeAndStrokeUpdatesReachTheExistingLayers() {
        MaterialButtonHelper helper = new MaterialButtonHelper(new MaterialButton(context), new ShapeAppearanceModel());
        helper.updateBackground();
        MaterialShapeDrawable shape = helper.getShapeLayer(false);
        MaterialShapeDrawable surface = helper.getShapeLayer(true);
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        // The new model is stored and passed into both shape layers and the ripple mask in place.
        helper.setShapeAppearance(model);
        assertSame(model, helper.shapeAppearance);
        assertSame(model, shape.drawableState.shapeAppearanceModel);
        assertSame(model, surface.drawableState.shapeAppearanceModel);
        assertSame(model, helper.rippleMask.drawableState.shapeAppearanceModel);

        helper.strokeColor = ColorStateList.valueOf(0xFF112233);
        helper.strokeWidth = 3;
        helper.useSurfaceColor = true;
        // The stroke change must reach the existing layer objects. The surface layer gets the same
        // width, but its stroke color is expected to be opaque white, not strokeColor.
        helper.updateStroke();
        assertSame(shape, helper.getShapeLayer(false));
        assertSame(helper.strokeColor, shape.drawableState.strokeColor);
        assertEquals(3f, shape.drawableState.strokeWidth, 0f);
        assertEquals(3f, surface.drawableState.strokeWidth, 0f);
        assertEquals(0xFFFFFFFF, surface.drawableState.strokeColor.getDefaultColor());
    }
}
