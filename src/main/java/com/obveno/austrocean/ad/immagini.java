/*
 * Gallery of the images saved in the GhostGraphic folder on external storage. onCreate measures
 * the screen to size each item, lists the folder's file names into files and mImageIds, and binds
 * them through ImageAdapter. Tapping an item records its position in the static item, then opens a
 * dialog that can delete that file, delete every file in the folder, or send the file. Each delete
 * restarts the activity, so the gallery is rebuilt from a fresh listing. The back key resets
 * lavagna's static flags and returns to lavagna.
 */
package com.obveno.austrocean.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class immagini extends Activity {
	public static Integer pixel;
	public static Integer pixel1;
	public static String path = (Environment.getExternalStorageDirectory()
			.getAbsolutePath() + ("/GhostGraphic/"));
	Gallery myGallery;
	public static String[] files;

	// dp pixel
	public static Integer dp_w;
	public static Integer dp_h;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception thrown during setup is caught and ignored, so the screen stays with
		// whatever was built before the throw.
		try {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			setContentView(R.layout.activity_immagini);
			myGallery = (Gallery) findViewById(R.id.gallery1);

			pixel = this.getWindowManager().getDefaultDisplay().getWidth();
			pixel1 = this.getWindowManager().getDefaultDisplay().getHeight();
			Resources r = this.getResources();
			DisplayMetrics displayMetrics = r.getDisplayMetrics();
			// Converts the screen size to dp and enlarges it by 1.2: with densityDpi 240 the scale
			// is 240/160 = 1.5, so a 720-pixel width gives 720/1.5 = 480, times 1.2 = 576.
			dp_w = (int) ((pixel / (displayMetrics.densityDpi
					/ (float) DisplayMetrics.DENSITY_DEFAULT)) * 1.2);
			dp_h = (int) ((pixel1 / (displayMetrics.densityDpi
					/ (float) DisplayMetrics.DENSITY_DEFAULT)) * 1.2);

			File f = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/GhostGraphic");

			// list() returns null when the directory is missing: the gallery is then empty. mImageIds
			// is the same array, so a gallery position indexes both arrays alike.
			files = f.list();
			if (files == null) {
				files = new String[0];
			}
			mImageIds = files;
			myGallery.setAdapter(new ImageAdapter(this));

			myGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// getItem returns the position itself, so item.toString() parses back into an
					// index into files: tapping position 2 stores 2 and the dialog shows files[2].
					item = parent.getAdapter().getItem(position);

					AlertDialog alertDialog = new AlertDialog.Builder(
							immagini.this).create();

					// Setting Dialog Title
					alertDialog.setTitle(getString(R.string.app_name));

					// Setting Dialog Message
					alertDialog.setMessage("File:" + "\n"
							+ files[Integer.valueOf(item.toString())]);

					// Delete button
					alertDialog.setButton(getString(R.string.cancella),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// path already ends with "/", so the file name is appended
									// directly.
									File file = new File(
											path
													+ files[Integer
															.valueOf(item
																	.toString())]);
									file.delete();

									// Only when the file is really gone does it confirm and
									// restart this activity, which lists the folder again without
									// the deleted name.
									if (!new File(
											path
													+ files[Integer
															.valueOf(item
																	.toString())])
											.exists()) {
										Toast.makeText(immagini.this,
												"Deleted", Toast.LENGTH_LONG)
												.show();
										Intent intent = new Intent(immagini.this,
												immagini.class);
										startActivityForResult(intent, 0);
										finish();
									}

								}
							});

					// Delete-all button
					alertDialog.setButton2(getString(R.string.cancellatutti),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									File dir = new File(path);

									// Every file that fails to delete gets its own "Not Deleted"
									// toast, and "Deleted" is still shown after the loop.
									File[] children = dir.listFiles();
									for (File child : children) {
										if (!child.delete()) {
											Toast.makeText(immagini.this,
													"Not Deleted",
													Toast.LENGTH_LONG)
													.show();
										}
									}

									Toast.makeText(immagini.this, "Deleted",
											Toast.LENGTH_LONG).show();
									Intent intent = new Intent(immagini.this,
											immagini.class);
									startActivityForResult(intent, 0);
									finish();

								}
							});

					alertDialog.setButton3(getString(R.string.invia),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// Shares the tapped file as a PNG stream through the system
									// chooser, with the app's title string as the subject.
									Intent emailIntent = new Intent(
											android.content.Intent.ACTION_SEND);
									emailIntent.setType("image/png");
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_SUBJECT,
													getString(R.string.title_activity_main));
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_TEXT,
													"Image");
									emailIntent
											.putExtra(
													android.content.Intent.EXTRA_STREAM,
													Uri.fromFile(new File(
															path
																	+ files[Integer
																			.valueOf(item
																					.toString())])));
									startActivity(Intent.createChooser(
											emailIntent, "Send image..."));
								}
							});

					// Showing Alert Message

					alertDialog.show();

					// Runs right after the dialog is shown. With FLAG_ACTIVITY_SINGLE_TOP, the
					// intent goes to this instance when it is already on top instead of creating
					// another.
					Intent di3 = new Intent();
					di3.setClass(immagini.this, immagini.class);
					di3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(di3);

					Log.i("ITEM", files[Integer.valueOf(item.toString())]);

				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Last tapped position. All three dialog buttons read it, so it must be set before the dialog
	 * opens.
	 */
	public static Object item;

	/**
	 * Count comes from mImageIds. getItem and getItemId both return the position, which the click
	 * handler relies on.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context myContext;

		public ImageAdapter(Context c) {
			myContext = c;

		}

		@Override
		public int getCount() {

			return mImageIds.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView iv = new ImageView(myContext);

			if (getCount() == 1) {

				iv.setImageURI(Uri.fromFile(new File(path
						+ mImageIds[0])));

			}

		
			// Each call builds a new ImageView without reusing convertView and loads the image
			// from path plus the stored name.
			iv.setImageURI(Uri.fromFile(new File(path
					+ mImageIds[position])));
			

			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// Uses the sizes computed in onCreate, so onCreate must run before the gallery lays
			// out any item.
			iv.setLayoutParams(new Gallery.LayoutParams(dp_w, dp_h));

			return iv;
		}
	}

	/**
	 * The same array as files, so a gallery position indexes both alike.
	 */
	public static String[] mImageIds;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Reacts only to the first back event, not to key repeats. Returning false after starting
		// lavagna skips the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			
			lavagna.impostaz = false;
			lavagna.avvio = true;
			lavagna.avvio1 = true;
			finish();
			
		
			
			Intent di1 = new Intent();
			di1.setClass(immagini.this, lavagna.class);
			di1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(di1);	
		
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Resets impostaz and avvio, but not avvio1, and finishes; OnPause below does the same.
	 */
	public void OnDestroy() {

		super.onDestroy();
		lavagna.impostaz = false;
		lavagna.avvio = true;
		finish();

	}
	
	public void OnPause() {

		super.onPause();
		lavagna.impostaz = false;
		lavagna.avvio = true;
		finish();

	}
	
	

}
