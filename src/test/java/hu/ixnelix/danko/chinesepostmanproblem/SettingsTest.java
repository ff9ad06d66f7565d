/*
 * Checks the interval dialog. A valid number is stored in Collector.intervalTime and closes the
 * dialog. 0, 10001 and text are refused: they keep the dialog open with their message and leave
 * 1000 ms.
 */
package hu.ixnelix.danko.chinesepostmanproblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import hu.ixnelix.danko.chinesepostmanproblem.model.Collector;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	@Test
	public void newIntervalIsStored() {
		menu(R.id.action_settings);
		// The field opens showing the current value, the 1000 set in startApp.
		assertEquals("1000", ((EditText) dialog().findViewById(R.id.time_interval)).getText().toString());
		assertFalse(saveInterval("250").isShowing());
		assertEquals(250, Collector.intervalTime);
	}

	@Test
	public void intervalOutOfRangeOrNotANumberIsRefused() {
		String[][] cases = {
				{ "0", "0 és 10000 milliszekundum között lehet választani!" },
				{ "10001", "0 és 10000 milliszekundum között lehet választani!" },
				{ "abc", "Ez nem egy szám!" } };
		for (String[] c : cases) {
			assertTrue(saveInterval(c[0]).isShowing());
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			assertEquals(1000, Collector.intervalTime);
		}
	}
}
