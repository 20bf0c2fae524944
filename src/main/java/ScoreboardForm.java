/*
 * Shows the high-score table as a form with one name and score line per entry, and on its command
 * puts the game canvas back at the main menu list.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/** The high-score table as a form; Back returns to the menu. */
final class ScoreboardForm extends Form implements CommandListener {

	ScoreboardForm(final IndoPakCricket_240_320 midlet) {
		super("Scoreboard");
		for (int i = 0; i < HighScores.topScores.length; ++i) {
			this.append(HighScores.topNames[i] + "  " + HighScores.topScores[i] + "\n");
		}
		this.addCommand(new Command("Back", Command.BACK, 1));
		this.setCommandListener(this);
	}

	public final void commandAction(final Command c, final Displayable s) {
		// Back is the only command added, so any command returns to the menu.
		MenuScreen.screenState = 2;
		MenuScreen.subState = 0;
		IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
	}
}
