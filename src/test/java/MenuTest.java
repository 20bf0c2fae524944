import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

/** The main menu, the instructions and about pages, and the sound. */
public class MenuTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	/** To the main menu list: on a new phone through the sound prompt, the loading and the title. */
	static void toMainMenu() {
		// screenState 6, the sound prompt, shows only on a new phone; -6 answers it, 80 frames
		// pass the loading and 5 passes the title.
		if (MenuScreen.screenState == 6) {
			Phone.canvas.keyPressed(-6);
			Phone.frames(80);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
		}
		// keyHeld and blinkTimer are cleared so a blink left over from an earlier test does not
		// act.
		GameCanvas.currentState = 0;
		MenuScreen.screenState = 2;
		MenuScreen.subState = 0;
		MenuScreen.keyHeld = false;
		MenuScreen.blinkTimer = 0;
		Phone.frames(1);
	}

	@Test
	public void upAndDownMoveOverTheMenuAndWrap() throws Exception {
		Phone.run(() -> {
			toMainMenu();
			MenuScreen.selectedIndex = 0;
			// The six items wrap: up from 0 goes to 5, and down from 5 goes to 0.
			Phone.canvas.keyPressed(-1);
			assertEquals(5, MenuScreen.selectedIndex);
			Phone.canvas.keyPressed(-2);
			assertEquals(0, MenuScreen.selectedIndex);
			// 8 moves down like the down key.
			Phone.canvas.keyPressed(Canvas.KEY_NUM8);
			Phone.canvas.keyPressed(Canvas.KEY_NUM8);
			assertEquals(2, MenuScreen.selectedIndex);
			// 5 blinks the choice, which acts on the 19th frame
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			// keyHeld stays set through 18 frames of blinking and clears on the 19th.
			Phone.frames(18);
			assertTrue(MenuScreen.keyHeld);
			Phone.frames(1);
			assertFalse(MenuScreen.keyHeld);
		});
	}

	@Test
	public void instructionsAndAboutShowTheirPageAndBackReturns() throws Exception {
		Phone.run(() -> {
			toMainMenu();
			int[] items = { 1, 4 };
			int[] pages = { 2, 6 };
			for (int i = 0; i < 2; i++) {
				MenuScreen.selectedIndex = items[i];
				Phone.canvas.keyPressed(-5);
				Phone.frames(20);
				assertEquals(pages[i], MenuScreen.subState);
				// -7 goes back from either page to the menu list.
				Phone.canvas.keyPressed(-7);
				Phone.frames(20);
				assertEquals(0, MenuScreen.subState);
			}
		});
	}

	@Test
	public void theSoundItemSwitchesTheMusicAndItsLabel() throws Exception {
		final List<String> music = new ArrayList<String>();
		Phone.run(() -> {
			toMainMenu();
			MenuScreen.introPlayer = Phone.recordingPlayer(music);
			MenuScreen.selectedIndex = 2;
			String[] labels = { "SOUND OFF", "SOUND ON" };
			String[] calls = { "stop", "start" };
			for (int i = 0; i < 2; i++) {
				Phone.canvas.keyPressed(-5);
				Phone.frames(20);
				assertEquals(i == 1, GameCanvas.musicOn);
				assertEquals(labels[i], MenuScreen.mainMenuItems[2]);
				music.clear();
				// The player is called on the frame after the switch: stop for off, start for on.
				Phone.frames(1);
				assertEquals(calls[i], music.get(0));
			}
			// a player that could not be made is skipped, and the frame goes on
			MenuScreen.introPlayer = null;
			Phone.frames(1);
		});
	}
}
