/*
 * Exercises FileTools on a temporary tree: writing into missing directories, copying, moving with
 * overwrite, a refused move, copying over a longer file, clearing a folder, and the exceptions for
 * missing or wrong-kind paths.
 */
package easy.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writeCopyMoveClear() throws Exception {
		File src = new File(tmp.getRoot(), "src");
		File file = new File(src, "a/b/c.txt");
		// writeFile must create the missing parents a and b.
		FileTools.writeFile(file, "new".getBytes());
		assertArrayEquals("new".getBytes(), FileTools.readFile(file));

		File target = new File(tmp.getRoot(), "target");
		// The source directory itself is copied into target, so the file lands at
		// target/src/a/b/c.txt.
		FileTools.copyDirectory(src, target, true);
		assertArrayEquals("new".getBytes(), FileTools.readFile(new File(target, "src/a/b/c.txt")));

		File dir = new File(tmp.getRoot(), "dir");
		FileTools.writeFile(new File(dir, "c.txt"), "old".getBytes());
		// With true, the move replaces the existing dir/c.txt, returns true and removes the
		// source.
		assertTrue(FileTools.moveFile(file, dir, true));
		assertFalse(file.exists());
		assertArrayEquals("new".getBytes(), FileTools.readFile(new File(dir, "c.txt")));
		// Moving a directory onto a path inside itself must return false and leave the file in
		// place.
		assertFalse(FileTools.moveDirectory(dir, new File(dir, "c.txt")));
		assertTrue(new File(dir, "c.txt").isFile());

		File hidden = new File(src, ".h");
		FileTools.writeFile(hidden, "new".getBytes());
		// The old target is longer than the new content, so if copying did not truncate, the file
		// would read "newger old" instead of "new". The file name also starts with a dot, so such
		// files must be copied too.
		FileTools.writeFile(new File(target, ".h"), "longer old".getBytes());
		FileTools.copyFile(hidden, target);
		assertArrayEquals("new".getBytes(), FileTools.readFile(new File(target, ".h")));

		// Clearing removes every entry but keeps the directory itself.
		FileTools.clearFolder(target);
		assertTrue(target.isDirectory());
		assertEquals(0, target.list().length);
	}

	/**
	 * Moving a file that does not exist must throw rather than return false.
	 */
	@Test(expected = FileNotFoundException.class)
	public void moveMissingFileThrows() throws Exception {
		FileTools.moveFile(new File(tmp.getRoot(), "missing"), tmp.getRoot(), true);
	}

	/**
	 * A plain file is not a folder, so clearing it must throw.
	 */
	@Test(expected = FileNotFoundException.class)
	public void clearFolderOnFileThrows() throws Exception {
		FileTools.clearFolder(tmp.newFile("plain.txt"));
	}
}
