/*
 * Lists one directory as a list of maps, one per entry, each holding its path ("fdir"), name
 * ("fname"), folder flag ("bfold") and drawable id ("icon"). Subfolders are kept unless named
 * "acebook" (any case), and plain files only if their suffix is "txt". The shared field arr is
 * cleared and refilled on every getFileDir call, so a list returned earlier changes with each
 * later call.
 */
package com.xl.util;

import com.xl.wp.yeexm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class XMUtility 
{
	/******************CONSTANT***********************/
	public final static String strRoot = "/sdcard";
	private String strCurDirectory;	
	
	public String getCurDirectory(){
		return strCurDirectory;
	}
	
	/**
	 * The same list is reused and returned by each getFileDir call rather than replaced, so
	 * callers share one live object.
	 */
	public ArrayList<HashMap<String, Object>> arr = new ArrayList<HashMap<String, Object>>();
		
	/**
	 * Both the default and the "txt" branch pick icon_txt, so the result is icon_txt for any
	 * suffix.
	 */
	public int getIconBySuffix(String strSuffix){
		int iIcon = R.drawable.icon_txt;
		if ("txt".equalsIgnoreCase(strSuffix)){
			iIcon = R.drawable.icon_txt;
		}
		return iIcon;
	}

	public ArrayList<HashMap<String, Object>> getFileDir(String strFilePath){
		HashMap<String , Object> map;		
		arr.clear();
		// Recorded before the existence check, so getCurDirectory reports the requested path even
		// when the listing comes back empty.
		strCurDirectory = strFilePath;
		int i = 0;
		String strFilename;
		File f = new File(strFilePath);
		if(!f.exists())
			return arr;
		else
		{
			File[] files = f.listFiles();
			// not a directory or not readable
			if (files == null)
				return arr;
			for ( i = 0 ;i < files.length; i++)
			{
				map = new HashMap<String, Object>();
				if (files[i].isDirectory()) {
					if(!files[i].getName().equalsIgnoreCase("acebook"))
					{
						map.put("fdir", files[i].getPath());
						map.put("fname", files[i].getName());
						map.put("bfold", true);
						map.put("icon", R.drawable.folder);
						arr.add(map);					
					}
					
				} else {
					strFilename = files[i].getName();
					// With no dot, lastIndexOf gives -1 and substring(0) is the whole name, so a
					// file named just "txt" passes the filter; "notes.TXT" gives "TXT" and is
					// kept.
					int iSuffixIndex = strFilename.lastIndexOf('.');
					String strSuffix = strFilename.substring(iSuffixIndex+1);	
					if (!strSuffix.equalsIgnoreCase("txt")){
						continue;
					}
					map.put("fdir", files[i].getPath());
					map.put("fname", strFilename);
					map.put("bfold", false);
					map.put("icon", R.drawable.icon_txt);
					arr.add(map);
				}
			}
			
			return arr;			
		}	
	}		
}
