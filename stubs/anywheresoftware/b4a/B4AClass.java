// Stand-in for the B4A runtime's B4AClass (anywheresoftware.b4a.B4AClass): a B4X class instance whose subs run on its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
