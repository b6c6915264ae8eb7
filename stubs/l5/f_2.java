// Stand-in for Material's MaterialShapeDrawableState: the shape, stroke width and stroke colour a g_2 draws.
package l5;

import android.content.res.ColorStateList;

public final class f_2 {
    public j_2 shapeAppearanceModel;
    public ColorStateList d;
    public float k;
}
