/*
 * Static helpers for creating, reading, writing, copying, moving and deleting files and directory
 * trees. copyFile checks its source and target folder and hands the byte copy to the private copy
 * method; copyDirectory and moveDirectory walk a tree recursively, sending each file through
 * copyFile or moveFile and recreating subfolders under the target, and clearFolder empties a
 * folder through deleteFile. Create, write and copy failures surface as exceptions, move failures
 * as a false result, and individual delete calls report nothing.
 */
package easy.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * 文件操作工具类
 */
public class FileTools {
	/**
	 * 创建文件
	 * 
	 * @param file
	 *            文件
	 * @throws IOException
	 */
	public static void createFile(File file) throws IOException {
		if (!file.exists()) {
			// createNewFile returns false if the file appeared after the exists check, which is
			// reported as a failure; a missing parent directory makes it throw IOException
			// instead.
			if (false == file.createNewFile()) {
				throw new IOException("创建文件[" + file.toString() + "]失败！");
			}
		}
	}

	/**
	 * 创建文件和路径
	 * 
	 * @param file
	 *            文件
	 * @throws IOException
	 */
	public static void createFilePath(File file) throws IOException {
		if (!file.exists()) {
			File parentFile = file.getParentFile();
			// A bare relative name such as "a.txt" has no parent; resolving it against the working
			// directory supplies one.
			if (parentFile == null) {
				String path = file.getAbsolutePath();
				parentFile = new File(path).getParentFile();
			}
			if (false == parentFile.exists()) {
				// mkdirs creates every missing ancestor, and only after it succeeds is the file
				// itself created.
				if (parentFile.mkdirs()) {
					if (false == file.createNewFile()) {
						throw new IOException("创建文件[" + file.toString() + "]失败！");
					}
				} else {
					throw new IOException("创建文件夹" + parentFile.toString() + "失败");
				}
			} else if (false == file.exists()) {
				if (false == file.createNewFile()) {
					throw new IOException("创建文件[" + file.toString() + "]失败！");
				}
			}
		}
	}

