/*
 * Keeps the local top-five table and the persisted settings, and runs the step chosen by mode on a
 * thread started in the constructor. Mode 0 downloads a remote list into fetchedNames and
 * fetchedScores. Modes 1 and 2 open a Sound form that reads this object's mode and playerName.
 * loadRecords fills the static table and the volume and speed-limit settings from the record
 * store, addScore keeps the table in descending order, and saveRecords writes the store back in
 * the order loadRecords reads it.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public final class HighScores implements Runnable {

	private MenuScreen game;
	/**
	 * 0 downloads the remote list, 1 asks for a name and saves, 2 asks for a name without saving.
	 */
	int mode;

	String playerName;
	String details;
	private volatile Thread worker;
	private HttpConnection connection;
	private InputStream input;

	private static RecordStore recordStore;
	// Record layout: volume, an unused slot, speed limit, then five "name^score" entries
	private static String[] records;
	static String[] topNames;
	 static int[] topScores;
	private static String[] fetchedNames = new String[10];
	private static String[] fetchedScores = new String[10];

	public HighScores(MenuScreen game, int mode) {
		this.playerName = "";
		this.details = "";
		this.mode = mode;
		this.game = game;
		this.worker = new Thread(this);
		this.worker.start();
	}

	static {
		HighScores.records = new String[] { "1", "0", "100", "A^0", "B^0",
				"C^0", "D^0", "E^0" };
		HighScores.topNames = new String[5];
		HighScores.topScores = new int[5];
		HighScores.fetchedNames = new String[10];
		HighScores.fetchedScores = new String[10];
	}

	public final void run() {

		try {
			if (this.mode == 0) {
				String contents = "";
				int position = 0;

				try {
					connection = (HttpConnection) Connector
							.open("http://203.0.113.10/wapsite/ShowScore.asp?game=CrazyPong&series=60&top=10");

					input = connection.openInputStream();

					connection.getType();

					int length = (int) connection.getLength();
					final int statusCode = connection.getResponseCode();

					if (statusCode == HttpConnection.HTTP_OK) {

						// With a length above zero, reading stops after that many bytes; otherwise
						// it runs to the end of the stream. Each byte becomes one char.
						if (length > 0) {
							int ch;
							while (length > 0 && (ch = input.read()) != -1) {
								contents = contents + (char) ch;
								--length;
							}
						} else {
							int ch;
							while ((ch = input.read()) != -1) {
								contents = contents + (char) ch;
							}
						}

						if (contents != null) {
							// Each entry is a name and then a score, each followed by '~' and one
							// more character, which the +2 skips. Parsing stops at ten entries or
							// when two or fewer characters remain. A field without '~' makes
							// substring throw, which lands in the catch that shows the error
							// alert.
							while (contents.length() > 2
									&& position < fetchedNames.length
									&& position < fetchedScores.length) {
								String playerName = contents
										.substring(0, contents.indexOf('~'));
								fetchedNames[position] = playerName;
								contents = contents
										.substring(
												playerName.length() + 2,
												contents.length());
								String playerScore = contents
										.substring(0, contents.indexOf('~'));
								fetchedScores[position] = playerScore;
								contents = contents.substring(
										playerScore.length() + 2,
										contents.length());
								++position;
							}
						}

					} else {
						System.out.println("here");
						throw new Exception("Cannot connect ...");
					}

				} catch (Exception e) {
					// Streams are nulled after closing so the finally block does not close them
					// again.
					if (input != null) {
						input.close();
						input = null;
					}
					if (connection != null) {
						connection.close();
						connection = null;
					}
					Alert alert = new Alert("Error!", "Cannot connect ...",
							null, AlertType.ERROR);
					IndoPakCricket_240_320.display.setCurrent(alert);
					return;
				} finally {
					if (input != null) {
						input.close();
						input = null;
					}
					if (connection != null) {
						connection.close();
						connection = null;
					}
				}
			} else if (this.mode == 1) {
				new Sound(this);
			} else if (this.mode == 2) {
				new Sound(this);
			}
		} catch (Exception ex) {
		}
	}

	public static void loadRecords() {
		try {
			HighScores.recordStore = RecordStore.openRecordStore("recGameSet1212", true);
			// An empty store is seeded with the defaults, and the table is parsed from those same
			// strings.
			if (HighScores.recordStore.getNumRecords() == 0) {

				for (int i = 0; i < HighScores.records.length; ++i) {
					String currentString;
					byte[] rawData = (currentString = HighScores.records[i])
							.getBytes();
					HighScores.recordStore.addRecord(rawData, 0,
							rawData.length);
				}

				for (int i = 0; i < HighScores.topNames.length; ++i) {
					HighScores.topNames[i] = HighScores.records[i + 3].substring(
							0, HighScores.records[i + 3].indexOf('^'));
					HighScores.topScores[i] = Integer.parseInt(HighScores.records[i + 3]
							.substring(
									HighScores.records[i + 3].indexOf('^') + 1));
				}
			} else {
				byte[] b = new byte[1];
				// Record IDs start at 1, so record i lands in records[i - 1]. The buffer grows to
				// the largest record seen, and the returned size bounds each string.
				for (int i = 1; i <= HighScores.recordStore.getNumRecords(); ++i) {
					if (HighScores.recordStore.getRecordSize(i) > b.length) {
						b = new byte[HighScores.recordStore.getRecordSize(i)];
					}
					int size = HighScores.recordStore.getRecord(i, b, 0);
					HighScores.records[i - 1] = new String(b, 0, size);
					if (i == 1) {
						GameCanvas.volume = Integer
								.parseInt(HighScores.records[i - 1]);
					} else if (i != 2) {
						if (i == 3) {
							MenuScreen.speedLimit = Integer
									.parseInt(HighScores.records[i - 1]);
						} else if (i >= 4 && i <= 8) {
							HighScores.topNames[i - 4] = HighScores.records[i - 1]
									.substring(0, HighScores.records[i - 1].indexOf('^'));
							HighScores.topScores[i - 4] = Integer.parseInt(HighScores.records[i - 1]
									.substring(HighScores.records[i - 1].indexOf('^') + 1));
						}
					}
				}
			}

			HighScores.recordStore.closeRecordStore();
		} catch (Exception ex) {
			// If opening the store failed there may be nothing open to close, so that error is
			// swallowed.
			try {
				HighScores.recordStore.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}

	public static void saveRecords() {
		try {
			// The store is deleted and rebuilt so the eight records get IDs 1 to 8 again, in the
			// order loadRecords reads them.
			if (RecordStore.listRecordStores() != null) {
				RecordStore.deleteRecordStore("recGameSet1212");
			}
			recordStore = RecordStore.openRecordStore("recGameSet1212", true);
			for (int i = 0; i < records.length; ++i) {
				String s = "";
				// Slot 1 is written as an empty string so that the later records keep their IDs.
				if (i == 0) {
					s = Integer.toString(GameCanvas.volume);
				} else if (i != 1) {
					if (i == 2) {
						s = Integer.toString(MenuScreen.speedLimit);
					} else if (i >= 3 && i <= 7) {
						s = topNames[i - 3] + "^" + topScores[i - 3];
					}
				}
				byte[] rawData = s.getBytes();
				recordStore.addRecord(rawData, 0, rawData.length);
			}
			recordStore.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("destroyApp error = " + ex);
		}
	}

	public static void addScore(String name, int score) {
		int index = 0;
		boolean found = false;
		// Finds the first slot whose score is not above the new one, so a tie goes above the older
		// entry. Index reaches 5 when the score beats none of them, and then nothing is shifted or
		// inserted.
		while (!found && index <= 4) {
			if (score >= topScores[index]) {
				found = true;
			} else {
				++index;
			}
		}
		// Lower entries move down one place and the last is dropped. For example, scores
		// 50,40,30,20,10 with 35 give index 2 and become 50,40,35,30,20.
		for (int i = topNames.length - 1; i > index; --i) {
			topNames[i] = topNames[i - 1];
			topScores[i] = topScores[i - 1];
		}
		if (index < 5) {
			topNames[index] = name;
			topScores[index] = score;
		}
	}

	public static void drawScores(Graphics g) {
		for (int i = 0; i < topNames.length; ++i) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0, 255, 0);
			// Rows are 25 pixels apart from y 130, with names upper-cased at x 65 and scores at x
			// 155.
			FontRenderer.drawText(g, topNames[i].toUpperCase(), 65,
					130 + i * 25, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImageWhite);
			FontRenderer.drawText(g,
					"" + topScores[i], 155, 130 + i * 25, Graphics.TOP | Graphics.LEFT, 0,
					FontRenderer.fontImageWhite);
		}

		g.setClip(0, 0, 240, 320);
	}
}
