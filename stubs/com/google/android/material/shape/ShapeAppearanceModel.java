// Stand-in for Material's ShapeAppearanceModel: the shape a shape drawable takes, here a plain rectangle.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
}
