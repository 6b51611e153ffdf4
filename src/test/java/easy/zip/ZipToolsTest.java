/*
 * Round-trips a tree through ZipTools, checks how archives and output folders are named next to
 * the input, works with bare relative names, and expects extraction to refuse an entry whose path
 * leads outside the target.
 */
package easy.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import easy.io.FileTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipAndUnzipTree() throws Exception {
		File src = tmp.newFolder("src");
		byte[] bytes = "压缩内容".getBytes("UTF-8");
		// Non-ASCII directory and file names check that entry names survive zipping and unzipping.
		FileTools.writeFile(new File(src, "子目录/文件.txt"), bytes);
		File zip = new File(tmp.getRoot(), "copy.zip");
		ZipTools.zip(src, zip);
		// Output goes next to the archive, into a folder named after it without its extension:
		// copy.zip gives copy/. Entries are expected to be relative to src, not to include src
		// itself.
		ZipTools.unzipSameFolder(zip);
		assertArrayEquals(bytes, FileTools.readFile(new File(tmp.getRoot(), "copy/子目录/文件.txt")));

		File single = new File(src, "a.txt");
		FileTools.writeFile(single, bytes);
		// The archive is expected beside the file, with its extension replaced: a.txt gives a.zip.
		ZipTools.zipCurrentDirectory(single);
		assertTrue(new File(src, "a.zip").isFile());
	}

	@Test
	public void zipAndUnzipBareName() throws Exception {
		// These names have no parent directory, so they resolve against the working directory;
		// finally deletes both even when an assertion fails.
		File bare = new File("ZipToolsTest.txt");
		File zip = new File("ZipToolsTest.zip");
		try {
			FileTools.writeFile(bare, "x".getBytes());
			ZipTools.zipCurrentDirectory(bare.getName());
			assertTrue(zip.isFile());
			// Deleting the original first means the next assertion proves that extraction
			// recreated it.
			bare.delete();
			ZipTools.unzipCurrentDirectory(zip.getName());
			assertTrue(bare.isFile());
		} finally {
			bare.delete();
			zip.delete();
		}
	}

	@Test
	public void entryOutsideTargetThrows() throws Exception {
		File zip = new File(tmp.newFolder("in"), "evil.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// "../x" resolved against in/out points to in/x, outside the target.
		out.putNextEntry(new ZipEntry("../x"));
		out.write(1);
		out.close();
		// unzip must throw IOException, and nothing may be written at in/x.
		try {
			ZipTools.unzip(zip.getPath(), new File(tmp.getRoot(), "in/out").getPath());
			fail("an entry outside the target must throw");
		} catch (IOException expected) {
		}
		assertFalse(new File(tmp.getRoot(), "in/x").exists());
	}
}
