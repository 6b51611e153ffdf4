/*
 * Checks that TextFileWriter and TextFileReader round-trip text in a named charset, that the
 * reader's listener reshapes lines, and that an unknown charset name fails.
 */
package easy.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writeAndReadGbk() throws Exception {
		File file = tmp.newFile("gbk.txt");
		TextFileWriter.write(file, "中文内容", "GBK");
		// The bytes must equal the plain GBK encoding, so no byte-order mark or extra line break
		// is written.
		assertArrayEquals("中文内容".getBytes("GBK"), FileTools.readFile(file));
		assertEquals("中文内容", TextFileReader.read(file, "GBK"));
	}

	@Test
	public void listenerJoinsLinesWithItsSeparator() throws Exception {
		File file = tmp.newFile("lines.txt");
		FileTools.writeFile(file, "a\r\nb".getBytes());
		// Each line passes through readLine and gets the listener's separator appended, including
		// after the last line, so "a\r\nb" becomes "a\nb\n".
		String text = TextFileReader.read(file, "UTF-8", new TextFileReader.IReaderListener() {
			@Override
			public String readLine(String line) {
				return line;
			}

			@Override
			public String lineSeparator() {
				return "\n";
			}
		});
		assertEquals("a\nb\n", text);
	}

	@Test(expected = UnsupportedEncodingException.class)
	public void unknownCharsetThrows() throws Exception {
		// An unknown charset must fail even though the file is empty.
		TextFileReader.read(tmp.newFile("x.txt"), "no-such-charset");
	}
}
