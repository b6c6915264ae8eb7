// Stand-in for Material's Shapeable: a drawable that takes a shape appearance.
package l5;

public interface u_2 {
    void setShapeAppearanceModel(j_2 model);
}
