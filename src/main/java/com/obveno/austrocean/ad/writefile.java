/*
 * Keeps short settings strings in app-private files: write replaces a file's content, read returns
 * up to its first 300 characters through nullconv, and both discard any error.
 */
package com.obveno.austrocean.ad;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class writefile { 

		static void write(String file, String data,Context context) {				
			FileOutputStream fOut = null;OutputStreamWriter osw = null;
				try {
				fOut = context.openFileOutput(file,Context.MODE_PRIVATE);
				osw = new OutputStreamWriter(fOut); 						
				osw.write(data);osw.flush();
				} 
				catch (Exception e) {} 
				finally {
				try {if (osw != null) {osw.close();}if (fOut != null) {fOut.close();}} catch (IOException e) {}}}//fine scrittura

		public static String read(String file,Context context) {
			String data=null;FileInputStream fIn=null;InputStreamReader isr=null;
				// One read into this buffer keeps only the first 300 characters; unused slots stay
				// zero characters, which trim later strips.
				char[] inputBuffer = new char[300];
				try {
				fIn = context.openFileInput(file);isr = new InputStreamReader(fIn);isr.read(inputBuffer);data = new String(inputBuffer);
				}	
				catch (Exception e) {}
				finally {
				try {
				if (isr != null) {isr.close();}if (fIn != null) {fIn.close();}
				} 
				catch (IOException e) {} }return nullconv(data);}//fine lettura
	
	/**
	 * null, blank text and the word null all become empty, so callers can use equals without a
	 * null check.
	 */
	public static String nullconv(String str){if(str==null){return "";
		}else{if(str.trim().equals("null")){return "";
		}else{if(str.trim().equals("")){return "";
		}else{if(str.equals(null)){return "";}
		else{return str.trim();}	}}}}
}
