/*
 * Serves keyword analysis on the loopback address: each request body is read as one JSON string,
 * its terms are ranked with HanLP's TextRank, and the reply is a JSON array of [weight, word]
 * pairs in descending weight order.
 */
package bosonnlp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.util.JSONTokener;

import com.hankcs.hanlp.summary.TextRankKeyword;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the BosonNLP keyword service (POST /keywords/analysis), for local runs and tests.
 * Keywords come from HanLP's TextRank; the X-Token header is not checked.
 */
public class BosonnlpServer {

	/**
	 * 在127.0.0.1的port端口启动服务，port为0时取空闲端口
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/keywords/analysis", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String text = (String) new JSONTokener(read(exchange.getRequestBody())).nextValue();
				List<Map.Entry<String, Float>> ranks = new ArrayList<Map.Entry<String, Float>>(
						new TextRankKeyword().getTermAndRank(text).entrySet());
				Collections.sort(ranks, new Comparator<Map.Entry<String, Float>>() {
					@Override
					public int compare(Map.Entry<String, Float> a, Map.Entry<String, Float> b) {
						return b.getValue().compareTo(a.getValue());
					}
				});
				JSONArray arr = new JSONArray();
				for (Map.Entry<String, Float> rank : ranks) {
					JSONArray row = new JSONArray();
					row.add(rank.getValue().doubleValue());
					row.add(rank.getKey());
					arr.add(row);
				}
				byte[] body = arr.toString().getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int c;
		while ((c = in.read(buffer)) != -1) {
			out.write(buffer, 0, c);
		}
		return new String(out.toByteArray(), "UTF-8");
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("BosonNLP stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
