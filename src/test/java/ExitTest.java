/*
 * Plays the exit item through its prompt and checks that confirming opens the portal page, stops
 * the frame loop and leaves the saved high scores in the record store.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** EXIT asks for more games; YES opens the portal page, ends the MIDlet and saves. */
public class ExitTest {

	@Test
	public void yesOpensThePortalQuitsAndSavesTheRecords() throws Exception {
		Phone.start();
		Phone.run(() -> {
			MenuTest.toMainMenu();
			HighScores.addScore("LAST", 99);
			MenuScreen.selectedIndex = 5;
			Phone.canvas.keyPressed(-5);
			Phone.frames(20);
			assertEquals(7, MenuScreen.subState);
			Phone.canvas.keyPressed(-6);
			Phone.frames(20);
			assertEquals(2, GameCanvas.currentState);
		});
		assertEquals("http://www.m.gameportal.example", Phone.platformRequests.get(0));
		String saved = "";
		// The save runs in destroyApp only after the canvas thread leaves its loop, so the store's
		// fourth record is polled up to 100 times, 50 ms apart.
		for (int i = 0; i < 100 && saved.indexOf("LAST^99") < 0; i++) {
			Thread.sleep(50);
			RecordStore store = RecordStore.openRecordStore("recGameSet1212", true);
			saved = store.getNumRecords() < 4 ? "" : new String(store.getRecord(4));
			store.closeRecordStore();
		}
		assertEquals("LAST^99", saved);
	}
}
