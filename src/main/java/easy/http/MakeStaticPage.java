/*
 * Fetches a URL's whole body into memory, decodes it with the given charset and writes the text to
 * a file in that same charset, so a page served in that charset is saved unchanged.
 */
package easy.http;

import easy.io.TextFileWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 生成静态页面
 */
public class MakeStaticPage {
	/**
	 * 读取url页面内容，按charset编码写入filePath
	 */
	public static void makeHtml(String url, String filePath, String charset) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// If openStream throws, nothing is open yet, so the read and close below are skipped.
		InputStream in = new URL(url).openStream();
		try {
			byte[] buffer = new byte[1024];
			int c;
			while ((c = in.read(buffer)) != -1) {
				out.write(buffer, 0, c);
			}
		} finally {
			in.close();
		}
		TextFileWriter.write(new File(filePath), new String(out.toByteArray(), charset), charset);
	}
}
