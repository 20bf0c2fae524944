/*
 * Runs one bowling scene of a cricket match frame by frame and keeps the match score. The host
 * calls reset to set up a scene (action 0), start a delivery (action 1) or send the ball off after
 * a shot (action 2), and then calls updateAndPaint once per frame. updateAndPaint steps the scene
 * counter for the current mode, moves the ball along a Projectile through the handler chosen by
 * the bowlingStyle string, and then draws the bowler, two clipped fielders and the ball. Handlers
 * report to the shared static host and CricketScreen fields, and a finished ball goes through
 * recordBall, which updates the per-ball, per-over and per-batter tallies and the static run, over
 * and wicket counts. setBowlingStyle must run before the first frame, and setHost before any frame
 * reaches a host call.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.physics.Projectile;

public class MatchSettings {
    /**
     * The ball's flight model. reset builds a new Projectile for each delivery and each shot, and
     * the handlers step it with advance and copy its position into posX and posY. It stays null
     * until a reset with action 1 or 2 builds one, so no handler path that calls advance may run
     * before that.
     */
    private Projectile ball;
    /**
     * Receives delivery events through selectDelivery and the ballType field. It is static, so the
     * one screen wired by setHost serves every instance, and it must be set before a frame reaches
     * any call to it, such as stage 53 of mode 0 or a stumps hit.
     */
    private static BowlingScreen host;
    public byte deliveryLine;
    public byte deliveryLength;
    public byte deliveryAngle;
    public byte deliveryPace;
    /**
     * Ball sprite sheets for the pace and spin styles. paintBall cuts frames out of them with the
     * frame tables below. They are static and shared by every instance, so they must be loaded
     * before the first paint.
     */
    static Image paceBallSheet;
    static Image spinBallSheet;
    /**
     * Holds the shadow strips that paintBall shows through a small clip: a 10 by 10 window taken
     * 58 rows down the image, or a 14 by 8 window taken 44 rows down.
     */
    static Image shadowImage;
    /**
     * Standing and diving fielder sheets. paintBowlerAndFielders draws each one through its clip
     * rectangle and takes the dive sheet or the standing sheet according to fielderDives and
     * rightFielderDives.
     */
    static Image rightFielderImage;
    static Image rightFielderDiveImage;
    static Image leftFielderImage;
    static Image leftFielderDiveImage;
    /**
     * Banner drawn over the scene while shotCount is 3 or more. It blinks while tick is below 30
     * and is skipped on every third tick.
     */
    static Image hatTrickImage;
    /**
     * Bowler frames. Index 0 is drawn when imageSet is 0. During stages 38 to 50 indices 1 and 2
     * alternate, stages 51 to 54 step through 3 to 6, and 6 holds from 55 on.
     */
    Image[] frames = new Image[8];
    /**
     * Screen positions for the closeFielder4FlipImg image and the ball in the four-runs replay.
     * paintFour sets them for each tick up to 14, and they keep their last values after that.
     */
    private int flashX1;
    private int flashY1;
    private int flashX2;
    private int flashY2;
    /**
     * Frame counter. It is raised at the top of every updateAndPaint and zeroed by reset and at
     * each relaunch, so a test such as tick == 10 counts frames since the last of those events. It
     * is a byte, so after 127 it wraps to -128.
     */
    byte tick;
    /**
     * Chooses the trajectory the ball handlers follow. -1 means no ball in play. reset sets it
     * from its delivery argument, and every handler puts it back to -1 at its start once finished
     * has been set.
     */
    private byte deliveryType = -1;
    /**
     * Set by a handler when the ball leaves the scene or its replay ends. reset actions 1 and 2
     * clear it, and so does the scene 0 setup.
     */
    boolean finished;
    /**
     * Per-scene step counter. Scene 0 starts it at -50 and the other scenes start it at 0. Each
     * mode in updateAndPaint counts it to its own end value and then raises exitRequested. The
     * ground-line handlers also read it and call the host only once it has reached 10.
     */
    private byte stage;
    /**
     * Scene being played, copied from the scene argument of reset action 0. Its starting value,
     * -1, matches no case in updateAndPaint, so no scene logic runs until a reset sets it.
     */
    byte mode = -1;
    /**
     * Raised when a scene passes its end: past 56 in mode 0, past 10 in mode 2, at 26 in mode 3
     * and at 20 in mode 4. Mode 1 never raises it. reset action 0 clears it for scenes 0 to 4.
     */
    boolean exitRequested;
    boolean shotReady;
    /**
     * Created by setBowlingStyle and used only at stage 1 of mode 0 to pick shotKind, so
     * setBowlingStyle must run before that stage is reached.
     */
    private Random random;
    Image nosImage;
    /**
     * Set when a delivery's path reaches the stumps. When the ball then finishes, the handlers
     * store pendingOutcome 1 and pass ball type 52 to the host. It is cleared during the mode 0
     * lead-in and at the end of the wicket replay.
     */
    boolean stumpsHit;
    /**
     * When true, the pace branch of paintBall draws a 3-pixel red dot instead of a sprite.
     * Handlers set it when the ball climbs high or bounces far out, and every reset clears it.
     */
    private boolean ballHidden;
    /**
     * Band index taken from targetY as the ball comes down the pitch. Each reset puts it at -1.
     * The first frame past the start threshold moves it off -1, and later frames pick a value for
     * each 5- or 10-pixel band of targetY. The medium and spin styles hold it at -30 between 180
     * and 230.
     */
    public byte shotIndex = -1;
    private byte ballSize;
    public int anchorX;
    public int anchorY;
    /**
     * Counts 0 to 4 while the spin ball is at phase 2. paintBall shows the shadow instead of the
     * ball when it is 0 or 1, so the ball flickers on 2 frames in every 5.
     */
    private int flickFrame;
    // each frame's source x, y and width on its sheet, then its shadow's source x and y
    private short[] paceFrameX = new short[]{0, 79, 151, 0, 58, 109, 0, 34, 66, 96, 124, 150, 174, 194, 212, 228, 242, 253, 262, 270, 275};
    /**
     * Read with the same frameIndex as paceFrameX. It has one entry fewer because the x table
     * carries one extra end value, which is used only to measure the width of the last frame (275
     * - 270 = 5).
     */
    private short[] paceFrameY = new short[]{0, 8, 15, 81, 88, 95, 145, 146, 147, 148, 149, 151, 153, 154, 155, 157, 158, 159, 160, 161};
    /**
     * Clip widths used for frameIndex 16 to 19 in place of the x difference. For those four frames
     * they are 12, 9, 8 and 7.
     */
    private short[] paceFrameWidths = new short[]{81, 73, 65, 58, 50, 46, 35, 37, 31, 28, 27, 24, 21, 19, 17, 15, 12, 9, 8, 7};
    /**
     * Source x of each spin frame. It has 26 entries, so frameIndex + 1 can be read for frameIndex
     * up to 24. x drops back to 0 at index 7 and at index 18 while spinFrameY jumps (5 to 33, 38
     * to 59), so paintBall sets a fixed width for the two frames just before those drops.
     */
    private short[] spinFrameX = new short[]{0, 35, 68, 100, 132, 162, 191, 0, 27, 52, 76, 99, 121, 142, 162, 180, 196, 212, 0, 13, 25, 35, 44, 52, 59, 70};
    /**
     * Source y of each spin frame, read with the same frameIndex as spinFrameX; it has 25 entries.
     */
    private short[] spinFrameY = new short[]{0, 0, 0, 1, 1, 3, 5, 33, 34, 34, 35, 35, 36, 36, 37, 37, 38, 38, 59, 60, 60, 61, 62, 63, 63};
    int animIndex;
    /**
     * Both are set by the wicket replay in updateOut. endOfOver is forced true on every frame of
     * that replay and cleared when the replay ends.
     */
    boolean endOfOver;
    /**
     * Selects the ball handler in updateAndPaint by exact string match. A value that matches no
     * handler moves no ball. BOWLER also draws no ball, and LEGSPIN and OFFSPIN draw from the spin
     * sheet.
     */
    public String bowlingStyle;
    public String displayLabel;
    /**
     * Multiplier on the approach term in each handler's targetY formula. The constructor and reset
     * set it to 1.
     */
    private byte speedFactor;
    /**
     * Lift counter for paintFour's delivery 10. Reset action 2 sets it to 18. Each frame before
     * the bounce takes one off it and lifts the ball by twice the new value, and when it reaches 0
     * it becomes 5, the rate at which the ball then falls.
     */
    private byte spinAmount;
    /**
     * Top-left of the ball sprite on screen. The handlers set it, mostly from the Projectile plus
     * per-style offsets. The values -50 and -150 keep it off the 240 by 320 screen.
     */
    private int posX;
    int posY;
    /**
     * Ball size and animation step. paintBall turns it into a sheet index by subtracting it from
     * 19 for the pace sheet or from 24 for the spin sheet, then clamps the result to the table.
     */
    byte ballPhase;
    /**
     * Set once a rising or ground-line path has passed its turning point. After that the handler
     * switches to its roll-out motion. Reset action 2 clears it only for the deliveries that use
     * it.
     */
    private boolean bounced;
    /**
     * Cleared by every reset. While it is false, type 4 can hit the stumps in the 272 to 280 band
     * and type 7 is handed to the host past 300. While it is true, type 7 hits the stumps past
     * 320.
     */
    boolean batterAway;
    /**
     * x used with targetY by the pitch-colour test in paintBall. Setting it to -100 puts the point
     * outside every test rectangle.
     */
    private int prevPosX;
    /**
     * A second y tracked beside posY. During the approach it is posY + 40 minus a growing term,
     * and its gap to posY decides when the swing starts. The shotIndex bands and the colour test
     * in paintBall also read it.
     */
    private int targetY;
    /**
     * Base for targetY after the swing. paintBall stores it on the frame swingStage is 1, and on
     * each later frame the handler adds 4, 5 or 8 to it and copies it into targetY.
     */
    private int startY;
    /**
     * Handshake inside paintBall: it is set on the frame swingStage is 1, and the next paint uses
     * it to overwrite targetY with startY once.
     */
    private boolean resumeHeld;
    /**
     * True at the start of the match and after each over. While it is true, mode 0 plays its full
     * lead-in. Stage 38 clears it, so later deliveries in the over jump straight to stage 38.
     */
    boolean waiting;
    public static int targetRuns;
    /**
     * Match length in overs. Only 3, 5 and 10 select an over pattern in recordBall; any other
     * value leaves fieldZone unchanged at each over end.
     */
    public static byte totalOvers;
    /**
     * Code read at stage 1 of mode 0, where 0, 4 and 5 choose the 11-way shotKind table and other
     * values the 10-way one, and passed to the host at stage 53. recordBall replaces it from the
     * over pattern when an over ends.
     */
    public static byte fieldZone;
    /**
     * Results of the six balls of the current over, with -1 for balls not yet bowled. recordBall
     * fills one slot per ball and clears all six when the over ends.
     */
    public int[] ballResults;
    public byte ballInOver;
    /**
     * Overs completed, shared by every instance. At an over end it is read as the over-pattern
     * index before it is raised, and it indexes runsPerOver after it is raised, so over n is
     * stored at slot n - 1.
     */
    public static int overCount;
    /**
     * Wickets fallen. The wicket replay stores totalRuns at this index in oversRuns and then
     * raises it.
     */
    public static int wicketCount;
    public static int totalRuns = 0;
    /**
     * Runs and wickets for each completed over, 15 slots each, summed from ballResults when the
     * over ends.
     */
    public byte[] runsPerOver;
    public byte[] wicketsPerOver;
    /**
     * Team total at the fall of each wicket, 11 slots indexed by wicketCount.
     */
    public int[] oversRuns;
    /**
     * Per-batter runs, balls faced and dismissal codes, 12 slots each. recordBall indexes them
     * with nonStrikerIndex, the batter credited with each ball. batterScores holds bytes, so a
     * score above 127 would wrap negative.
     */
    public byte[] batterScores;
    public byte[] ballsBatted;
    public byte[] outcome;
    /**
     * Dismissal code for the ball in play: 1 when the stumps are hit, 2 on the paths in updateOut
     * that set it. recordBall copies it into outcome and leaves -10 in its place.
     */
    byte pendingOutcome;
    /**
     * Counts consecutive wicket balls. The wicket replay adds one, recordBall clears it for any
     * other result and at each over end, and the replay clears it at 3 once the banner has shown.
     */
    byte shotCount;
    /**
     * Batter slots. recordBall credits nonStrikerIndex with each ball and swaps the two on 1 or 3
     * runs and at each over end. With these starting values, batter 0 receives the first ball.
     */
    public byte strikerIndex;
    public byte nonStrikerIndex;
    /**
     * Sub-step of a delivery: 0 approach, 1 the single frame on which the approach ends, 2 the
     * relaunch frame, 3 the flight after it, and 4 and 5 a second relaunch and flight for some
     * types. The handlers only move it forward; reset puts it back to 0.
     */
    private byte swingStage;
    /**
     * Bowler drawing selector. 0 draws the standing frame, and any positive value lets
     * paintBowlerAndFielders pick a frame from stage.
     */
    private byte imageSet;
    private int spriteOffset;
    /**
     * Each fielder is drawn through a screen clip at ClipX, ClipY of size ClipW by ClipH. Its
     * sheet is placed at ClipX - SpriteX, ClipY - SpriteY, so SpriteX and SpriteY choose which
     * part of the sheet shows. Scenes and the catch path rewrite these fields to change the pose.
     */
    private int leftFielderClipX;
    private int rightFielderClipX;
    private int leftFielderClipY;
    private int rightFielderClipY;
    private int leftFielderSpriteX;
    private int leftFielderSpriteY;
    private int leftFielderClipW;
    private int leftFielderClipH;
    private int rightFielderSpriteX;
    private int rightFielderSpriteY;
    private int rightFielderClipW;
    private int rightFielderClipH;
    /**
     * Together they choose the pose. With neither set, mode 4 shows a left fielder strip from the
     * standing sheet; fielderDives alone gives the left dive; rightFielderDives alone gives a
     * right fielder strip from the standing sheet; both give the right dive. The ground-line paths
     * set them, and mode 4 and reset scene 4 read them.
     */
    private boolean fielderDives;
    private boolean rightFielderDives;
    /**
     * Both are set at stage 1 of mode 0 from shotKind. ballDrawY starts at -100 and is set back to
     * it by the constructor only.
     */
    public int ballDrawY;
    public int ballDrawX;
    /**
     * Random pick made at stage 1 of mode 0: 0 to 10 for field zones 0, 4 and 5, and 0 to 9
     * otherwise.
     */
    public static int shotKind;
    public static int ballOffset = -10;
    /**
     * fieldZone values for each over, chosen by a totalOvers of 3, 5 or 10. Entry n is read when
     * over n + 1 ends, so it sets the zone for the over after that one; the first over keeps the
     * zone already stored.
     */
    static byte[] threeBallPattern = new byte[]{0, 4, 5};
    static byte[] fiveBallPattern = new byte[]{4, 5, 1, 2, 0};
    static byte[] tenBallPattern = new byte[]{0, 4, 5, 1, 2, 4, 3, 1, 2, 0};

    /**
     * Starts an innings with empty tallies: ball results at -1, dismissal codes at -10, batter 0
     * at the receiving end with batter 1 at the other, and the ball parked off screen at -50.
     */
    public MatchSettings() {
        short[] offsetTable = {0, 69, 154, 238, 304, 372, 440, 523};
        short[] lengthTable = {68, 84, 83, 65, 67, 67, 82, 83};
        byte[] heightTable = {0, 15, 12, 39, 57, 61, 75, 91, 97};
        this.speedFactor = 1;
        this.posX = -50;
        this.posY = -50;
        this.ballPhase = 1;
        this.prevPosX = -50;
        this.targetY = -50;
        this.startY = 0;
        this.resumeHeld = false;
        this.waiting = true;
        this.ballResults = new int[]{-1, -1, -1, -1, -1, -1};
        this.ballInOver = 0;
        this.runsPerOver = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.wicketsPerOver = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.oversRuns = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.batterScores = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.ballsBatted = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // -10 is also the value recordBall leaves in pendingOutcome, so a slot that was never
        // written reads the same as a ball recorded with no code pending.
        this.outcome = new byte[]{-10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10};
        this.pendingOutcome = 0;
        this.shotCount = 0;
        this.strikerIndex = 1;
        this.nonStrikerIndex = 0;
        this.swingStage = 0;
        short[] stepTable = {0, 15, 28, 47, 74, 88, 107, 126, 144, 163};
        this.spriteOffset = 138;
        this.ballDrawY = -100;
    }

    /**
     * Wires the shared host for all instances. It must run before any frame reaches a host call.
     */
    public static void setHost(BowlingScreen screen) {
        host = screen;
    }

    /**
     * Chooses the ball handler for later frames and creates the random generator used at stage 1
     * of mode 0. It must run before the first updateAndPaint, which compares bowlingStyle on every
     * frame and would throw on null.
     */
    public final void setBowlingStyle(String style) {
        this.random = new Random();
        this.bowlingStyle = style;
    }

    // Advances the current scene and ball animation by one frame, then draws it.
    protected final void updateAndPaint(Graphics graphics) {
        // tick counts every frame, whatever the mode or style. Handlers that need their own clock
        // zero it at each relaunch.
        ++this.tick;
        int distance;
        // The scene step comes first, so the ball handlers and the painter below see this frame's
        // stage.
        switch(this.mode) {
            case 0:
                // Below 38 stage steps every frame. From 38 on it steps only on even
                // CricketScreen.frameCount, so the bowler frames from 38 onward each last about
                // two frames.
                if (this.stage < 38 || CricketScreen.frameCount % 2 == 0) {
                    ++this.stage;
                }

                // reset(0, 0, ...) starts stage at -50, so stage 1 arrives on the 51st frame.
                // stumpsHit is cleared during that lead-in.
                if (this.stage <= 1) {
                    this.stumpsHit = false;
                }

                if (this.stage == 1) {
                    // Zones 0, 4 and 5 draw from 11 kinds and other zones from 10. Math.abs is
                    // applied after %, and the remainder of a negative int lies between -10 and 0,
                    // so the result stays in 0 to 10. Example: nextInt -23 gives -23 % 11 = -1, so
                    // shotKind 1, ballDrawX 212 and ballDrawY 134.
                    if (fieldZone == 0 || fieldZone == 4 || fieldZone == 5) {
                        ballOffset = -10;
                        shotKind = Math.abs(this.random.nextInt() % 11);
                        if (shotKind <= 3) {
                            this.ballDrawX = 212;
                        } else if (shotKind == 4) {
                            this.ballDrawX = 206;
                        } else if (shotKind <= 8) {
                            this.ballDrawX = 241;
                        } else {
                            this.ballDrawX = -242;
                        }

                        // Kinds 0 and 4 share y 144. Kinds 9 and 10 match no branch, so ballDrawY
                        // keeps its previous value for them.
                        if (shotKind != 0 && shotKind != 4) {
                            if (shotKind == 1) {
                                this.ballDrawY = 134;
                            } else if (shotKind == 2) {
                                this.ballDrawY = 123;
                            } else if (shotKind == 3) {
                                this.ballDrawY = 123;
                            } else if (shotKind == 5) {
                                this.ballDrawY = 144;
                            } else if (shotKind == 6) {
                                this.ballDrawY = 134;
                            } else if (shotKind == 7) {
                                this.ballDrawY = 120;
                            } else if (shotKind == 8) {
                                this.ballDrawY = 120;
                            }
                        } else {
                            this.ballDrawY = 144;
                        }
                    } else {
                        // Here every kind from 0 to 9 sets both coordinates: kinds 0 to 4 at x 218
                        // and kinds 5 to 9 at x 241.
                        shotKind = Math.abs(this.random.nextInt() % 10);
                        if (shotKind <= 4) {
                            this.ballDrawX = 218;
                        } else if (shotKind <= 9) {
                            this.ballDrawX = 241;
                        }

                        if (shotKind == 0) {
                            this.ballDrawY = 144;
                        } else if (shotKind == 1) {
                            this.ballDrawY = 134;
                        } else if (shotKind == 2) {
                            this.ballDrawY = 129;
                        } else if (shotKind == 3) {
                            this.ballDrawY = 126;
                        } else if (shotKind == 5) {
                            this.ballDrawY = 144;
                        } else if (shotKind == 6) {
                            this.ballDrawY = 134;
                        } else if (shotKind == 7) {
                            this.ballDrawY = 130;
                        } else if (shotKind == 8) {
                            this.ballDrawY = 123;
                        } else if (shotKind == 4) {
                            this.ballDrawY = 117;
                        } else if (shotKind == 9) {
                            this.ballDrawY = 113;
                        }
                    }

                    // When not waiting, the lead-in is skipped and the bowler jumps straight to
                    // stage 38.
                    if (!this.waiting) {
                        this.stage = 38;
                    }
                }

                // Stages 38-56 are the bowler's delivery frames. stage 53 hands the
                // delivery to the host, and anything past 56 asks the caller to leave the scene.
                if (this.stage >= 38 || !this.waiting) {
                    // Stages with no branch, such as 41 to 45, keep the last imageSet.
                    // paintBowlerAndFielders picks the exact frame from stage itself.
                    if (this.stage == 38) {
                        this.waiting = false;
                        this.imageSet = 1;
                        this.spriteOffset = 137;
                    } else if (this.stage == 39) {
                        this.imageSet = 1;
                        this.spriteOffset = 137;
                    } else if (this.stage == 40) {
                        this.imageSet = 1;
                        this.spriteOffset = 137;
                    } else if (this.stage == 46) {
                        this.imageSet = 1;
                        this.spriteOffset = 135;
                    } else if (this.stage == 47) {
                        this.imageSet = 1;
                        this.spriteOffset = 135;
                    } else if (this.stage == 48) {
                        this.imageSet = 2;
                        this.spriteOffset = 135;
                    } else if (this.stage == 53) {
                        // Tells the host to start delivery fieldZone at the moment the
                        // shot frame begins.
                        host.selectDelivery((byte)1, fieldZone);
                        this.imageSet = 3;
                        this.spriteOffset = 130;
                    } else if (this.stage == 53) {
                        this.ballDrawY = -100;
                        this.imageSet = 4;
                        this.spriteOffset = 137;
                    } else if (this.stage > 56) {
                        this.exitRequested = true;
                    }
                }
                break;
            case 1:
                // Mode 1 has no counter and no end. On every frame it restores the standing
                // fielder clips and bowler image set 4, until another reset changes the mode.
                this.fielderDives = false;
                this.imageSet = 4;
                this.spriteOffset = 137;
                this.leftFielderClipX = 27;
                this.leftFielderClipY = 125;
                this.rightFielderClipX = 192;
                this.rightFielderClipY = 126;
                this.leftFielderSpriteX = 0;
                this.leftFielderClipW = 16;
                this.leftFielderClipH = 50;
                this.rightFielderSpriteX = 0;
                this.rightFielderClipW = 9;
                this.rightFielderClipH = 50;
                this.rightFielderSpriteY = 0;
                this.leftFielderSpriteY = 0;
                break;
            case 2:
                // reset scene 2 starts stage at 0, so this test first passes on the 11th frame.
                ++this.stage;
                if (this.stage > 10) {
                    this.exitRequested = true;
                }
                break;
            case 3:
                // Fielders are put back in their standing clips on every frame. stage then picks
                // imageSet 5 to 8 on a cycle of 8: stages 2, 10 and 18 give 5; 4, 12 and 20 give
                // 6; and so on. Odd stages keep the previous set.
                this.leftFielderClipX = 27;
                this.leftFielderClipY = 125;
                this.rightFielderClipX = 192;
                this.rightFielderClipY = 126;
                this.leftFielderSpriteX = 0;
                this.leftFielderClipW = 16;
                this.leftFielderClipH = 50;
                this.rightFielderSpriteX = 0;
                this.rightFielderClipW = 9;
                this.rightFielderClipH = 50;
                this.rightFielderSpriteY = 0;
                this.leftFielderSpriteY = 0;
                ++this.stage;
                if (this.stage != 2 && this.stage != 10 && this.stage != 18) {
                    if (this.stage != 4 && this.stage != 12 && this.stage != 20) {
                        if (this.stage != 6 && this.stage != 14 && this.stage != 22) {
                            if (this.stage == 8 || this.stage == 16 || this.stage == 24) {
                                this.imageSet = 8;
                            }
                        } else {
                            this.imageSet = 7;
                        }
                    } else {
                        this.imageSet = 6;
                    }
                } else {
                    this.imageSet = 5;
                }

                // After 26 frames stage goes back to 0 at the same moment exitRequested is raised.
                if (this.stage >= 26) {
                    this.stage = 0;
                    this.exitRequested = true;
                }
                break;
            case 4:
                this.stage++;
                // On the second frame of mode 4 the clip shrinks to a short strip. The
                // fielderDives/rightFielderDives pair set earlier by the bounce code chooses which sprite
                // and which side.
                if (this.stage == 2) {
                    if (!this.fielderDives) {
                        if (!this.rightFielderDives) {
                            this.leftFielderClipX = 31;
                            this.leftFielderClipY = 161;
                            this.leftFielderSpriteX = 55;
                            this.leftFielderSpriteY = 38;
                            this.leftFielderClipW = 45;
                            this.leftFielderClipH = 13;
                        } else {
                            this.rightFielderClipX = 203;
                            this.rightFielderClipY = 148;
                            this.rightFielderSpriteX = 18;
                            this.rightFielderSpriteY = 21;
                            this.rightFielderClipW = 31;
                            this.rightFielderClipH = 9;
                        }
                    } else if (!this.rightFielderDives) {
                        this.leftFielderClipX = -14;
                        this.leftFielderClipY = 161;
                        this.leftFielderSpriteX = 0;
                        this.leftFielderSpriteY = 38;
                        this.leftFielderClipW = 45;
                        this.leftFielderClipH = 13;
                    } else {
                        this.rightFielderClipX = 171;
                        this.rightFielderClipY = 148;
                        this.rightFielderSpriteX = 0;
                        this.rightFielderSpriteY = 21;
                        this.rightFielderClipW = 31;
                        this.rightFielderClipH = 9;
                    }
                }

                // Counting from reset scene 4's stage 0, this ends the scene on its 20th frame.
                if (this.stage == 20) {
                    this.exitRequested = true;
                }
        }

        // One handler runs per frame, chosen by bowlingStyle. The outswing, THREE and TWO handlers
        // are written inline here and the others are separate methods.
        if (this.bowlingStyle.equals("OUTSWING")) {
            // Every handler opens this way: once an earlier frame has set finished, deliveryType
            // goes to -1 and the ball stays parked until reset starts another.
            if (this.finished) {
                this.deliveryType = -1;
            }

            switch(this.deliveryType) {
                case -1:
                    // Parked state. -50 is off screen, and targetY 0 keeps the colour test in
                    // paintBall outside its rectangles.
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY + 50;
                    break;
                case 0:
                case 1:
                case 2:
                case 3:
                    // On the first frame past 180, shotIndex leaves -1. After that each 10-pixel
                    // band of targetY from 190 to 300 gives 1 to 11. Between 180 and 190, and
                    // above 300, it keeps its last value. Example: targetY 225 gives 4.
                    if (this.targetY > 180 && this.shotIndex == -1) {
                        this.shotIndex = 0;
                    } else if (this.targetY > 190 && this.targetY <= 200) {
                        this.shotIndex = 1;
                    } else if (this.targetY > 200 && this.targetY <= 210) {
                        this.shotIndex = 2;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 3;
                    } else if (this.targetY > 220 && this.targetY <= 230) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 230 && this.targetY <= 240) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 240 && this.targetY <= 250) {
                        this.shotIndex = 6;
                    } else if (this.targetY > 250 && this.targetY <= 260) {
                        this.shotIndex = 7;
                    } else if (this.targetY > 260 && this.targetY <= 270) {
                        this.shotIndex = 8;
                    } else if (this.targetY > 270 && this.targetY <= 280) {
                        this.shotIndex = 9;
                    } else if (this.targetY > 280 && this.targetY <= 290) {
                        this.shotIndex = 10;
                    } else if (this.targetY > 290 && this.targetY <= 300) {
                        this.shotIndex = 11;
                    }

                    // While swingStage is 1 the ball is held: there is no advance, and targetY
                    // comes from the startY that paintBall stored.
                    if (this.swingStage != 1) {
                        this.syncFromBall();
                        if (this.swingStage == 0) {
                            this.setFrameByPosition((byte)1);
                        } else {
                            // After the swing, ballPhase steps up every 6th frame, or every frame
                            // once targetY reaches 300. Past 19 it drops back to 17, so the
                            // largest pace frames loop 17, 18, 19.
                            if (this.targetY < 300 && this.tick % 6 != 0) {
                            } else {
                                ++this.ballPhase;
                            }

                            if (this.ballPhase > 19) {
                                this.ballPhase = 17;
                            }
                        }

                        this.prevPosX = this.posX;
                        if (this.swingStage == 0) {
                            // With speedFactor 1 the gap targetY - posY is 40 - (6*tick + tick/4),
                            // whatever posY is. It is 9 at tick 5 and 3 at tick 6, so the swing
                            // begins on the 6th frame after reset.
                            this.targetY = this.posY + 40 - (this.tick * 6 + this.tick / 4) * this.speedFactor;
                        } else {
                            // After the swing targetY no longer follows the ball. It climbs 8 per
                            // frame from startY, and that climb drives the shotIndex bands.
                            this.startY += 8;
                            this.targetY = this.startY;
                        }
                    } else {
                        this.targetY = this.startY;
                    }

                    distance = this.targetY - this.posY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    // This check runs before the distance test below. Stage 1 therefore lasts one
                    // whole frame, so paintBall sees it and records startY, and it moves to 2 on
                    // the next frame.
                    if (this.swingStage == 1) {
                        this.swingStage = 2;
                    }

                    if (distance < 4 && this.swingStage == 0) {
                        this.swingStage = 1;
                    }

                    // Relaunch from the ball's current spot with the launch values of this type.
                    // tick is zeroed here so the second relaunch below counts frames from this
                    // one.
                    if (this.swingStage == 2) {
                        this.targetY = this.posY + 6;
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        if (this.deliveryType == 0) {
                            this.ball.setLaunch(90, 35);
                        } else if (this.deliveryType == 1) {
                            this.ball.setLaunch(93, 35);
                        } else if (this.deliveryType == 2) {
                            this.ball.setLaunch(93, 35);
                        } else if (this.deliveryType == 3) {
                            this.ball.setLaunch(95, 35);
                        } else {
                            this.ball.setLaunch(94, 35);
                        }

                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 3;
                    }

                    // Type 0 relaunches again 12 frames after the first relaunch; types 1 to 3 do
                    // so after 10.
                    if (this.deliveryType == 0 && this.tick == 12 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 3 && this.tick == 10 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 1 && this.tick == 10 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 2 && this.tick == 10 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    // Type 3 calls the host on every frame that targetY stays above 265, not only
                    // once.
                    if (this.deliveryType == 3 && this.targetY > 265) {
                        host.ballType = 1;
                        host.selectDelivery((byte)2, (byte)4);
                    }

                    if (this.swingStage == 4) {
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        if (this.deliveryType == 0) {
                            this.ball.setLaunch(270, 100);
                        } else if (this.deliveryType == 1) {
                            this.ball.setLaunch(268, 100);
                        } else if (this.deliveryType == 2) {
                            this.ball.setLaunch(270, 100);
                        } else if (this.deliveryType == 3) {
                            this.ball.setLaunch(262, 100);
                        } else {
                            this.ball.setLaunch(270, 100);
                        }

                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 5;
                    }

                    // The ball is done once it is below the bottom of the 320-pixel screen.
                    if (this.posY <= 320) {
                        break;
                    }

                    this.finished = true;
                    break;
                case 4:
                    // Same bands as types 0 to 3.
                    if (this.targetY > 180 && this.shotIndex == -1) {
                        this.shotIndex = 0;
                    } else if (this.targetY > 190 && this.targetY <= 200) {
                        this.shotIndex = 1;
                    } else if (this.targetY > 200 && this.targetY <= 210) {
                        this.shotIndex = 2;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 3;
                    } else if (this.targetY > 220 && this.targetY <= 230) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 230 && this.targetY <= 240) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 240 && this.targetY <= 250) {
                        this.shotIndex = 6;
                    } else if (this.targetY > 250 && this.targetY <= 260) {
                        this.shotIndex = 7;
                    } else if (this.targetY > 260 && this.targetY <= 270) {
                        this.shotIndex = 8;
                    } else if (this.targetY > 270 && this.targetY <= 280) {
                        this.shotIndex = 9;
                    } else if (this.targetY > 280 && this.targetY <= 290) {
                        this.shotIndex = 10;
                    } else if (this.targetY > 290 && this.targetY <= 300) {
                        this.shotIndex = 11;
                    }

                    // Type 4 hits the stumps if the ball crosses the 272-280 band while the
                    // batter is not away, and the host animation switches at once.
                    if (this.targetY > 272 && this.targetY < 280 && !this.batterAway) {
                        this.stumpsHit = true;
                        CricketScreen.setAnimation((byte)12);
                    }

                    if (this.swingStage != 1) {
                        this.syncFromBall();
                        // In the second flight, a ball landing exactly on y 142 is moved up 10 and
                        // left 10. Any other y passes unchanged.
                        if (this.swingStage == 5 && this.posY == 142) {
                            this.posY = 132;
                            this.posX -= 10;
                        }

                        if (this.swingStage == 0) {
                            this.setFrameByPosition((byte)1);
                        } else {
                            // After the swing, ballPhase rises every 3rd frame and stops at 19.
                            if (this.tick % 3 != 0) {
                            } else {
                                ++this.ballPhase;
                            }

                            if (this.ballPhase > 19) {
                                this.ballPhase = 19;
                            }
                        }

                        this.prevPosX = this.posX;
                        if (this.swingStage == 0) {
                            // The approach term here is 8*tick + tick/4. The gap is 7 at tick 4
                            // and -1 at tick 5, so type 4 swings on the 5th frame.
                            this.targetY = this.posY + 40 - ((this.tick << 3) + this.tick / 4) * this.speedFactor;
                        } else {
                            this.startY += 8;
                            this.targetY = this.startY;
                        }
                    } else {
                        this.targetY = this.startY;
                    }

                    distance = this.targetY - this.posY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    if (this.swingStage == 1) {
                        this.swingStage = 2;
                    }

                    if (distance < 4 && this.swingStage == 0) {
                        this.swingStage = 1;
                    }

                    if (this.swingStage == 2) {
                        this.targetY = this.posY + 6;
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        this.ball.setLaunch(100, 60);
                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 3;
                    }

                    // The second relaunch comes 7 frames after the first.
                    if (this.tick == 7 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.swingStage == 4) {
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        this.ball.setLaunch(100, 120);
                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 5;
                    }

                    // Type 4 leaves upward, so it finishes when posY goes negative. If the stumps
                    // were not hit the ball is recorded as result 11, which counts as a ball faced but
                    // adds no runs.
                    if (this.posY >= 0) {
                        break;
                    }

                    this.finished = true;
                    if (this.stumpsHit) {
                        this.pendingOutcome = 1;
                        host.ballType = 52;
                        host.selectDelivery((byte)2, (byte)5);
                    } else {
                        this.recordBall(11);
                    }
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    // This table is shifted: 190 to 200 still gives 0, then each 10 pixels up to
                    // 250 gives 1 to 5, 250 to 260 gives 10, 260 to 270 gives 7, and nothing is
                    // set past 270.
                    if (this.targetY > 180 && this.shotIndex == -1) {
                        this.shotIndex = 0;
                    } else if (this.targetY > 190 && this.targetY <= 200) {
                        this.shotIndex = 0;
                    } else if (this.targetY > 200 && this.targetY <= 210) {
                        this.shotIndex = 1;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 2;
                    } else if (this.targetY > 220 && this.targetY < 230) {
                        this.shotIndex = 3;
                    } else if (this.targetY >= 230 && this.targetY <= 240) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 240 && this.targetY <= 250) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 250 && this.targetY <= 260) {
                        this.shotIndex = 10;
                    } else if (this.targetY > 260 && this.targetY <= 270) {
                        this.shotIndex = 7;
                    }

                    // Type 7 ends at the stumps past 320 only when batterAway is set; otherwise it
                    // is handed to the host past 300. Type 8 goes to the host past 261. Each of
                    // these calls repeats on every frame its test holds.
                    if (this.targetY > 320 && this.deliveryType == 7 && this.batterAway) {
                        this.stumpsHit = true;
                    }

                    if (!this.batterAway && this.targetY > 300 && this.deliveryType == 7) {
                        host.ballType = 2;
                        host.selectDelivery((byte)2, (byte)4);
                    }

                    if (this.targetY > 261 && this.deliveryType == 8) {
                        host.ballType = 2;
                        host.selectDelivery((byte)2, (byte)4);
                    }

                    // Type 6 drifts 3 pixels right per frame after its 6th frame. During the
                    // approach it takes only y from the ball, so the drift adds up: with the swing
                    // on the 8th frame, ticks 7 and 8 give 6 pixels in all.
                    if (this.deliveryType == 6 && this.swingStage == 0 && this.tick > 6) {
                        this.posX += 3;
                    }

                    if (this.swingStage != 1) {
                        if (this.swingStage == 0 && this.deliveryType == 6) {
                            this.ball.advance();
                            this.posY = this.ball.getPosY();
                        } else {
                            this.syncFromBall();
                        }

                        // After the swing, ballPhase is pinned at 3 until targetY passes 290, and
                        // then it grows one a frame up to 19.
                        if (this.swingStage == 0) {
                            this.setFrameByPosition((byte)1);
                        } else if (this.targetY > 290) {
                            ++this.ballPhase;
                            if (this.ballPhase > 19) {
                                this.ballPhase = 19;
                            }
                        } else {
                            this.ballPhase = 3;
                        }

                        this.prevPosX = this.posX;
                        if (this.swingStage == 0) {
                            // The approach term here is 5*tick + tick/4. The gap is 4 at tick 7
                            // and -2 at tick 8, so these types swing on the 8th frame.
                            this.targetY = this.posY + 40 - (this.tick * 5 + this.tick / 4) * this.speedFactor;
                        } else {
                            this.startY += 8;
                            this.targetY = this.startY;
                        }
                    } else {
                        this.targetY = this.startY;
                    }

                    distance = this.targetY - this.posY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    if (this.swingStage == 1) {
                        this.swingStage = 2;
                    }

                    if (distance < 4 && this.swingStage == 0) {
                        this.swingStage = 1;
                    }

                    if (this.swingStage == 2) {
                        this.targetY = this.posY + 6;
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        if (this.deliveryType == 5) {
                            this.ball.setLaunch(90, 25);
                        } else if (this.deliveryType == 6) {
                            this.ball.setLaunch(85, 25);
                        } else if (this.deliveryType == 7) {
                            this.ball.setLaunch(93, 25);
                        } else if (this.deliveryType == 8) {
                            this.ball.setLaunch(99, 25);
                        }

                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 3;
                    }

                    // Second relaunch timing by type: 8 frames for type 5, 6 for type 8, and 10
                    // for types 6 and 7.
                    if (this.deliveryType == 5 && this.tick == 8 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 8 && this.tick == 6 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 6 && this.tick == 10 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.deliveryType == 7 && this.tick == 10 && this.swingStage == 3) {
                        this.swingStage = 4;
                    }

                    if (this.swingStage == 4) {
                        this.ball.reset(0);
                        this.ball.setOrigin(this.posX, this.posY);
                        if (this.deliveryType == 5) {
                            this.ball.setLaunch(270, 100);
                        } else if (this.deliveryType == 6) {
                            this.ball.setLaunch(272, 100);
                        } else if (this.deliveryType == 7) {
                            this.ball.setLaunch(270, 100);
                        } else if (this.deliveryType == 8) {
                            this.ball.setLaunch(265, 100);
                        }

                        this.ball.initVelocity();
                        this.tick = 0;
                        this.swingStage = 5;
                    }

                    // Off the bottom of the screen. Without stumpsHit, only finished is set here.
                    if (this.posY > 320) {
                        this.finished = true;
                        if (this.stumpsHit) {
                            this.pendingOutcome = 1;
                            host.ballType = 52;
                            host.selectDelivery((byte)2, (byte)5);
                        }
                    }
                    break;
                case 9:
                case 10:
                    // Types 9 and 10 use their own bands, which start at 170 and are offset by one
                    // from each other. A targetY from 281 to 290 matches no band in either.
                    if (this.deliveryType == 9) {
                        if (this.targetY > 170 && this.shotIndex == -1) {
                            this.shotIndex = 1;
                        } else if (this.targetY > 180 && this.targetY < 195) {
                            this.shotIndex = 2;
                        } else if (this.targetY >= 195 && this.targetY <= 210) {
                            this.shotIndex = 3;
                        } else if (this.targetY > 210 && this.targetY <= 220) {
                            this.shotIndex = 4;
                        } else if (this.targetY > 220 && this.targetY <= 230) {
                            this.shotIndex = 5;
                        } else if (this.targetY > 230 && this.targetY <= 250) {
                            this.shotIndex = 6;
                        } else if (this.targetY > 250 && this.targetY <= 270) {
                            this.shotIndex = 7;
                        } else if (this.targetY > 270 && this.targetY <= 280) {
                            this.shotIndex = 8;
                        } else if (this.targetY > 290 && this.targetY <= 300) {
                            this.shotIndex = 9;
                        }
                    } else if (this.targetY > 170 && this.shotIndex == -1) {
                        this.shotIndex = 0;
                    } else if (this.targetY > 180 && this.targetY < 195) {
                        this.shotIndex = 1;
                    } else if (this.targetY >= 195 && this.targetY <= 210) {
                        this.shotIndex = 2;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 3;
                    } else if (this.targetY > 220 && this.targetY <= 230) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 230 && this.targetY <= 250) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 250 && this.targetY <= 270) {
                        this.shotIndex = 6;
                    } else if (this.targetY > 270 && this.targetY <= 280) {
                        this.shotIndex = 7;
                    } else if (this.targetY > 290 && this.targetY <= 300) {
                        this.shotIndex = 8;
                    }

                    if (this.deliveryType == 10 && this.targetY > 300) {
                        this.stumpsHit = true;
                    }

                    // Two advance calls per frame move these types at twice the Projectile's step.
                    // Type 9 takes only y from the ball, so its x changes only through the code
                    // below.
                    this.ball.advance();
                    this.ball.advance();
                    if (this.deliveryType == 9) {
                        this.posY = this.ball.getPosY();
                    } else {
                        this.posX = this.ball.getPosX();
                        this.posY = this.ball.getPosY();
                    }

                    if (this.tick % 7 == 0) {
                        ++this.ballPhase;
                    }

                    // Type 10 takes x from the ball on each frame and then subtracts tick, so its
                    // lean grows: 5 pixels left at tick 5.
                    if (this.deliveryType == 10) {
                        this.posX -= this.tick;
                    }

                    // setFrameByPosition then sets ballPhase to 0 or 1 from posY alone.
                    this.setFrameByPosition((byte)1);
                    // Type 9's x is not resynced, so this adds up: ticks 10, 11 and 12 move it 1,
                    // 2 and 3 pixels right, 6 in all.
                    if (this.deliveryType == 9 && this.tick > 9) {
                        this.posX += this.tick - 9;
                    }

                    this.prevPosX = this.posX;
                    // targetY starts 40 pixels below posY and the gap closes by one per frame as
                    // tick grows.
                    this.targetY = this.posY + 40 - this.tick * this.speedFactor;
                    // These types finish 10 pixels further down than the others, past 330.
                    if (this.posY > 330) {
                        this.finished = true;
                        if (this.stumpsHit) {
                            this.pendingOutcome = 1;
                            host.ballType = 52;
                            host.selectDelivery((byte)2, (byte)5);
                        }
                    }
                    break;
                default:
                    // Any type not listed parks the ball. This handler does not set finished here,
                    // so deliveryType keeps its value until the next reset.
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY;
            }
        } else if (this.bowlingStyle.equals("INSWING")) {
            this.updateInswing();
        } else if (this.bowlingStyle.equals("FAST")) {
            this.updateFast();
        } else if (this.bowlingStyle.equals("MEDIUM")) {
            this.updateMedium();
        } else if (this.bowlingStyle.equals("OFFSPIN")) {
            this.updateOffspin();
        } else if (this.bowlingStyle.equals("LEGSPIN")) {
            this.updateLegspin();
        } else if (this.bowlingStyle.equals("SIX")) {
            this.paintSix(graphics);
        } else if (this.bowlingStyle.equals("FOUR")) {
            this.paintFour(graphics);
        } else if (this.bowlingStyle.equals("THREE")) {
            if (this.finished) {
                this.deliveryType = -1;
            }

            switch(this.deliveryType) {
                case -1:
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY + 50;
                    break;
                case 0:
                    // Follows the Projectile on each frame and then lifts the drawn ball by (tick
                    // + 3) * 20. posY is resynced first, so the lift is an offset from the true
                    // path (80 pixels at tick 1, 100 at tick 2), not a running total.
                    this.syncFromBall();
                    this.prevPosX = this.posX;
                    this.posY -= (this.tick + 3) * 20;
                    // targetY is placed below the lifted ball: at tick 1 it is 50 + 2*40 = 130
                    // pixels below.
                    this.targetY = this.posY + 50 + (this.tick + 1) * 40;
                    // Finishes once the ball passes x 270, off the right of the 240-pixel screen.
                    if (this.posX > 270) {
                        this.finished = true;
                    }

                    // ballPhase grows every second frame and holds at 17.
                    if (this.tick % 2 == 0) {
                        ++this.ballPhase;
                    }

                    if (this.ballPhase >= 17) {
                        this.ballPhase = 17;
                    }
                    break;
                case 1:
                // Types 1 and 5 leave the ball where it is and never set finished here.
                case 5:
                    break;
                case 2:
                    // ballPhase shrinks every 8th frame and stops at 0.
                    if (this.tick % 8 == 0) {
                        --this.ballPhase;
                    }

                    if (this.ballPhase < 0) {
                        this.ballPhase = 0;
                    }

                    this.syncFromBall();
                    if (this.deliveryType == 2) {
                        // Shift binds after addition, so this is (tick + 1) * 4: 8 pixels down at
                        // tick 1.
                        this.posY += this.tick + 1 << 2;
                    }

                    if (this.deliveryType == 8) {
                        this.posY -= (this.tick + 1) * 10;
                    }

                    if (this.deliveryType == 9) {
                        this.posY -= (this.tick + 1) * 3;
                    }

                    // The ball moves left of its Projectile x by 20*(tick + 1), 40 at tick 1, and
                    // finishes once past x -30.
                    this.posX -= (this.tick + 1) * 20;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY + 50 + (this.tick + 1);
                    if (this.posX < -30) {
                        this.finished = true;
                    }
                    break;
                case 3:
                case 4:
                    this.syncFromBall();
                    // Type 3 is lifted by tick * 10 from its Projectile position and type 4
                    // follows the Projectile unchanged. Both finish past x 270.
                    if (this.deliveryType == 3) {
                        this.posY -= this.tick * 10;
                    }

                    this.prevPosX = this.posX;
                    this.targetY = this.posY + this.tick * 10;
                    if (this.posX > 270) {
                        this.finished = true;
                    }
                    break;
                case 6:
                    // ballPhase shrinks every 3rd frame, and above y 185 the ball becomes the
                    // small red dot.
                    if (this.tick % 3 == 0) {
                        --this.ballPhase;
                    }

                    if (this.ballPhase < 0) {
                        this.ballPhase = 0;
                    }

                    if (this.posY < 185) {
                        this.ballHidden = true;
                    }

                    if (!this.bounced) {
                        if (this.deliveryType == 6) {
                            this.posX += 2;
                        }

                        if (this.deliveryType == 7) {
                            this.posX -= 3;
                        }

                        if (this.deliveryType == 5) {
                            this.posX -= 7;
                        }

                        // targetY drops 5 a frame. While the ball is more than 5 away it sits at
                        // targetY - (15 - tick), so the gap on the next frame is tick - 11 and
                        // falls within 5 by tick 6. From then on the ball rides at targetY - 3, a
                        // gap of 2 each frame, so it stays in that branch.
                        this.targetY -= 5;
                        distance = this.posY - this.targetY;
                        if (distance < 0) {
                            distance = -distance;
                        }

                        if (distance > 5) {
                            this.posY = this.targetY - (15 - this.tick);
                            this.prevPosX = this.posX;
                        } else {
                            this.posY = this.targetY - 3;
                            // prevPosX -100 keeps the ball out of the colour test while it rides
                            // the ground line.
                            this.prevPosX = -100;
                            if (this.deliveryType == 7 && this.posY < 173) {
                                this.fielderDives = false;
                                this.rightFielderDives = false;
                                if (this.stage >= 10) {
                                    host.selectDelivery((byte)0, (byte)4);
                                }
                            }

                            if (this.deliveryType == 5 && this.posY < 173) {
                                this.fielderDives = true;
                                this.rightFielderDives = false;
                                if (this.stage >= 10) {
                                    host.selectDelivery((byte)0, (byte)4);
                                }
                            }

                            // The bounce comes once the ball rides above y 153. For type 6 it also
                            // marks the right fielder's dive and, from stage 10 on, calls the
                            // host.
                            if (this.posY < 153) {
                                if (this.deliveryType == 6) {
                                    this.fielderDives = true;
                                    this.rightFielderDives = true;
                                    if (this.stage >= 10) {
                                        host.selectDelivery((byte)0, (byte)4);
                                    }
                                }

                                this.bounced = true;
                            }
                        }
                    } else {
                        // After the bounce the ball sinks one pixel a frame and finishes past y
                        // 156. Example: bounced at 152, it finishes 5 frames later at 157.
                        ++this.posY;
                    }

                    if (this.posY <= 156 || !this.bounced) {
                        break;
                    }

                    this.finished = true;
                    break;
                default:
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY;
                    this.finished = true;
            }
        } else if (this.bowlingStyle.equals("TWO")) {
            if (this.finished) {
                this.deliveryType = -1;
            }

            switch(this.deliveryType) {
                case -1:
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY + 50;
                    break;
                case 0:
                    // Follows the Projectile, growing ballPhase every 4th frame up to 17. It
                    // finishes off the right edge or below the screen.
                    this.syncFromBall();
                    if (this.tick % 4 == 0) {
                        ++this.ballPhase;
                    }

                    if (this.ballPhase >= 17) {
                        this.ballPhase = 17;
                    }

                    this.prevPosX = this.posX;
                    // targetY trails 50 + 10 per tick below the ball.
                    this.targetY = this.posY + 50 + this.tick * 10;
                    if (this.posX > 270 || this.posY > 330) {
                        this.finished = true;
                    }
                    break;
                case 1:
                    // Same motion as type 0 of the THREE handler.
                    this.syncFromBall();
                    this.prevPosX = this.posX;
                    this.posY -= (this.tick + 3) * 20;
                    this.targetY = this.posY + 50 + (this.tick + 1) * 40;
                    if (this.posX > 270) {
                        this.finished = true;
                    }

                    if (this.tick % 2 == 0) {
                        ++this.ballPhase;
                    }

                    if (this.ballPhase >= 17) {
                        this.ballPhase = 17;
                    }
                    break;
                case 2:
                    // ballPhase shrinks only every 15th frame here.
                    if (this.tick % 15 == 0) {
                        --this.ballPhase;
                    }

                    if (this.ballPhase < 0) {
                        this.ballPhase = 0;
                    }

                    if (!this.bounced) {
                        if (this.deliveryType == 2) {
                            this.posX -= 7;
                        }

                        // The ground line moves slower than in the THREE handler: targetY drops 2
                        // a frame, so a far-branch gap becomes tick - 14 and falls within 5 by
                        // tick 9. In the near branch the gap is 1 on each frame.
                        this.targetY -= 2;
                        distance = this.posY - this.targetY;
                        if (distance < 0) {
                            distance = -distance;
                        }

                        if (distance > 5) {
                            this.posY = this.targetY - (15 - this.tick);
                            this.prevPosX = this.posX;
                        } else {
                            this.posY = this.targetY - 3;
                            this.prevPosX = -100;
                            if (this.posY < 153) {
                                this.bounced = true;
                            }
                        }
                    } else {
                        ++this.posY;
                    }

                    if (this.posY <= 156 || !this.bounced) {
                        break;
                    }

                    this.finished = true;
                    break;
                default:
                    this.posX = -50;
                    this.posY = -50;
                    this.prevPosX = this.posX;
                    this.targetY = this.posY;
                    this.finished = true;
            }
        } else if (this.bowlingStyle.equals("EDGE")) {
            this.updateEdge();
        } else if (this.bowlingStyle.equals("OUTT")) {
            this.updateOut();
        }

        // Painting comes last, after the scene and ball state for this frame are settled.
        this.paintBowlerAndFielders(graphics);
    }

    // Records a ball's result (0-6 runs, 10 = wicket) and closes the over after six balls.
    protected final void recordBall(int result) {
        // Results 1, 2 and 3 raise their run banners on CricketScreen. All three are cleared again
        // when the over ends.
        if (result == 1) {
            CricketScreen.showingOne = true;
        } else if (result == 2) {
            CricketScreen.showingTwo = true;
        } else if (result == 3) {
            CricketScreen.showingThree = true;
        }

        // Any result other than a wicket breaks the run of consecutive wickets counted in
        // shotCount.
        if (result != 10) {
            this.shotCount = 0;
        }

        // The dismissal code goes to nonStrikerIndex, the batter credited with this ball, before
        // any swap below.
        this.outcome[this.nonStrikerIndex] = this.pendingOutcome;
        this.pendingOutcome = -10;
        // ballInOver must be below 6 here. The over-end block resets it to 0 as soon as it reaches
        // 6.
        this.ballResults[this.ballInOver] = result;
        // Only results 0 to 6 add runs. A wicket (10) and 11 are kept in ballResults but add
        // nothing.
        if (result <= 6 && result >= 0) {
            totalRuns += result;
        }

        if (result <= 6 && result >= 0) {
            this.batterScores[this.nonStrikerIndex] += result;
        }

        // Every result counts as a ball faced, wickets and 11 included.
        ++this.ballsBatted[this.nonStrikerIndex];
        byte swap;
        // Results 1 and 3 change ends; 5 does not.
        if (result == 1 || result == 3) {
            swap = this.nonStrikerIndex;
            this.nonStrikerIndex = this.strikerIndex;
            this.strikerIndex = swap;
        }

        // The new batter takes the slot after the higher of the two indices. Example: with striker
        // 1 and non-striker 0, a wicket makes the non-striker 2; with striker 1 and non-striker 2,
        // the next wicket makes it 3.
        if (result == 10) {
            if (this.nonStrikerIndex > this.strikerIndex) {
                ++this.nonStrikerIndex;
            } else {
                this.nonStrikerIndex = (byte)(this.strikerIndex + 1);
            }

            // When the next slot would be 11, 50 is stored instead. That lies outside the 12-slot
            // per-batter arrays, so recordBall must not run again after it.
            if (this.nonStrikerIndex == 11) {
                this.nonStrikerIndex = 50;
            }
        }

        ++this.ballInOver;
        // The boundary and sweep flags are cleared after every ball.
        CricketScreen.sweepShot = false;
        CricketScreen.showingSix = false;
        CricketScreen.showingFour = false;
        // Six balls close the over: ends swap, the next over's delivery code is read from the
        // pattern for this totalOvers, and overCount advances.
        if (this.ballInOver >= 6) {
            // At the over end the ends swap after any odd-run swap above. Example: a single off
            // the sixth ball swaps twice, so the same batter receives the first ball of the next
            // over.
            this.shotCount = 0;
            this.waiting = true;
            swap = this.nonStrikerIndex;
            this.nonStrikerIndex = this.strikerIndex;
            this.strikerIndex = swap;
            // overCount must stay below the pattern length (3, 5 or 10), or the lookup throws
            // ArrayIndexOutOfBoundsException. Other totalOvers values leave the code unchanged.
            if (totalOvers == 3) {
                fieldZone = threeBallPattern[overCount];
            } else if (totalOvers == 5) {
                fieldZone = fiveBallPattern[overCount];
            } else if (totalOvers == 10) {
                fieldZone = tenBallPattern[overCount];
            }

            // overCount is raised before the totals loop, so this over's totals land at overCount
            // - 1.
            ++overCount;
            this.ballInOver = 0;

            // Folds the six results into this over's runs and wickets and resets each slot to -1
            // for the next over.
            for(int i = 0; i < 6; ++i) {
                if (this.ballResults[i] <= 6 && this.ballResults[i] >= 0) {
                    this.runsPerOver[overCount - 1] += this.ballResults[i];
                }

                if (this.ballResults[i] == 10) {
                    this.wicketsPerOver[overCount - 1]++;
                }

                this.ballResults[i] = -1;
            }

            // Resets the score panel state on CricketScreen and switches the screen to the
            // scorecard.
            CricketScreen.panelSliding = false;
            CricketScreen.panelOffset = 0;
            CricketScreen.panelReturning = false;
            CricketScreen.panelHold = 0;
            CricketScreen.showingOne = false;
            CricketScreen.showingTwo = false;
            CricketScreen.showingThree = false;
            CricketScreen.screen = "Scorecard";
        }

    }

    /**
     * Stores the four delivery values. The first argument goes to deliveryLength and the second to
     * deliveryLine.
     */
    private void setSpriteParams(byte length, byte line, byte angle, byte pace) {
        this.deliveryLine = line;
        this.deliveryLength = length;
        this.deliveryAngle = angle;
        this.deliveryPace = pace;
    }

    /**
     * Draws the bowler for the current stage, then the two clipped fielder sprites, then the
     * ball, then the overlay.
     */
    private void paintBowlerAndFielders(Graphics graphics) {
        // Standing pose. Each frame it is drawn, it also clears CricketScreen's lateralShot and
        // flickShot.
        if (this.imageSet == 0) {
            CricketScreen.lateralShot = false;
            CricketScreen.flickShot = false;
            graphics.drawImage(this.frames[this.imageSet], 122, 134, Graphics.TOP | Graphics.LEFT);
        } else if (this.imageSet > 0) {
            // Run-up: frames 1 and 2 alternate stage by stage while y steps from 135 to 141
            // between stages 44 and 50. Frames 3 to 6 are then drawn at (125, 143) for stages 51
            // to 54, and frame 6 holds from 55. With a positive imageSet, stages below 38 draw no
            // bowler.
            if (this.stage == 38) {
                graphics.drawImage(this.frames[1], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 39) {
                graphics.drawImage(this.frames[2], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 40) {
                graphics.drawImage(this.frames[1], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 41) {
                graphics.drawImage(this.frames[2], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 42) {
                graphics.drawImage(this.frames[1], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 43) {
                graphics.drawImage(this.frames[2], 122, 135, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 44) {
                graphics.drawImage(this.frames[1], 122, 136, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 45) {
                graphics.drawImage(this.frames[2], 122, 137, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 46) {
                graphics.drawImage(this.frames[1], 122, 138, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 47) {
                graphics.drawImage(this.frames[2], 122, 139, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 48) {
                graphics.drawImage(this.frames[1], 122, 140, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 49) {
                graphics.drawImage(this.frames[2], 122, 140, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 50) {
                graphics.drawImage(this.frames[1], 122, 141, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 51) {
                graphics.drawImage(this.frames[3], 125, 143, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 52) {
                graphics.drawImage(this.frames[4], 125, 143, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 53) {
                graphics.drawImage(this.frames[5], 125, 143, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage == 54) {
                graphics.drawImage(this.frames[6], 125, 143, Graphics.TOP | Graphics.LEFT);
            } else if (this.stage >= 55) {
                graphics.drawImage(this.frames[6], 125, 143, Graphics.TOP | Graphics.LEFT);
            }
        }

        // setClip replaces the clip rather than narrowing it, so the clip goes back to the full
        // 240 by 320 screen between the fielders and before the ball.
        graphics.setClip(0, 0, 240, 320);
        // Example: the standing left fielder shows a 16 by 50 area at (27, 125), with the sheet
        // drawn at (27, 125) because both sprite offsets are 0.
        graphics.setClip(this.leftFielderClipX, this.leftFielderClipY, this.leftFielderClipW, this.leftFielderClipH);
        // fielderDives alone selects the left fielder's dive. Both flags together select the
        // right fielder's dive.
        if (this.fielderDives && !this.rightFielderDives) {
            graphics.drawImage(leftFielderDiveImage, this.leftFielderClipX - this.leftFielderSpriteX, this.leftFielderClipY - this.leftFielderSpriteY, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.drawImage(leftFielderImage, this.leftFielderClipX - this.leftFielderSpriteX, this.leftFielderClipY - this.leftFielderSpriteY, Graphics.TOP | Graphics.LEFT);
        }

        graphics.setClip(0, 0, 240, 320);
        graphics.setClip(this.rightFielderClipX, this.rightFielderClipY, this.rightFielderClipW, this.rightFielderClipH);
        if (this.fielderDives && this.rightFielderDives) {
            graphics.drawImage(rightFielderDiveImage, this.rightFielderClipX - this.rightFielderSpriteX, this.rightFielderClipY - this.rightFielderSpriteY, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.drawImage(rightFielderImage, this.rightFielderClipX - this.rightFielderSpriteX, this.rightFielderClipY - this.rightFielderSpriteY, Graphics.TOP | Graphics.LEFT);
        }

        graphics.setClip(0, 0, 240, 320);
        // Spin styles draw the ball from the spin sheet (style 0). Every other style uses the
        // pace sheet.
        if (!this.bowlingStyle.equals("BOWLER")) {
            if (!this.bowlingStyle.equals("LEGSPIN") && !this.bowlingStyle.equals("OFFSPIN")) {
                this.paintBall(graphics, 1);
            } else {
                this.paintBall(graphics, 0);
            }
        }

        // With three wickets in a row the banner is drawn on two of every three frames while tick
        // is under 30.
        if (this.shotCount >= 3 && this.tick < 30 && this.tick % 3 != 0) {
            graphics.drawImage(hatTrickImage, 120, 110, Graphics.TOP | Graphics.HCENTER);
        }

    }

    // Style 0 draws the spin-bowling ball sprites, any other style the pace ones.
    private void paintBall(Graphics graphics, int style) {
        int frameWidth;
        int heightPad;
        // The spin branch uses spinBallSheet and the spin tables. The other branch uses the pace
        // tables and can draw a dot instead of a sprite.
        graphics.setClip(0, 0, 240, 320);
        if (style == 0) {
            // Bigger ballPhase means a bigger sprite. frameIndex is clamped to 0..24 so
            // frameIndex + 1 stays inside spinFrameX, which has 26 entries.
            int frameIndex = 24 - this.ballPhase;
            if (frameIndex >= 24) {
                frameIndex = 24;
            }

            if (frameIndex <= 0) {
                frameIndex = 0;
            }

            // flickFrame runs from 0 to 4, and only while ballPhase is 2.
            if (this.ballPhase == 2) {
                ++this.flickFrame;
                if (this.flickFrame > 4) {
                    this.flickFrame = 0;
                }
            }

            // The width is the gap to the next x. ballPhase 7 and 18 map to frameIndex 17 and 6,
            // the last x before the table drops back to 0, where the gap would be negative (0 -
            // 212, 0 - 191), so they use a fixed 30. Example: ballPhase 10 gives frameIndex 14 and
            // width 180 - 162 = 18.
            frameWidth = this.spinFrameX[frameIndex + 1] - this.spinFrameX[frameIndex];
            if (this.ballPhase == 7 || this.ballPhase == 18) {
                frameWidth = 30;
            }

            // Completes the handshake begun on the swingStage 1 frame by setting targetY back to
            // startY once.
            if (this.resumeHeld) {
                this.resumeHeld = false;
                this.targetY = this.startY;
            }

            // Colour test: brown when (prevPosX, targetY) lies in x 100-155 with y 165-297, in x
            // 54-98 with y 232-297, or in x 154-191 with y 232-297; green otherwise. A prevPosX of
            // -100 is always green.
            if ((this.prevPosX <= 99 || this.prevPosX >= 156 || this.targetY <= 164 || this.targetY >= 298) && (this.prevPosX <= 53 || this.prevPosX >= 99 || this.targetY <= 231 || this.targetY >= 298) && (this.prevPosX <= 153 || this.prevPosX >= 192 || this.targetY <= 231 || this.targetY >= 298)) {
                graphics.setColor(54, 113, 1);
            } else {
                graphics.setColor(175, 142, 43);
            }

            // On the frame swingStage is 1, the current targetY is stored as startY and resumeHeld
            // is set, so the handler resumes from it on the next frame.
            if (this.swingStage == 1) {
                this.resumeHeld = true;
                this.startY = this.targetY;
            }

            graphics.setClip(0, 0, 240, 320);
            // At ballPhase 0, even ticks draw a 10 by 10 shadow window from row 58 of shadowImage
            // and odd ticks draw the ball, so the two alternate.
            if (this.tick % 2 == 0 && this.ballPhase == 0) {
                heightPad = 0;
                graphics.setClip(this.posX - 4, this.posY, 10, 10);
                graphics.drawImage(shadowImage, this.posX - 4, this.posY - 58, Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
            } else {
                // At ballPhase 2, when flickFrame is 0 or 1, a 14 by 8 shadow window from row 44
                // replaces the ball and the method returns early.
                if (this.ballPhase == 2 && this.flickFrame < 2) {
                    heightPad = 0;
                    graphics.setClip(this.posX - 1, this.posY, 14, 8);
                    graphics.drawImage(shadowImage, this.posX - 1, this.posY - 44, Graphics.TOP | Graphics.LEFT);
                    graphics.setClip(0, 0, 240, 320);
                    return;
                }

                // heightPad adds rows below the square clip. Later tests win, so phase 17 ends at
                // -1 even though it is above 15, phase 3 gets 4, and phases 9 and 15 get 2.
                heightPad = 0;
                if (this.ballPhase > 15) {
                    heightPad = 1;
                }

                if (this.ballPhase >= 24) {
                    heightPad = -1;
                }

                if (this.ballPhase == 17) {
                    heightPad = -1;
                }

                if (this.ballPhase == 6) {
                    heightPad = 2;
                }

                if (this.ballPhase > 1 && this.ballPhase < 5) {
                    heightPad = 4;
                }

                if (this.ballPhase == 9 || this.ballPhase == 15) {
                    heightPad = 2;
                }

                // Clips to the frame's box at the ball position and offsets the sheet so the
                // chosen frame lands there. For frameIndex 14 the sheet is drawn at posX - 162,
                // posY - 37.
                graphics.setClip(this.posX, this.posY, frameWidth, frameWidth + heightPad);
                graphics.drawImage(spinBallSheet, this.posX - this.spinFrameX[frameIndex], this.posY - this.spinFrameY[frameIndex], Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
            }
        } else {
            if (this.resumeHeld) {
                this.resumeHeld = false;
                this.targetY = this.startY;
            }

            if ((this.prevPosX <= 99 || this.prevPosX >= 156 || this.targetY <= 164 || this.targetY >= 298) && (this.prevPosX <= 53 || this.prevPosX >= 99 || this.targetY <= 231 || this.targetY >= 298) && (this.prevPosX <= 153 || this.prevPosX >= 192 || this.targetY <= 231 || this.targetY >= 298)) {
                graphics.setColor(54, 113, 1);
            } else {
                graphics.setColor(175, 142, 43);
            }

            // The pace branch stores startY with an extra lift: 8 for most styles, 1 for MEDIUM.
            if (this.swingStage == 1) {
                this.resumeHeld = true;
                if (this.bowlingStyle.equals("MEDIUM")) {
                    ++this.targetY;
                } else {
                    this.targetY += 8;
                }

                this.startY = this.targetY;
            }

            graphics.setClip(0, 0, 240, 320);
            // Pace sheet: frameIndex is clamped to 0..19 so frameIndex + 1 stays inside
            // paceFrameX, which has 21 entries.
            int frameIndex = 19 - this.ballPhase;
            if (frameIndex >= 19) {
                frameIndex = 19;
            }

            if (frameIndex <= 0) {
                frameIndex = 0;
            }

            // Same width rule as the spin branch. frameIndex 5 and 2 (ballPhase 14 and 17) end a
            // row, where the gap is negative (0 - 109, 0 - 151), so they get 48 and 80. ballPhase
            // 19 also gets 80, and no pad. Example: ballPhase 10 gives frameIndex 9, width 124 -
            // 96 = 28, clip 28 by 32.
            frameWidth = this.paceFrameX[frameIndex + 1] - this.paceFrameX[frameIndex];
            if (this.ballPhase == 14) {
                frameWidth = 48;
            }

            if (this.ballPhase == 17) {
                frameWidth = 80;
            }

            heightPad = 4;
            if (this.ballPhase == 19) {
                frameWidth = 80;
                heightPad = 0;
            }

            // The hidden ball is a 3-pixel red disc at the ball position.
            if (this.ballHidden) {
                graphics.setClip(0, 0, 240, 320);
                this.ballSize = 3;
                graphics.setColor(231, 6, 7);
                graphics.fillArc(this.posX, this.posY, this.ballSize, this.ballSize, 0, 360);
                graphics.setClip(0, 0, 240, 320);
            } else if (frameIndex > 15) {
                graphics.setClip(this.posX, this.posY, this.paceFrameWidths[frameIndex], frameWidth + heightPad);
                graphics.drawImage(paceBallSheet, this.posX - this.paceFrameX[frameIndex], this.posY - this.paceFrameY[frameIndex], Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
            } else {
                graphics.setClip(this.posX, this.posY, frameWidth, frameWidth + heightPad);
                graphics.drawImage(paceBallSheet, this.posX - this.paceFrameX[frameIndex], this.posY - this.paceFrameY[frameIndex], Graphics.TOP | Graphics.LEFT);
                graphics.setClip(0, 0, 240, 320);
            }
        }

    }

    /**
     * Ball handler for the SIX style. It also draws the six replay, which is why it takes the
     * Graphics, and on delivery 50 it records six runs when the replay ends.
     */
    protected final void paintSix(Graphics graphics) {
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            // Returns rather than breaks; nothing follows the switch, so the effect is the same.
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
                // ballPhase grows every 5th frame with no cap, since paintBall clamps the index it
                // derives.
                if (this.tick % 5 == 0) {
                    ++this.ballPhase;
                }

                this.syncFromBall();
                // The lift grows by 20 per tick from the Projectile position, 20 at tick 1 and 40
                // at tick 2. The ball finishes only past x 690, far beyond the 240-pixel screen.
                this.posY -= this.tick * 20;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50 + (this.tick + 1) * 20;
                if (this.posX > 690) {
                    this.finished = true;
                }
                break;
            case 1:
                if (this.tick % 2 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.syncFromBall();
                this.posY -= (this.tick + 2) * 15;
                // Shift binds after addition, so the ball moves (tick + 1) * 8 left of its
                // Projectile x: 16 at tick 1. It finishes only past x -400.
                this.posX -= this.tick + 1 << 3;
                this.prevPosX = this.posX;
                // targetY sits 50 + 10*(tick + 1) below the ball, less 3*tick: 67 below at tick 1.
                this.targetY = this.posY + 50 + (this.tick + 1) * 10;
                this.targetY -= this.tick * 3;
                if (this.posX < -400) {
                    this.finished = true;
                }
                break;
            case 2:
                if (this.tick % 4 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.syncFromBall();
                // Rises and flies right of the Projectile by 20*(tick + 1) and finishes past x
                // 640.
                this.posY -= (this.tick + 2) * 15;
                this.posX += (this.tick + 1) * 20;
                this.prevPosX = this.posX;
                this.targetY = this.posY + (this.tick + 2) * 20;
                if (this.posX > 640) {
                    this.finished = true;
                }
                break;
            case 3:
            case 4:
            case 5:
                // Types 3 to 5 first rise sharply, then after the bounce sink with the ball
                // hidden.
                if (this.tick % 6 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.prevPosX = this.posX;
                if (!this.bounced) {
                    this.syncFromBall();
                    // Before the bounce the lift is (tick + 3)*25 from the Projectile, clamped at
                    // -50, and type 5 also shifts 25 left. targetY falls 4 a frame until it is
                    // below 173, which sets bounced.
                    this.posY -= (this.tick + 3) * 25;
                    if (this.deliveryType == 5) {
                        this.posX -= 25;
                    }

                    this.targetY -= 4;
                    if (this.posY < -50) {
                        this.posY = -50;
                    }
                } else {
                    if (this.deliveryType == 5) {
                        --this.posX;
                    }

                    this.ballHidden = true;
                    // Scaling by 30 around the subtraction makes this targetY - 1 for positive
                    // values: 172 becomes (5160 - 5) / 30 = 171. The ball sinks 5 a frame and
                    // finishes past y 91.
                    this.targetY *= 30;
                    this.targetY -= 5;
                    this.posY += 5;
                    this.targetY /= 30;
                    if (this.targetY < 154) {
                        this.prevPosX = -100;
                    }
                }

                if (this.targetY < 173) {
                    this.bounced = true;
                }

                if (this.posY > 91 && this.bounced) {
                    this.finished = true;
                }
                break;
            case 50:
                // Six replay. With sweepShot set it only raises showingSix; otherwise it draws
                // over the whole screen for lateralShot or flickShot. It never touches the
                // Projectile, so it works after reset action 2 with delivery 50, which builds
                // none.
                if (CricketScreen.sweepShot) {
                    CricketScreen.showingSix = true;
                }

                if (!CricketScreen.sweepShot) {
                    if (CricketScreen.lateralShot) {
                        graphics.drawImage(CricketScreen.outBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // Ball path by tick. Ticks 1 and 2 place it at x 300, beyond the 240-pixel
                        // clip, so it first shows at tick 3, and from tick 16 it rests at (90,
                        // 52).
                        if (this.tick == 1) {
                            graphics.drawImage(CricketScreen.sixBall, 300, 300, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 2) {
                            graphics.drawImage(CricketScreen.sixBall, 300, 300, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 3) {
                            graphics.drawImage(CricketScreen.sixBall, 243, 93, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 4) {
                            graphics.drawImage(CricketScreen.sixBall, 221, 79, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 5) {
                            graphics.drawImage(CricketScreen.sixBall, 199, 65, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 6) {
                            graphics.drawImage(CricketScreen.sixBall, 178, 60, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 7) {
                            graphics.drawImage(CricketScreen.sixBall, 156, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 8) {
                            graphics.drawImage(CricketScreen.sixBall, 139, 50, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 8) {
                            graphics.drawImage(CricketScreen.sixBall, 112, 45, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 9) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 52, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 10) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 45, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 11) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 38, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 12) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 32, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 13) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 42, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 14) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 52, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 15) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 52, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick >= 16) {
                            graphics.drawImage(CricketScreen.sixBall, 90, 52, Graphics.TOP | Graphics.LEFT);
                        }

                        // Pose images by tick: three frames up to tick 7, then missFlipImg. The
                        // SIX text blinks from tick 11 on, on two of every four frames.
                        if (this.tick < 3) {
                            graphics.drawImage(CricketScreen.miss1Img, 148, 109, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick < 5) {
                            graphics.drawImage(CricketScreen.miss2Img, 148, 111, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick < 8) {
                            graphics.drawImage(CricketScreen.miss3Img, 148, 112, Graphics.TOP | Graphics.LEFT);
                        } else {
                            graphics.drawImage(CricketScreen.missFlipImg, 145, 109, Graphics.TOP | Graphics.LEFT);
                            if (this.tick > 10 && this.tick % 4 < 2) {
                                graphics.drawImage(CricketScreen.sixTextImg, 35, 170, Graphics.TOP | Graphics.LEFT);
                            }
                        }
                    } else if (CricketScreen.flickShot) {
                        graphics.drawImage(CricketScreen.outBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // The flick path starts off the left edge at x -45 and crosses to rest at
                        // (165, 55) from tick 15 on.
                        if (this.tick == 1) {
                            graphics.drawImage(CricketScreen.sixBall, -45, 124, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 2) {
                            graphics.drawImage(CricketScreen.sixBall, -27, 114, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 3) {
                            graphics.drawImage(CricketScreen.sixBall, -9, 104, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 4) {
                            graphics.drawImage(CricketScreen.sixBall, 9, 94, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 5) {
                            graphics.drawImage(CricketScreen.sixBall, 27, 84, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 6) {
                            graphics.drawImage(CricketScreen.sixBall, 45, 75, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 7) {
                            graphics.drawImage(CricketScreen.sixBall, 69, 71, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 8) {
                            graphics.drawImage(CricketScreen.sixBall, 93, 67, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 8) {
                            graphics.drawImage(CricketScreen.sixBall, 117, 63, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 9) {
                            graphics.drawImage(CricketScreen.sixBall, 141, 59, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 10) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 11) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 48, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 12) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 42, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 13) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 35, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 14) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 45, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 15) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 16) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 17) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 18) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick == 19) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick >= 20) {
                            graphics.drawImage(CricketScreen.sixBall, 165, 55, Graphics.TOP | Graphics.LEFT);
                        }

                        if (this.tick < 2) {
                            graphics.drawImage(CricketScreen.miss1FlipImg, 60, 106, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick < 5) {
                            graphics.drawImage(CricketScreen.miss2FlipImg, 61, 108, Graphics.TOP | Graphics.LEFT);
                        } else if (this.tick < 8) {
                            graphics.drawImage(CricketScreen.miss3FlipImg, 62, 110, Graphics.TOP | Graphics.LEFT);
                        } else {
                            graphics.drawImage(CricketScreen.miss1Img, 67, 107, Graphics.TOP | Graphics.LEFT);
                            if (this.tick > 10 && this.tick % 4 < 2) {
                                graphics.drawImage(CricketScreen.sixTextImg, 35, 170, Graphics.TOP | Graphics.LEFT);
                            }
                        }
                    }
                }

                // On the 35th frame the replay ends: the host is told, the flags are cleared and
                // six runs are recorded. finished sends deliveryType to -1 on the next frame, so
                // this runs once.
                if (this.tick > 34) {
                    host.selectDelivery((byte)0, (byte)0);
                    this.finished = true;
                    CricketScreen.lateralShot = false;
                    CricketScreen.flickShot = false;
                    CricketScreen.sweepShot = false;
                    CricketScreen.showingFour = false;
                    CricketScreen.showingSix = false;
                    this.recordBall(6);
                }

                // Keeps the ball sprite off screen while the replay is drawn.
                this.posX = -150;
                this.prevPosX = -150;
                return;
            default:
                // Unknown types park the ball and finish.
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
                this.finished = true;
        }

    }

    /**
     * Ball handler for the FOUR style. Delivery 51 plays the four replay and records 4 runs.
     */
    protected final void paintFour(Graphics graphics) {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
                // Follows the Projectile, growing ballPhase every 4th frame up to 19, and ends
                // past x 640 or y 720.
                this.syncFromBall();
                if (this.tick % 4 == 0) {
                    ++this.ballPhase;
                }

                if (this.ballPhase >= 19) {
                    this.ballPhase = 19;
                }

                this.prevPosX = this.posX;
                this.targetY = this.posY + 50 + this.tick * 10;
                if (this.posX > 640 || this.posY > 720) {
                    this.finished = true;
                }
                break;
            case 1:
                // Follows the Projectile while ballPhase shrinks every 4th frame to 0. targetY
                // trails 50 + tick below, and the ball ends past x 490 or y 570.
                this.syncFromBall();
                this.prevPosX = this.posX;
                if (this.tick % 4 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase <= 0) {
                    this.ballPhase = 0;
                }

                this.targetY = this.posY + 50 + this.tick;
                if (this.posX > 490 || this.posY > 570) {
                    this.finished = true;
                }
                break;
            case 2:
            case 8:
            case 9:
                // Type 2 is pushed down by (tick + 1)*4, type 8 up by (tick + 1)*10 and type 9 up
                // by (tick + 1)*3, all as offsets from the Projectile. Each moves 20*(tick + 1)
                // left and ends past x -400.
                if (this.tick % 8 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.syncFromBall();
                if (this.deliveryType == 2) {
                    this.posY += this.tick + 1 << 2;
                }

                if (this.deliveryType == 8) {
                    this.posY -= (this.tick + 1) * 10;
                }

                if (this.deliveryType == 9) {
                    this.posY -= (this.tick + 1) * 3;
                }

                this.posX -= (this.tick + 1) * 20;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50 + (this.tick + 1);
                if (this.posX < -400) {
                    this.finished = true;
                }
                break;
            case 3:
            case 4:
                // Type 3 is lifted 10 per tick and type 4 follows the Projectile unchanged. Both
                // end past x 640.
                this.syncFromBall();
                if (this.deliveryType == 3) {
                    this.posY -= this.tick * 10;
                }

                this.prevPosX = this.posX;
                this.targetY = this.posY + this.tick * 10;
                if (this.posX > 640) {
                    this.finished = true;
                }
                break;
            case 5:
            case 6:
            case 7:
                // Same ground-line motion as type 6 of the THREE handler, here for three types:
                // before the bounce, type 5 drifts 7 left, type 6 drifts 2 right and type 7 drifts
                // 3 left on each frame.
                if (this.tick % 3 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                if (this.posY < 185) {
                    this.ballHidden = true;
                }

                if (!this.bounced) {
                    if (this.deliveryType == 6) {
                        this.posX += 2;
                    }

                    if (this.deliveryType == 7) {
                        this.posX -= 3;
                    }

                    if (this.deliveryType == 5) {
                        this.posX -= 7;
                    }

                    this.targetY -= 5;
                    distance = this.posY - this.targetY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    if (distance > 5) {
                        this.posY = this.targetY - (15 - this.tick);
                        this.prevPosX = this.posX;
                    } else {
                        this.posY = this.targetY - 3;
                        this.prevPosX = -100;
                        // In the near branch above y 173, type 7 clears both dive flags and type 5
                        // marks the left dive; type 6 marks the right dive only above y 153. The
                        // host is called only from stage 10 on, and again on each frame the test
                        // holds until the bounce.
                        if (this.deliveryType == 7 && this.posY < 173) {
                            this.fielderDives = false;
                            this.rightFielderDives = false;
                            if (this.stage >= 10) {
                                host.selectDelivery((byte)0, (byte)4);
                            }
                        }

                        if (this.deliveryType == 5 && this.posY < 173) {
                            this.fielderDives = true;
                            this.rightFielderDives = false;
                            if (this.stage >= 10) {
                                host.selectDelivery((byte)0, (byte)4);
                            }
                        }

                        if (this.posY < 153) {
                            if (this.deliveryType == 6) {
                                this.fielderDives = true;
                                this.rightFielderDives = true;
                                if (this.stage >= 10) {
                                    host.selectDelivery((byte)0, (byte)4);
                                }
                            }

                            this.bounced = true;
                        }
                    }
                } else {
                    // After the bounce the ball sinks a pixel a frame and ends past y 156.
                    ++this.posY;
                }

                if (this.posY <= 156 || !this.bounced) {
                    break;
                }

                this.finished = true;
                break;
            case 10:
                // Delivery 10 from reset action 2, scene 1, starts spinAmount at 18. Before the
                // bounce the ball moves 2 right, targetY drops 3, and spinAmount loses one while
                // the ball lifts by twice it: 34 on the first frame, 32 on the next, 0 on the
                // 18th, 306 pixels in all. spinAmount then becomes 5 and bounced is set.
                if (this.tick % 2 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.prevPosX = this.posX + 4;
                if (!this.bounced) {
                    this.posX += 2;
                    this.targetY -= 3;
                    if (this.spinAmount > 0) {
                        --this.spinAmount;
                    }

                    this.posY -= this.spinAmount << 1;
                    if (this.spinAmount <= 0) {
                        this.spinAmount = 5;
                        this.bounced = true;
                    }
                }

                // After the bounce, while the ball is more than 3 from targetY it is hidden and
                // falls 5 while targetY rises 1, so the gap closes by 6 a frame. Within 3, targetY
                // snaps to the ball and the ball rises 2 a frame, so the gap stays 2 and this
                // branch repeats until targetY is above y 155.
                if (this.bounced) {
                    distance = this.posY - this.targetY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    if (distance > 3) {
                        this.ballHidden = true;
                        ++this.posX;
                        --this.targetY;
                        this.posY += this.spinAmount;
                    } else {
                        this.targetY = this.posY;
                        this.prevPosX = -100;
                        this.posY -= 2;
                        ++this.posX;
                    }
                }

                if (this.posY < -50) {
                    this.posY = -50;
                }

                if (this.targetY < 155 && this.bounced) {
                    this.finished = true;
                }
                break;
            case 51:
                // Four replay. With sweepShot set it only raises showingFour; otherwise
                // closeFielder4FlipImg and the ball are drawn at positions set for each tick.
                if (CricketScreen.sweepShot) {
                    CricketScreen.showingFour = true;
                }

                if (!CricketScreen.sweepShot) {
                    graphics.drawImage(CricketScreen.outBgImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // Tick 0 sets the start positions. Ticks 1 to 14 move the first image left
                    // from x 226 to 125 at y 71, while the ball rises to y 38 at tick 8 and
                    // settles at 58. From tick 15 both keep their last positions and the FOUR text
                    // blinks on two of every four frames.
                    if (this.tick == 0) {
                        this.flashX1 = 240;
                        this.flashY1 = 71;
                        this.flashX2 = 254;
                        this.flashY2 = 262;
                    } else if (this.tick == 1) {
                        this.flashX1 = 226;
                        this.flashY1 = 71;
                        this.flashX2 = 226;
                        this.flashY2 = 131;
                    } else if (this.tick == 2) {
                        this.flashX1 = 213;
                        this.flashY1 = 71;
                        this.flashX2 = 198;
                        this.flashY2 = 113;
                    } else if (this.tick == 3) {
                        this.flashX1 = 199;
                        this.flashY1 = 71;
                        this.flashX2 = 170;
                        this.flashY2 = 95;
                    } else if (this.tick == 4) {
                        this.flashX1 = 186;
                        this.flashY1 = 71;
                        this.flashX2 = 142;
                        this.flashY2 = 76;
                    } else if (this.tick == 5) {
                        this.flashX1 = 172;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick == 6) {
                        this.flashX1 = 160;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 52;
                    } else if (this.tick == 7) {
                        this.flashX1 = 147;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 45;
                    } else if (this.tick == 8) {
                        this.flashX1 = 144;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 38;
                    } else if (this.tick == 9) {
                        this.flashX1 = 141;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 48;
                    } else if (this.tick == 10) {
                        this.flashX1 = 138;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick == 11) {
                        this.flashX1 = 134;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick == 12) {
                        this.flashX1 = 131;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick == 13) {
                        this.flashX1 = 128;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick == 14) {
                        this.flashX1 = 125;
                        this.flashY1 = 71;
                        this.flashX2 = 114;
                        this.flashY2 = 58;
                    } else if (this.tick % 4 < 2) {
                        graphics.drawImage(CricketScreen.fourRunsTextImg, 38, 176, Graphics.TOP | Graphics.LEFT);
                    }

                    graphics.drawImage(CricketScreen.closeFielder4FlipImg, this.flashX1, this.flashY1, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(CricketScreen.sixBall, this.flashX2, this.flashY2, Graphics.TOP | Graphics.LEFT);
                }

                // On the 35th frame the replay ends: the host is told, four runs are recorded and
                // the flags are cleared.
                if (this.tick > 34) {
                    host.selectDelivery((byte)0, (byte)0);
                    this.recordBall(4);
                    this.finished = true;
                    CricketScreen.lateralShot = false;
                    CricketScreen.flickShot = false;
                    CricketScreen.sweepShot = false;
                    CricketScreen.showingFour = false;
                    CricketScreen.showingSix = false;
                }

                this.posX = -150;
                this.prevPosX = -150;
                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
                this.finished = true;
        }

    }

    /**
     * Ball handler for the EDGE style. Deliveries 0 to 2 run down to a line at y 252 and then
     * creep; delivery 3 follows the ground line.
     */
    private void updateEdge() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
                // In swingStage 0 the ball follows the Projectile, pushed down 10 and right 4 per
                // tick as offsets. When posY passes 252 the stage goes to 1 and on to 2 in the
                // same frame, so unlike in the swing styles, paintBall never sees stage 1 here.
                if (this.swingStage == 0) {
                    this.syncFromBall();
                }

                if (this.swingStage == 0) {
                    this.posY += this.tick * 10;
                }

                if (this.swingStage == 0) {
                    this.posX += this.tick << 2;
                }

                // In stage 2 the ball is no longer synced. It creeps right 1 a frame with targetY
                // 7 below it, and ends past x 160.
                if (this.swingStage == 2) {
                    ++this.posX;
                }

                this.prevPosX = this.posX;
                if (this.posY > 252 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 7;
                } else {
                    this.targetY = 252;
                }

                if (this.posX > 160) {
                    this.finished = true;
                }
                break;
            case 1:
            case 2:
                // Type 1 runs right of the Projectile and type 2 left of it, 4 per tick. After
                // passing 252, each creeps up 1 and sideways 1 a frame and ends once above y 240.
                // Example: stopped at y 260, it needs 21 frames.
                if (this.swingStage == 0) {
                    this.syncFromBall();
                }

                if (this.swingStage == 0) {
                    this.posY += this.tick * 10;
                }

                if (this.swingStage == 0) {
                    if (this.deliveryType == 1) {
                        this.posX += this.tick << 2;
                    } else if (this.deliveryType == 2) {
                        this.posX -= this.tick << 2;
                    }
                }

                if (this.swingStage == 2) {
                    --this.posY;
                    if (this.deliveryType == 1) {
                        ++this.posX;
                    } else if (this.deliveryType == 2) {
                        --this.posX;
                    }
                }

                this.prevPosX = this.posX;
                if (this.posY > 252 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 7;
                } else {
                    this.targetY = 252;
                }

                if (this.posY < 240 && this.swingStage == 2) {
                    this.finished = true;
                }
                break;
            case 3:
                // Ground-line motion like type 2 of the TWO handler, with a 3-pixel leftward drift
                // on each frame.
                if (this.tick % 3 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                if (this.posY < 185) {
                    this.ballHidden = true;
                }

                if (!this.bounced) {
                    this.posX -= 3;
                    this.targetY -= 2;
                    distance = this.posY - this.targetY;
                    if (distance < 0) {
                        distance = -distance;
                    }

                    if (distance > 5) {
                        this.posY = this.targetY - (15 - this.tick);
                        this.prevPosX = this.posX;
                    } else {
                        this.posY = this.targetY - 3;
                        this.prevPosX = -100;
                        if (this.posY < 153) {
                            this.bounced = true;
                        }
                    }
                } else {
                    ++this.posY;
                }

                if (this.posY <= 156 || !this.bounced) {
                    break;
                }

                this.finished = true;
                break;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
                this.finished = true;
        }

    }

    /**
     * Ball handler for the OUTT style. Deliveries 0 to 4 are dismissal paths, each setting
     * pendingOutcome, and delivery 52 is the wicket replay that records the wicket.
     */
    private void updateOut() {
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
                // Pushed down 30 and left 5 per (tick + 1) from the Projectile, for example 90
                // down and 15 left at tick 2. It marks stumpsHit and code 1 on every frame and
                // ends past y 350.
                this.syncFromBall();
                this.posY += (this.tick + 1) * 30;
                this.posX -= (this.tick + 1) * 5;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50 + this.tick * 10;
                this.stumpsHit = true;
                this.pendingOutcome = 1;
                if (this.posY > 350) {
                    this.finished = true;
                }
                break;
            case 1:
                // Follows the Projectile while ballPhase climbs one a frame. Once ballPhase
                // reaches 17 the ball stops following it and falls 10 a frame. Starting from phase
                // 2, as reset action 2 leaves it, that takes 15 frames. Code 2; the ball ends off
                // the right or the bottom.
                if (this.ballPhase != 17) {
                    this.syncFromBall();
                }

                ++this.ballPhase;
                if (this.ballPhase >= 17) {
                    this.ballPhase = 17;
                }

                if (this.ballPhase == 17) {
                    this.posY += 10;
                }

                this.pendingOutcome = 2;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 10 + this.tick * 10;
                if (this.posX > 270 || this.posY > 330) {
                    this.finished = true;
                }
                break;
            case 2:
                // Same run down to y 252 as type 0 of the EDGE handler, but after it the ball
                // creeps up and left. Code 2; it ends once above y 239.
                if (this.swingStage == 0) {
                    this.syncFromBall();
                }

                if (this.swingStage == 0) {
                    this.posY += this.tick * 10;
                }

                if (this.swingStage == 0) {
                    this.posX += this.tick << 2;
                }

                if (this.swingStage == 2) {
                    --this.posX;
                    --this.posY;
                }

                this.prevPosX = this.posX;
                if (this.posY > 252 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 7;
                } else {
                    this.targetY = 252;
                }

                this.pendingOutcome = 2;
                if (this.posY < 239 && this.swingStage == 2) {
                    this.finished = true;
                }
                break;
            case 3:
                // Rises 10*(tick + 3) above the Projectile and 20 left of it, clamped at -50,
                // until targetY, falling 2 a frame, is below 193. Then the ball sinks 5 a frame
                // while targetY rises 1, and it ends past y 91. Code 2.
                if (this.tick % 6 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.prevPosX = this.posX;
                if (!this.bounced) {
                    this.syncFromBall();
                    this.posY -= (this.tick + 3) * 10;
                    this.posX -= 20;
                    this.targetY -= 2;
                    if (this.posY < -50) {
                        this.posY = -50;
                    }
                } else {
                    this.targetY *= 30;
                    this.targetY -= 5;
                    this.posY += 5;
                    this.targetY /= 30;
                    if (this.targetY < 152) {
                        this.prevPosX = -100;
                    }
                }

                this.pendingOutcome = 2;
                if (this.targetY < 193) {
                    this.bounced = true;
                }

                if (this.posY <= 91 || !this.bounced) {
                    break;
                }

                this.finished = true;
                break;
            case 4:
                // Before the bounce the ball climbs 35 a frame from wherever it is, not from the
                // Projectile, clamped at -50, while targetY falls 4 a frame. targetY below 208
                // sets bounced.
                if (this.tick % 3 == 0) {
                    --this.ballPhase;
                }

                if (this.ballPhase < 0) {
                    this.ballPhase = 0;
                }

                this.prevPosX = this.posX;
                if (!this.bounced) {
                    this.posY -= 35;
                    this.posX -= 3;
                    this.targetY -= 4;
                    --this.prevPosX;
                    if (this.posY < -50) {
                        this.posY = -50;
                    }
                } else {
                    // After the bounce the left fielder's clip changes to a 15 by 36 window at y
                    // 138, and the hidden ball drifts left 1 and falls 6 a frame.
                    this.leftFielderClipY = 138;
                    this.leftFielderSpriteX = 17;
                    this.leftFielderSpriteY = 14;
                    this.leftFielderClipH = 36;
                    this.leftFielderClipW = 15;
                    --this.posX;
                    this.ballHidden = true;
                    this.targetY *= 30;
                    this.targetY -= 5;
                    this.posY += 6;
                    this.targetY /= 30;
                    if (this.targetY < 154) {
                        this.prevPosX = -100;
                    }
                }

                if (this.targetY < 208) {
                    this.bounced = true;
                }

                // Once the ball reaches y 136 it is pinned at (33, 138). Landing on exactly 136
                // zeroes tick, so the hold then lasts 16 more frames. Example: from the -50 clamp,
                // 31 falls of 6 land exactly on 136. Later frames still add 6, and the ball is
                // pinned again each time.
                if (this.posY >= 136 && this.bounced) {
                    if (this.posY == 136) {
                        this.tick = 0;
                    }

                    this.posY = 138;
                    this.posX = 33;
                    this.prevPosX = 31;
                    this.targetY = 172;
                    if (this.tick > 15 && this.bounced) {
                        this.finished = true;
                        this.posY = -150;
                        return;
                    }
                }
                break;
            case 52:
                // Wicket replay. On its first frame it starts or stops the booing player according
                // to the music setting, ignoring any exception, tells the host and counts the
                // wicket in shotCount.
                if (this.tick == 1) {
                    try {
                        if (GameCanvas.musicOn) {
                            MenuScreen.booPlayer.start();
                        } else {
                            MenuScreen.booPlayer.stop();
                        }
                    } catch (Exception e) {
                    }

                    host.selectDelivery((byte)0, (byte)3);
                }

                if (this.tick == 1) {
                    ++this.shotCount;
                }

                // If the batter credited with the ball has no runs, animIndex is reset on the
                // first frame.
                if (this.batterScores[this.nonStrikerIndex] == 0 && this.tick == 1) {
                    this.endOfOver = true;
                    this.animIndex = 0;
                }

                // endOfOver is set just before the test, so the replay always holds until tick
                // passes 30 and ends on its 31st frame.
                this.endOfOver = true;
                if (this.tick <= 16 || this.endOfOver) {
                    if (this.tick <= 30) {
                        return;
                    }
                }

                this.stumpsHit = false;
                this.endOfOver = false;
                // By now a third consecutive wicket has shown its banner, so the count starts
                // again.
                if (this.shotCount == 3) {
                    this.shotCount = 0;
                }

                host.selectDelivery((byte)0, (byte)0);
                this.finished = true;
                // recordBall(10) adds no runs, so oversRuns stores the team total at the fall of
                // this wicket, at wicketCount before it rises. Only the first 11 wickets are
                // stored.
                this.recordBall(10);
                if (wicketCount < 11) {
                    this.oversRuns[wicketCount] = totalRuns;
                }

                ++wicketCount;
                CricketScreen.setAnimation((byte)0);
                CricketScreen.screen = "Scorecard";
                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
                this.finished = true;
        }

    }

    /**
     * Ball handler for the MEDIUM style. The delivery runs down the pitch as in the swing styles,
     * but with one relaunch, a slower approach and a 5-pixel climb of targetY per frame after the
     * swing.
     */
    private void updateMedium() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // shotIndex is held at -30 from the first frame past 180 until targetY passes 230,
                // where it is first set to 0. Then 5-pixel bands from 235 to 285 give 1 to 10.
                // Example: 238 gives 1. Between 230 and 235, and past 285, it keeps its value.
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 1;
                } else if (this.targetY > 240 && this.targetY <= 245) {
                    this.shotIndex = 2;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 3;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 4;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 5;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 6;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 7;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 8;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 10;
                }

                if (this.swingStage != 1) {
                    // After the relaunch, once targetY reaches 290 the ball falls 5 a frame on its
                    // own and takes only x from the Projectile, and ballPhase grows every second
                    // frame up to 19. Before that the ball follows the Projectile at phase 2.
                    if (this.swingStage == 3) {
                        if (this.deliveryType == 4 || this.deliveryType == 3) {
                            this.posX -= 1 * this.speedFactor;
                        }

                        if (this.targetY >= 290) {
                            this.posY += 5;
                            this.ball.advance();
                            this.posX = this.ball.posX;
                            if (this.tick % 2 == 0) {
                                ++this.ballPhase;
                            }

                            if (this.ballPhase > 19) {
                                this.ballPhase = 19;
                            }
                        } else {
                            this.syncFromBall();
                            this.ballPhase = 2;
                        }
                    } else {
                        this.syncFromBall();
                        this.setFrameByPosition((byte)1);
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        // The approach term is 4*tick. The gap is 4 at tick 9 and 0 at tick 10, so
                        // the swing starts on the 10th frame.
                        this.targetY = this.posY + 40 - (this.tick * 3 + this.tick) * this.speedFactor;
                    } else {
                        this.startY += 5;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                // Type 3 calls the host on each frame that targetY is above 270.
                if (this.deliveryType == 3 && this.targetY > 270) {
                    host.ballType = 1;
                    host.selectDelivery((byte)2, (byte)4);
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(90, 20);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(90, 25);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(90, 25);
                    } else {
                        this.ball.setLaunch(96, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                // The ball ends once it is below y 310.
                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Same -30 hold. The bands here give 3 for 236 to 246 (where two bands overlap,
                // order decides, so 245 and 246 give 3), then 4 to 11 up to 285. Type 9 is moved
                // to 4 for 241 to 246.
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 3;
                } else if (this.targetY > 240 && this.targetY <= 246) {
                    this.shotIndex = 3;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 4;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 5;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 6;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 7;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 9;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 10;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 11;
                }

                if (this.targetY > 240 && this.targetY <= 246 && this.deliveryType == 9) {
                    this.shotIndex = 4;
                }

                if (this.swingStage != 1) {
                    if (this.swingStage != 3 && this.swingStage != 4) {
                        this.syncFromBall();
                        this.setFrameByPosition((byte)1);
                    } else if (this.swingStage == 3) {
                        if (this.deliveryType == 8 || this.deliveryType == 9) {
                            this.posX -= 3 * this.speedFactor;
                        }

                        if (this.deliveryType == 6) {
                            this.posX -= 1 * this.speedFactor;
                        }

                        if (this.targetY >= 290) {
                            this.posY += 5;
                            this.ball.advance();
                            this.posX = this.ball.posX;
                            if (this.tick % 2 == 0) {
                                ++this.ballPhase;
                            }

                            if (this.ballPhase > 19) {
                                this.ballPhase = 19;
                            }
                        } else {
                            this.syncFromBall();
                            this.ballPhase = 2;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        // The approach term is 3*tick - tick/4. The gap is 4 at tick 13 and 1 at
                        // tick 14, so the swing starts on the 14th frame.
                        this.targetY = this.posY + 40 - (this.tick * 3 - this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 5;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                // Type 8 hits the stumps once targetY passes 310, and the wicket is handed to the
                // host when the ball ends below 310.
                if (this.deliveryType == 8 && this.targetY > 310) {
                    this.stumpsHit = true;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(90, 20);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(90, 25);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(94, 25);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(90, 25);
                    } else {
                        this.ball.setLaunch(98, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
        }
    }

    /**
     * Ball handler for the OFFSPIN style. It works like the medium handler but with a slower
     * approach, a 4-pixel climb of targetY after the swing, and ballPhase allowed up to 24 for the
     * spin sheet.
     */
    private void updateOffspin() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Same -30 hold and 5-pixel bands as the medium handler.
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 1;
                } else if (this.targetY > 240 && this.targetY <= 245) {
                    this.shotIndex = 2;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 3;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 4;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 5;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 6;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 7;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 8;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 10;
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY >= 290) {
                        ++this.ballPhase;
                        // The spin sheet goes up to frame 24, which matches the clamp in
                        // paintBall.
                        if (this.ballPhase > 24) {
                            this.ballPhase = 24;
                        }
                    } else {
                        this.ballPhase = 2;
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        // The approach term is 2*tick + tick/3. The gap is 5 at tick 15 and 3 at
                        // tick 16, so the swing starts on the 16th frame.
                        this.targetY = this.posY + 40 - ((this.tick << 1) + this.tick / 3) * this.speedFactor;
                    } else {
                        this.startY += 4;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(90, 25);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(93, 25);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(87, 25);
                    } else {
                        this.ball.setLaunch(94, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                // Type 4 calls the host on each frame that targetY is above 270.
                if (this.deliveryType == 4 && this.targetY > 270) {
                    host.ballType = 1;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                // These bands start one higher: 236 to 240 gives 2, up to 246 gives 3, and then 4
                // to 11 above that.
                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 2;
                } else if (this.targetY > 240 && this.targetY <= 246) {
                    this.shotIndex = 3;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 4;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 5;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 6;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 7;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 9;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 10;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 11;
                }

                // Types 7 and 8 hit the stumps once targetY passes 310.
                if ((this.deliveryType == 7 || this.deliveryType == 8) && this.targetY > 310) {
                    this.stumpsHit = true;
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY >= 290) {
                        ++this.ballPhase;
                        if (this.ballPhase > 24) {
                            this.ballPhase = 24;
                        }
                    } else {
                        this.ballPhase = 2;
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        // The approach term is 2*tick - tick/8. The gap is 4 at tick 19 and 2 at
                        // tick 20, so these types swing on the 20th frame.
                        this.targetY = this.posY + 40 - ((this.tick << 1) - this.tick / 8) * this.speedFactor;
                    } else {
                        this.startY += 4;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(92, 25);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(85, 25);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(94, 25);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(96, 25);
                    } else {
                        this.ball.setLaunch(100, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
        }
    }

    /**
     * Ball handler for the LEGSPIN style. It has the same approach and launch pattern as OFFSPIN
     * with its own launch values, and after the swing it pins ballPhase at 2 while targetY is
     * below 280 rather than 290.
     */
    private void updateLegspin() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Same -30 hold and bands as the other medium and spin handlers.
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 1;
                } else if (this.targetY > 240 && this.targetY <= 245) {
                    this.shotIndex = 2;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 3;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 4;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 5;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 6;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 7;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 8;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 10;
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY < 280) {
                        this.ballPhase = 2;
                    } else {
                        ++this.ballPhase;
                        if (this.ballPhase > 24) {
                            this.ballPhase = 24;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        // Same approach term as OFFSPIN, so the swing starts on the 16th frame.
                        this.targetY = this.posY + 40 - ((this.tick << 1) + this.tick / 3) * this.speedFactor;
                    } else {
                        this.startY += 4;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                if (this.deliveryType == 4 && this.targetY > 270) {
                    host.ballType = 1;
                    host.selectDelivery((byte)2, (byte)4);
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(86, 25);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(93, 25);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(87, 25);
                    } else if (this.deliveryType == 3) {
                        this.ball.setLaunch(88, 25);
                    } else {
                        this.ball.setLaunch(94, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = -30;
                }

                // Unlike the medium and offspin handlers, types 5 to 9 here use the same bands as
                // types 0 to 4.
                if (this.targetY > 230 && this.shotIndex == -30) {
                    this.shotIndex = 0;
                } else if (this.targetY > 235 && this.targetY <= 240) {
                    this.shotIndex = 1;
                } else if (this.targetY > 240 && this.targetY <= 245) {
                    this.shotIndex = 2;
                } else if (this.targetY > 245 && this.targetY <= 250) {
                    this.shotIndex = 3;
                } else if (this.targetY > 250 && this.targetY <= 255) {
                    this.shotIndex = 4;
                } else if (this.targetY > 255 && this.targetY <= 260) {
                    this.shotIndex = 5;
                } else if (this.targetY > 260 && this.targetY <= 265) {
                    this.shotIndex = 6;
                } else if (this.targetY > 265 && this.targetY <= 270) {
                    this.shotIndex = 7;
                } else if (this.targetY > 270 && this.targetY <= 275) {
                    this.shotIndex = 8;
                } else if (this.targetY > 275 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 285) {
                    this.shotIndex = 10;
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY < 280) {
                        this.ballPhase = 2;
                    } else {
                        ++this.ballPhase;
                        if (this.ballPhase > 24) {
                            this.ballPhase = 24;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - ((this.tick << 1) - this.tick / 8) * this.speedFactor;
                    } else {
                        this.startY += 4;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                // Types 7 and 8 hit the stumps once targetY passes 310.
                if ((this.deliveryType == 7 || this.deliveryType == 8) && this.targetY > 310) {
                    this.stumpsHit = true;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(85, 25);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(87, 25);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(94, 25);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(90, 25);
                    } else {
                        this.ball.setLaunch(94, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.posY <= 310) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
        }
    }

    /**
     * Ball handler for the FAST style. Its deliveries relaunch twice with the same timings as the
     * outswing handler, but type 6 follows the Projectile on both axes and types 9 and 10 step it
     * once a frame.
     */
    private void updateFast() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
            case 1:
            case 2:
            case 3:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 1;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 240) {
                    this.shotIndex = 5;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 6;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 7;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 290) {
                    this.shotIndex = 10;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 11;
                }

                // Same approach as outswing types 0 to 3: the swing on the 6th frame, a relaunch,
                // and a second relaunch 10 or 12 frames later.
                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else {
                        if (this.targetY < 300 && this.tick % 6 != 0) {
                        } else {
                            ++this.ballPhase;
                        }

                        if (this.ballPhase > 19) {
                            this.ballPhase = 17;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - (this.tick * 6 + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(90, 35);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(93, 35);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(93, 35);
                    } else if (this.deliveryType == 3) {
                        this.ball.setLaunch(95, 35);
                    } else {
                        this.ball.setLaunch(94, 35);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.deliveryType == 0 && this.tick == 12 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 3 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 1 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 2 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 3 && this.targetY > 265) {
                    host.ballType = 1;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(268, 100);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 3) {
                        this.ball.setLaunch(262, 100);
                    } else {
                        this.ball.setLaunch(270, 100);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY <= 320) {
                    return;
                }

                this.finished = true;
                return;
            case 5:
            case 6:
            case 7:
            case 8:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 0;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 1;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 2;
                } else if (this.targetY > 220 && this.targetY < 230) {
                    this.shotIndex = 3;
                } else if (this.targetY >= 230 && this.targetY <= 240) {
                    this.shotIndex = 4;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 5;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 10;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 7;
                }

                if (this.targetY > 320 && this.deliveryType == 7 && this.batterAway) {
                    this.stumpsHit = true;
                }

                if (!this.batterAway && this.targetY > 300 && this.deliveryType == 7) {
                    host.ballType = 2;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.targetY > 261 && this.deliveryType == 8) {
                    host.ballType = 2;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.swingStage != 1) {
                    // Here type 6 takes both x and y from the Projectile, so it has no drift.
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY > 290) {
                        ++this.ballPhase;
                        if (this.ballPhase > 19) {
                            this.ballPhase = 19;
                        }
                    } else {
                        this.ballPhase = 2;
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - (this.tick * 5 + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(90, 25);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(93, 25);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(93, 25);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(99, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.deliveryType == 5 && this.tick == 8 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 8 && this.tick == 6 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 6 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 7 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(268, 100);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(265, 100);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY <= 320) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            case 4:
                // Same as outswing type 4: the swing on the 5th frame, a second relaunch 7 frames
                // after the first, and the finish above the top of the screen.
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 1;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 240) {
                    this.shotIndex = 5;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 6;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 7;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 290) {
                    this.shotIndex = 10;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 11;
                }

                if (this.targetY > 272 && this.targetY < 280 && !this.batterAway) {
                    this.stumpsHit = true;
                    CricketScreen.setAnimation((byte)12);
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 5 && this.posY == 142) {
                        this.posY = 132;
                        this.posX -= 10;
                    }

                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else {
                        if (this.tick % 3 != 0) {
                        } else {
                            ++this.ballPhase;
                        }

                        if (this.ballPhase > 19) {
                            this.ballPhase = 19;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - ((this.tick << 3) + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    this.ball.setLaunch(100, 60);
                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.tick == 7 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    this.ball.setLaunch(100, 120);
                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY >= 0) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                this.recordBall(11);
                return;
            case 9:
            case 10:
                if (this.deliveryType == 9) {
                    if (this.targetY > 170 && this.shotIndex == -1) {
                        this.shotIndex = 1;
                    } else if (this.targetY > 180 && this.targetY < 195) {
                        this.shotIndex = 2;
                    } else if (this.targetY >= 195 && this.targetY <= 210) {
                        this.shotIndex = 3;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 220 && this.targetY <= 230) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 230 && this.targetY <= 250) {
                        this.shotIndex = 6;
                    } else if (this.targetY > 250 && this.targetY <= 270) {
                        this.shotIndex = 7;
                    } else if (this.targetY > 270 && this.targetY <= 280) {
                        this.shotIndex = 8;
                    } else if (this.targetY > 290 && this.targetY <= 300) {
                        this.shotIndex = 9;
                    }
                } else if (this.targetY > 170 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 180 && this.targetY < 195) {
                    this.shotIndex = 1;
                } else if (this.targetY >= 195 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 250) {
                    this.shotIndex = 5;
                } else if (this.targetY > 250 && this.targetY <= 270) {
                    this.shotIndex = 6;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 7;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 8;
                }

                if (this.deliveryType == 10 && this.targetY > 300) {
                    this.stumpsHit = true;
                }

                // One advance per frame here, half the outswing rate, and both axes come from the
                // Projectile.
                this.ball.advance();
                this.syncFromBall();
                this.setFrameByPosition((byte)1);
                if (this.deliveryType == 10) {
                    this.posX -= this.tick;
                }

                this.prevPosX = this.posX;
                this.targetY = this.posY + 40 - this.tick * this.speedFactor;
                if (this.posY <= 330) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
        }
    }

    /**
     * Ball handler for the INSWING style. It matches the FAST handler for types 0 to 4, but type 6
     * leans left and can hit the stumps, types 9 and 10 step the Projectile twice a frame, and
     * both of those can hit the stumps.
     */
    private void updateInswing() {
        int distance;
        if (this.finished) {
            this.deliveryType = -1;
        }

        switch(this.deliveryType) {
            case -1:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY + 50;
                return;
            case 0:
            case 1:
            case 2:
            case 3:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 1;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 240) {
                    this.shotIndex = 5;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 6;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 7;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 290) {
                    this.shotIndex = 10;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 11;
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else {
                        if (this.targetY < 300 && this.tick % 6 != 0) {
                        } else {
                            ++this.ballPhase;
                        }

                        if (this.ballPhase > 19) {
                            this.ballPhase = 17;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - (this.tick * 6 + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(90, 35);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(93, 35);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(93, 35);
                    } else if (this.deliveryType == 3) {
                        this.ball.setLaunch(95, 35);
                    } else {
                        this.ball.setLaunch(94, 35);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.deliveryType == 0 && this.tick == 12 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 3 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 1 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 2 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 3 && this.targetY > 265) {
                    host.ballType = 1;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 0) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 1) {
                        this.ball.setLaunch(268, 100);
                    } else if (this.deliveryType == 2) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 3) {
                        this.ball.setLaunch(262, 100);
                    } else {
                        this.ball.setLaunch(270, 100);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY <= 320) {
                    return;
                }

                this.finished = true;
                return;
            case 4:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 1;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 240) {
                    this.shotIndex = 5;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 6;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 7;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 8;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 9;
                } else if (this.targetY > 280 && this.targetY <= 290) {
                    this.shotIndex = 10;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 11;
                }

                if (this.targetY > 272 && this.targetY < 280 && !this.batterAway) {
                    this.stumpsHit = true;
                    CricketScreen.setAnimation((byte)12);
                }

                if (this.swingStage != 1) {
                    this.syncFromBall();
                    if (this.swingStage == 5 && this.posY == 142) {
                        this.posY = 132;
                        this.posX -= 10;
                    }

                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else {
                        if (this.tick % 3 != 0) {
                        } else {
                            ++this.ballPhase;
                        }

                        if (this.ballPhase > 19) {
                            this.ballPhase = 19;
                        }
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - ((this.tick << 3) + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    this.ball.setLaunch(100, 60);
                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.tick == 7 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    this.ball.setLaunch(100, 120);
                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY >= 0) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                this.recordBall(11);
                return;
            case 5:
            case 6:
            case 7:
            case 8:
                if (this.targetY > 180 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 190 && this.targetY <= 200) {
                    this.shotIndex = 0;
                } else if (this.targetY > 200 && this.targetY <= 210) {
                    this.shotIndex = 1;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 2;
                } else if (this.targetY > 220 && this.targetY < 230) {
                    this.shotIndex = 3;
                } else if (this.targetY >= 230 && this.targetY <= 240) {
                    this.shotIndex = 4;
                } else if (this.targetY > 240 && this.targetY <= 250) {
                    this.shotIndex = 5;
                } else if (this.targetY > 250 && this.targetY <= 260) {
                    this.shotIndex = 10;
                } else if (this.targetY > 260 && this.targetY <= 270) {
                    this.shotIndex = 7;
                }

                if (this.targetY > 320 && this.deliveryType == 7 && this.batterAway) {
                    this.stumpsHit = true;
                }

                if (!this.batterAway && this.targetY > 300 && this.deliveryType == 7) {
                    host.ballType = 2;
                    host.selectDelivery((byte)2, (byte)4);
                }

                if (this.targetY > 261 && this.deliveryType == 8) {
                    host.ballType = 2;
                    host.selectDelivery((byte)2, (byte)4);
                }

                // Type 6 hits the stumps past 320 and, from tick 5 on, moves left by tick - 4.
                // During the approach and the held frame x is not resynced, so the shift adds up:
                // ticks 5 to 9 move it 1, 2, 3, 4 and 5 pixels, 15 in all. After the relaunch,
                // syncFromBall replaces x each frame.
                if (this.deliveryType == 6) {
                    if (this.targetY > 320) {
                        this.stumpsHit = true;
                    }

                    if (this.tick > 4) {
                        this.posX -= this.tick - 4;
                    }
                }

                if (this.swingStage != 1) {
                    if (this.swingStage == 0 && this.deliveryType == 6) {
                        this.ball.advance();
                        this.posY = this.ball.posY;
                    } else {
                        this.syncFromBall();
                    }

                    if (this.swingStage == 0) {
                        this.setFrameByPosition((byte)1);
                    } else if (this.targetY > 290) {
                        ++this.ballPhase;
                        if (this.ballPhase > 19) {
                            this.ballPhase = 19;
                        }
                    } else {
                        this.ballPhase = 2;
                    }

                    this.prevPosX = this.posX;
                    if (this.swingStage == 0) {
                        this.targetY = this.posY + 40 - (this.tick * 5 + this.tick / 4) * this.speedFactor;
                    } else {
                        this.startY += 8;
                        this.targetY = this.startY;
                    }
                } else {
                    this.targetY = this.startY;
                }

                distance = this.targetY - this.posY;
                if (distance < 0) {
                    distance = -distance;
                }

                if (this.swingStage == 1) {
                    this.swingStage = 2;
                }

                if (distance < 4 && this.swingStage == 0) {
                    this.swingStage = 1;
                }

                if (this.swingStage == 2) {
                    this.targetY = this.posY + 6;
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(90, 25);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(96, 25);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(93, 25);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(99, 25);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 3;
                }

                if (this.deliveryType == 5 && this.tick == 8 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 8 && this.tick == 6 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 6 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.deliveryType == 7 && this.tick == 10 && this.swingStage == 3) {
                    this.swingStage = 4;
                }

                if (this.swingStage == 4) {
                    this.ball.reset(0);
                    this.ball.setOrigin(this.posX, this.posY);
                    if (this.deliveryType == 5) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 6) {
                        this.ball.setLaunch(268, 100);
                    } else if (this.deliveryType == 7) {
                        this.ball.setLaunch(270, 100);
                    } else if (this.deliveryType == 8) {
                        this.ball.setLaunch(265, 100);
                    }

                    this.ball.initVelocity();
                    this.tick = 0;
                    this.swingStage = 5;
                }

                if (this.posY <= 320) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            case 9:
            case 10:
                if (this.deliveryType == 9) {
                    if (this.targetY > 170 && this.shotIndex == -1) {
                        this.shotIndex = 1;
                    } else if (this.targetY > 180 && this.targetY < 195) {
                        this.shotIndex = 2;
                    } else if (this.targetY >= 195 && this.targetY <= 210) {
                        this.shotIndex = 3;
                    } else if (this.targetY > 210 && this.targetY <= 220) {
                        this.shotIndex = 4;
                    } else if (this.targetY > 220 && this.targetY <= 230) {
                        this.shotIndex = 5;
                    } else if (this.targetY > 230 && this.targetY <= 250) {
                        this.shotIndex = 6;
                    } else if (this.targetY > 250 && this.targetY <= 270) {
                        this.shotIndex = 7;
                    } else if (this.targetY > 270 && this.targetY <= 280) {
                        this.shotIndex = 8;
                    } else if (this.targetY > 290 && this.targetY <= 300) {
                        this.shotIndex = 9;
                    }
                } else if (this.targetY > 170 && this.shotIndex == -1) {
                    this.shotIndex = 0;
                } else if (this.targetY > 180 && this.targetY < 195) {
                    this.shotIndex = 1;
                } else if (this.targetY >= 195 && this.targetY <= 210) {
                    this.shotIndex = 2;
                } else if (this.targetY > 210 && this.targetY <= 220) {
                    this.shotIndex = 3;
                } else if (this.targetY > 220 && this.targetY <= 230) {
                    this.shotIndex = 4;
                } else if (this.targetY > 230 && this.targetY <= 250) {
                    this.shotIndex = 5;
                } else if (this.targetY > 250 && this.targetY <= 270) {
                    this.shotIndex = 6;
                } else if (this.targetY > 270 && this.targetY <= 280) {
                    this.shotIndex = 7;
                } else if (this.targetY > 290 && this.targetY <= 300) {
                    this.shotIndex = 8;
                }

                // Any type 9 or 10 ball past y 300 hits the stumps.
                if (this.targetY > 300) {
                    this.stumpsHit = true;
                }

                this.ball.advance();
                this.ball.advance();
                if (this.deliveryType == 9) {
                    this.posY = this.ball.posY;
                } else {
                    this.posX = this.ball.posX;
                    this.posY = this.ball.posY;
                }

                if (this.tick % 7 == 0) {
                    ++this.ballPhase;
                }

                // Type 10 subtracts tick twice per frame, here and again after setFrameByPosition.
                // x comes from the Projectile each frame, so the lean is 2*tick, 10 pixels at tick
                // 5.
                if (this.deliveryType == 10) {
                    this.posX -= this.tick;
                }

                this.setFrameByPosition((byte)1);
                // Type 9 leans left here, the opposite of the outswing handler, and the shift adds
                // up because its x is not resynced.
                if (this.deliveryType == 9 && this.tick > 9) {
                    this.posX -= this.tick - 9;
                }

                if (this.deliveryType == 10) {
                    this.posX -= this.tick;
                }

                this.prevPosX = this.posX;
                this.targetY = this.posY + 40 - this.tick * this.speedFactor;
                if (this.posY <= 330) {
                    return;
                }

                this.finished = true;
                if (this.stumpsHit) {
                    this.pendingOutcome = 1;
                    host.ballType = 52;
                    host.selectDelivery((byte)2, (byte)5);
                    return;
                }

                return;
            default:
                this.posX = -50;
                this.posY = -50;
                this.prevPosX = this.posX;
                this.targetY = this.posY;
        }
    }

    /**
     * Steps the Projectile once and copies its position into posX and posY. ball must not be null.
     */
    private void syncFromBall() {
        this.ball.advance();
        this.posX = this.ball.posX;
        this.posY = this.ball.posY;
    }

    /**
     * Sets ballPhase from posY alone: 0 when posY is under 180, otherwise 1.
     */
    private void setFrameByPosition(byte frameHint) {
        if (this.posY < 180) {
            this.ballPhase = 0;
        } else {
            this.ballPhase = 1;
        }
    }

    // action 0 sets up a scene, 1 starts a delivery, 2 starts the ball after the shot.
    protected final void reset(byte action, byte scene, byte delivery) {
        // Every action clears these: shotIndex back to -1, the ball visible at size 3, batterAway
        // false and the flicker count at 0.
        this.shotIndex = -1;
        this.shotReady = true;
        this.ballHidden = false;
        this.ballSize = 3;
        this.batterAway = false;
        this.flickFrame = 0;
        switch(action) {
            // Action 0 copies the scene into mode and sets that scene's start state. Every branch
            // returns, so control never falls through into action 1.
            case 0:
                this.mode = scene;
                switch(scene) {
                    case 0:
                        ballOffset = -10;
                        // Standing fielder clips, the standing bowler and stage -50, so mode 0
                        // plays its lead-in.
                        this.leftFielderClipX = 27;
                        this.leftFielderClipY = 125;
                        this.rightFielderClipX = 192;
                        this.rightFielderClipY = 126;
                        this.leftFielderSpriteX = 0;
                        this.leftFielderClipW = 16;
                        this.leftFielderClipH = 50;
                        this.rightFielderSpriteX = 0;
                        this.rightFielderClipW = 9;
                        this.rightFielderClipH = 50;
                        this.rightFielderSpriteY = 0;
                        this.leftFielderSpriteY = 0;
                        this.imageSet = 0;
                        this.exitRequested = false;
                        this.finished = false;
                        this.stage = -50;
                        this.spriteOffset = 138;
                        return;
                    case 1:
                        // Scene 1 only clears exitRequested, since mode 1 sets its poses on every
                        // frame.
                        this.exitRequested = false;
                        return;
                    case 2:
                        // Scene 2 shows other parts of both fielder sheets: sprite x 34 on the
                        // left and 9 on the right.
                        this.rightFielderSpriteY = 0;
                        this.leftFielderSpriteY = 0;
                        this.leftFielderClipX = 24;
                        this.leftFielderClipY = 120;
                        this.rightFielderClipX = 192;
                        this.rightFielderClipY = 124;
                        this.leftFielderSpriteX = 34;
                        this.leftFielderClipW = 19;
                        this.leftFielderClipH = 50;
                        this.rightFielderSpriteX = 9;
                        this.rightFielderClipW = 8;
                        this.rightFielderClipH = 50;
                        this.stage = 0;
                        this.exitRequested = false;
                        return;
                    case 3:
                        this.spriteOffset = 134;
                        this.stage = 0;
                        this.exitRequested = false;
                        return;
                    case 4:
                        this.stage = 0;
                        this.exitRequested = false;
                        // Scene 4 picks the same four poses as the second frame of mode 4, in
                        // taller clips (38 and 21 rows) that mode 4 then shortens to 13 and 9.
                        if (!this.fielderDives) {
                            if (!this.rightFielderDives) {
                                this.leftFielderSpriteY = 0;
                                this.leftFielderClipX = 30;
                                this.leftFielderClipY = 134;
                                this.leftFielderSpriteX = 55;
                                this.leftFielderClipW = 46;
                                this.leftFielderClipH = 38;
                            } else {
                                this.rightFielderSpriteY = 0;
                                this.rightFielderClipX = 203;
                                this.rightFielderClipY = 135;
                                this.rightFielderSpriteX = 18;
                                this.rightFielderClipW = 28;
                                this.rightFielderClipH = 21;
                            }
                        } else if (!this.rightFielderDives) {
                            this.leftFielderSpriteY = 0;
                            this.leftFielderClipX = -15;
                            this.leftFielderClipY = 134;
                            this.leftFielderSpriteX = 0;
                            this.leftFielderClipW = 46;
                            this.leftFielderClipH = 38;
                        } else {
                            this.rightFielderSpriteY = 0;
                            this.rightFielderClipX = 171;
                            this.rightFielderClipY = 135;
                            this.rightFielderSpriteX = 0;
                            this.rightFielderClipW = 28;
                            this.rightFielderClipH = 21;
                        }
                        return;
                    case 40:
                    default:
                        return;
                }
            case 1:
                // Action 1 starts a delivery. It resets the ball state, stores the four delivery
                // values for the scene, places the ball at an x from 131 to 144 on y 134, and
                // builds a fresh Projectile for the handler to follow.
                this.deliveryType = delivery;
                this.finished = false;
                this.tick = 0;
                this.swingStage = 0;
                this.speedFactor = 1;
                switch(scene) {
                    case 0:
                        switch(delivery) {
                            case 0:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 1:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 2:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 3:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)3);
                                break;
                            case 4:
                                this.setSpriteParams((byte)7, (byte)5, (byte)1, (byte)3);
                                break;
                            case 5:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 6:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 7:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 8:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 9:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 10:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 11:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                        }
                        break;
                    case 1:
                        switch(delivery) {
                            case 0:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 1:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 2:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 3:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 4:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 5:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 6:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 7:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 8:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 9:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                        }
                        break;
                    case 2:
                        switch(delivery) {
                            case 0:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 1:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 2:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 3:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 4:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)3);
                                break;
                            case 5:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 6:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 7:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 8:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 9:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                        }
                        break;
                    case 3:
                        switch(delivery) {
                            case 0:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 1:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 2:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 3:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 4:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 5:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 6:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 7:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 8:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 9:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                        }
                        break;
                    case 4:
                    case 5:
                        switch(delivery) {
                            case 0:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 1:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)2);
                                break;
                            case 2:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)4);
                                break;
                            case 3:
                                this.setSpriteParams((byte)7, (byte)6, (byte)1, (byte)3);
                                break;
                            case 4:
                                this.setSpriteParams((byte)7, (byte)5, (byte)1, (byte)3);
                                break;
                            case 5:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 6:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 7:
                                this.setSpriteParams((byte)9, (byte)11, (byte)8, (byte)2);
                                break;
                            case 8:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 9:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 10:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                                break;
                            case 11:
                                this.setSpriteParams((byte)9, (byte)10, (byte)8, (byte)2);
                        }
                        break;
                }

                // Every path below returns, so action 1 never falls through into action 2.
                switch(scene) {
                    case 0:
                    case 4:
                    case 5:
                        switch(delivery) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // setPosition ignores its y, so every delivery starts at y 134
                                // with the x chosen here, and later calls override earlier ones.
                                // Example: delivery 0 ends at x 144 and is launched with (270,
                                // 100).
                                this.setPosition(135, 134);
                                if (delivery == 0) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 2 || delivery == 3) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 1) {
                                    this.setPosition(140, 134);
                                }

                                if (delivery == 4) {
                                    this.setPosition(144, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                // The second launch value is 100 for scenes 0, 4 and 5, 50 for
                                // scene 1 and 25 for scenes 2 and 3.
                                if (delivery != 0 && delivery != 1) {
                                    if (delivery == 2) {
                                        this.ball.setLaunch(268, 100);
                                    } else if (delivery == 3) {
                                        this.ball.setLaunch(268, 100);
                                    } else {
                                        this.ball.setLaunch(270, 100);
                                    }
                                } else {
                                    this.ball.setLaunch(270, 100);
                                }

                                this.ball.initVelocity();
                                return;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                this.setPosition(135, 134);
                                if (delivery == 5) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 7 || delivery == 8) {
                                    this.setPosition(137, 134);
                                }

                                if (delivery == 6) {
                                    this.setPosition(140, 134);
                                }

                                if (delivery == 4) {
                                    this.setPosition(144, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 5) {
                                    this.ball.setLaunch(270, 100);
                                } else if (delivery == 6) {
                                    this.ball.setLaunch(270, 100);
                                } else if (delivery == 7) {
                                    this.ball.setLaunch(268, 100);
                                } else if (delivery == 8) {
                                    this.ball.setLaunch(268, 100);
                                } else if (delivery == 9) {
                                    // Deliveries 9 and 10 use a second value of 5. Their handlers
                                    // step the Projectile once or twice a frame instead of running
                                    // the swing approach.
                                    this.ball.setLaunch(270, 5);
                                } else if (delivery == 10) {
                                    this.ball.setLaunch(275, 5);
                                }

                                this.ball.initVelocity();
                                return;
                            // Other deliveries, 11 included, build no Projectile, and the
                            // handlers' default cases then park the ball.
                            default:
                                return;
                        }
                    case 1:
                        switch(delivery) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.setPosition(135, 134);
                                if (delivery == 0) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 2) {
                                    this.setPosition(138, 134);
                                }

                                if (delivery == 1) {
                                    this.setPosition(140, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 0) {
                                    this.ball.setLaunch(270, 50);
                                } else if (delivery == 1) {
                                    this.ball.setLaunch(268, 50);
                                } else if (delivery == 2) {
                                    this.ball.setLaunch(268, 50);
                                } else if (delivery == 3) {
                                    this.ball.setLaunch(268, 50);
                                } else {
                                    this.ball.setLaunch(267, 50);
                                }

                                this.ball.initVelocity();
                                return;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                this.setPosition(135, 134);
                                if (delivery == 5) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 7) {
                                    this.setPosition(138, 134);
                                }

                                if (delivery == 6) {
                                    this.setPosition(140, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 5) {
                                    this.ball.setLaunch(270, 50);
                                } else if (delivery == 6) {
                                    this.ball.setLaunch(270, 50);
                                } else if (delivery == 7) {
                                    this.ball.setLaunch(270, 50);
                                } else if (delivery == 8) {
                                    this.ball.setLaunch(268, 50);
                                } else {
                                    this.ball.setLaunch(267, 50);
                                }

                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 2:
                        switch(delivery) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.setPosition(135, 134);
                                if (delivery == 0) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 2) {
                                    this.setPosition(138, 134);
                                }

                                if (delivery == 1) {
                                    this.setPosition(138, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 0) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 1) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 2) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 3) {
                                    this.ball.setLaunch(268, 25);
                                } else {
                                    this.ball.setLaunch(267, 25);
                                }

                                this.ball.initVelocity();
                                return;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                this.setPosition(137, 134);
                                if (delivery == 5) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 7) {
                                    this.setPosition(134, 134);
                                }

                                if (delivery == 9) {
                                    this.setPosition(131, 134);
                                }

                                if (delivery == 8) {
                                    this.setPosition(131, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 5) {
                                    this.ball.setLaunch(272, 25);
                                } else if (delivery == 6) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 7) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 8) {
                                    this.ball.setLaunch(270, 25);
                                } else {
                                    this.ball.setLaunch(266, 25);
                                }

                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 3:
                        switch(delivery) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.setPosition(137, 134);
                                if (delivery == 0) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 2) {
                                    this.setPosition(142, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 0) {
                                    this.ball.setLaunch(269, 25);
                                } else if (delivery == 1) {
                                    this.ball.setLaunch(270, 25);
                                } else {
                                    this.ball.setLaunch(267, 25);
                                }

                                this.ball.initVelocity();
                                return;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                this.setPosition(137, 134);
                                if (delivery == 5) {
                                    this.setPosition(144, 134);
                                }

                                if (delivery == 7) {
                                    this.setPosition(134, 134);
                                }

                                if (delivery == 9) {
                                    this.setPosition(140, 134);
                                }

                                this.ballPhase = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                if (delivery == 5) {
                                    this.ball.setLaunch(271, 25);
                                } else if (delivery == 6) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 7) {
                                    this.ball.setLaunch(270, 25);
                                } else if (delivery == 8) {
                                    this.ball.setLaunch(267, 25);
                                } else {
                                    this.ball.setLaunch(265, 25);
                                }

                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 40:
                    default:
                        return;
                }
            case 2:
                // Action 2 launches the ball from wherever the delivery left posX and posY, with
                // ballPhase 2; it does not move the ball itself. Deliveries not listed for a
                // scene, such as the replay codes 50 to 52, build no Projectile and only set
                // deliveryType.
                this.deliveryType = delivery;
                this.finished = false;
                this.tick = 0;
                this.swingStage = 0;
                this.speedFactor = 1;
                this.ballPhase = 2;
                switch(scene) {
                    case 0:
                        switch(delivery) {
                            case 0:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(320, 50);
                                break;
                            case 1:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY + 5);
                                this.ball.setLaunch(170, 20);
                                break;
                            case 2:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY - 15);
                                this.ball.setLaunch(90, 70);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                // Deliveries that use the bounce paths clear bounced here, so
                                // their handler starts in the rising half.
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                // The three types differ only by one in the first launch value:
                                // 89, 90 and 91.
                                if (delivery == 3) {
                                    this.ball.setLaunch(89, 100);
                                } else if (delivery == 4) {
                                    this.ball.setLaunch(90, 100);
                                } else {
                                    this.ball.setLaunch(91, 100);
                                }
                                break;
                            default:
                                return;
                        }

                        // initVelocity runs once for whichever Projectile was built above; the
                        // default case returns before reaching it.
                        this.ball.initVelocity();
                        return;
                    case 1:
                        switch(delivery) {
                            case 0:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(280, 150);
                                this.ball.initVelocity();
                                return;
                            case 1:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY - 10);
                                this.ball.setLaunch(70, 80);
                                this.ball.initVelocity();
                                return;
                            case 2:
                            case 8:
                            case 9:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY - 10);
                                this.ball.setLaunch(170, 10);
                                this.ball.initVelocity();
                                return;
                            case 3:
                            case 4:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(360, 35);
                                this.ball.initVelocity();
                                return;
                            case 5:
                            case 6:
                            case 7:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(90, 5);
                                this.ball.initVelocity();
                                return;
                            case 10:
                                // Delivery 10 also seeds spinAmount at 18 for the lift in
                                // paintFour.
                                this.spinAmount = 18;
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(90, 40);
                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 2:
                        switch(delivery) {
                            case 0:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(70, 20);
                                this.ball.initVelocity();
                                return;
                            case 2:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY - 10);
                                this.ball.setLaunch(170, 10);
                                this.ball.initVelocity();
                                return;
                            case 3:
                            case 4:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(360, 35);
                                this.ball.initVelocity();
                                return;
                            case 6:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(90, 5);
                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 3:
                        switch(delivery) {
                            case 0:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(280, 50);
                                this.ball.initVelocity();
                                return;
                            case 1:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(70, 20);
                                this.ball.initVelocity();
                                return;
                            case 2:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(90, 5);
                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 4:
                        switch(delivery) {
                            case 0:
                            case 1:
                            case 2:
                                this.swingStage = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(90, 10);
                                this.ball.initVelocity();
                                return;
                            case 3:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX + 5, this.posY);
                                this.ball.setLaunch(90, 5);
                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    case 5:
                        switch(delivery) {
                            case 0:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(230, 5);
                                this.ball.initVelocity();
                                return;
                            case 1:
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(280, 5);
                                this.ball.initVelocity();
                                return;
                            case 2:
                                this.swingStage = 0;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(90, 10);
                                this.ball.initVelocity();
                                return;
                            case 3:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(91, 100);
                                this.ball.initVelocity();
                                return;
                            case 4:
                                this.bounced = false;
                                this.ball = new Projectile();
                                this.ball.setOrigin(this.posX, this.posY);
                                this.ball.setLaunch(91, 100);
                                this.ball.initVelocity();
                                return;
                            default:
                                return;
                        }
                    default:
                        return;
                }
            default:
                break;
        }
    }

    /**
     * Places the ball for a delivery. posY is set to 134 whatever y is passed, and targetY starts
     * 50 below it at 184, already past the 180 threshold, so the handler's first frame moves
     * shotIndex off -1.
     */
    private void setPosition(int x, int y) {
        this.posX = x;
        this.posY = 134;
        this.prevPosX = this.posX;
        this.targetY = this.posY + 50;
    }
}
