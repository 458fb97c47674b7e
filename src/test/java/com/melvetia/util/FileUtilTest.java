/*
 * Checks FileUtil against three real classpath resources: a class built with the tests, a class
 * read from the junit jar, and a file whose name holds a space and a plus sign.
 */
package com.melvetia.util;

import static org.junit.Assert.*;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.junit.Test;

public class FileUtilTest {

	private static final String OWN = "com/melvetia/util/FileUtil.class";
	private static final String IN_JAR = "org/junit/Test.class";
	/**
	 * The space and plus sign must come through the resource-to-file conversion intact for the
	 * isFile checks to pass.
	 */
	private static final String SPACED = "a dir/x+y.txt";

	@Test
	public void absoluteFilePath() {
		assertTrue(new File(FileUtil.getAbsoluteFilePath(OWN)).isFile());
		assertTrue(new File(FileUtil.getAbsoluteFilePath(SPACED)).isFile());
		assertThrows(RuntimeException.class, () -> FileUtil.getAbsoluteFilePath("no/such.file"));
	}

	@Test
	public void unixPath() {
		assertEquals("C:/lib/a.jar:C:/lib/b.jar", FileUtil.toUnixPath("C:\\lib\\a.jar;C:\\lib\\b.jar"));
		assertEquals("/usr/lib/a.jar", FileUtil.toUnixPath("/usr/lib/a.jar"));
	}

	@Test
	public void resolveResource() {
		assertTrue(FileUtil.resolveResource("FileUtil.class").getPath().endsWith(OWN));
		// A resource inside a jar resolves to a URL whose path ends in ".jar!/" and then the entry
		// name.
		assertTrue(FileUtil.resolveResource(IN_JAR).getPath().endsWith(".jar!/" + IN_JAR));
		assertThrows(BuildException.class, () -> FileUtil.resolveResource("no/such.file"));
	}

	@Test
	public void root() {
		assertEquals("http://www.google.com", FileUtil.getRoot("http://www.google.com/webhp?vsrid=128384"));
		// Without a scheme the host alone is returned, and everything from the first slash is
		// dropped.
		assertEquals("www.google.com", FileUtil.getRoot("www.google.com/webhp"));
		assertEquals("https://example.org", FileUtil.getRoot("https://example.org"));
	}

	@Test
	public void classContainer() {
		assertTrue(new File(FileUtil.getClassContainer(OWN), OWN).isFile());
		assertTrue(new File(FileUtil.getClassContainer(SPACED), SPACED).isFile());
		String jar = FileUtil.getClassContainer(IN_JAR);
		assertTrue(jar.endsWith(".jar") && new File(jar).isFile());
	}

	@Test
	public void classContainingDirectory() {
		for(String res : new String[] {OWN, IN_JAR}) {
			// For both a directory and a jar container, the containing directory is the
			// container's parent.
			assertEquals(new File(FileUtil.getClassContainer(res)).getParent(), FileUtil.getClassContainingDirectory(res));
		}
	}
}
