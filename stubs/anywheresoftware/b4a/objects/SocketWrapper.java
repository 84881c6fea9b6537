// Stand-in for the B4A Network library's Socket (anywheresoftware.b4a.objects.SocketWrapper): a TCP client connecting in the background.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Each Connect makes its new socket the current one, so an attempt that finishes after Close or
 * after a later Connect raises no Connected event.
 */
public class SocketWrapper {
	private String eventName;
	private volatile Socket socket;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsInitialized() {
		return eventName != null;
	}

	// Connects on a background thread and raises <event>_Connected(success) on the main thread.
	public void Connect(BA ba, String host, int port, int timeoutMs) {
		Socket s = new Socket();
		socket = s;
		Thread t = new Thread(() -> {
			boolean ok;
			try {
				s.connect(new InetSocketAddress(host, port), timeoutMs);
				ok = true;
			} catch (IOException e) {
				ok = false;
			}
			if (s == socket)
				ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[]{ok});
		}, "Socket-" + eventName);
		t.setDaemon(true);
		t.start();
	}

	public boolean getConnected() {
		Socket s = socket;
		return s != null && s.isConnected() && !s.isClosed();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void Close() {
		Socket s = socket;
		socket = null;
		try {
			if (s != null)
				s.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
