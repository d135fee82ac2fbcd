/*
 * Robolectric tests for the immagini gallery screen. Before each test, two identical PNGs are
 * saved into GhostGraphic under that test's external storage, and the static immagini.path is
 * pointed at that folder before any activity is built. Each test builds the activity, reads the
 * static immagini.files it filled, and may tap an item and press a button of the dialog that
 * opens. The started intents, toasts and lavagna's static flags are then checked.
 */
package com.obveno.austrocean.ad;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImmaginiTest {

	/**
	 * The GhostGraphic folder of this test's external storage; tests list it, delete from it or
	 * add to it.
	 */
	private File folder;

	@Before
	public void twoSavedImages() {
		// immagini.path is fixed when the class is first loaded; each test has new external storage.
		folder = new File(Environment.getExternalStorageDirectory(), "GhostGraphic");
		immagini.path = folder.getAbsolutePath() + "/";
		Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		image.eraseColor(0xFF00FF00);
		// Two saves of the same image give onda_1.png and onda_2.png, because saveBitmap numbers
		// past files that already exist.
		Util.saveBitmap(image, "GhostGraphic", "onda");
		Util.saveBitmap(image, "GhostGraphic", "onda");
	}

	private static immagini gallery() {
		return Robolectric.setupActivity(immagini.class);
	}

	/** Taps the first image and presses the given button of the dialog that opens. */
	private static String tapAndPress(immagini screen, int button) {
		Gallery gallery = screen.findViewById(R.id.gallery1);
		// A null view is enough to fire the gallery's item listener for position 0.
		gallery.performItemClick(null, 0, 0);
		String name = immagini.files[0];
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs whatever the button handler posted to the main looper, so file changes, toasts and
		// started activities are in place before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return name;
	}

	private static void assertLastStarted(immagini screen, Class<?> expected) {
		// getNextStartedActivity takes the oldest started intent off Robolectric's queue, so two
		// calls return two different intents.
		assertEquals(expected.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showsEverySavedImageAndTheTappedName() {
		immagini screen = gallery();
		Gallery gallery = screen.findViewById(R.id.gallery1);
		assertEquals(2, gallery.getAdapter().getCount());
		// The copy is sorted because the listing order isn't fixed; cloning leaves immagini.files
		// in its own order for the files[1] read below.
		String[] shown = immagini.files.clone();
		Arrays.sort(shown);
		assertArrayEquals(new String[] {"onda_1.png", "onda_2.png"}, shown);
		// Builds the view for position 1 straight from the adapter; a non-null drawable shows that
		// the saved PNG was loaded.
		ImageView first = (ImageView) gallery.getAdapter().getView(1, null, gallery);
		assertNotNull(first.getDrawable());

		gallery.performItemClick(null, 1, 1);
		assertEquals("File:\n" + immagini.files[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aMissingFolderLeavesTheGalleryEmpty() {
		// The PNGs go first, since File.delete does not remove a directory that still has entries.
		for (File image : folder.listFiles()) {
			image.delete();
		}
		folder.delete();
		immagini screen = gallery();
		Gallery gallery = screen.findViewById(R.id.gallery1);
		assertEquals(0, gallery.getChildCount());
		assertEquals(0, gallery.getAdapter().getCount());
	}

	@Test
	public void deleteRemovesTheTappedImageAndReopensTheGallery() {
		immagini screen = gallery();
		// The positive button deletes only the tapped file, so one of the two PNGs stays.
		String name = tapAndPress(screen, AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(folder, name).exists());
		assertEquals(1, folder.list().length);
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertLastStarted(screen, immagini.class);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void deleteAllEmptiesTheFolderAndToastsWhatStays() {
		// The nested folder makes tenuta non-empty, so delete-all can't remove it and toasts "Not
		// Deleted" for it, while the two PNGs go.
		new File(folder, "tenuta/dentro").mkdirs();
		immagini screen = gallery();
		tapAndPress(screen, AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(new String[] {"tenuta"}, folder.list());
		assertTrue(ShadowToast.showedToast("Not Deleted"));
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		assertLastStarted(screen, immagini.class);
	}

	@Test
	public void sendOffersTheImageAsPng() {
		immagini screen = gallery();
		// The neutral button sends the tapped image through a chooser.
		String name = tapAndPress(screen, AlertDialog.BUTTON_NEUTRAL);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(folder, name)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(screen.getString(R.string.title_activity_main), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backResetsLavagnaAndOpensIt() {
		// Each flag starts opposite to what back should leave, so every assertion below shows a
		// change.
		lavagna.impostaz = true;
		lavagna.avvio = false;
		lavagna.avvio1 = false;
		immagini screen = gallery();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(lavagna.impostaz);
		assertTrue(lavagna.avvio);
		assertTrue(lavagna.avvio1);
		assertLastStarted(screen, lavagna.class);
	}
}
