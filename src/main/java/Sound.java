/*
 * Shows a form asking for the player's name and, on OK, enters that name with the last game score
 * into the high-score table through the owning HighScores object. The owner's mode decides whether
 * the table is then saved to the record store (1) or only kept in memory (2). In either mode, and
 * on Cancel, the menu state is reset and the game canvas shown again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class Sound implements CommandListener {
	private Form form;
	private TextField nameField;
	private Command okCommand;
	private Command cancelCommand;
	private final  HighScores owner;

	public Sound(final HighScores owner) {
		this.owner = owner;

		this.okCommand = new Command("OK", Command.SCREEN, 1);
		this.cancelCommand = new Command("Cancel", Command.BACK, 1);

		this.form = new Form("Details");
		this.nameField = new TextField("Name:", "", 30, TextField.ANY);

		IndoPakCricket_240_320.display.setCurrent(this.form);
		this.form.append(this.nameField);
		this.form.addCommand(this.okCommand);
		this.form.addCommand(this.cancelCommand);
		this.form.setCommandListener(this);
	}

	public final void commandAction(final Command c, final Displayable s) {
		if (c == this.okCommand) {
			try {

				owner.playerName = this.nameField.getString();
				// An empty entry becomes the name "NULL", which drawScores then shows like any
				// other name.
				if (owner.playerName.equals("")) {

					owner.playerName = "NULL";
				}

				System.out.println(owner.playerName + "//" + owner.details);

				HighScores
						.addScore(owner.playerName, GameCanvas.lastScore);
				System.out.println("MainCanvas.gamePoints3333333333  "
						+ GameCanvas.lastScore);

				if (owner.mode == 1) {
					HighScores
							.saveRecords();
					this.nameField = null;
					MenuScreen.screenState = 2;
					MenuScreen.subState = 0;
					MenuScreen.selectedIndex = 0;
					GameCanvas.selectedIndex = 2;
					GameCanvas.currentState = 0;
					this.nameField = null;
					IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
				} else if (owner.mode == 2) {
					MenuScreen.screenState = 2;
					MenuScreen.subState = 0;
					MenuScreen.selectedIndex = 0;
					GameCanvas.selectedIndex = 2;
					GameCanvas.currentState = 0;
					this.nameField = null;
					IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
				}
			} catch (Exception ex) {
			}
		} else if (c == this.cancelCommand) {
			// Cancel returns to the menu without adding the score.
			MenuScreen.screenState = 2;
			MenuScreen.subState = 0;
			MenuScreen.selectedIndex = 0;
			GameCanvas.selectedIndex = 2;
			GameCanvas.currentState = 0;
			this.nameField = null;
			IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
		}
	}
}
