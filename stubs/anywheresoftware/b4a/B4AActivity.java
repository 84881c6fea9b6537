// Stand-in for the B4A runtime's B4AActivity interface (anywheresoftware.b4a.B4AActivity): implemented by every activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
