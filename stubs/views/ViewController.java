// Stand-in for a Play services view controller type, only cast to.
package views;

public interface ViewController {
}
