// Stand-in for Material's ShapeAppearanceModel: the shape a shape drawable takes, here a plain rectangle.
package l5;

public class j_2 {
}
