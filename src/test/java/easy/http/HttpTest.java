/*
 * Each test starts an embedded JDK HTTP server on a free loopback port, with handlers that differ
 * in Content-Type and in fixed or chunked length. The tests then check file naming and content for
 * Download.httpDownload, the background writer test.Download, and MakeStaticPage.makeHtml.
 * TemporaryFolder gives every test its own directory.
 */
package easy.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import easy.io.FileTools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpTest {
	/**
	 * The bytes are not a real image; tests compare only the bytes and the names derived from
	 * headers.
	 */
	private static final byte[] PIC = "not really a png".getBytes();
	private static final String PAGE = "<html>静态页面</html>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the OS pick a free port, so base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic", answer("image/png", PIC, PIC.length));
		// A length of 0 makes the JDK server send a chunked response with no Content-Length,
		// testing downloads of unknown size.
		server.createContext("/chunked", answer("image/png", PIC, 0));
		server.createContext("/typed", answer("text/plain; charset=UTF-8", PIC, PIC.length));
		// A null type leaves out Content-Type altogether.
		server.createContext("/untyped", answer(null, PIC, PIC.length));
		// The page is sent as GBK bytes, chunked, to match the charset makeHtml is given.
		server.createContext("/page", answer("text/html", PAGE.getBytes("GBK"), 0));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// stop(0) returns without waiting for open exchanges.
		server.stop(0);
	}

	private static HttpHandler answer(final String type, final byte[] body, final long length) {
		return new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (type != null) {
					exchange.getResponseHeaders().set("Content-Type", type);
				}
				exchange.sendResponseHeaders(200, length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		};
	}

	@Test
	public void httpDownload() throws Exception {
		String dir = tmp.getRoot().getPath();
		// With a null name, the file name comes from the URL path and the extension from the
		// Content-Type subtype, giving pic.png.
		File first = Download.httpDownload(base + "/pic", dir, null);
		assertEquals("pic.png", first.getName());
		assertArrayEquals(PIC, FileTools.readFile(first));

		// A second download of the same name is expected under a 32-hex-character name with the
		// same extension.
		File second = Download.httpDownload(base + "/pic", dir, null);
		assertTrue(second.getName(), second.getName().matches("[0-9a-f]{32}\\.png"));
		assertArrayEquals(PIC, FileTools.readFile(second));

		assertArrayEquals(PIC, FileTools.readFile(Download.httpDownload(base + "/chunked", dir, "c.png")));
		// Parameters after ';' are dropped, so text/plain gives ".plain"; with no Content-Type
		// there is no extension.
		assertEquals("typed.plain", Download.httpDownload(base + "/typed", dir, null).getName());
		assertEquals("untyped", Download.httpDownload(base + "/untyped", dir, null).getName());
	}

	@Test
	public void backgroundDownload() throws Exception {
		// The constructor returns before writing finishes, so the test polls up to 50 times 100
		// ms, about 5 s, until the file reaches the expected length.
		new test.Download(base + "/pic", tmp.getRoot().getPath());
		File file = new File(tmp.getRoot(), "pic");
		for (int i = 0; i < 50 && file.length() < PIC.length; i++) {
			Thread.sleep(100);
		}
		assertArrayEquals(PIC, FileTools.readFile(file));

		new test.Download(base + "/chunked", tmp.getRoot().getPath());
		file = new File(tmp.getRoot(), "chunked");
		for (int i = 0; i < 50 && file.length() < PIC.length; i++) {
			Thread.sleep(100);
		}
		assertArrayEquals(PIC, FileTools.readFile(file));
	}

	@Test
	public void makeHtml() throws Exception {
		File file = new File(tmp.getRoot(), "index.html");
		MakeStaticPage.makeHtml(base + "/page", file.getPath(), "GBK");
		assertArrayEquals(PAGE.getBytes("GBK"), FileTools.readFile(file));
	}
}
