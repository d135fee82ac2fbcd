/*
 * Saves a bitmap as a numbered PNG in a folder of external storage, so repeated saves add files
 * and never overwrite one another; ImmaginiTest calls it to fill the folder that its gallery
 * lists.
 */
package com.obveno.austrocean.ad;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {

	/**
	 * Writes the bitmap as a PNG file into the folder of external storage, creating the folder when
	 * missing. Each save takes the first free name of the form name_N.png, so earlier images stay.
	 */
	public static void saveBitmap(Bitmap bitmap, String folder, String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		// The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream below
		// throws FileNotFoundException, the catch prints it, and nothing is written.
		dir.mkdirs();
		File file;
		int numero = 0;
		// Numbering starts at 1: with onda_1.png and onda_2.png present, the loop tries 1, 2 and
		// 3, and writes onda_3.png.
		do {
			numero++;
			file = new File(dir, name + "_" + numero + ".png");
		} while (file.exists());
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// out stays null when opening failed, so close is skipped; an error on close is
			// swallowed.
			try {if (out != null) {out.close();}} catch (IOException e) {}
		}
	}
}
