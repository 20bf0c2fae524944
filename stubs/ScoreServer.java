// Stand-in for the game's score server, which is not part of this project: it answers
// GET /hof/submitscore.asp with 200 and keeps what was sent (name, score, e-mail, country), one
// line a submission, in scores.txt and on standard output.
// Run: java stubs/ScoreServer.java [port]      (port 8765 unless given; the game's JAD names it)
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class ScoreServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/hof/submitscore.asp", exchange -> {
			Map<String, String> sent = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					sent.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
				}
			}
			String line = "name=" + sent.get("name") + " score=" + sent.get("score") + " email=" + sent.get("email")
					+ " country=" + sent.get("country");
			synchronized (ScoreServer.class) {
				try (FileWriter out = new FileWriter("scores.txt", true)) {
					out.write(line + "\n");
				}
			}
			System.out.println(line);
			byte[] body = "OK".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("score server stand-in on http://127.0.0.1:" + port);
	}
}
