import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The MIDlet starts on the sound prompt and loads to the main menu. */
public class StartTest {

	@Test
	public void startShowsTheSoundPromptThenLoadsToTheMenu() throws Exception {
		// Expects a freshly started phone. The sound prompt shows only if no earlier test in this
		// JVM has moved the game on.
		Phone.start();
		Phone.run(() -> {
			assertSame(Phone.canvas, IndoPakCricket_240_320.display.getCurrent());
			assertEquals(6, MenuScreen.screenState);
			Phone.canvas.keyPressed(-6);
			assertTrue(GameCanvas.musicOn);
			assertEquals(0, MenuScreen.screenState);
			Phone.frames(20);
			// the records are loaded on the way: the table starts with five entries
			assertEquals("A", HighScores.topNames[0]);
			// 60 more frames finish the loading that the first 20 began.
			Phone.frames(60);
			assertEquals(1, MenuScreen.screenState);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			Phone.frames(1);
			assertEquals(2, MenuScreen.screenState);
			assertEquals(0, MenuScreen.subState);

			// with the logo missing, every loading frame throws, and the loading still ends
			Image logo = MenuScreen.logoImage;
			MenuScreen.logoImage = null;
			MenuScreen.screenState = 0;
			Phone.frames(1);
			MenuScreen.logoImage = logo;
			assertEquals(1, MenuScreen.screenState);
		});
	}

}
