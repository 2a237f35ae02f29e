/*
 * Builds, stores and edits XML-like text by plain string concatenation and regular expressions,
 * with no parser and no escaping. The credentials constructor stores
 * <xmedia><User><name>…</name><password>…</password></User></xmedia> in the xml field. buildXml
 * writes a buffer to a file as UTF-8, and getFileContent reads one back with its line breaks
 * removed. The element helpers work on such strings: getElementList extracts each same-named
 * element's text, while removeElement and updateElement cut a span out and append rebuilt elements
 * at the end.
 */
package com.xl.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * xml文件处理类
 */
public class XmlUtil  {
	

	/**
	 * 引用各个类的static final属性，xml根节点
	 */
	
	public final static String root="xmedia";
	/**
	 *  xml内容字符串
	 */
	private  StringBuffer xml;
	
		/**
		 * 空构造器
		 */
	    public XmlUtil(){
	    	
	    }
		/**
		 * 带用户名和密码的构造器
		 */
		public XmlUtil(String username, String password){
			// Builds the fixed root/User structure from the two values and keeps it in the xml
			// field, which getXml returns.
			setXml(initXml(username,password));
		}

		/**
		 * 写入文件
		 * 
		 * @param  
		 * 		xmlUrl 文件地址(包括文件名)
		 * @param  
		 * 		xml xml内容
		 * @return  
		 * 		true或者false
		 */
		public boolean buildXml(String xmlUrl, StringBuffer xml) {
	         // Any exception, including a null buffer or an unwritable path, is caught below and
	         // reported only as false.
	         boolean result = true;
	         try {
		         File myFilePath = new File(xmlUrl);
		         if (!myFilePath.exists()) {
		             myFilePath.createNewFile();
		         }
		         PrintWriter myFile = new PrintWriter(myFilePath,"UTF-8");
		         String strContent = xml.toString();
		         myFile.println(strContent);
		         myFile.close();
			 } catch (Exception e) {
				result = false;
			 }
			return result;
        } 
		/**
		 * 初始化xml为一个最基本的xml字符串
		 * 
		 * @return  xml初始化后的内容
		 */
		public StringBuffer initXml(String username,String password){
			StringBuffer xml = new StringBuffer();
			xml.append(beginformatElement(root));
			xml.append(beginformatElement(User.class.getSimpleName()));
			// User.username holds "name", so the element written is <name>, not <username>.
			xml.append(addElementText(User.username, username));
			xml.append(addElementText(User.password, password));
			xml.append(endformatElement(User.class.getSimpleName()));
			xml.append(endformatElement(root));
			return xml;
		}
		/**
		 * 添加元素
		 * 
		 * @param rootName 节点名称		 
		 * @return  
		 * 		xml xml内容
		 */
		public  String addElementText(String rootName, String content) {
			StringBuffer xml = new StringBuffer("");
			// The content goes in verbatim; a '<' or '&' inside it is not escaped and will confuse
			// later regex reads.
			xml.append("<"+rootName+">").append(content).append("</"+rootName+">");
			return xml.toString();
		}
		
		/**
		 * 删除所有元素
		 * 
		 * @param content xml中的一部分
		 * @param rootName 节点名称
		 * @return  
		 * 		xml xml内容
		 */

		public StringBuffer removeAllElement(String content,String rootName) {
	       StringBuffer xml = new StringBuffer(content);
	       int beginIndex = xml.toString().indexOf(beginformatElement(rootName));
	       // The span runs from the first opening tag to the end of the last closing tag. So for
	       // "<a>1</a><b>x</b><a>2</a>" and "a", the whole string, including <b>, is removed.
	       int lastIndex = xml.toString().lastIndexOf(endformatElement(rootName))+endformatElement(rootName).length();
	       if (beginIndex >= 0) {
	    	   xml= xml.delete(beginIndex,lastIndex);
	       }
            
	       return xml;
		}
		
