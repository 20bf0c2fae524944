/*
 * Tests the path from game over to the score submit prompt and on to the scorecard form that sends
 * a score to the score server. They share the one headless phone that Phone.start brings up. Game
 * state changes go through Phone.run on the event thread, while waits and form edits run on the
 * test thread. A local HTTP server on the port written into the JAD receives the form's request;
 * without it, the send fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** A score below the table goes to the submit prompt and on to the score server. */
public class ScoreSubmitTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
		Phone.run(() -> {
			MenuTest.toMainMenu();
			// Filling all five slots with 1000 makes the lowest table entry 1000, so a fresh
			// match's score stays below the table unless a test lowers a slot.
			for (int i = 0; i < 5; i++) {
				HighScores.topScores[i] = 1000;
			}
		});
	}

	/** Ends a match on the game-over screen and presses 5 there. */
	private static void gameOverWithFive() throws Exception {
		Phone.run(() -> {
			new MatchTest().startMatch(0);
			// Jumps straight to the game-over screen instead of playing the match out.
			CricketScreen.screen = "Gameover";
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
		});
	}

	/** The submit prompt's left soft key opens the form, filled with these values. */
	private static OptionsScreen scorecardForm(String nick, String email, String country) throws Exception {
		Phone.run(() -> {
			// Puts the menu on the submit prompt before the left soft key is pressed there.
			MenuScreen.screenState = 5;
			GameCanvas.currentState = 0;
			Phone.canvas.keyPressed(-6);
		});
		OptionsScreen form = (OptionsScreen) Phone.waitForCurrent(OptionsScreen.class);
		assertEquals("Global Scorecard", form.getTitle());
		((TextField) form.get(0)).setString(nick);
		((TextField) form.get(1)).setString(email);
		((TextField) form.get(2)).setString(country);
		return form;
	}

	@Test
	public void aLowScoreStopsOnTheSubmitPromptAndATopFiveScoreOpensTheNameForm() throws Exception {
		gameOverWithFive();
		assertEquals(5, MenuScreen.screenState);
		assertEquals(0, GameCanvas.currentState);
		// Gives any pending screen change time to happen, so the check below sees whether the
		// canvas really stays shown.
		Thread.sleep(300);
		assertSame(Phone.canvas, IndoPakCricket_240_320.display.getCurrent());
		Phone.run(() -> assertEquals(0x000000, MatchTest.pixel(120, 140)));
		Phone.run(() -> Phone.canvas.keyPressed(-7));
		assertEquals(2, MenuScreen.screenState);

		// With the fifth slot at 0, the next game-over score makes the top five and opens the name
		// form.
		HighScores.topScores[4] = 0;
		gameOverWithFive();
		Form names = (Form) Phone.waitForCurrent(Form.class);
		assertEquals("Details", names.getTitle());
		Phone.press(names, "Cancel");
	}

	@Test
	public void okSendsTheScoreAndTheDetailsToTheScoreServer() throws Exception {
		final List<String> received = new ArrayList<String>();
		// Binds to the port named in the JAD, so the form's request reaches this server.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Phone.scoreServerPort), 0);
		server.createContext("/hof/submitscore.asp", exchange -> {
			synchronized (received) {
				received.add(exchange.getRequestURI().getRawQuery());
			}
			// The declared length 2 matches the two bytes of "OK".
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("OK".getBytes());
			exchange.close();
		});
		server.start();
		try {
			GameCanvas.lastScore = 123;
			OptionsScreen form = scorecardForm("RAVI", "ravi@mail.example", "TRINIDAD & TOBAGO");
			Phone.press(form, "OK");
			Phone.waitForCurrent(GameCanvas.class);
			// each value is encoded, so spaces and '&' stay within their own parameter
			assertEquals("game=ChampionshipTrophy2010&name=RAVI&score=123&series=240&email=ravi%40mail.example"
					+ "&country=TRINIDAD%20%26%20TOBAGO", received.get(0));
			assertEquals(2, MenuScreen.screenState);

			// an empty nick or country shows the alert and sends nothing
			Phone.press(scorecardForm("", "", "INDIA"), "OK");
			Phone.waitForCurrent(Alert.class);
			Phone.press(scorecardForm("RAVI", "", ""), "OK");
			Phone.waitForCurrent(Alert.class);
			// Waits so that a stray request would have time to arrive before the count is checked.
			Thread.sleep(300);
			assertEquals(1, received.size());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void withTheServerDownTheFormSaysConnectionFailed() throws Exception {
		OptionsScreen form = scorecardForm("RAVI", "", "INDIA");
		Phone.press(form, "OK");
		String shown = "";
		// Polls for up to five seconds until the form holds only the status text.
		for (int i = 0; i < 100 && !shown.startsWith("Connection Failed"); i++) {
			Thread.sleep(50);
			shown = form.size() == 1 ? ((StringItem) form.get(0)).getText() : "";
		}
		assertEquals("Connection Failed\n", shown);
		assertTrue(MenuScreen.screenState == 5);
	}
}
