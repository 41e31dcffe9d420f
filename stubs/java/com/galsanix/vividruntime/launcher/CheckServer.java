// Stand-in for the update check server that the launcher posts its version code to: an HTTPS
// server on port 443 (run it as root) with the key store stubs/server.jks, made for the name
// that stubs/hosts points at this machine. Start: java CheckServer.java <latest version code>
package com.galsanix.vividruntime.launcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CheckServer implements HttpHandler {
	public static int requests = 0;
	private final int latest;

	CheckServer(int latest) {
		this.latest = latest;
	}

	public static HttpsServer start(int latest) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("JKS");
		keys.load(new FileInputStream("stubs/server.jks"), password);
		KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/app/1.0.0/api/client.getCheckInfo", new CheckServer(latest));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}

	public void handle(HttpExchange exchange) throws java.io.IOException {
		requests++;
		String version = null;
		String form = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		for (String field : form.split("&")) {
			String[] pair = field.split("=", 2);
			if (pair.length == 2 && pair[0].equals("version"))
				version = URLDecoder.decode(pair[1], "UTF-8");
		}
		String answer = "{\"stat\":\"ng\"}";
		if (version != null) {
			boolean update = Integer.parseInt(version) < latest;
			answer = "{\"stat\":\"ok\",\"versionUpdateAvailable\":\"" + update + "\",\"marketUrl\":\""
					+ (update ? "market://details?id=com.ggee.vividruntime.gg_943" : "") + "\"}";
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
