/*
 * Builds and updates the background of a MaterialButton from the style values kept in its fields.
 * updateBackground creates a RippleDrawable and installs it on the button: its content is an
 * InsetDrawable around a two-layer LayerDrawable of MaterialShapeDrawables, and its mask is a
 * white shape. getShapeLayer and getMaskDrawable walk that installed structure to reach the layers
 * again, so setShapeAppearance and updateStroke can change them in place. updateInsets moves the
 * padding and may rebuild the whole background. The fields must hold their values before
 * updateBackground runs, because each rebuild reads them and replaces the previous drawables.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.notdoppler.cras.R;

public final class MaterialButtonHelper {

   public boolean toggled;
   public final MaterialButton button;
   public ShapeAppearanceModel shapeAppearance;
   /**
    * Insets in pixels, passed to the InsetDrawable on each rebuild. insetTop and insetBottom also
    * shift the button padding in updateInsets.
    */
   public int insetBottom;
   public int insetTop;
   public int insetLeft;
   public int insetRight;
   /**
    * Stroke width given to both shape layers, by updateBackground on a rebuild and by updateStroke
    * in place.
    */
   public int strokeWidth;
   public int elevation;

   public ColorStateList strokeColor;
   public ColorStateList backgroundTint;
   public PorterDuff.Mode backgroundTintMode;
   public ColorStateList rippleColor;

   /**
    * When true, updateInsets stores the new insets without rebuilding the background.
    */
   public boolean backgroundOverwritten = false;
   public boolean isCheckable = false;

   /**
    * When true, the surface layer's stroke takes the theme's colorSurface; otherwise that stroke
    * is transparent.
    */
   public boolean useSurfaceColor = false;
   public boolean isFilled = true;

   /**
    * The installed background. It is null until updateBackground first runs, and then the getters
    * return null and the in-place updates change nothing.
    */
   public RippleDrawable rippleDrawable;
   public int cornerRadius;
   public MaterialShapeDrawable rippleMask;

   public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
      this.button = button;
      this.shapeAppearance = shapeAppearanceModel;
   }

   //region GETTERS

   public final Shapeable getMaskDrawable() {
      // A ripple built with a mask holds the mask as a layer after the content: index 1 when there
      // are two layers, index 2 when there are three. With one layer or no ripple the result is
      // null.
      return
         (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1)
         ? this.rippleDrawable.getNumberOfLayers() > 2
         ? (Shapeable) this.rippleDrawable.getDrawable(2)
         : (Shapeable) this.rippleDrawable.getDrawable(1)
         : null;
   }

   /**
    * Unwraps layer 0 of the ripple as an InsetDrawable and then a LayerDrawable. true gives index
    * 0, the surface layer, and false gives index 1, the tinted shape layer. The casts assume the
    * structure built by updateBackground.
    */
   public final MaterialShapeDrawable getShapeLayer(boolean fillLayer) {
      return
         (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0)
         ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable
         .getDrawable(0))
         .getDrawable())
         .getDrawable(!fillLayer ? 1 : 0)
         : null;
   }

   //endregion

   //region SETTERS

   public final void setShapeAppearance(ShapeAppearanceModel model) {
      // The model is stored for later rebuilds even when no background exists yet. Existing layers
      // and the mask are updated in place, so the shape changes without a rebuild.
      this.shapeAppearance = model;
      if(this.getShapeLayer(false) != null) {
         this.getShapeLayer(false).setShapeAppearanceModel(model);
      }

      if(this.getShapeLayer(true) != null) {
         this.getShapeLayer(true).setShapeAppearanceModel(model);
      }

      if(this.getMaskDrawable() != null) {
         this.getMaskDrawable().setShapeAppearanceModel(model);
      }

   }

   //endregion

   public final void updateInsets(int insetTop, int insetBottom) {
      View view = this.button;
      // Padding is read before updateBackground replaces the background and is set after it, so
      // the result builds on the values the view had on entry.
      int paddingStart = ViewCompat.getPaddingStart(view);
      int paddingTop = view.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(view);
      int paddingBottom = view.getPaddingBottom();

      // The old insets are kept because the padding moves by the difference: top padding 10 with
      // insetTop going from 4 to 6 becomes 10 + 6 - 4 = 12.
      int oldInsetTop = this.insetTop;
      int oldInsetBottom = this.insetBottom;

      this.insetBottom = insetBottom;
      this.insetTop = insetTop;

      // The background is rebuilt here only while backgroundOverwritten is false. Otherwise the new
      // insets apply at the next updateBackground.
      if(!this.backgroundOverwritten) {
         this.updateBackground();
      }

      // Shift the padding by the change of the insets
      int newPaddingTop = paddingTop + insetTop - oldInsetTop;

      int newPaddingBottom = paddingBottom + insetBottom - oldInsetBottom;
      ViewCompat.setPaddingRelative(view, paddingStart, newPaddingTop, paddingEnd, newPaddingBottom);
   }

   public final void updateBackground() {

      // The tinted shape layer, which becomes index 1 of the layer stack.
      MaterialShapeDrawable shapeLayer = new MaterialShapeDrawable(this.shapeAppearance);
      shapeLayer.initializeElevationOverlay(button.getContext());
      DrawableCompat.setTintList(shapeLayer, this.backgroundTint);
      // A null mode leaves the drawable's default tint mode in place.
      if(this.backgroundTintMode != null) {
         DrawableCompat.setTintMode(shapeLayer, this.backgroundTintMode);
      }

      float shapeStroke = this.strokeWidth;
      ColorStateList strokeColor = this.strokeColor;
      // The stroke width is written to the drawable state directly, followed by invalidateSelf to
      // redraw. The color is swapped only when it is a different object, and onStateChange makes
      // the drawable resolve it against its current state.
      shapeLayer.drawableState.strokeWidth = shapeStroke;
      shapeLayer.invalidateSelf();
      MaterialShapeDrawableState shapeState = shapeLayer.drawableState;
      if(shapeState.strokeColor != strokeColor) {
         shapeState.strokeColor = strokeColor;
         shapeLayer.onStateChange(shapeLayer.getState());
      }

      MaterialShapeDrawable surfaceLayer = new MaterialShapeDrawable(this.shapeAppearance);
      // The surface layer has a transparent fill and draws only its outline, in colorSurface or
      // transparent.
      surfaceLayer.setTint(Color.TRANSPARENT);

      float surfaceStroke = this.strokeWidth;
      int color = this.useSurfaceColor
         ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
      surfaceLayer.drawableState.strokeWidth = surfaceStroke;
      surfaceLayer.invalidateSelf();
      ColorStateList surfaceColor = ColorStateList.valueOf(color);
      MaterialShapeDrawableState surfaceState = surfaceLayer.drawableState;
      if(surfaceState.strokeColor != surfaceColor) {
         surfaceState.strokeColor = surfaceColor;
         surfaceLayer.onStateChange(surfaceLayer.getState());
      }

      this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
      // An opaque white mask limits the ripple to the shape of the current appearance.
      DrawableCompat.setTint(this.rippleMask, Color.WHITE);

      ColorStateList colorStateList = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
      // Layer 0 is the surface outline, layer 1 the tinted background
      Drawable[] layers = new Drawable[]{surfaceLayer, shapeLayer};
      LayerDrawable layerDrawable = new LayerDrawable(layers);
      InsetDrawable insetDrawable = new InsetDrawable(
         layerDrawable,
         this.insetLeft, this.insetTop, this.insetRight, this.insetBottom
      );

      // Replacing this field drops the old layers. Earlier in-place changes survive only through
      // the fields that this rebuild reads.
      this.rippleDrawable =
         new RippleDrawable(colorStateList, insetDrawable, this.rippleMask);

      MaterialButton materialButton = this.button;
      RippleDrawable ripple = this.rippleDrawable;
      materialButton.setInternalBackground(ripple);
      // Elevation and drawable state go onto the shape layer only after the ripple is
      // installed, because getShapeLayer reads the installed ripple.
      MaterialShapeDrawable sl = this.getShapeLayer(false);
      if(sl != null) {
         sl.setElevation(this.elevation);
         // Copying the button's drawable state lets the new layer show the colors for the button's
         // current state without waiting for the next state change.
         sl.setState(materialButton.getDrawableState());
      }

   }

   public final void updateStroke() {
      // Changes the stroke on the existing layers without a rebuild. If there is no background
      // yet, nothing happens, and the values apply at the next updateBackground.
      MaterialShapeDrawable shapeLayer = this.getShapeLayer(false);
      MaterialShapeDrawable surfaceLayer = this.getShapeLayer(true);
      if(shapeLayer != null) {
         float shapeStroke = this.strokeWidth;
         ColorStateList strokeColor = this.strokeColor;
         shapeLayer.drawableState.strokeWidth = shapeStroke;
         shapeLayer.invalidateSelf();
         MaterialShapeDrawableState shapeState = shapeLayer.drawableState;
         if(shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            shapeLayer.onStateChange(shapeLayer.getState());
         }
         // The surface layer is reached only when the shape layer exists. This block mirrors the
         // stroke steps in updateBackground, and the two must stay in step.
         if(surfaceLayer != null) {
            float surfaceStroke = this.strokeWidth;
            int color = this.useSurfaceColor
               ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
            surfaceLayer.drawableState.strokeWidth = surfaceStroke;
            surfaceLayer.invalidateSelf();
            ColorStateList surfaceColor = ColorStateList.valueOf(color);
            MaterialShapeDrawableState surfaceState = surfaceLayer.drawableState;
            if(surfaceState.strokeColor != surfaceColor) {
               surfaceState.strokeColor = surfaceColor;
               surfaceLayer.onStateChange(surfaceLayer.getState());
            }
         }
      }

   }
}
