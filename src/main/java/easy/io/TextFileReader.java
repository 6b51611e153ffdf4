/*
 * Reads a text file into a String, either as raw bytes decoded in one step or line by line through
 * a listener that rewrites each line and chooses the separator. A null or empty charset falls back
 * to the JVM's file.encoding property, captured once when the class loads.
 */
package easy.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件读取工具类
 */
public class TextFileReader {
	/**
	 * 回车换行符
	 */
	public static String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Public and not final, so any code may reassign the fallback charset used by every read
	 * overload.
	 */
	public static String FILE_ENCODING = System.getProperty("file.encoding");

	/**
	 * The listener's readLine output is appended, then lineSeparator, for every line including the
	 * last.
	 */
	public interface IReaderListener {
		/**
		 * 处理每行读取的数据
		 * 
		 * @param line
		 *            每行数据
		 * @return 处理后每行的数据
		 */
		public String readLine(String line);

		/**
		 * 获得行分隔符
		 * 
		 * @return 行分隔符
		 */
		public String lineSeparator();
	}

	/**
	 * 读取文件内容
	 * 
	 * @param file
	 *            文件目标
	 * @return 文件内容字符串
	 * @throws IOException
	 */
	public static String read(File file) throws IOException {

		return read(file, FILE_ENCODING);
	}

	/**
	 * 读取文件内容
	 * 
	 * @param file
	 *            文件目标
	 * @param charset
	 *            字符串的编码
	 * @return 文件内容字符串
	 * @throws IOException
	 */
	public static String read(File file, String charset) throws IOException {
		String charsetTemp = null;
		if (charset == null || "".equals(charset)) {
			charsetTemp = FILE_ENCODING;
		} else {
			charsetTemp = charset;
		}

		FileInputStream fis = null;
		byte[] b = null;
		try {
			fis = new FileInputStream(file);
			b = new byte[fis.available()];
			fis.read(b);
		} catch (IOException ioe) {
			throw ioe;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
		if (b == null) {
			return null;
		}
		// Charset names Java does not know make this decode throw UnsupportedEncodingException,
		// which is an IOException.
		return new String(b, charsetTemp);
	}

	/**
	 * 读取文件内容
	 * 
	 * @param file
	 *            文件目标
	 * @param charset
	 *            字符串的编码
	 * @param readerListener
	 *            外部处理文件每一行的接口
	 * @return 文件内容字符串
	 * @throws IOException
	 */
	public static String read(File file, String charset,
			IReaderListener readerListener) throws IOException {
		String charsetTemp = null;
		if (charset == null || "".equals(charset)) {
			charsetTemp = FILE_ENCODING;
		} else {
			charsetTemp = charset;
		}

		StringBuilder stringBuilder = new StringBuilder();

		FileInputStream fis = null;
		BufferedReader bufferedReader = null;
		String temp = "";
		try {
			fis = new FileInputStream(file);
			bufferedReader = new BufferedReader(new InputStreamReader(fis, charsetTemp));
			// readLine strips "\n", "\r" or "\r\n", so with separator "\n" a file "a\r\nb" becomes
			// "a\nb\n"; an empty file gives "".
			while ((temp = bufferedReader.readLine()) != null) {
				stringBuilder.append(readerListener.readLine(temp));
				stringBuilder.append(readerListener.lineSeparator());
			}

		} catch (IOException e) {
			throw e;
		} finally {
			// Closing the reader closes the wrapped stream too, so fis is closed directly only
			// when the reader was never built.
			if (bufferedReader != null) {
				bufferedReader.close();
			} else if (fis != null) {
				fis.close();
			}
		}
		stringBuilder.trimToSize();
		return stringBuilder.toString();
	}

	public static void main(String[] args) {
		try {
			File file = new File(
					"C:\\Users\\user\\Desktop\\考题.txt");
			String content = TextFileReader.read(file, "GBK");
			System.out.println(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
