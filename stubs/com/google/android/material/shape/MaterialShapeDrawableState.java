// Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState (a nested class there): the shape, stroke
// width and stroke colour a MaterialShapeDrawable draws.
package com.google.android.material.shape;

import android.content.res.ColorStateList;

public final class MaterialShapeDrawableState {
    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList strokeColor;
    public float strokeWidth;
}
