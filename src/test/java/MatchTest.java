/*
 * Plays matches through the canvas's own keys and frames, reading the engine's fields and
 * MatchSettings' statics: startMatch picks a length and waits out the loading, bowl chooses the
 * delivery's kind, shot times the batting key and untilRecorded waits for the ball count to move.
 * Each wait is capped at 400 frames.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** A match from its start to its end, played through CricketScreen as GameCanvas drives it. */
public class MatchTest {
	BowlingScreen engine;

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	/** NEW GAME, the match length that down moves to, 5, and the loading frames. */
	void startMatch(int downMoves) throws Exception {
		MenuTest.toMainMenu();
		MenuScreen.mainMenuItems[0] = "NEW GAME";
		MenuScreen.selectedIndex = 0;
		Phone.canvas.keyPressed(-5);
		Phone.frames(20);
		// With no down press the default holds; the win test's 30-run target and its 13 of 18
		// balls left show it is 30 runs in 3 overs.
		for (int i = 0; i < downMoves; i++) {
			Phone.canvas.keyPressed(-2);
		}
		Phone.canvas.keyPressed(-5);
		// 20 frames let the choice act and 32 more cover the loading that the first test checks.
		Phone.frames(20 + 32);
		// The engine sits in MatchSettings' private static host, read by reflection.
		Field host = MatchSettings.class.getDeclaredField("host");
		host.setAccessible(true);
		engine = (BowlingScreen) host.get(null);
	}

	/** Frames of the run-up until the bowler delivers a ball of that kind. */
	void bowl(int kind) {
		// While the run-up shows BOWLER, shotKind is set before each frame so that the delivering
		// frame passes this kind to reset.
		for (int f = 0; engine.bowlingStyle.equals("BOWLER"); f++) {
			assertTrue("no ball is bowled", f < 400);
			MatchSettings.shotKind = kind;
			Phone.frames(1);
		}
	}

	/** Frames until the ball reaches that timing, then the key plays the shot. */
	void shot(int key, int timing) {
		for (int f = 0; engine.shotIndex != timing || !engine.shotReady; f++) {
			assertTrue("the ball never reaches that timing", f < 400);
			Phone.frames(1);
		}
		Phone.canvas.keyPressed(key);
	}

	/** A fast ball of kind 2 pulled on timing 4 goes for six. */
	void six() {
		bowl(2);
		shot(-4, 4);
		untilRecorded();
	}

	/** Frames until the ball is recorded. */
	void untilRecorded() {
		// The count overCount * 6 + ballInOver moves by one per recorded ball, even at an over's
		// end: 0 * 6 + 5 = 5 becomes 1 * 6 + 0 = 6. After 400 frames the loop gives up silently.
		int balls = MatchSettings.overCount * 6 + engine.ballInOver;
		for (int f = 0; f < 400 && MatchSettings.overCount * 6 + engine.ballInOver == balls; f++) {
			Phone.frames(1);
		}
	}

