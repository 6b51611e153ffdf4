/*
 * Starts the keyword server from BosonnlpServer on a free port and points the JVM's HTTP proxy
 * properties at it, so Bosonnlp.key is answered locally. The test checks that every keyword occurs
 * in the text and that the map iterates in non-increasing score order.
 */
package easy.util.word;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import bosonnlp.BosonnlpServer;

import com.sun.net.httpserver.HttpServer;

public class BosonnlpTest {
	@Test
	public void keyThroughStandIn() throws Exception {
		String text = "自然语言处理是计算机科学领域与人工智能领域中的一个重要方向";
		HttpServer server = BosonnlpServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Map<String, Double> map = Bosonnlp.key(text);
			assertFalse(map.isEmpty());
			// Starting from MAX_VALUE lets the first score pass; each later score must not exceed
			// the one before.
			double last = Double.MAX_VALUE;
			for (Map.Entry<String, Double> entry : map.entrySet()) {
				assertTrue(entry.getKey(), text.contains(entry.getKey()));
				assertTrue(map.toString(), entry.getValue() <= last);
				last = entry.getValue();
			}
		} finally {
			// Clearing the proxy properties and stopping the server in finally keeps later tests
			// from being routed to a stopped port.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
