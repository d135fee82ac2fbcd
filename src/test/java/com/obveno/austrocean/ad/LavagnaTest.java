/*
 * Robolectric tests for the lavagna drawing board, reached as the app reaches it: settings are
 * saved on imposta, then the launch screen is tapped. lavagna keeps its state in static fields
 * (pen position, bitmap, timer, speech engine), and these outlive a single activity. So @Before
 * puts the pen back and @After stops the timer and restores the locale. The timer runs on its own
 * thread, so ticks waits real time and then drains the main looper.
 */
package com.obveno.austrocean.ad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LavagnaTest {

	/**
	 * Captured when each test instance is made, so a test that changes the default can have it
	 * restored.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void freshProcess() {
		// Start values: pen at x 0 and y 20, moving forward, drawing enabled.
		lavagna.lineax = 0;
		lavagna.lineay = 20;
		lavagna.B_accapo = false;
		lavagna.avvio = true;
	}

	@After
	public void stopTimer() {
		// Stops the timer thread so it can't keep moving the shared statics during the next test.
		if (lavagna.timer != null) {
			lavagna.timer.cancel();
		}
		Locale.setDefault(locale);
	}

	/** Saves the settings on imposta, then taps the launch screen, as the app reaches lavagna. */
	private static lavagna open(boolean voce, boolean manuale, int dimensione) {
		// All five values are saved with alta checked, so Main's tap goes to lavagna rather than
		// back to settings.
		Robolectric.setupActivity(imposta.class);
		imposta.alta.setChecked(true);
		imposta.voce.setChecked(voce);
		imposta.tipo_scrittura.setChecked(manuale);
		imposta.nome_file.setText("onda");
		imposta.dimensione.setProgress(dimensione);
		imposta.salva_button.performClick();
		Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.screen1).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		// Building from the intent Main started gives lavagna the same extras it would get in the
		// app.
		return Robolectric.buildActivity(lavagna.class, next).setup().get();
	}

	private static void ticks(int millis) throws InterruptedException {
		// Sleeping lets the timer thread tick; idle then runs what it posted to the main looper.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int greenPixels(Bitmap bitmap) {
		int count = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == Color.GREEN) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void drawsTheScribbleAtTheSavedSpeedAndShowsIt() throws Exception {
		ShadowLog.clear();
		lavagna board = open(false, true, 200);
		// The delay matches the saved size of 200 here; the period is 30 ms.
		assertEquals(200, lavagna.delay);
		assertEquals(30, lavagna.period);
		// The board is the screen width divided by 1.2, truncated.
		assertEquals((int) (lavagna.dp_w / 1.2), lavagna.bitmap.getWidth());
		LinearLayout pubblic = board.findViewById(R.id.pubblic);
		assertTrue(pubblic.getChildAt(0) instanceof AdView);
		// Two periods of 300 ms are enough for the interstitial to log, the pen to move and the
		// image view to show the bitmap.
		ticks(600);
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		assertTrue(lavagna.lineax > 0);
		assertSame(lavagna.bitmap, ((BitmapDrawable) lavagna.area_stampa.getDrawable()).getBitmap());
		assertTrue(lavagna.area_stampa.getHeight() > 0);
		assertTrue(greenPixels(lavagna.bitmap) > 0);
	}

	@Test
	public void aBackwardPassRunsOneRowLower() throws Exception {
		open(false, true, 200);
		ticks(300);
		// Puts the pen one pixel past the right edge, so the next tick turns it back one row lower
		// and inside the board.
		lavagna.lineax = (int) (lavagna.dp_w / 1.2) + 1;
		ticks(300);
		assertTrue(lavagna.B_accapo);
		assertTrue(lavagna.lineay > 20);
		assertTrue(lavagna.lineax < (int) (lavagna.dp_w / 1.2));
	}

	@Test
	public void writesAWordAsLetterImagesOrTextWhenItFits() {
		lavagna board = open(false, true, 200);
		Bitmap c = BitmapFactory.decodeResource(board.getResources(), R.drawable.c);
		// Four letter images from x 100 return 200; the letter c drawn at y 60 has its pixel (10,
		// 10) at bitmap (110, 50).
		assertEquals(200, board.CarattereGraph("Ciao", lavagna.grafico, 100, 60, true));
		assertEquals(c.getPixel(10, 10), lavagna.bitmap.getPixel(110, 50));

		// false draws text instead, so white pixels must appear in the box from x 100 to 180 and y
		// 100 to 130.
		assertEquals(200, board.CarattereGraph("ciao", lavagna.grafico, 100, 120, false));
		int white = 0;
		for (int x = 100; x < 180; x++) {
			for (int y = 100; y < 130; y++) {
				white += lavagna.bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
			}
		}
		assertTrue(white > 0);

		// Starting 30 pixels from the right edge, the call returns only 20 past its start.
		int right = (int) (lavagna.dp_w / 1.2) - 30;
		assertEquals(right + 20, board.CarattereGraph("ciao", lavagna.grafico, right, 180, true));
		assertEquals(255, Color.alpha(lavagna.bitmap.getPixel(right + 10, 170)));
		// "ñoño" at x 0 returns 100, and pixel (50, 170) must be black with alpha 50.
		assertEquals(100, board.CarattereGraph("ñoño", lavagna.grafico, 0, 180, true));
		assertEquals(Color.argb(50, 0, 0, 0), lavagna.bitmap.getPixel(50, 170));
	}

	@Test
	public void everyDictionaryWordCanBeDrawn() throws Exception {
		lavagna board = open(false, true, 200);
		for (int list : new int[] {R.raw.it2, R.raw.es2, R.raw.en2}) {
			// The lists are read as ISO-8859-1, so accented letters arrive as single chars; any
			// word that throws fails the test.
			BufferedReader words = new BufferedReader(new InputStreamReader(board.getResources().openRawResource(list), "ISO-8859-1"));
			int count = 0;
			for (String word; (word = words.readLine()) != null; count++) {
				board.CarattereGraph(word, lavagna.grafico, 0, 40, true);
			}
			// Requires at least 150 words, so an empty or cut list fails.
			assertTrue(count >= 150);
		}
	}

	@Test
	public void speaksADrawnWordOnlyWhenVoiceIsOn() {
		lavagna board = open(true, true, 200);
		board.CarattereGraph("mare", lavagna.grafico, 0, 40, true);
		assertEquals("mare", shadowOf(lavagna.tts).getLastSpokenText());
		// The first board's timer is stopped before a second board is opened.
		lavagna.timer.cancel();

		board = open(false, true, 200);
		board.CarattereGraph("mare", lavagna.grafico, 0, 40, true);
		assertNull(shadowOf(lavagna.tts).getLastSpokenText());
	}

	/** The speech engine, a device service, tells the listener that lavagna registered that it is ready. */
	private static void engineReady() {
		shadowOf(lavagna.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	@Test
	public void speaksInTheLocaleLanguageOrUsEnglish() {
		// The locale is set before the board opens, and the language is checked only after onInit,
		// which engineReady fires by hand; Spanish is kept, while French falls back to US English.
		Locale.setDefault(new Locale("es", "ES"));
		open(true, true, 200);
		engineReady();
		assertEquals(new Locale("es", "ES"), shadowOf(lavagna.tts).getCurrentLanguage());
		lavagna.timer.cancel();

		Locale.setDefault(Locale.FRANCE);
		open(true, true, 200);
		engineReady();
		assertEquals(Locale.US, shadowOf(lavagna.tts).getCurrentLanguage());
	}

	@Test
	public void savesTheBoardAtTheBottomAndStartsAgain() throws Exception {
		open(false, true, 200);
		ticks(300);
		// One row past the bottom (screen height / 1.2) makes the next tick save the board as
		// onda_1.png and move the pen back to y 20.
		lavagna.lineay = (int) (lavagna.dp_h / 1.2) + 1;
		ticks(300);
		File saved = new File(Environment.getExternalStorageDirectory(), "GhostGraphic/onda_1.png");
		assertTrue(saved.exists());
		assertEquals(lavagna.bitmap.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
		assertEquals(20, (int) lavagna.lineay);
	}

	@Test
	public void aNewSizeRebuildsTheBitmapOnTheFirstTick() throws Exception {
		open(false, true, 200);
		int width = lavagna.bitmap.getWidth();
		ticks(300);
		Robolectric.setupActivity(imposta.class);
		// Halving the size from 200 to 100 must give a bitmap of about half the width on the next
		// tick.
		imposta.dimensione.setProgress(100);
		imposta.salva_button.performClick();
		ticks(300);
		assertEquals(100f, lavagna.moltiplicatore1, 0);
		assertEquals(width / 2, lavagna.bitmap.getWidth(), 1);
		assertSame(lavagna.bitmap, ((BitmapDrawable) lavagna.area_stampa.getDrawable()).getBitmap());
	}

	@Test
	public void menuOpensScreensAndPausesAndHelpResumes() {
		lavagna board = open(false, true, 200);
		shadowOf(board).clickMenuItem(R.id.menu_settings);
		assertEquals(imposta.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
		assertFalse(lavagna.avvio);

		// avvio is set again before each click, so every click must clear it on its own.
		lavagna.avvio = true;
		shadowOf(board).clickMenuItem(R.id.menu_salvati);
		assertEquals(immagini.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
		assertFalse(lavagna.avvio);

		lavagna.avvio = true;
		shadowOf(board).clickMenuItem(R.id.menu_help);
		assertFalse(lavagna.avvio);
		android.app.AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(board.getString(R.string.messaggio), shadowOf(help).getMessage().toString());
		help.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lavagna.avvio);
	}
}
