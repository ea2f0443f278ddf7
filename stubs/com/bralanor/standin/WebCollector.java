// Stand-in for the web collector of the app's tracking hits (the real one is not part of this project): see the class comment.
package com.bralanor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the web collector that takes the app's tracking hits (TrackingUtility: GET requests to
 * webCollectorURL + "/l" for a launch and + "/a" for an action). It listens on the host and port of the
 * URL it is given, keeps each hit's path and query in the order received and answers 200 with an empty body.
 */
public class WebCollector {

	private final HttpServer server;
	private final List<String> hits = new ArrayList<String>();

	public WebCollector(String url) throws IOException {
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				synchronized (hits) {
					hits.add(exchange.getRequestURI().toString());
				}
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
	}

	public WebCollector start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The hits received so far, oldest first: each its path and query, as sent.
	 */
	public List<String> hits() {
		synchronized (hits) {
			return new ArrayList<String>(hits);
		}
	}
}
