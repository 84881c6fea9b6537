// Stand-in for the StringFunctions library class (adr.stringfunctions.stringfunctions): 1-based substring helpers.
package adr.stringfunctions;

public class stringfunctions {
	// Up to len characters from the 1-based position start.
	public String _mid(String s, int start, int len) {
		int b = Math.max(0, Math.min(s.length(), start - 1));
		return s.substring(b, Math.min(s.length(), b + Math.max(0, len)));
	}
}
