import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's one Canvas and its frame loop: currentState 0 paints the menus (MenuScreen), 1 the
 * match (CricketScreen), and 2 ends the MIDlet. Keys go to the screen of the current state.
 */
public final class GameCanvas extends Canvas implements Runnable {
	static Batsman[] fonts;
	static Font boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	static Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	static boolean musicOn;
	static boolean soundLoaded;
	static int displayMode;
	static String[] playerNames = { "PLAYER 1", "PLAYER 2", "PLAYER 3", "PLAYER 4", "PLAYER 5", "PLAYER 6",
			"PLAYER 7", "PLAYER 8", "PLAYER 9", "PLAYER 10", "PLAYER 11" };
	static int currentState;
	static int selectedIndex;
	// The score of the last match, for the high-score table and the score server
	static int lastScore;
	static int frameDelay = 60;
	static int volume;

	private final IndoPakCricket_240_320 midlet;
	private final MenuScreen menu;
	private final CricketScreen match;

	GameCanvas(IndoPakCricket_240_320 midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.menu = new MenuScreen(midlet);
		this.match = new CricketScreen();
		// The frame loop starts with the canvas, before the MIDlet shows it.
		new Thread(this).start();
	}

	public void run() {
		while (currentState != 2) {
			repaint();
			// Waiting for the paint keeps one frame per loop with frameDelay ms between them: 60
			// ms allows at most about 16 frames a second.
			serviceRepaints();
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {
			}
		}
		// notifyDestroyed does not call destroyApp, so the loop calls it first to save the
		// records.
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}

	protected void paint(Graphics g) {
		if (currentState == 0) {
			menu.paint(g);
		} else if (currentState == 1) {
			match.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		if (currentState == 0) {
			menu.handleKey(keyCode);
		} else if (currentState == 1) {
			match.handleKey(keyCode);
		}
	}
}
