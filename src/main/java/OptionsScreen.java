/*
 * A form that collects a nick, an optional e-mail and a country, then submits the last game score
 * to a score server on its own thread. commandAction checks the required fields, copies them to
 * the midlet and starts run. run replaces the form's items with a progress summary, sends the
 * request with each value percent-encoded, and on success resets the menu state and returns to the
 * game canvas. On failure the form shows a message and keeps its Cancel command.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class OptionsScreen extends Form implements Runnable, CommandListener {
	private IndoPakCricket_240_320 midlet;

	private TextField nickField, emailField, countryField;
	private Command submitCommand, cancelCommand;
	private Thread submitThread;
	private HttpConnection connection;
	private Alert alert;

	OptionsScreen(final IndoPakCricket_240_320 midlet) {
		super("Global Scorecard");
		this.midlet = midlet;
		this.alert = new Alert("Global Scorecard");
		this.alert
				.setString("Please enter mandatory fields marked with '*'.");
		this.alert.setType(AlertType.ERROR);
		this.alert.setTimeout(1000);
		// Only nick and country are checked before submitting; the nick is limited to 10
		// characters.
		this.nickField = new TextField("* Enter your nick:", "", 10, TextField.ANY);
		this.emailField = new TextField("Enter your e-mail address:", "", 50, TextField.EMAILADDR);
		this.countryField = new TextField("* Enter your Country:", "", 50, TextField.ANY);
		this.submitCommand = new Command("OK", Command.OK, 1);
		this.cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		this.append(this.nickField);
		this.append(this.emailField);
		this.append(this.countryField);
		this.addCommand(this.submitCommand);
		this.addCommand(this.cancelCommand);
		this.setCommandListener(this);
	}

	public final void commandAction(final Command c, final Displayable s) {
		if (c == this.submitCommand) {
			if (this.nickField.getString().equals("") || this.countryField.getString().equals("")) {
				// The alert shows for one second, then this form is current again with the typed
				// text kept.
				IndoPakCricket_240_320.display.setCurrent(this.alert, this);
				return;
			}
			this.midlet.playerNick = this.nickField.getString();
			this.midlet.playerEmail = this.emailField.getString();
			this.midlet.playerCountry = this.countryField.getString();

			this.submitThread = new Thread(this);
			this.submitThread.start();
			// Removing OK stops a second submission while the thread runs; Cancel stays available.
			this.removeCommand(this.submitCommand);
		} else if (c == this.cancelCommand) {
			// Cancel drops the fields and sets the same menu and canvas state that a finished
			// submission sets, then shows the canvas.
			this.submitCommand = null;
			this.cancelCommand = null;
			this.nickField = null;
			this.emailField = null;
			this.countryField = null;
			MenuScreen.screenState = 2;
			MenuScreen.subState = 0;
			MenuScreen.selectedIndex = 0;
			GameCanvas.selectedIndex = 2;
			GameCanvas.currentState = 0;
			IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
		}
	}

	public final void run() {
		try {
			System.out.println(this.size());
			// Items are deleted from the end until the form is empty.
			while (this.size() > 0) {
				this.delete(this.size() - 1);
			}
			this.append("\nsubmitting your score...");
			// The summary reads the text fields, which still hold the entered values because only
			// the items were removed from the form.
			this
					.append("\nNick " + this.nickField.getString() + "\nScore "
							+ GameCanvas.lastScore
							+ "\ne-mail Address "
							+ this.emailField.getString() + "\nCountry "
							+ this.countryField.getString() + "\n");

			// The score server's base address is the JAD's Score-Server, the game's own when unset.
			String server = midlet.getAppProperty("Score-Server");
			String url = (server == null ? "http://scores.example" : server) + "/hof/submitscore.asp?game=ChampionshipTrophy2010&name="
					+ encode(midlet.playerNick.replace(' ', '_')) + "&score="
					+ GameCanvas.lastScore + "&series=240" + "&email="
					+ encode(midlet.playerEmail) + "&country=" + encode(midlet.playerCountry);

			this.connection = (HttpConnection) Connector.open(url);

			System.out.println("Connection accepted " + url);

			// the request is made here: a server that cannot be reached, or that answers other than
			// 200, fails the submission
			if (this.connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new Exception("Cannot submit ...");
			}

			while (this.size() > 0) {
				this.delete(this.size() - 1);
			}
			 this.removeCommand(this.submitCommand);

			    this.submitCommand = null;
			    this.cancelCommand = null;
			    this.nickField = null;
			    this.emailField = null;
			    this.countryField = null;
			    MenuScreen.screenState = 2;
			    MenuScreen.subState = 0;
			    MenuScreen.selectedIndex = 0;
			    GameCanvas.selectedIndex = 2;
			    GameCanvas.currentState = 0;
			    IndoPakCricket_240_320.display.setCurrent(IndoPakCricket_240_320.canvas);
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
			e.printStackTrace();

			 // The error path leaves the form showing only the failure text, with Cancel as the
			 // way back.
			 while (this.size() > 0) {
				    this.delete(this.size() - 1);
				   }
				   this.append("Connection Failed\n");

		} finally {
			// The connection is closed on both paths, and errors from closing are ignored.
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	// A query value as UTF-8, percent-encoded but for letters, digits and "-_.~", so that what the
	// player types stays within its own parameter
	private static String encode(final String value) throws java.io.UnsupportedEncodingException {
		final byte[] bytes = value.getBytes("UTF-8");
		final StringBuffer encoded = new StringBuffer();
		for (int i = 0; i < bytes.length; ++i) {
			final int b = bytes[i] & 0xff;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.~".indexOf(b) >= 0) {
				encoded.append((char) b);
			} else {
				// Other bytes become '%' and two upper-case hex digits from the high and low
				// nibble. A space (0x20) gives "%20", and 'é' (UTF-8 C3 A9) gives "%C3%A9".
				encoded.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
			}
		}
		return encoded.toString();
	}
}
