/*
 * Drives HighScores through its name form and its record store: a score in GameCanvas.lastScore
 * brings up a Details form, OK ranks the typed name into the five-entry table and saves it, Cancel
 * leaves the table as it was, and saveRecords and loadRecords keep the ranked entries across a
 * reload.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

/** The name form for a top-five score, and the table in the record store. */
public class HighScoreTest {

	/**
	 * Each test starts at the main menu with all five entries reset to name E and score 0, so a
	 * new score outranks them.
	 */
	@Before
	public void startPhone() throws Exception {
		Phone.start();
		Phone.run(() -> MenuTest.toMainMenu());
		for (int i = 0; i < 5; i++) {
			HighScores.topNames[i] = "E";
			HighScores.topScores[i] = 0;
		}
	}

	private static Form nameFormFor(int score) throws Exception {
		GameCanvas.lastScore = score;
		// The form is put on the display rather than returned, so the test waits for a Form to
		// become current.
		new HighScores(null, 1);
		Form form = (Form) Phone.waitForCurrent(Form.class);
		assertEquals("Details", form.getTitle());
		assertEquals("Name:", form.get(0).getLabel());
		return form;
	}

	@Test
	public void okStoresTheNameWithTheScoreInTheTableAndTheRecordStore() throws Exception {
		Form form = nameFormFor(70);
		((TextField) form.get(0)).setString("ASHOK");
		Phone.press(form, "OK");
		assertEquals("ASHOK", HighScores.topNames[0]);
		assertEquals(70, HighScores.topScores[0]);
		assertEquals(2, MenuScreen.screenState);
		assertSame(Phone.canvas, Phone.waitForCurrent(GameCanvas.class));
		// read back from the record store
		HighScores.topNames[0] = "";
		HighScores.topScores[0] = 0;
		HighScores.loadRecords();
		assertEquals("ASHOK", HighScores.topNames[0]);
		assertEquals(70, HighScores.topScores[0]);

		// With its field left unchanged the name is stored as NULL, and 40 ranks below 70 into the
		// second entry.
		Phone.press(nameFormFor(40), "OK");
		assertEquals("NULL", HighScores.topNames[1]);
		assertEquals(40, HighScores.topScores[1]);
	}

	@Test
	public void cancelStoresNothing() throws Exception {
		Displayable form = nameFormFor(500);
		Phone.press(form, "Cancel");
		// 500 would top the table, so finding it nowhere and the last entry still 0 shows that
		// Cancel stored nothing.
		assertEquals(0, HighScores.topScores[4]);
		for (int score : HighScores.topScores) {
			assertEquals(false, score == 500);
		}
		assertSame(Phone.canvas, Phone.waitForCurrent(GameCanvas.class));
	}

	@Test
	public void addScoreRanksTheTableAndSaveAndLoadKeepIt() throws Exception {
		// Clearing entry 0 before loading shows the values come back from the store, ranked 50,
		// 40, 30.
		HighScores.addScore("B", 30);
		HighScores.addScore("C", 50);
		HighScores.addScore("D", 40);
		HighScores.saveRecords();
		HighScores.topNames[0] = "";
		HighScores.topScores[0] = -1;
		HighScores.loadRecords();
		assertEquals("C", HighScores.topNames[0]);
		assertEquals("D", HighScores.topNames[1]);
		assertEquals("B", HighScores.topNames[2]);
		assertEquals(50, HighScores.topScores[0]);
		assertEquals(40, HighScores.topScores[1]);
		assertEquals(30, HighScores.topScores[2]);
	}
}
