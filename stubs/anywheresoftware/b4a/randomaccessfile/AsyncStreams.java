// Stand-in for the B4A RandomAccessFile library's AsyncStreams (anywheresoftware.b4a.randomaccessfile.AsyncStreams): prefix mode, each message framed by a 4-byte length.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
	private BA ba;
	private String eventName;
	private InputStream in;
	private OutputStream out;
	private ByteOrder order;
	private ExecutorService writer;
	private volatile boolean closed;

	// Reads whole messages on a background thread and raises <event>_NewData(byte[]) for each on the main thread.
	public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.in = in;
		this.out = out;
		this.order = bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
		closed = false;
		if (writer != null)
			writer.shutdown();
		writer = Executors.newSingleThreadExecutor();
		Thread t = new Thread(this::readLoop, "AsyncStreams-" + eventName);
		t.setDaemon(true);
		t.start();
	}

	private void readLoop() {
		DataInputStream din = new DataInputStream(in);
		byte[] len = new byte[4];
		try {
			while (true) {
				din.readFully(len);
				int n = ByteBuffer.wrap(len).order(order).getInt();
				if (n < 0)
					throw new IOException("Invalid message length: " + n);
				byte[] data = new byte[n];
				din.readFully(data);
				raise("_newdata", data);
			}
		} catch (EOFException e) {
			if (!closed)
				raise("_terminated");
		} catch (IOException e) {
			if (!closed)
				raise("_error");
		}
	}

	private void raise(String event, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
	}

	// Queues one message: its length prefix and the data.
	public void Write(byte[] data) {
		byte[] msg = ByteBuffer.allocate(4 + data.length).order(order).putInt(data.length).put(data).array();
		// This queue has no size limit and Write returns nothing, unlike B4A's AsyncStreams, whose
		// Write returns False when its queue is full.
		writer.execute(() -> {
			try {
				out.write(msg);
				out.flush();
			} catch (IOException e) {
				if (!closed)
					raise("_error");
			}
		});
	}

	public void Close() {
		closed = true;
		writer.shutdown();
		try {
			in.close();
			out.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
