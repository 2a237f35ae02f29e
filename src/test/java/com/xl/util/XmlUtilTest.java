/*
 * Exercises XmlUtil's string-based XML helpers: building the user document from a name and
 * password, saving a buffer to a file and reading it back, looking up elements by tag and index,
 * and removing or replacing them. Each case compares exact strings, so the expected values fix
 * spacing, ordering and character encoding.
 */
package com.xl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private XmlUtil util = new XmlUtil();

	@Test
	public void buildsUserDocument() {
		assertEquals("<xmedia><User><name>ann</name><password>pw</password></User></xmedia>",
				new XmlUtil("ann", "pw").getXml().toString());
		assertEquals("<a>1</a>", util.addElementText("a", "1"));
	}

	@Test
	public void savesAndLoads() throws Exception {
		String file = new File(tmp.getRoot(), "u.xml").getPath();
		// Reading back drops the newline and keeps the Chinese text intact, so the encoding
		// survives the round trip.
		assertTrue(util.buildXml(file, new StringBuffer("<a>中文</a>\n<b>x</b>")));
		assertEquals("<a>中文</a><b>x</b>", util.getFileContent(file));

		// A missing parent folder makes buildXml return false rather than throw, while reading a
		// missing file throws IOException.
		assertFalse(util.buildXml(new File(tmp.getRoot(), "none/u.xml").getPath(), new StringBuffer("<a/>")));
		try {
			util.getFileContent(new File(tmp.getRoot(), "missing.xml").getPath());
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void queriesElements() {
		String content = "<a> p q </a><a>r</a>";
		// Element text is trimmed, and an inner space becomes %20.
		assertEquals(Arrays.asList("p%20q", "r"), util.getElementList(content, "a"));
		assertEquals("r", util.getElementContent(content, "a", 1));
		// The index counts matches from zero, so index 2 of two matches yields null.
		assertNull(util.getElementContent(content, "a", 2));
	}

	@Test
	public void removesElements() {
		assertEquals("<x></x><a>2</a>", util.removeElement("<x><a>1</a><a>2</a></x>", "a", 0).toString());
		assertEquals("<x></x>", util.removeAllElement("<x><a>1</a><a>2</a></x>", "a").toString());
		assertEquals("<password>b</password>",
				util.removeAllElement("<name>a</name><password>b</password>", "name").toString());
		// Removing one match keeps the other occurrences but places them after the rest of the
		// content.
		assertEquals("<b>3</b><a>2</a>", util.removeElement("<a>1</a><a>2</a><b>3</b>", "a", 0).toString());
		assertEquals("<b>3</b>", util.removeAllElement("<b>3</b>", "a").toString());
	}

	@Test
	public void updatesElement() {
		// The updated element is appended after the remaining content rather than kept in its old
		// position.
		assertEquals("<x></x><a>c</a>", util.updateElement("<x><a>1</a></x>", "a", "c").toString());
		assertEquals("<password>b</password><name>c</name>",
				util.updateElement("<name>a</name><password>b</password>", "name", "c").toString());
	}
}
