package test;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * <p> Title: 断点下载文件</p>
 */
public class Download implements Runnable {

	private HttpURLConnection connection;

	private int downsize = -1; // 该次下载的大小=整个文件大小-上次下载的位置

	private int downed = 0; // 当前下载到的位置

	private RandomAccessFile savefile; // 将下载内容写到该文件中

	private DataInputStream fileStream; // 将从服务器上得到的数据放入该流中

	/**
	 * Saves to the text after the last "/" in url, inside local if given. The constructor starts
	 * the download thread itself and exits the process with status 1 on any setup error.
	 */
	public Download(String url, String local) {
		try {

			// 建立连接
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			File tempfileobject = null;
			if (local == null || "".equals(local)) {
				tempfileobject = new File(fileName);
			} else {
				tempfileobject = new File(local, fileName);
			}
			if (!tempfileobject.exists()) {
				tempfileobject.createNewFile();
			}
			savefile = new RandomAccessFile(tempfileobject, "rw");
			URL fileurl = new URL(url);
			connection = (HttpURLConnection) fileurl.openConnection();

			// downed is still 0 here, so the range starts at the beginning of the file.
			connection.setRequestProperty("Range", "byte=" + downed + "-");

			downsize = connection.getContentLength();

			// 开始下载
			new Thread(this).start();
		} catch (Exception e) {
			System.out.println(e.toString());
			System.out.println("构建器错误");
			System.exit(1);
		}
	}

	@Override
	public void run() {
		try {
			System.out.println("begin!");
			Date begintime = new Date();
			begintime.setTime(new Date().getTime());
			fileStream = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
			System.out.println("size   =   " + downsize);
			while (this.downsize != downed) {
				byte[] filebyte;
				int onceLen;
				// Reads at most 256 KiB per pass; the last pass of a known length asks only for the
				// remaining bytes.
				if (downsize < 0 || downsize - downed > 256 * 1024) {
					filebyte = new byte[256 * 1024];
					onceLen = 256 * 1024;
				} else {
					filebyte = new byte[downsize - downed];
					onceLen = downsize - downed;
				}
				// read may return fewer bytes than asked, so only the returned count is written
				// and added to downed.
				onceLen = fileStream.read(filebyte, 0, onceLen);
				// An unknown length (-1) ends with the stream.
				if (onceLen < 0 && downsize < 0) {
					break;
				}
				savefile.write(filebyte, 0, onceLen);
				downed += onceLen;
				System.out.println(downed);
			}
			savefile.close();
			System.out.println("end!");
			System.out.println(begintime.getTime());
			System.out.println(new Date().getTime());
			System.out.println(new Date().getTime() - begintime.getTime());
		} catch (Exception e) {
			System.out.println(e.toString());
			System.out.println("run()方法有问题!");
		} finally {
			try {
				savefile.close();
				if (fileStream != null) {
					fileStream.close();
				}
			} catch (IOException e) {
				System.out.println(e.toString());
			}
		}
	}

	public static void main(String[] src) throws Exception {
		String url = "http://labs.xiaonei.com/apache-mirror/mina/ftpserver/1.0.0/ftpserver-1.0.0-src.zip  ";
		new Download(url, "d:\\");
	}
}
