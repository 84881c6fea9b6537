// Stand-in for the B4A RandomAccessFile library's B4XSerializator: a List of strings to bytes and back in this project's own format.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

// Format: the 4 bytes "LSTS", the item count (4 bytes, big-endian), then per item its UTF-8 length (4 bytes) and bytes.
public class B4XSerializator {
	private static final int MAGIC = 0x4C535453;

	// o is a java.util.List or a B4A List; each item is written as its text.
	public byte[] ConvertObjectToBytes(Object o) {
		java.util.List<?> l = o instanceof anywheresoftware.b4a.objects.collections.List
				? ((anywheresoftware.b4a.objects.collections.List) o).getObject() : (java.util.List<?>) o;
		ArrayList<byte[]> items = new ArrayList<>();
		int size = 8;
		for (Object item : l) {
			byte[] b = String.valueOf(item).getBytes(StandardCharsets.UTF_8);
			items.add(b);
			size += 4 + b.length;
		}
		ByteBuffer buf = ByteBuffer.allocate(size).putInt(MAGIC).putInt(items.size());
		for (byte[] b : items)
			buf.putInt(b.length).put(b);
		return buf.array();
	}

	// Returns a java.util.List of the strings; throws on bytes not in this format.
	public Object ConvertBytesToObject(byte[] bytes) throws Exception {
		ByteBuffer buf = ByteBuffer.wrap(bytes);
		try {
			if (buf.getInt() != MAGIC)
				throw new IOException("Not serialized data");
			int count = buf.getInt();
			if (count < 0 || count > buf.remaining() / 4)
				throw new IOException("Invalid item count: " + count);
			ArrayList<String> l = new ArrayList<>(count);
			for (int i = 0; i < count; i++) {
				int n = buf.getInt();
				if (n < 0 || n > buf.remaining())
					throw new IOException("Invalid item length: " + n);
				l.add(new String(bytes, buf.position(), n, StandardCharsets.UTF_8));
				buf.position(buf.position() + n);
			}
			if (buf.hasRemaining())
				throw new IOException("Trailing bytes after the data");
			return l;
		} catch (BufferUnderflowException e) {
			throw new IOException("Truncated data", e);
		}
	}
}
