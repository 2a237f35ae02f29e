import com.xl.util.XMUtility;
import com.xl.util.XmlUtil;

import java.util.HashMap;

/**
 * Lists FOLDER, then saves the user document for NAME and PASSWORD to FILE and reads it back.
 * Usage: java -cp target/classes example/Example.java FOLDER FILE NAME PASSWORD
 */
public class Example {
	public static void main(String[] args) throws Exception {
		XMUtility browser = new XMUtility();
		for (HashMap<String, Object> map : browser.getFileDir(args[0])) {
			System.out.println(map.get("fname") + " folder=" + map.get("bfold") + " icon=" + map.get("icon"));
		}
		// getCurDirectory reports the folder last passed to getFileDir, so it is printed after the
		// listing.
		System.out.println("current: " + browser.getCurDirectory());

		XmlUtil xml = new XmlUtil(args[2], args[3]);
		// buildXml reports failure by returning false instead of throwing.
		System.out.println("saved: " + xml.buildXml(args[1], xml.getXml()));
		String content = xml.getFileContent(args[1]);
		System.out.println("read: " + content);
		System.out.println("name: " + xml.getElementContent(content, XmlUtil.User.username, 0));
	}
}
