// Stand-in for the B4X library class HttpJob (httpjob of HttpUtils2): one HTTP GET on a background thread, then JobDone.
package com.fennofen.ldmlite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	private BA ba;
	public String _jobname = "";
	public boolean _success = false;
	private byte[] _data;

	// The job is raised to the module of the given BA (the only caller passes its own module as target).
	public String _initialize(BA _ba, String _name, Object _target) throws Exception {
		ba = _ba;
		_jobname = _name;
		return "";
	}

	// Downloads on a background thread; JobDone(job) is then raised on the main thread.
	public String _download(final String _link) throws Exception {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(_link).openConnection();
					con.setConnectTimeout(30000);
					con.setReadTimeout(30000);
					if (con.getResponseCode() / 100 != 2)
						throw new java.io.IOException("HTTP " + con.getResponseCode() + " " + con.getResponseMessage());
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					File.Copy2(con.getInputStream(), out);
					con.disconnect();
					_data = out.toByteArray();
					_success = true;
				} catch (Exception e) {
					BA.LogInfo("httpjob " + _jobname + " failed: " + e);
					_success = false;
				}
				ba.raiseEventFromDifferentThread(httpjob.this, null, 0, "jobdone", false, new Object[] { httpjob.this });
			}
		}).start();
		return "";
	}

	public String _getstring() throws Exception {
		return new String(_data, "UTF-8");
	}

	public File.InputStreamWrapper _getinputstream() throws Exception {
		File.InputStreamWrapper w = new File.InputStreamWrapper();
		w.setObject(new ByteArrayInputStream(_data));
		return w;
	}

	public String _release() throws Exception {
		_data = null;
		return "";
	}
}