		/**
		 * 删除指定节点
		 * 
		 * @param content xml中的一部分
		 * @param rootName 根节点名称
		 * @return  
		 * 		xml xml内容
		 */
		public StringBuffer removeElement(String content,String rootName, int index) {
	       StringBuffer xml = new StringBuffer("");
	       List<String> mylist = getElementList(content,rootName);
	        // When nothing matches, an empty buffer is returned rather than the original content.
	        if (mylist.size()>0) {
	        	xml = removeAllElement(content,rootName);
	            for (int i = 0; i < mylist.size(); i++) {
		             if(i!=index){
		                 // Survivors are appended at the end in trimmed, %20 form. For three items
		                 // and index 1, items 0 and 2 follow the rest of the content; an index out
		                 // of range keeps all items.
		                 xml.append(addElementText(rootName,mylist.get(i))) ;
		             } 
	            }
	        } 
	       
	       return xml;
		}	
		
		
		/**
		 * 更新xml中的节点
		 * 
		 * @param content xml中的一部分
		 * @param rootName 根节点名称
		 * @return  
		 * 		xml xml内容
		 */
		public StringBuffer updateElement(String content,String rootName,String newContent) {
	       StringBuffer xml = new StringBuffer(content);
	       int beginIndex = xml.toString().indexOf(beginformatElement(rootName));
	       // Uses the same first-to-last span as removeAllElement, so several same-named elements
	       // collapse into one element holding newContent.
	       int lastIndex = xml.toString().lastIndexOf(endformatElement(rootName))+endformatElement(rootName).length();
	       // The new element goes at the end, not at the old place.
	       if (beginIndex >= 0) {
	    	   xml= xml.delete(beginIndex,lastIndex);
	    	   xml.append(addElementText(rootName,newContent));
	       }
	       return xml;
		}	
	
		
		/**
		 * 开始节点标识
		 * 
		 * @param rootName 根节点名称
		 * @return  
		 * 		String 标识
		 */
		private  String beginformatElement(String rootName)
		{
			return "<"+rootName+">";
		}
		
		/**
		 * 结束节点标识
		 * 
		 * @param rootName 根节点名称
		 * @return  
		 * 		String 标识
		 */
		private String endformatElement(String rootName)
		{
			return "</"+rootName+">";
		}
		
		/**
		 * 遍历得到节点的内容集合
		 * 
		 * @param content xml字符串
		 * @param rootName 根节点名称
		 * @return  
		 * 		List<String> 节点内容集合
		 */
		public   List<String> getElementList(String content,String rootName) {
			// The reluctant (.*?) matches each pair separately, and '.' excludes line breaks,
			// which suits text from getFileContent. Only a bare <name> tag matches, not one with
			// attributes, and rootName is not regex-quoted.
			String patt ="<"+rootName+">(.*?)</"+rootName+">";
			List<String> list = new ArrayList<String>();
			Pattern p =Pattern.compile(patt); 
			Matcher m = p.matcher(content);
			while(m.find()){
			     // Each value is trimmed and its inner spaces turned to %20, so " a b " becomes
			     // "a%20b".
			     list.add(m.group(1).trim().replaceAll(" ", "%20"));
			}
			return list;
		}
		
		/**
		 * 获取元素集合中的指定位置内容
		 * 
		 * @param content xml字符串
		 * @param rootName 根节点名称
		 * @return  
		 * 		String 节点内容
		 */
		public String  getElementContent(String content,String rootName,int index) {
			String patt ="<"+rootName+">(.*?)</"+rootName+">";
		    List<String> list = new ArrayList<String>();
			Pattern p =Pattern.compile(patt); 
			Matcher m = p.matcher(content);
			while(m.find()){
			     list.add(m.group(1).trim().replaceAll(" ", "%20"));
			}
			// An index past the end gives null, but a negative index makes list.get throw
			// IndexOutOfBoundsException.
			return (index<list.size())?list.get(index):null;
		}
		
		/**
		 * 读取xml文件内容
		 * 
		 * @param filePathAndName 文件地址
		 * @throws 输入输出异常
		 * @return  
		 * 		String xml文件内容
		 */
		public   String getFileContent(String filePathAndName) throws IOException {
			FileInputStream fis = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			StringBuffer content = new StringBuffer("");
			try {
				fis = new FileInputStream(filePathAndName);
				isr = new InputStreamReader(fis,"UTF-8");
				br = new BufferedReader(isr);
				String data = "";
				// readLine strips line terminators, so lines are joined with nothing between them.
				while ((data = br.readLine()) != null) {
					content.append(data);
				}
			} finally{
				if (br != null) br.close();
				if (isr != null) isr.close();
				if (fis != null) fis.close();
			}
			return content.toString();
		}

		public StringBuffer getXml() {
			return xml;
		}

		public void setXml(StringBuffer xml) {
			this.xml = xml;
		}
		

		/**
		 * Holds the element names used inside the User block.
		 */
		public  static final class User {
			public static final String username = "name";
			public static final String password = "password";
		}

	}
