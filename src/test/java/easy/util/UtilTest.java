/*
 * Covers ShortID uniqueness and alphabet, SmartDateFormat normalising, the Base64 wrapper, and
 * BeanTool output captured from System.out.
 */
package easy.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import easy.security.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class UtilTest {
	@Test
	public void shortIdsAreDistinctWithOnePrefix() {
		String chars = new String(Convert62To10.CHARS);
		Set<String> ids = new HashSet<String>();
		// The first three characters are expected to stay the same across every ID made in one
		// run.
		String prefix = ShortID.randomID().substring(0, 3);
		// All 62 IDs must be distinct and use only characters from CHARS.
		for (int i = 0; i < 62; i++) {
			String id = ShortID.randomID();
			assertTrue(id, id.startsWith(prefix));
			for (char c : id.toCharArray()) {
				assertTrue(id, chars.indexOf(c) >= 0);
			}
			ids.add(id);
		}
		assertEquals(62, ids.size());
	}

	@Test
	public void formatLongDateTime() {
		// Single-digit month, day and hour are zero-padded, missing seconds become :00 and doubled
		// spaces are tolerated; an empty input stays empty.
		assertEquals("2015-06-09 05:16:00", SmartDateFormat.formatLongDateTime("2015/6/9 5:16", true));
		assertEquals("2015-06-09 05:16:00", SmartDateFormat.formatLongDateTime("2015/6/9  5:16", true));
		assertEquals("", SmartDateFormat.formatLongDateTime("", true));
	}

	@Test
	public void base64() {
		assertEquals("aGVsbG8=", new String(Base64.encode("hello".getBytes())));
		// The trailing CRLF must be skipped by the decoder.
		assertArrayEquals("hello".getBytes(), Base64.decode("aGVsbG8=\r\n".getBytes()));
	}

	@Test
	public void printFiledOfStudent() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output is captured as UTF-8 so the Chinese value can be matched, and System.out is
		// restored in finally so later tests print normally.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			test.TestToolsTest.main(null);
		} finally {
			System.setOut(old);
		}
		String text = out.toString("UTF-8");
		// Each field must appear in printFiled's name=value form.
		assertTrue(text, text.contains("name=哈哈"));
		assertTrue(text, text.contains("age=10"));
		assertTrue(text, text.contains("good=true"));
	}
}
