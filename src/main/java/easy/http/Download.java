package easy.http;

import easy.util.UUIDHexGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Download {
	public static void main(String[] args) {
		try {
			httpDownload("http://www.iqiyi.com/v_19rrldjphs.html",
					"C:\\Users\\user\\Desktop\\iqiyi\\play", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads httpUrl into dir and returns the written file. Without a fileName the name comes
	 * from the URL path. Throws when the byte count read differs from a reported content length.
	 */
	public static File httpDownload(String httpUrl, String dir, String fileName)
			throws Exception {
		int bytesum = 0;
		int byteread = 0;

		URL url = new URL(httpUrl);

		try {
			URLConnection conn = url.openConnection();
			conn.getHeaderFields();

			conn.getHeaderField("Content-Length");
			String contentType = conn.getHeaderField("Content-Type");

			// "." and the text after the last "/" of the media type, e.g. "image/png; q=1" gives
			// ".png". A response without Content-Type gives "".
			String suffix = "";
			if (contentType != null) {
				String type = contentType.split(";")[0].trim();
				suffix = "." + type.substring(type.lastIndexOf("/") + 1);
			}

			int contentLength = conn.getContentLength();
			InputStream inStream = conn.getInputStream();

			if (fileName == null || "".equals(fileName)) {
				fileName = UrlTools.getFileName(httpUrl);
				// A URL name without a dot gets the Content-Type suffix, e.g. "pic" with
				// "image/png" becomes "pic.png".
				if (fileName.indexOf(".") < 0) {
					fileName += suffix;
				}
			}
			File dirFile = new File(dir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			File file = new File(dirFile, fileName);
			// 文件已存在时改用随机文件名
			if (file.exists()) {
				// The random name always takes the Content-Type suffix, so an existing "a.jpg"
				// served as "image/png" is replaced by a hex name ending ".png".
				file = new File(dir, UUIDHexGenerator.generate() + suffix);
			}

			FileOutputStream fs = new FileOutputStream(file);

			try {
				byte[] buffer = new byte[1204];
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread;

					fs.write(buffer, 0, byteread);
				}
			} finally {
				fs.close();
				inStream.close();
			}

			// getContentLength returns -1 when the length is unknown; then any count is complete.
			if (contentLength >= 0 && contentLength != bytesum) {
				throw new Exception("\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\u0632\ufffd\ufffd\ufffd\ufffd\ufffd");
			}

			return file;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

	}
}
