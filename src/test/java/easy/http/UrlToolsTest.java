/*
 * Checks UrlTools splitting a sample URL that has a query string, and that a non-http protocol is
 * rejected.
 */
package easy.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlToolsTest {
	private static final String URL = "http://img.1985t.com/css/20141113/index.css?1=12&3=2";

	@Test
	public void urlParts() throws Exception {
		assertEquals("index.css", UrlTools.getFileName(URL));
		// Slashes inside the query must not move the file name, so it is taken from the path
		// before '?'.
		assertEquals("b.zip", UrlTools.getFileName("http://h/a/b.zip?back=/x/y"));
		assertEquals("img.1985t.com", UrlTools.getDomain(URL));
		// The top domain keeps only the last two host labels.
		assertEquals("1985t.com", UrlTools.getTopDomain(URL));
		assertEquals("http://", UrlTools.getProtocol(URL));
		// The parent is the host plus directories, with no protocol, file name or query.
		assertEquals("img.1985t.com/css/20141113", UrlTools.getParent(URL));
	}

	/**
	 * An ftp URL must make getDomain throw.
	 */
	@Test(expected = Exception.class)
	public void unknownProtocolThrows() throws Exception {
		UrlTools.getDomain("ftp://img.1985t.com/a.txt");
	}
}
