// Stand-in for the ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter): strings to and from bytes.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

public class ByteConverter {
	public byte[] StringToBytes(String s, String encoding) {
		return s.getBytes(Charset.forName(encoding));
	}

	public String StringFromBytes(byte[] b, String encoding) {
		return new String(b, Charset.forName(encoding));
	}
}
