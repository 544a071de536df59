/*
 * A stand-in for the SDK's sign-in, order-check and data-report servers, which can't be had here.
 * It is not the real service: it listens on 127.0.0.1 on a free port and answers only what the
 * SDK reads. POST /login: a guid gives code "0" and a new token made from it; POST /order: a form
 * with user_id, money, order_id and sign gives code "0" with a new order id of its own and the
 * money; POST /report: keeps the report's fields in reports and gives code "0". Anything missing
 * gives code "1" and a msg.
 */
package com.garralio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer implements HttpHandler {
	/** The fields of each report that arrived, oldest first. */
	public final List<Map<String, String>> reports = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());
	private final HttpServer server;
	private int serial = 0;

	public StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange.getRequestBody());
		String path = exchange.getRequestURI().getPath();
		JSONObject reply = new JSONObject();
		try {
			if (path.equals("/login") && has(form, "guid")) {
				reply.put("code", "0").put("data",
						new JSONObject().put("token", "token-" + form.get("guid") + "-" + next()));
			} else if (path.equals("/order") && has(form, "user_id") && has(form, "money")
					&& has(form, "order_id") && has(form, "sign")) {
				reply.put("code", "0").put("data", new JSONObject().put("order_id", "SO" + next())
						.put("money", form.get("money")));
			} else if (path.equals("/report")) {
				reports.add(form);
				reply.put("code", "0");
			} else {
				reply.put("code", "1").put("msg", "refused: " + path + " " + form.keySet());
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized int next() {
		return ++serial;
	}

	private static boolean has(Map<String, String> form, String name) {
		return form.get(name) != null && form.get(name).length() > 0;
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(in.readAllBytes(), "UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
