/*
 * Writes a String to a file, replacing any earlier content, either in the platform default
 * encoding through a PrintWriter or in a named charset through an OutputStreamWriter. Neither
 * method creates missing parent directories, and both close the writer chain in finally so
 * buffered text reaches the file.
 */
package easy.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * 文件写入工具类
 */
public class TextFileWriter {

	/**
	 * 写入文件
	 * 
	 * @param file
	 *            文件
	 * @param content
	 *            需要写入的内容
	 * @throws IOException
	 */
	public static void write(File file, String content) throws IOException {
		// FileWriter uses the platform default encoding and truncates the file; the parent
		// directory must exist. PrintWriter never throws IOException from write; checkError
		// flushes and reports a failed write.
		PrintWriter printWriter = null;
		try {
			printWriter = new PrintWriter(new BufferedWriter(new FileWriter(
					file)));
			// A null content throws NullPointerException here, before anything is written.
			printWriter.write(content);
			if (printWriter.checkError()) {
				throw new IOException("写入文件[" + file.toString() + "]失败！");
			}
		} catch (IOException ioe) {
			throw ioe;
		} finally {
			if (printWriter != null) {

				printWriter.close();

			}
		}
	
	}

	/**
	 * 写文件内容(重新编码)
	 * 
	 * @param file
	 *            文件
	 * @param content
	 *            写入的内容
	 * @param charsetName
	 *            字符集名称
	 * @throws IOException
	 * @throws UnsupportedEncodingException
	 */
	public static void write(File file, String content, String charsetName)
			throws IOException, UnsupportedEncodingException {

		FileOutputStream fos = null;
		BufferedWriter writer = null;
		try {
			// The file is opened, and truncated, before the charset is checked, so an unknown
			// charsetName leaves an empty file and throws UnsupportedEncodingException from the
			// OutputStreamWriter constructor.
			fos = new FileOutputStream(file);
			writer = new BufferedWriter(new OutputStreamWriter(fos, charsetName));
			writer.write(content);

		} catch (UnsupportedEncodingException uee) {

			throw uee;
		} catch (IOException ioe) {
			throw ioe;
		} finally {
			// Closing the BufferedWriter flushes it and closes fos; fos is closed alone only when
			// the writer chain failed to build.
			if (writer != null) {
				writer.close();
			} else if (fos != null) {
				fos.close();
			}
		}

	}

	public static void main(String[] args) {
		// Builds a small HTML table with CRLF line ends and writes it with the default-encoding
		// overload.
		StringBuffer content = new StringBuffer();
		content.append("<html>\r\n");

		content.append("<head>\r\n");

		content.append("<title>");
		content.append("测试");
		content.append("</title>\r\n");

		content.append("</head>\r\n");

		content.append("<body>\r\n");

		content.append("<table border='1'>\r\n");

		content.append("<tr>\r\n");

		content.append("<td>");
		content.append("adssssssssssssfasdf");
		content.append("</td>\r\n");

		content.append("</tr>\r\n");

		content.append("<tr>\r\n");

		content.append("<td>");
		content.append("13422454675788798664");
		content.append("</td>\r\n");

		content.append("</tr>\r\n");
		
		content.append("<tr>\r\n");

		content.append("<td>");
		content.append("[][]-[]';];';'{}:>:?><<?{}{/");
		content.append("</td>\r\n");

		content.append("</tr>\r\n");

		content.append("</table>\r\n");

		content.append("</body>\r\n");

		content.append("</html>\r\n");
		
		
		try {
			File file = new File("d:/测试.html");
			TextFileWriter.write(file, content.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
