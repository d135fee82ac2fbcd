/*
 * Robolectric tests for the imposta settings screen. Values go through writefile under the names
 * dimensione, voce, scrittura, file and sense, and imposta exposes its controls as static fields.
 * After each setupActivity those fields point at the newest screen. Saving writes every value back
 * and opens lavagna with its static flags reset.
 */
package com.obveno.austrocean.ad;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImpostaTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Takes name/value pairs; an odd count would read past the end of the array.
	 */
	private void save(String... nameAndValue) {
		for (int i = 0; i < nameAndValue.length; i += 2) {
			writefile.write(nameAndValue[i], nameAndValue[i + 1], context);
		}
	}

	private static void assertOpensLavagna(imposta screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(lavagna.class.getName(), next.getComponent().getClassName());
		assertFalse(lavagna.impostaz);
		assertTrue(lavagna.avvio);
		assertTrue(lavagna.avvio1);
	}

	@Test
	public void eachControlTakesItsSavedValue() {
		// sense "1" selects bassa; voce "1" checks the box; "digital" unchecks tipo_scrittura.
		save("dimensione", "150", "voce", "1", "scrittura", "digital", "file", "mare", "sense", "1");
		Robolectric.setupActivity(imposta.class);
		assertEquals(150, imposta.dimensione.getProgress());
		assertTrue(imposta.voce.isChecked());
		assertFalse(imposta.tipo_scrittura.isChecked());
		assertEquals("mare", imposta.nome_file.getText().toString());
		assertTrue(imposta.bassa.isChecked());
		assertFalse(imposta.media.isChecked());
		assertFalse(imposta.alta.isChecked());
	}

	@Test
	public void unknownOrMissingValuesLeaveTheLayoutDefaults() {
		// Unrecognised values are ignored; dimensione is not saved, so the bar keeps 200, and the
		// text "null" leaves the name field empty.
		save("voce", "forse", "scrittura", "pennello", "file", "null", "sense", "9");
		Robolectric.setupActivity(imposta.class);
		assertEquals(200, imposta.dimensione.getProgress());
		assertFalse(imposta.voce.isChecked());
		assertTrue(imposta.tipo_scrittura.isChecked());
		assertEquals("", imposta.nome_file.getText().toString());
		assertFalse(imposta.alta.isChecked() || imposta.media.isChecked() || imposta.bassa.isChecked());
	}

	@Test
	public void saveWritesAllFiveFilesAndOpensLavagna() {
		// Starting false lets assertOpensLavagna show that saving set avvio.
		lavagna.avvio = false;
		imposta screen = Robolectric.setupActivity(imposta.class);
		imposta.salva_button.performClick();
		// With the layout defaults untouched, saving writes 200, "0", "manual", "image" and sense
		// "2".
		assertEquals("200", writefile.read("dimensione", context));
		assertEquals("0", writefile.read("voce", context));
		assertEquals("manual", writefile.read("scrittura", context));
		assertEquals("image", writefile.read("file", context));
		assertEquals("2", writefile.read("sense", context));
		assertOpensLavagna(screen);
	}

	@Test
	public void otherChoicesAreSavedAndRestored() {
		Robolectric.setupActivity(imposta.class);
		imposta.nome_file.setText("onda");
		imposta.voce.setChecked(true);
		imposta.tipo_scrittura.setChecked(false);
		imposta.salva_button.performClick();
		assertEquals("onda", writefile.read("file", context));
		assertEquals("1", writefile.read("voce", context));
		assertEquals("digital", writefile.read("scrittura", context));

		// A new screen reads the files again, so the saved choices come back.
		Robolectric.setupActivity(imposta.class);
		assertEquals("onda", imposta.nome_file.getText().toString());
		assertTrue(imposta.voce.isChecked());
		assertFalse(imposta.tipo_scrittura.isChecked());
	}

	@Test
	public void higherSensitivityWinsAndClearsTheOthers() {
		// Each row holds the checked states of alta, media and bassa; the highest checked level is
		// saved (alta 3, media 2), and afterwards only that button stays checked.
		boolean[][] altaMediaBassa = {{true, false, true}, {false, true, true}, {true, true, false}};
		String[] saved = {"3", "2", "3"};
		for (int i = 0; i < saved.length; i++) {
			Robolectric.setupActivity(imposta.class);
			imposta.alta.setChecked(altaMediaBassa[i][0]);
			imposta.media.setChecked(altaMediaBassa[i][1]);
			imposta.bassa.setChecked(altaMediaBassa[i][2]);
			imposta.salva_button.performClick();
			assertEquals("case " + i, saved[i], writefile.read("sense", context));
			assertEquals(1, (imposta.alta.isChecked() ? 1 : 0) + (imposta.media.isChecked() ? 1 : 0) + (imposta.bassa.isChecked() ? 1 : 0));
		}
	}

	@Test
	public void backResetsLavagnaAndOpensIt() {
		lavagna.impostaz = true;
		lavagna.avvio = false;
		lavagna.avvio1 = false;
		imposta screen = Robolectric.setupActivity(imposta.class);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertOpensLavagna(screen);
		assertTrue(screen.isFinishing());
	}
}
