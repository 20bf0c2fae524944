import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: shows the game's canvas, and saves the records when it ends. */
public final class IndoPakCricket_240_320 extends MIDlet {
	static Display display;
	static GameCanvas canvas;

	String playerNick;
	String playerEmail;
	String playerCountry;
	ScoreboardForm scoreboard;
	OptionsScreen submitForm;

	protected void startApp() {
		// startApp runs again after a pause; the game goes on where it was
		if (display == null) {
			display = Display.getDisplay(this);
			canvas = new GameCanvas(this);
		}
		// The canvas is shown again on every start, including after a pause.
		display.setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// The records are saved whatever unconditional says.
		HighScores.saveRecords();
	}
}
