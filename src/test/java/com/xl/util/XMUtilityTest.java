/*
 * Checks that XMUtility lists a folder as maps keyed fname, bfold, icon and fdir, keeping
 * subfolders and files whose names end in txt in any letter case. It also checks that the listed
 * path is recorded as the current directory and that a missing path or a plain file yields an
 * empty list.
 */
package com.xl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xl.wp.yeexm.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMUtilityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsSubfoldersAndTxtFiles() throws Exception {
		File dir = tmp.getRoot();
		tmp.newFolder("sub");
		tmp.newFolder("AceBook");
		// With two folders and four files, the expected count of four means AceBook and c.doc are
		// left out, while the bare name txt still counts as a text file.
		for (String name : new String[] { "a.txt", "B.TXT", "c.doc", "txt" }) {
			tmp.newFile(name);
		}
		XMUtility util = new XMUtility();
		List<HashMap<String, Object>> list = util.getFileDir(dir.getPath());
		Map<String, HashMap<String, Object>> byName = new HashMap<String, HashMap<String, Object>>();
		for (HashMap<String, Object> map : list) {
			byName.put((String) map.get("fname"), map);
		}
		assertEquals(4, list.size());
		assertEquals(true, byName.get("sub").get("bfold"));
		assertEquals(R.drawable.folder, byName.get("sub").get("icon"));
		assertEquals(new File(dir, "sub").getPath(), byName.get("sub").get("fdir"));
		for (String name : new String[] { "a.txt", "B.TXT", "txt" }) {
			assertEquals(false, byName.get(name).get("bfold"));
			assertEquals(R.drawable.icon_txt, byName.get(name).get("icon"));
		}
		assertEquals(dir.getPath(), util.getCurDirectory());
		// getFileDir returns the list object held in its arr field, not a separate copy.
		assertSame(util.arr, list);
		assertEquals(R.drawable.icon_txt, util.getIconBySuffix("txt"));

		assertTrue(util.getFileDir(new File(dir, "none").getPath()).isEmpty());
		assertTrue(util.getFileDir(new File(dir, "a.txt").getPath()).isEmpty());
	}
}
