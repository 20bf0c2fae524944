import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The match engine that MatchSettings plays. selectDelivery names a scene (displayLabel), the
 * bowler's style of a delivery or the result of a shot (bowlingStyle) and starts it through
 * reset; handleInput is the step CricketScreen calls every frame for the current label and style.
 * It moves each ball from the run-up to the delivery and the shot to its result and on to the
 * next ball, and records the balls that MatchSettings does not record itself: dot balls, twos,
 * threes and edges.
 */
public final class BowlingScreen extends MatchSettings {
    private static final String[] LABELS = {"INITIAL", "STEADY", "APPEAL", "OUT", "FIELD"};
    private static final String[] STYLES = {"FAST", "MEDIUM", "OFFSPIN", "LEGSPIN", "INSWING", "OUTSWING"};
    private static final String[] RESULTS = {"SIX", "FOUR", "THREE", "TWO", "EDGE", "OUTT"};
    // Runs for a finished THREE, TWO and EDGE; the batsmen run one off an edge
    private static final byte[] RUNS = {0, 0, 3, 2, 1};

    // The delivery or scene that the next reset of a shot's result starts: the shot's path, or
    // 50 for the six, 51 for the four and 52 for the wicket scene
    byte ballType;
    // Balls of the innings when the current delivery started, to tell whether it recorded itself
    private int ballsAtDelivery;

    // The engine sets only statics of the screen that drives it
    public BowlingScreen(CricketScreen screen) {
    }

    /**
     * kind 0 takes code as an index into LABELS, kind 1 into STYLES and any other kind into
     * RESULTS; a code past the end of its array throws.
     */
    final void selectDelivery(byte kind, byte code) {
        if (kind == 0) {
            this.displayLabel = LABELS[code];
            // Between balls no ball is in play until the run-up delivers the next one
            if (code == 0) {
                this.setBowlingStyle("BOWLER");
            }
        } else if (kind == 1) {
            this.setBowlingStyle(STYLES[code]);
            // Balls so far as one count, over times six plus the ball: the fourth ball of the
            // third over gives 2 * 6 + 3 = 15.
            this.ballsAtDelivery = overCount * 6 + this.ballInOver;
        } else {
            this.setBowlingStyle(RESULTS[code]);
        }
        // A delivery starts from shotKind; a scene or a result starts from ballType, which
        // handleInput sets before it restarts a result.
        this.reset(kind, code, kind == 1 ? (byte) shotKind : this.ballType);
    }

    /**
     * Deliveries and results move on only once finished is set; scenes move on through
     * exitRequested alone.
     */
    final void handleInput(byte kind, byte code) {
        if (kind == 0) {
            // The appeal, the wicket and the fielding scenes end with the fielders steady again
            if (code >= 2 && this.exitRequested) {
                this.selectDelivery((byte) 0, (byte) 1);
            }
        } else if (this.finished) {
            if (kind == 1) {
                // The ball went by: a dot ball, unless the delivery recorded itself
                if (overCount * 6 + this.ballInOver == this.ballsAtDelivery) {
                    this.recordBall(0);
                }
                this.selectDelivery((byte) 0, (byte) 0);
            } else if (code <= 1 || code == 5) {
                // The ball's path of a six, a four or a dismissal is over: its scene follows,
                // and records the ball when it ends
                byte scene = (byte) (code == 5 ? 52 : 50 + code);
                // This runs every frame while finished holds; once ballType holds the scene, the
                // scene is not started again.
                if (this.ballType != scene) {
                    this.ballType = scene;
                    this.selectDelivery(kind, code);
                }
            } else {
                // Only codes 2 to 4 reach here, so RUNS is read within its five entries.
                this.recordBall(RUNS[code]);
                CricketScreen.panelSliding = true;
                this.selectDelivery((byte) 0, (byte) 0);
            }
        }
    }

    final void paintBowling(Graphics graphics) {
        this.updateAndPaint(graphics);
    }

    // The six and the four are drawn again over the field, which the frame drew after them
    final void drawSixCelebration(Graphics graphics) {
        // 50 and 51 are the six and four scene values that handleInput stores in ballType.
        if (this.ballType == 50) {
            this.paintSix(graphics);
        }
    }

    final void drawFourCelebration(Graphics graphics) {
        if (this.ballType == 51) {
            this.paintFour(graphics);
        }
    }

    // Step 0 loads the ball sheets, 1 the fielders and the hat-trick overlay, 2 the bowler
    final void loadImages(int step) throws IOException {
        // The steps can run on separate frames; each step sets only its own images.
        if (step == 0) {
            paceBallSheet = Image.createImage("/game/ball-pace.png");
            spinBallSheet = Image.createImage("/game/ball-spin.png");
            shadowImage = Image.createImage("/game/ball-shadow.png");
        } else if (step == 1) {
            leftFielderImage = Image.createImage("/game/fielder-left.png");
            leftFielderDiveImage = Image.createImage("/game/fielder-left-dive.png");
            rightFielderImage = Image.createImage("/game/fielder-right.png");
            rightFielderDiveImage = Image.createImage("/game/fielder-right-dive.png");
            hatTrickImage = Image.createImage("/game/hattrick.png");
        } else {
            // As many bowler frames load as frames has slots, named from bowler01.
            for (int i = 0; i < this.frames.length; ++i) {
                this.frames[i] = Image.createImage("/game/bowler0" + (i + 1) + ".png");
            }
        }
    }
}