	/** The colour of one pixel of the frame that the canvas paints now. */
	static int pixel(int x, int y) {
		// paint is called directly on an offscreen image, and the alpha byte is masked off the
		// pixel read back.
		Image frame = Image.createImage(240, 320);
		Phone.canvas.paint(frame.getGraphics());
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 240, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void newGameOffersThreeLengthsThenLoadsTheMatchWithItsTarget() throws Exception {
		Phone.run(() -> {
			MenuTest.toMainMenu();
			MenuScreen.mainMenuItems[0] = "NEW GAME";
			MenuScreen.selectedIndex = 0;
			Phone.canvas.keyPressed(-5);
			Phone.frames(20);
			// State 13 offers the lengths; down steps through 50 in 5 overs, 120 in 10 and 30 in
			// 3, then wraps, while up steps back.
			assertEquals(13, MenuScreen.screenState);
			int[] targets = { 50, 120, 30 };
			int[] overs = { 5, 10, 3 };
			for (int i = 0; i < 3; i++) {
				Phone.canvas.keyPressed(-2);
				assertEquals(targets[i], MatchSettings.targetRuns);
				assertEquals(overs[i], MatchSettings.totalOvers);
			}
			Phone.canvas.keyPressed(-1);
			assertEquals(120, MatchSettings.targetRuns);
			Phone.canvas.keyPressed(-5);
			Phone.frames(20);
			assertEquals(1, GameCanvas.currentState);
			assertFalse(CricketScreen.loaded);
			Phone.frames(32);
			assertTrue(CricketScreen.loaded);
			assertEquals("Gameplay", CricketScreen.screen);
			// the target banner: a white frame around a black box
			assertEquals(0xffffff, pixel(29, 99));
			// 62 frames after loading the banner is gone and the same pixel shows the colour
			// beneath it.
			Phone.frames(62);
			assertEquals(0x72bff9, pixel(29, 99));
		});
	}

	@Test
	public void aBallIsBowledAndTheBallGoingByIsADotBall() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			bowl(0);
			// Kind 0 names STYLES[0]; with no key pressed the ball goes by, a dot ball is recorded
			// and the run-up returns.
			assertEquals("FAST", engine.bowlingStyle);
			untilRecorded();
			assertEquals(1, engine.ballInOver);
			assertEquals(0, MatchSettings.totalRuns);
			assertEquals(1, engine.ballsBatted[0]);
			assertEquals("BOWLER", engine.bowlingStyle);
		});
	}

	@Test
	public void aPullOnTimeIsSixAndAnEdgeRunsOneAndChangesEnds() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			six();
			assertEquals(6, MatchSettings.totalRuns);
			assertEquals(6, engine.batterScores[0]);
			// Kind 3 left alone ends as an edge worth one run, credited to batsman 0 for 7; the
			// odd run swaps the two indexes.
			bowl(3);
			untilRecorded();
			assertEquals(7, MatchSettings.totalRuns);
			assertEquals(7, engine.batterScores[0]);
			assertEquals(1, engine.nonStrikerIndex);
			assertEquals(0, engine.strikerIndex);
		});
	}

	@Test
	public void anUpShotOnABallOfKindFourHitsOnlyOnTime() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			bowl(4);
			// early: a miss, not the hit of ballType 1, and the ball is out
			shot(-1, 0);
			assertFalse(engine.ballType == 1);
			untilRecorded();
			assertEquals(1, MatchSettings.wicketCount);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			bowl(4);
			shot(-1, 3);
			assertEquals(1, engine.ballType);
			untilRecorded();
			assertEquals(1, MatchSettings.totalRuns);
		});
	}

	@Test
	public void aWicketBringsInTheNextBatsmanAndShowsOnTheScorecard() throws Exception {
		final List<String> hit = new ArrayList<String>();
		final List<String> crowd = new ArrayList<String>();
		Phone.run(() -> {
			startMatch(0);
			// Both players are swapped for ones that log their calls, so the six logs start with
			// sound on and the wicket logs stop with it off.
			MenuScreen.struckPlayer = Phone.recordingPlayer(hit);
			MenuScreen.booPlayer = Phone.recordingPlayer(crowd);
			GameCanvas.musicOn = true;
			six();
			assertEquals("[start]", hit.toString());
			// the crowd on a wicket follows the sound setting too
			GameCanvas.musicOn = false;
			bowl(4);
			untilRecorded();
			assertEquals("[stop]", crowd.toString());
			assertEquals(1, MatchSettings.wicketCount);
			assertEquals(1, engine.outcome[0]);
			assertEquals(6, engine.oversRuns[0]);
			assertEquals(2, engine.nonStrikerIndex);
			assertEquals("Scorecard", CricketScreen.screen);
			// rows 1 and 2, the batsmen in, are highlighted; row 0, out, is not
			assertEquals(0x01c5d1, pixel(100, 4 * 15 + 2));
			assertEquals(0x01c5d1, pixel(100, 5 * 15 + 2));
			assertEquals(0x333333, pixel(100, 3 * 15 + 2));
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			assertEquals("Gameplay", CricketScreen.screen);
		});
	}

	@Test
	public void theOverEndsAfterSixBallsWithEndsChangedOnTheScorecard() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			Phone.canvas.keyPressed(Canvas.KEY_POUND);
			assertEquals("Scorecard", CricketScreen.screen);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			for (int ball = 0; ball < 6; ball++) {
				assertEquals("Gameplay", CricketScreen.screen);
				bowl(0);
				untilRecorded();
			}
			// Dot balls swap no strike, so striker 0 and non-striker 1 after six of them come from
			// the over's end.
			assertEquals("Scorecard", CricketScreen.screen);
			assertEquals(1, MatchSettings.overCount);
			assertEquals(0, engine.ballInOver);
			assertEquals(0, engine.strikerIndex);
			assertEquals(1, engine.nonStrikerIndex);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			assertEquals("Gameplay", CricketScreen.screen);
		});
	}

	@Test
	public void thePauseMenuLeavesForTheMenuWhereContinueResumesTheMatch() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			six();
			// The star key goes to pause state 3; its third item leads to the main menu, where
			// CONTINUE resumes the match with its runs kept.
			Phone.canvas.keyPressed(Canvas.KEY_STAR);
			assertEquals(0, GameCanvas.currentState);
			assertEquals(3, MenuScreen.screenState);
			Phone.canvas.keyPressed(-2);
			Phone.canvas.keyPressed(-2);
			Phone.canvas.keyPressed(-5);
			Phone.frames(20);
			assertEquals(2, MenuScreen.screenState);
			assertEquals("CONTINUE", MenuScreen.mainMenuItems[0]);
			Phone.canvas.keyPressed(-5);
			Phone.frames(20);
			assertEquals(1, GameCanvas.currentState);
			assertEquals("Gameplay", CricketScreen.screen);
			assertEquals(6, MatchSettings.totalRuns);
		});
	}

	@Test
	public void reachingTheTargetWinsAndTheScoreCountsWicketsAndBallsLeft() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			for (int six = 0; six < 5; six++) {
				six();
			}
			assertEquals(30, MatchSettings.totalRuns);
			Phone.frames(20);
			assertEquals("Scorecard", CricketScreen.screen);
			Phone.frames(1);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			assertEquals("Gameover", CricketScreen.screen);
			Phone.frames(1);
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			// 30 runs, 10 wickets in hand, 13 balls left
			assertEquals(30 + 100 + 130, CricketScreen.totalScore);
			assertEquals(260, GameCanvas.lastScore);
			assertEquals(0, GameCanvas.currentState);
		});
	}

	@Test
	public void oddRunsChangeStrikeAndEvenRunsDoNot() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			// Runs go to the batsman in nonStrikerIndex: 2 and 3 give batsman 0 five, and the odd
			// 3 moves index 1 there, so the single goes to batsman 1 and swaps back.
			engine.recordBall(2);
			assertEquals(0, engine.nonStrikerIndex);
			engine.recordBall(3);
			assertEquals(1, engine.nonStrikerIndex);
			assertEquals(0, engine.strikerIndex);
			engine.recordBall(1);
			assertEquals(0, engine.nonStrikerIndex);
			assertEquals(5, engine.batterScores[0]);
			assertEquals(1, engine.batterScores[1]);
		});
	}

	@Test
	public void theScorecardGoesOnWhileTheInningsLastsAndOneShortAtTheEndIsATie() throws Exception {
		Phone.run(() -> {
			startMatch(0);
			Field tie = CricketScreen.class.getDeclaredField("isDraw");
			tie.setAccessible(true);
			// At 29 of 30 with 2 of 3 overs gone the innings goes on and 5 returns to play; at
			// overCount 3 the overs are spent one run short, isDraw is set and 5 ends the match.
			MatchSettings.totalRuns = 29;
			MatchSettings.overCount = 2;
			Phone.canvas.keyPressed(Canvas.KEY_POUND);
			Phone.frames(1);
			assertFalse(tie.getBoolean(null));
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			assertEquals("Gameplay", CricketScreen.screen);
			MatchSettings.overCount = 3;
			Phone.canvas.keyPressed(Canvas.KEY_POUND);
			Phone.frames(1);
			assertTrue(tie.getBoolean(null));
			Phone.canvas.keyPressed(Canvas.KEY_NUM5);
			assertEquals("Gameover", CricketScreen.screen);
		});
	}
}
