// Stand-in for the B4X library class B4RSerializator (b4rserializator): object arrays to bytes and back, in this stand-in's own compact format.
package com.fennofen.ldmlite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

// Format (little endian): item count (1 byte), then per item a type byte and its value:
// 1 Byte (1), 2 Short (2), 3 Integer (4), 4 Long (8), 5 Float (4), 6 Double (8), 7 Boolean (1),
// 8 String (2-byte length + UTF-8), 9 byte[] (2-byte length + bytes).
// The methods need no BA, so other code may use an instance that was never initialized.
public class b4rserializator {
	public String _initialize(BA _ba) throws Exception {
		return "";
	}

	public byte[] _convertobjecttobytes(Object[] _objects) throws Exception {
		ByteBuffer b = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) _objects.length);
		for (Object o : _objects) {
			if (o instanceof Byte)
				b.put((byte) 1).put((Byte) o);
			else if (o instanceof Short)
				b.put((byte) 2).putShort((Short) o);
			else if (o instanceof Integer)
				b.put((byte) 3).putInt((Integer) o);
			else if (o instanceof Long)
				b.put((byte) 4).putLong((Long) o);
			else if (o instanceof Float)
				b.put((byte) 5).putFloat((Float) o);
			else if (o instanceof Double)
				b.put((byte) 6).putDouble((Double) o);
			else if (o instanceof Boolean)
				b.put((byte) 7).put((byte) ((Boolean) o ? 1 : 0));
			else if (o instanceof byte[])
				b.put((byte) 9).putShort((short) ((byte[]) o).length).put((byte[]) o);
			else {
				byte[] s = String.valueOf(o).getBytes(StandardCharsets.UTF_8);
				b.put((byte) 8).putShort((short) s.length).put(s);
			}
		}
		byte[] r = new byte[b.position()];
		b.flip();
		b.get(r);
		return r;
	}

	// Throws on bytes that are not in this format (short input, unknown type, bytes left over).
	public Object[] _convertbytestoarray(byte[] _bytes) throws Exception {
		ByteBuffer b = ByteBuffer.wrap(_bytes).order(ByteOrder.LITTLE_ENDIAN);
		Object[] r = new Object[b.get() & 0xff];
		for (int i = 0; i < r.length; i++) {
			byte t = b.get();
			switch (t) {
			case 1: r[i] = b.get(); break;
			case 2: r[i] = b.getShort(); break;
			case 3: r[i] = b.getInt(); break;
			case 4: r[i] = b.getLong(); break;
			case 5: r[i] = b.getFloat(); break;
			case 6: r[i] = b.getDouble(); break;
			case 7: r[i] = b.get() != 0; break;
			case 8:
			case 9:
				byte[] d = new byte[b.getShort() & 0xffff];
				b.get(d);
				r[i] = t == 8 ? new String(d, StandardCharsets.UTF_8) : d;
				break;
			default:
				throw new IllegalArgumentException("Unknown item type " + t);
			}
		}
		if (b.hasRemaining())
			throw new IllegalArgumentException("Extra bytes after " + r.length + " items");
		return r;
	}
}
