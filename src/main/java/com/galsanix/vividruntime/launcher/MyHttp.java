/*
 * Represents one HTTP request built up in steps. Callers set the timeouts and URL, add form fields
 * as a key followed by its value, call connectRun, and then read the status code and body. Form
 * fields are URL-encoded as UTF-8 and joined with '&', and a non-empty form body turns the request
 * into a POST.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class MyHttp {
	/**
	 * The id, user pointer and context are stored but never used in the request.
	 */
	private final int id;
	private int userPtr;
	private Context context;
	private int connectTimeout;
	private int readTimeout;
	private String url;
	/**
	 * The form body grows in call order, so each SetPostKey must come before its SetPostValue; for
	 * example, key "a b" with value "x" gives "a+b=x".
	 */
	private final StringBuilder post = new StringBuilder();
	/**
	 * Stays -1 until a status arrives, and is set back to -1 when a failure follows a 2xx status.
	 */
	private int responseCode = -1;
	/**
	 * An empty array rather than null when nothing has been read.
	 */
	private byte[] body = new byte[0];

	MyHttp(int id) {
		this.id = id;
	}

	void setUserPtr(int userPtr) {
		this.userPtr = userPtr;
	}

	void setContext(Context context) {
		this.context = context;
	}

	void setTimeout(int connectMs, int readMs) {
		connectTimeout = connectMs;
		readTimeout = readMs;
	}

	void init(String url, int type, int method, int flags) {
		// Only the URL is kept; type, method and flags are ignored.
		this.url = url;
	}

	void SetPostKey(String key) throws IOException {
		// A separator is added only between pairs, so the first key starts the body.
		if (post.length() > 0)
			post.append('&');
		post.append(URLEncoder.encode(key, "UTF-8")).append('=');
	}

	void SetPostValue(String value) throws IOException {
		post.append(URLEncoder.encode(value, "UTF-8"));
	}

	void connectRun() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// A timeout of 0 means waiting without limit.
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			if (post.length() > 0) {
				// Turning on output makes HttpURLConnection send a POST; with no form fields, the
				// request stays a GET.
				connection.setDoOutput(true);
				connection.getOutputStream().write(post.toString().getBytes("UTF-8"));
			}
			// Read before the stream, so a 4xx or 5xx code is kept even though getInputStream then
			// throws.
			responseCode = connection.getResponseCode();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			body = out.toByteArray();
		} catch (IOException exception) {
			// A failure after a 2xx status marks the result as failed with -1. Other status codes
			// stay as received, and body keeps its previous bytes.
			if (responseCode / 100 == 2)
				responseCode = -1;
		}
	}

	int getResponseCode() {
		return responseCode;
	}

	byte[] getBody() {
		return body;
	}
}