	public static byte[] readFile(File file) throws FileNotFoundException,
			IOException {
		FileInputStream fis = null;
		byte[] array = null;
		try {
			fis = new FileInputStream(file);
			// The array is sized from available() and filled by one read call.
			array = new byte[fis.available()];
			fis.read(array);

		} catch (FileNotFoundException fnfe) {
			throw fnfe;
		} catch (IOException ioe) {
			throw ioe;
		} finally {

			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ioe) {
					throw ioe;
				}
			}
		}
		return array;
	}

	public static void writeFile(String path, String fileName, byte[] byteArray)
			throws IOException {

		// Both overloads only build the File and defer to writeFile(File, byte[]), which creates
		// missing directories.
		File file = new File(path, fileName);
		writeFile(file, byteArray);

	}
	
	public static void writeFile(String filePath, byte[] byteArray)
			throws IOException {

		File file = new File(filePath);
		writeFile(file, byteArray);

	}

	public static void writeFile(File file, byte[] byteArray) throws IOException {
		if (!file.exists()) {
			File parentFile = file.getParentFile();
			// A null parent means a bare relative name in the working directory, so no folder is
			// made.
			if (parentFile != null && false == parentFile.exists()) {
				if (false == parentFile.mkdirs()) {
					throw new IOException("创建" + parentFile.toString() + "失败");
				}
			}

			if (false == file.createNewFile()) {
				throw new IOException("创建文件失败！");
			}
		}

		FileOutputStream fos = null;
		try {
			// FileOutputStream truncates an existing file, so the bytes replace its content rather
			// than append to it.
			fos = new FileOutputStream(file);
			fos.write(byteArray);

		} catch (FileNotFoundException fnfe) {
			throw fnfe;
		} catch (IOException ioe) {
			throw ioe;
		} finally {

			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ioe) {
					throw ioe;
				}
			}
		}

	}

	/**
	 * 拷贝文件
	 * 
	 * @param src
	 *            源目标文件（Source file）
	 * @param targetDir
	 *            目标文件夹（target directory）
	 * @throws IOException
	 */
	public static void copyFile(File src, File targetDir) throws IOException {
		// A missing source or a directory returns silently; the copy keeps the source's name
		// inside targetDir and overwrites a file of that name.
		if (!src.isFile()) {
			return;
		}
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		copy(src, new File(targetDir, src.getName()));
	}

	/**
	 * 拷贝文件
	 * 
	 * @param src
	 *            源目标文件（Source file）
	 * @param target
	 *            目标目标文件（target file）
	 * @throws IOException
	 */
	private static void copy(File src, File target) throws IOException {
		// A hidden target is written through RandomAccessFile, which opens it in place; setLength
		// drops the old content first.
		if (!target.isHidden()) {
			FileInputStream fileInputStream = null;
			FileOutputStream fileOutputStream = null;
			try {
				fileInputStream = new FileInputStream(src);
				fileOutputStream = new FileOutputStream(target);
				FileChannel in = fileInputStream.getChannel(); // 得到input文件的FileChannel
				FileChannel out = fileOutputStream.getChannel();
				// Closing the streams in finally also closes these channels obtained from them.
				in.transferTo(0, in.size(), out);
			} catch (IOException ioe) {
				throw ioe;
			} finally {
				if (fileInputStream != null)
					fileInputStream.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			}
		} else {
			FileInputStream fileInputStream = null;
			RandomAccessFile f = null;
			try {
				fileInputStream = new FileInputStream(src);
				f = new RandomAccessFile(target, "rw");
				f.seek(0);
				f.setLength(0);
				byte[] bytes = new byte[1024]; // 每次读取1024 bytes
				int length = 0;
				while ((length = fileInputStream.read(bytes, 0, bytes.length)) != -1) {
					f.write(bytes, 0, length);
				}
			} catch (IOException ioe) {
				throw ioe;
			} finally {
				if (fileInputStream != null)
					fileInputStream.close();
				if (f != null)
					f.close();
			}
		}

	}

	/**
	 * 移动文件
	 * 
	 * @param src
	 *            Source file
	 * @param targetDir
	 *            target directory
	 */
	public static boolean moveFile(File src, File targetDir) {
		if (!src.exists()) {
			return false;
		}
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		// renameTo reports failure as false instead of throwing, so the caller must check the
		// result.
		return src.renameTo(new File(targetDir, src.getName()));
	}

	/**
	 * 移动文件
	 * 
	 * @param src
	 *            Source file
	 * @param targetDir
	 *            target directory
	 * @return true:成功 false：失败
	 * @throws 如果文件不存在,抛出FileNotFoundException，如果文件不是有效文件则抛出异常
	 */
	public static boolean moveFile(File src, File targetDir, boolean cover)
			throws Exception {
		if (!src.exists()) {
			throw new FileNotFoundException("文件 " + src.getAbsolutePath()
					+ " 不存在！");
		} else if (!src.isFile()) {
			throw new Exception(src.getAbsolutePath() + " 不是有效文件，不能继续执行！");
		}

		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		File targetFile = new File(targetDir, src.getName());
		boolean retB = false;
		// With cover an existing file of the same name is deleted first so the rename has a free
		// target; without it the rename meets whatever is already there.
		if (cover) {
			if (targetFile.exists()) {
				targetFile.delete();
			}
			retB = src.renameTo(targetFile);
		} else {
			retB = src.renameTo(targetFile);
		}
		return retB;
	}

	/**
	 * 移动目录
	 * 
	 * @param src
	 *            Source directory或者是一个文件
	 * @param target
	 *            target directory
	 * @return false if src is missing or any file was not moved
	 */
	public static boolean moveDirectory(File src, File target) {
		if (!src.exists()) {
			System.out.println(src.getAbsolutePath() + " not found!");
			return false;
		} else if (src.isFile()) {
			return moveFile(src, target);
		}
		// Each result is folded into moved with &=, so one failed file makes the call return false
		// while the rest are still tried; source folders themselves are left in place, only their
		// files are renamed away.
		boolean moved = true;
		File[] fileList = src.listFiles();
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isFile()) {
				moved &= moveFile(fileList[i], target);
			} else {
				// Each subfolder is recreated under target by name before recursing, giving the
				// same relative layout.
				File tarDir = new File(target, fileList[i].getName());
				tarDir.mkdirs();
				moved &= moveDirectory(fileList[i], tarDir);
			}
		}
		return moved;
	}

	/**
	 * 拷贝目录
	 * 
	 * @param src
	 *            Source directory或者是一个文件
	 * @param target
	 *            target directory
	 * @throws IOException
	 */
	public static void copyDirectory(File src, File target) throws IOException {
		if (!src.exists()) {
			System.out.println(src.getAbsolutePath() + " not found!");
			return;
		} else if (src.isFile()) {
			copyFile(src, target);
			return;
		}
		File[] fileList = src.listFiles();

		// Files land directly in target through copyFile, which also creates target if needed;
		// subfolders recurse into a same-named folder under target.
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isFile()) {
				copyFile(fileList[i], target);
			} else {
				File tarDir = new File(target, fileList[i].getName());
				tarDir.mkdirs();
				copyDirectory(fileList[i], tarDir);
			}
		}
	}

	/**
	 * 拷贝目录
	 * 
	 * @param src
	 *            Source directory或者是一个文件
	 * @param target
	 *            target directory
	 * @param includeSrc
	 *            是否包含源文件夹
	 * @throws IOException
	 */
	public static void copyDirectory(File src, File target, boolean includeSrc)
			throws IOException {
		if (includeSrc) {
			// With includeSrc, copying folder "docs" to "out" yields "out/docs/..."; a single file
			// is still copied straight into target.
			copyDirectory(src, src.isFile() ? target : new File(target,
					src.getName()));
		} else {
			copyDirectory(src, target);
		}
	}

	/**
	 * 递归删除目录以及目录下面所有文件和文件夹
	 * 
	 * @param file
	 *            表示要删除的文件或目录
	 * @throws FileNotFoundException
	 */
	public static void deleteFile(File file) throws FileNotFoundException {
		if (!file.exists()) {
			throw new FileNotFoundException("[" + file.toString() + "]不存在！");
		}
		// Depth first: files are deleted, subfolders recurse, and only then the folder itself,
		// since File.delete cannot remove a non-empty directory.
		if (!file.isFile()) {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isFile()) {
					fileList[i].delete();
				} else {
					deleteFile(new File(file, fileList[i].getName()));
				}
			}
			file.delete();
		} else {
			file.delete();
		}
	}

	/**
	 * 清空指定目录
	 * 
	 * @param file
	 *            表示要清空的目录
	 * @throws FileNotFoundException
	 */
	public static void clearFolder(File file) throws FileNotFoundException {
		if (file == null) {
			throw new NullPointerException("传入参数为null！");
		}
		if (!file.exists()) {
			throw new FileNotFoundException("目录:[" + file.toString() + "]不存在！");
		}
		if (!file.isDirectory()) {
			throw new FileNotFoundException("不是文件夹，不能清空！");
		}
		// Same walk as deleteFile, but the folder itself is kept, leaving it empty.
		File[] fileList = file.listFiles();
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isFile()) {
				fileList[i].delete();
			} else {
				deleteFile(new File(file, fileList[i].getName()));
			}
		}
	}

	public static void main(String[] arg) throws Exception {
		copyFile(new File("./temp/1258817097140/a-1.5.jar"),
				new File("D:/myworkspace/EasyUpdate/ "));
	}

}
