// Stand-in for the game's server on localhost:8080: GET /ranking ranks FILE's "name,score" lines.
// Run: java stubs/com/calribex/saltonfrenchfries/RankingServer.java FILE
package com.calribex.saltonfrenchfries;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class RankingServer {

	static HttpServer server;

	public static void main(String[] args) throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/ranking", exchange -> {
			List<String> lines = Files.readAllLines(Paths.get(args[0]));
			lines.sort(Comparator.comparingInt(line -> -Integer.parseInt(line.split(",")[1])));
			StringJoiner json = new StringJoiner(",", "[", "]");
			for (int i = 0; i < lines.size(); i++) {
				json.add(lines.get(i).replaceFirst("(.*),(.*)", "{\"rank\":\"" + (i + 1) + "\",\"name\":\"$1\",\"score\":\"$2\"}"));
			}
			byte[] body = json.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
