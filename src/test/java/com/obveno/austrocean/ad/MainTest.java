/*
 * Robolectric tests for the Main launch screen: its texts and asset font, the interstitial it
 * shows, and where a tap leads. The tap sends the user to settings until four setting files exist.
 */
package com.obveno.austrocean.ad;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launchScreenShowsTitleAndTextInTheAssetFont() {
		Main main = Robolectric.setupActivity(Main.class);
		TextView titolo = main.findViewById(R.id.titolo);
		TextView testo = main.findViewById(R.id.testo);
		assertEquals(main.getString(R.string.titolo), titolo.getText().toString());
		assertEquals(main.getString(R.string.testo), testo.getText().toString());
		Typeface font = Typeface.createFromAsset(main.getAssets(), "Carla-Italic.ttf");
		assertEquals(font, titolo.getTypeface());
		assertEquals(font, testo.getTypeface());
	}

	@Test
	public void interstitialIsShownOnLaunch() {
		ShadowLog.clear();
		Robolectric.setupActivity(Main.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Showing the interstitial only writes a log line here, so the log proves that show was
		// called.
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void tapOpensSettingsUntilAllFourFilesAreSaved() {
		Main main = Robolectric.setupActivity(Main.class);
		// dimensione is not among these four, so it is not needed before lavagna opens.
		String[] files = {"scrittura", "file", "sense", "voce"};
		for (String name : files) {
			main.findViewById(R.id.screen1).performClick();
			assertEquals(imposta.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			// Each tap before the last file exists opens imposta and clears Main.avvio.
			assertFalse(Main.avvio);
			writefile.write(name, "1", main);
		}
		main.findViewById(R.id.screen1).performClick();
		assertEquals(lavagna.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
