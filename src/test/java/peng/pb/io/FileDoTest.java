/*
 * Exercises FileDo's folder creation, text and binary writing, reading, deleting, copying and
 * moving on real files. Most tests work under a JUnit TemporaryFolder reached through the path
 * helper t. The last test writes into the working folder and cleans up after itself. Writing is
 * usually done first because later steps depend on the folders writeFile creates.
 */
package peng.pb.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FileDo fileDo = new FileDo();

	/**
	 * Joins a name onto the rule's root, which JUnit creates before each test and removes after
	 * it.
	 */
	private String t(String name){
		return tmp.getRoot().getPath() + "/" + name;
	}

	@Test
	public void createsAndFindsFolders(){
		fileDo.createFolder(t("x/y"));
		fileDo.createFolder(tmp.getRoot().getPath(), "z");
		// Only the parent folders of the file path are made; the file itself is not, as the last
		// assert checks.
		fileDo.createFolderPath(t("p/q/r.txt"));
		assertTrue(new File(t("x/y")).isDirectory());
		assertTrue(fileDo.hasFolder(tmp.getRoot().getPath(), "z"));
		assertFalse(fileDo.hasPath(t("nope")));
		assertTrue(fileDo.getFile(t("p/q")).isDirectory());
		assertFalse(new File(t("p/q/r.txt")).exists());
	}

	@Test
	public void writesFilesAndTheirFolders() throws IOException{
		fileDo.writeFile(t("out/a.txt"), "hello\nworld");
		// Read as raw bytes, the written text ends in a newline after its last line.
		assertEquals("hello\nworld\n", new String(Files.readAllBytes(new File(t("out/a.txt")).toPath()), "UTF-8"));
		fileDo.writeFileByName(t("named"), "x", "c.txt");
		assertTrue(new File(t("named/c.txt")).isFile());
		// All 256 byte values check that the stream overload copies bytes unchanged.
		byte[] bytes = new byte[256];
		for(int i=0;i<bytes.length;i++){
			bytes[i] = (byte) i;
		}
		fileDo.writeFile(t("bin/b.dat"), new ByteArrayInputStream(bytes));
		assertArrayEquals(bytes, Files.readAllBytes(new File(t("bin/b.dat")).toPath()));
		// A read failure in the source stream must come out as UncheckedIOException.
		assertThrows(UncheckedIOException.class, () -> fileDo.writeFile(t("bin/c.dat"), new InputStream(){
			public int read() throws IOException{
				throw new IOException("read failed");
			}
		}));
	}

	@Test
	public void readsTextFiles(){
		fileDo.writeFile(t("out/a.txt"), "hello\nworld");
		// readFile returns every line followed by \r\n, so it differs from the raw bytes checked
		// above.
		assertEquals("hello\r\nworld\r\n", fileDo.readFile(t("out/a.txt")));
		fileDo.writeFile(t("u.txt"), "h\u00e9llo", "UTF-8");
		assertEquals("h\u00e9llo\r\n", fileDo.readFile(t("u.txt"), "UTF-8"));
		// A missing file gives null instead of an exception.
		assertNull(fileDo.readFile(t("missing.txt")));
	}

	@Test
	public void deletesAWholeTree(){
		fileDo.writeFile(t("tree/sub/f.txt"), "f");
		assertTrue(fileDo.delete(t("tree")));
		assertFalse(new File(t("tree")).exists());
	}

	@Test
	public void copiesATreeWithItsEmptyFolders(){
		fileDo.writeFile(t("src/sub/inner.txt"), "inner");
		// An empty folder checks that copy recreates folders that hold no files.
		fileDo.createFolder(t("src/empty"));
		fileDo.copy(t("src"), t("dst"));
		assertEquals("inner\r\n", fileDo.readFile(t("dst/sub/inner.txt")));
		assertTrue(new File(t("dst/empty")).isDirectory());
		// Copying one file onto an existing folder puts it inside that folder under its own name.
		fileDo.copy(t("src/sub/inner.txt"), t("dst/empty"));
		assertTrue(new File(t("dst/empty/inner.txt")).isFile());
	}

	@Test
	public void movesATree(){
		fileDo.writeFile(t("from/sub/m.txt"), "m");
		fileDo.move(t("from"), t("moved"));
		assertTrue(new File(t("moved/sub/m.txt")).isFile());
		assertFalse(new File(t("from")).exists());
	}

	@Test
	public void relativePathsAndBareNamesReachTheWorkingFolder(){
		// Relative paths resolve against the process working folder, so finally removes what was
		// written there even if an assert fails.
		try{
			fileDo.writeFile("rel/d.txt", "d");
			fileDo.writeFile("e.txt", "e");
			assertTrue(new File("rel/d.txt").isFile());
			assertEquals("d\r\n", fileDo.readFile("rel/d.txt"));
			assertEquals("e\r\n", fileDo.readFile("e.txt"));
			// A backslash in any name there would mean a path was created as one flat name.
			for(String name : new File(".").list()){
				assertFalse(name, name.contains("\\"));
			}
		}finally{
			fileDo.delete("rel");
			fileDo.delete("e.txt");
		}
	}
}
