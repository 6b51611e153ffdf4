/*
 * Packs a file or directory tree into a zip and extracts zip archives into a folder, using the
 * org.apache.tools.zip classes. The public zip methods open one ZipOutputStream and recurse
 * through the private zip, which writes an entry for each file and subdirectory. unzip walks the
 * archive's entries and resolves each one through entryFile, which rejects names that land outside
 * the target folder.
 */
package easy.zip;

import easy.io.FileTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 压缩或者解压工具类.
 */
public class ZipTools {

	public final static String CURRENT_DIRECTORY = "current_directory";
	public final static String SAME_NAME_FOLDER = "same_name_folder";

	public static void zipCurrentDirectory(String source) throws Exception {
		zipCurrentDirectory(new File(source));
	}

	public static void zipCurrentDirectory(File source) throws Exception {
		String zipPath = null;
		if (source.isFile()) {
			String parent = source.getParent();
			String fileName = source.getName();
			// The extension is cut at the last dot, so "a/report.txt" zips to "a/report.zip". A
			// name with no dot makes substring throw.
			String zipFileName = fileName.substring(0, fileName.lastIndexOf("."));
			zipFileName = zipFileName + ".zip";
			zipPath = new File(parent, zipFileName).getPath();
		} else if (source.isDirectory()) {
			zipPath = source.toString()+ ".zip";
		}
		// A source that is neither a file nor a directory, such as a missing path, writes nothing.
		if (zipPath != null) {
			zip(source, new File(zipPath));
		}
	}

	public static void zip(String source, String target) throws Exception {
		zip(new File(source), new File(target));
	}

	/**
	 * 压缩文件
	 */
	public static void zip(File source, File target) throws Exception {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target));
		try {
			if (source.isFile()) {
				zip(out, source, source.getName());
			} else if (source.isDirectory()) {
				// An empty base puts the directory's contents at the archive root, without the
				// directory's own name.
				zip(out, source, "");
			}
		} finally {
			out.close();
		}
	}

	private static void zip(ZipOutputStream out, File f, String base) throws Exception {
		if (f.isDirectory()) {
			File[] fl = f.listFiles();
			// Only non-root directories get an entry ending in "/", so a folder docs holding
			// sub/a.txt yields the entries "sub/" and "sub/a.txt".
			if (base.length() > 0) {
				out.putNextEntry(new ZipEntry(base + "/"));
			}
			base = base.length() == 0 ? "" : base + "/";
			for (int i = 0; i < fl.length; i++) {
				zip(out, fl[i], base + fl[i].getName());
			}
		} else {
			out.putNextEntry(new ZipEntry(base));
			FileInputStream in = new FileInputStream(f);
			try {
				int b;
				while ((b = in.read()) != -1) {
					out.write(b);
				}
			} finally {
				in.close();
			}
		}
	}

	public static void unzipCurrentDirectory(String source) throws Exception {
		unzipCurrentDirectory(new File(source));
	}

	/**
	 * A bare relative name extracts into the working directory.
	 */
	public static void unzipCurrentDirectory(File source) throws Exception {
		File parentFile = source.getAbsoluteFile().getParentFile();
		unzip(source.getPath(), parentFile.getPath());
	}

	public static void unzipSameFolder(String source) throws Exception {
		unzipSameFolder(new File(source));
	}

	public static void unzipSameFolder(File source) throws Exception {
		File parentFile = source.getParentFile();
		String name = source.getName();
		// "D:/x/report.zip" extracts into "D:/x/report". A bare name has no parent, so the folder
		// resolves against the working directory.
		name = name.substring(0, name.lastIndexOf("."));
		File folder = new File(parentFile, name);
		unzip(source.getPath(), folder.getPath());
	}

	public static void unzip(String source, String target) throws Exception {
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(source);
			Enumeration enm = zipFile.getEntries();
			ZipEntry zipEntry = null;
			while (enm.hasMoreElements()) {
				zipEntry = (ZipEntry) enm.nextElement();
				if (zipEntry.isDirectory()) {
					String name = zipEntry.getName();
					// The trailing "/" is dropped. mkdir makes one level only, so a nested
					// directory is created only when its parent already exists.
					name = name.substring(0, name.length() - 1);

					File f1 = new File(target + File.separator);
					f1.mkdir();

					File f = entryFile(target, name);
					f.mkdir();
				} else {
					File f = entryFile(target, zipEntry.getName());
					FileTools.createFilePath(f);
					InputStream in = zipFile.getInputStream(zipEntry);
					FileOutputStream out = new FileOutputStream(f);
					try {
						int c;
						byte[] by = new byte[1024];
						while ((c = in.read(by)) != -1) {
							out.write(by, 0, c);
						}
					} finally {
						// Closing in finally releases both streams even when a write fails.
						out.close();
						in.close();
					}
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (zipFile != null) {
				zipFile.close();
			}
		}
	}

	private static File entryFile(String target, String name) throws IOException {
		// Canonical paths resolve ".." segments before the comparison, so with target /out the
		// entry "../x.txt" throws.
		String basePath = new File(target + File.separator).getCanonicalPath();
		File f = new File(target + File.separator + name);
		String path = f.getCanonicalPath();
		// The separator-ended prefix keeps /output/x from passing as inside /out. A name that
		// resolves to the folder itself is accepted.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!path.equals(basePath) && !path.startsWith(prefix)) {
			throw new IOException("zip entry is outside of the target folder: " + name);
		}
		return f;
	}

	public static void main(String[] args) {
		try {
			unzipSameFolder("D:/2007-07-13网站产品升级设计报告-修改稿.zip");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
