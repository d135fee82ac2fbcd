/*
 * Builds the sensori activity and checks that its content view is a LinearLayout and that its
 * options menu has the settings item.
 */
package com.obveno.austrocean.ad;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SensoriTest {

	@Test
	public void showsItsLayoutAndMenu() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), sensori.class);
		sensori screen = Robolectric.buildActivity(sensori.class, intent).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
		// A PopupMenu is used only to get an empty Menu for onCreateOptionsMenu to inflate into.
		Menu menu = new PopupMenu(screen, content).getMenu();
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
	}
}
