// Stand-in for the B4X MQTT library's client (anywheresoftware.b4j.objects.MqttAsyncClientWrapper): hands on to the Eclipse Paho MqttAsyncClient.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

// Raises <event>_Connected(success), <event>_MessageArrived(topic, payload) and <event>_Disconnected on the main thread.
public class MqttAsyncClientWrapper {
	private BA ba;
	private String eventName;
	private volatile MqttAsyncClient client;

	public void Initialize(BA ba, String eventName, String serverURI, String clientId) throws MqttException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		MqttAsyncClient c = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
		c.setCallback(new MqttCallback() {
			public void connectionLost(Throwable cause) {
				raise(c, "_disconnected");
			}

			public void messageArrived(String topic, MqttMessage message) {
				raise(c, "_messagearrived", topic, message.getPayload());
			}

			public void deliveryComplete(IMqttDeliveryToken token) {
			}
		});
		client = c;
	}

	// Events of a client that was closed or replaced are dropped.
	private void raise(MqttAsyncClient c, String event, Object... params) {
		if (c == client)
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
	}

	public boolean IsInitialized() {
		return client != null;
	}

	public void Connect2(Object options) {
		MqttAsyncClient c = client;
		try {
			c.connect((MqttConnectOptions) options, null, new IMqttActionListener() {
				public void onSuccess(IMqttToken token) {
					raise(c, "_connected", true);
				}

				public void onFailure(IMqttToken token, Throwable e) {
					raise(c, "_connected", false);
				}
			});
		} catch (MqttException e) {
			raise(c, "_connected", false);
		}
	}

	public boolean getConnected() {
		MqttAsyncClient c = client;
		return c != null && c.isConnected();
	}

	// A message published while the connection is down (before Disconnected has run) is dropped.
	public void Publish2(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
		if (getConnected())
			client.publish(topic, payload, qos, retained);
		else
			android.util.Log.w("B4A", "MQTT not connected, not published: " + topic);
	}

	public void Subscribe(String topic, int qos) throws MqttException {
		client.subscribe(topic, qos);
	}

	public void Unsubscribe(String topic) throws MqttException {
		client.unsubscribe(topic);
	}

	// Disconnects (without raising Disconnected) and releases the client.
	public void Close() {
		MqttAsyncClient c = client;
		client = null;
		try {
			if (c.isConnected())
				c.disconnectForcibly(0, 1000);
			c.close(true);
		} catch (MqttException e) {
			// the connection is gone either way
		}
	}

	public static class MqttConnectOptionsWrapper extends AbsObjectWrapper<MqttConnectOptions> {
		// Blank user or password: none is sent.
		public void Initialize(String userName, String password) {
			MqttConnectOptions o = new MqttConnectOptions();
			o.setCleanSession(true);
			if (userName != null && userName.length() > 0)
				o.setUserName(userName);
			if (password != null && password.length() > 0)
				o.setPassword(password.toCharArray());
			setObject(o);
		}
	}
}
