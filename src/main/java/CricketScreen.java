import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading stage 1 builds a second instance and passes it to the BowlingScreen constructor; its
 * instance fields, such as bgSpriteImg, shotTiming and shotMissed, are separate from those of the
 * instance that ran the loading, while every static field is shared by both.
 */
public final class CricketScreen {
    /**
     * Holds the Graphics from the latest paint call; drawBatsman and drawScoreHud draw through
     * this field instead of taking a parameter, and both are called only from paint after it has
     * been stored.
     */
    private Graphics canvasGraphics;
    /**
     * Shared bowling engine, null until loading stage 1 assigns it; stages 2 to 4, 9 and 30,
     * resetMatch, and most gameplay, scorecard and key paths read it, so they depend on stage 1
     * having run.
     */
    private static BowlingScreen bowlingScreen;
    /**
     * Gameplay frame counter: paint advances it each gameplay frame and sets it back to 0 once it
     * passes 500, the scroll and ticker updates fire on its multiples of 5 and 4, and handleKey
     * clears it when leaving the scorecard after a reached target and reads it before leaving
     * VS_animation.
     */
    private static int scrollTick;
    /**
     * Frames since the stumps were broken; paint sets it back to 0 on any frame with intact stumps
     * and otherwise adds one per frame, picking a new bail position every two frames.
     */
    private int bailFrame;
    /**
     * Frames of the opening target banner; paint draws the banner while the incremented value is
     * below 62, so starting from 0 it shows for 61 frames, and this class never sets it back.
     */
    static int targetBannerTicks;
    /**
     * Starts true; while it is set, paint only advances frameCount and draws nothing at all, not
     * even a clear.
     */
    static boolean paused = true;
    /**
     * Becomes true when loading stage 30 runs; paint chooses between the loading path and the
     * sub-screens by it, and the #, star, 4 and 6 keys also test it.
     */
    static boolean loaded = false;
    /**
     * panelSliding, panelReturning, panelHold and panelOffset form a slide-out, hold and
     * slide-back cycle that paint steps once per gameplay frame while panelSliding is set; the
     * panel block in paint traces the numbers.
     */
    static boolean panelSliding = false;
    static boolean panelReturning;
    /**
     * The five showing flags pick the run-count picture at the top of the field; paint tests One,
     * Two, Three, Four and Six in that order, so if several are set the first one wins, and all
     * five are cleared when the panel cycle finishes.
     */
    static boolean showingOne;
    static boolean showingTwo;
    static boolean showingThree;
    static boolean showingFour;
    static boolean showingSix;
    static int panelHold;
    /**
     * Step counter of the current batting animation; paint adds one per gameplay frame unless
     * endOfOver is set, setAnimation restarts it at 0 (or 3 for type 12), and the idle type 0
     * wraps it at 16.
     */
    private static int animStep = 0;
    static int panelOffset;
    /**
     * flickShot, lateralShot and sweepShot are raised by drawBatsman while types 5, 6 and 10, type
     * 7, and types 8, 9 and 11 play; of the three, only sweepShot is cleared in this class, at
     * loading stage 1 and at the end of the panel cycle.
     */
    static boolean flickShot = false;
    static boolean lateralShot = false;
    static boolean sweepShot = false;
    /**
     * Chase result worked out while the scorecard is painted and shown on the Gameover screen;
     * both this and isDraw are cleared at loading stage 1.
     */
    private static boolean chaseWin = false;
    private static boolean isDraw = false;
    /**
     * Counter with three meanings: the loading step from 0 to 30 while loaded is false, the frames
     * since the innings ended during Gameplay (20 moves to Scorecard), and the x position of the
     * scrolling message on Gamewin; handleKey sets it to 0 on the result screens.
     */
    private int pauseStage;
    /**
     * Best single batter score seen; raised from batterScores each time 5 is pressed on the
     * scorecard and never lowered in this class.
     */
    static int highestScore = 0;
    /**
     * Name of the current sub-screen, compared with equals; paint handles Gameplay, Scorecard,
     * Gamewin and Gameover and only clears the screen for any other name, while handleKey also
     * reacts to VS_animation and Scorecard1.
     */
    static String screen;
    /**
     * Score passed to the high-score list; handleKey builds it from runs, wickets in hand and
     * balls left on the result screens, and the scorecard key path sets it to, or adds, the run
     * total.
     */
    static int totalScore;
    /**
     * Static generator; every constructor call replaces it, including the one made at loading
     * stage 1.
     */
    static Random random;
    /**
     * The only sprite held per instance rather than statically; loaded at stage 0 by the instance
     * running the loading and drawn as the gameplay background.
     */
    private Image bgSpriteImg;
    /**
     * Counts every paint call, paused or not.
     */
    static int frameCount;
    /**
     * Whether the last accepted key press counts as a missed shot; handleKey sets it from
     * fieldZone and shotKind, and drawBatsman picks its outcome branch by it on the contact frame.
     * Some key paths leave it unchanged, so it can carry over from the previous delivery.
     */
    private boolean shotMissed;
    /**
     * Copy of bowlingScreen.shotIndex taken by each direction key; drawBatsman compares it against
     * small integers on the contact frame, and animation type 7 may rewrite it to -1 while
     * scoring.
     */
    private int shotTiming;
    /**
     * Current batting animation: 0 is the idle loop and 1 to 12 are the one-off animations;
     * written only by setAnimation and read by the switch in drawBatsman.
     */
    private static byte animationType;
    /**
     * Top-left corner of the batsman sprite; setAnimation puts it at 28, 129 for types 0 to 11, a
     * few contact frames move it, and later frames put it back.
     */
    private static int batsmanX = 28;
    private static int batsmanY = 129;
    /**
     * frameIndex climbs by one per animation frame until it equals frameLimit, both set per type
     * by setAnimation; type 12 pins frameIndex at 31 on steps 5 to 7.
     */
    private static int frameIndex;
    private static int frameLimit;
    /**
     * Two horizontal positions that paint moves right by one pixel every fifth gameplay frame and
     * wraps once past 250; scrollX2 starts 160 to the left and is placed 160 behind scrollX1 again
     * whenever it wraps.
     */
    private int scrollX1;
    private int scrollX2;
    /**
     * Byte ticker cycled by drawScoreHud between -50 and 70.
     */
    private byte hudTicker;
    /**
     * Every sprite field from here on is static and null until the loading stage that creates it,
     * and each creation is skipped when the field is already set, so a retried or repeated loading
     * pass only creates what is still missing.
     */
    private static Image gameoverHeadingImg;
    private static Image bell1Img;
    private static Image bell2Img;
    private static Image bell3Img;
    private static Image bell4Img;
    private static Image runnerImg;
    static Image sixBall;
    /**
     * Intact, just-hit and broken stumps drawn by paint; the loading stages in this class do not
     * create these three.
     */
    static Image stumpsImg;
    static Image stumpsHitImg;
    static Image stumpsBrokenImg;
    private static Image farStumpsImg;
    private static Image umpireImg;
    private static Image stance1Img;
    private static Image stance2Img;
    private static Image straight1Img;
    private static Image straight2Img;
    private static Image straight3Img;
    private static Image leave1Img;
    private static Image leave2Img;
    private static Image leave3Img;
    /**
     * Advanced on every fourth gameplay frame.
     */
    private int idleTicker;
    private static Image brandImg;
    private static Image outImg;
    private static Image hook1Img;
    private static Image hook2Img;
    private static Image hook3Img;
    private static Image hook4Img;
    private static Image hook5Img;
    private static Image defenceImg;
    private static Image square1Img;
    private static Image square2Img;
    private static Image square3Img;
    private static Image runs1Img;
    private static Image runs2Img;
    private static Image runs3Img;
    private static Image runs4Img;
    private static Image runs6Img;
    private static Image on1Img;
    private static Image on2Img;
    private static Image on3Img;
    private static Image off1Img;
    private static Image off2Img;
    private static Image off3Img;
    private static Image off4Img;
    private static Image fall1Img;
    private static Image fall2Img;
    private static Image fall3Img;
    private static Image fall4Img;
    private static Image sweep1Img;
    private static Image sweep2Img;
    private static Image sweep3Img;
    private static Image pull1Img;
    private static Image pull2Img;
    private static Image pull3Img;
    private static Image bat1Img;
    private static Image bat2Img;
    private static Image bat3Img;
    private static Image bat4Img;
    private static Image bat5Img;
    private static Image bat6Img;
    private static Image fallDust1Img;
    private static Image fallDust2Img;
    private static Image fallDust3Img;
    static Image outBgImg;
    static Image fourRunsTextImg;
    static Image sixTextImg;
    static Image miss1Img;
    static Image miss2Img;
    static Image miss3Img;
    static Image missFlipImg;
    static Image closeFielder4FlipImg;
    private static Image panelImg;
    private static Image closeFielder1Img;
    private static Image closeFielder2Img;
    private static Image closeFielder3Img;
    private static Image closeFielder4Img;
    static Image miss1FlipImg;
    static Image miss2FlipImg;
    static Image miss3FlipImg;
    private static Image closeFielder4Flip1Img;

    public CricketScreen() {
        // Unused frame tables
        int[] frameXs1 = {0, 54, 106, 0, 34, 117, 208, 0, 62, 130, 181, 0, 70, 116, 0, 71, 179, 0, 44, 92, 0, 70, 121,
                0, 59, 120, 0, 77, 127, 0, 65, 172, 263, 5, 5, 5};
        int[] frameWidths1 = {54, 52, 44, 34, 84, 91, 77, 61, 66, 50, 86, 70, 46, 55, 70, 107, 62, 43, 48, 43, 69, 51,
                49, 60, 62, 63, 76, 49, 60, 65, 107, 91, 110, 5, 5, 5};
        int[] frameXs2 = {0, 68, 132, 0, 38, 114, 186, 0, 71, 138, 205, 0, 62, 115, 0, 64, 169, 0, 62, 123, 0, 69, 124,
                0, 63, 138, 0, 74, 132, 0, 72, 162, 246, 5, 5, 5};
        int[] frameWidths2 = {68, 64, 60, 38, 76, 72, 67, 71, 67, 67, 64, 62, 54, 63, 64, 105, 86, 62, 61, 52, 69, 55,
                47, 63, 74, 61, 74, 58, 59, 72, 90, 85, 107, 5, 5, 5};
        // scrollX1 starts at 0, so the two strips begin 160 pixels apart, the same spacing paint
        // restores when scrollX2 wraps.
        scrollX2 = -160;
        random = new Random();
    }

    /**
     * Starts the struck player when music is on and stops it otherwise; any exception from the
     * player is swallowed so a sound fault cannot stop a frame. drawBatsman calls it right after
     * most of its selectDelivery choices on the contact frame.
     */
    private static void syncSound() {
        try {
            if (GameCanvas.musicOn) {
                MenuScreen.struckPlayer.start();
                return;
            }
            MenuScreen.struckPlayer.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Draws one frame. The outer try swallows any exception, so a failure part way through only
     * ends that frame's drawing; the body splits into the loading path, run one stage per call,
     * and the sub-screen path chosen by screen.
     */
    public final void paint(Graphics graphics) {
        try {
            // Stored first because drawBatsman and drawScoreHud draw through this field instead of
            // a parameter.
            canvasGraphics = graphics;
            frameCount++;
            // Paused frames still count in frameCount but leave the screen untouched.
            if (paused) {
                return;
            }
            // Loading path, used until stage 30 sets loaded. Stage order matters: stage 1 creates
            // bowlingScreen, which stages 2 to 4, 9 and 30 then use, so stage 0 is the only stage
            // that can run before it.
            if (!loaded) {
                try {
                    // The intro music is stopped on every loading frame; any player error is
                    // ignored.
                    MenuScreen.introPlayer.stop();
                } catch (Exception e) {
                }
                // Clears with whatever color the Graphics holds, draws the logo centred at (120,
                // 152), then switches to the bar color.
                graphics.fillRect(0, 0, 240, 320);
                graphics.drawImage(MenuScreen.logoImage, 120, 152, Graphics.VCENTER | Graphics.HCENTER);
                graphics.setColor(32, 154, 209);
                // Bar width is pauseStage * 20: stage 3 draws 60 pixels, and from stage 12 the
                // width reaches 240, so the bar spans the screen for the rest of loading.
                graphics.fillRect(0, 300, pauseStage * 20, 10);
                try {
                    // Resources are loaded one step per frame while the progress bar grows
                    if (pauseStage == 0) {
                        if (bgSpriteImg == null) {
                            bgSpriteImg = Image.createImage("/game/gamebg.png");
                        }
                        if (pull1Img == null) {
                            pull1Img = Image.createImage("/game/pull01.png");
                        }
                        if (pull2Img == null) {
                            pull2Img = Image.createImage("/game/pull02.png");
                        }
                        if (pull3Img == null) {
                            pull3Img = Image.createImage("/game/pull03.png");
                        }
                        if (outImg == null) {
                            outImg = Image.createImage("/game/OUT.png");
                        }
                        if (brandImg == null) {
                            brandImg = Image.createImage("/game/ZAPAK.png");
                        }
                    } else if (pauseStage == 1) {
                        // Builds the shared BowlingScreen around a fresh CricketScreen, registers
                        // it with MatchSettings through setHost, selects delivery 0, 0, and clears
                        // the result and banner flags; the fresh instance's constructor also
                        // replaces the static random.
                        MatchSettings.setHost(bowlingScreen = new BowlingScreen(new CricketScreen()));
                        bowlingScreen.selectDelivery((byte) 0, (byte) 0);
                        isDraw = false;
                        chaseWin = false;
                        sweepShot = false;
                        showingSix = false;
                        showingFour = false;
                    } else if (pauseStage == 2) {
                        // loadImages receives pauseStage - 2, so stages 2, 3 and 4 pass 0, 1 and 2
                        // in turn.
                        bowlingScreen.loadImages(pauseStage - 2);
                        if (on1Img == null) {
                            on1Img = Image.createImage("/game/on01.png");
                        }
                        if (on2Img == null) {
                            on2Img = Image.createImage("/game/on02.png");
                        }
                        if (on3Img == null) {
                            on3Img = Image.createImage("/game/on03.png");
                        }
                        if (sweep1Img == null) {
                            sweep1Img = Image.createImage("/game/sweep01.png");
                        }
                        if (sweep2Img == null) {
                            sweep2Img = Image.createImage("/game/sweep02.png");
                        }
                        if (sweep3Img == null) {
                            sweep3Img = Image.createImage("/game/sweep03.png");
                        }
                    } else if (pauseStage == 3) {
                        bowlingScreen.loadImages(pauseStage - 2);
                    } else if (pauseStage == 4) {
                        bowlingScreen.loadImages(pauseStage - 2);
                        if (fall1Img == null) {
                            fall1Img = Image.createImage("/game/fall01.png");
                        }
                        if (fall2Img == null) {
                            fall2Img = Image.createImage("/game/fall02.png");
                        }
                        if (fall3Img == null) {
                            fall3Img = Image.createImage("/game/fall03.png");
                        }
                        if (fall4Img == null) {
                            fall4Img = Image.createImage("/game/fall04.png");
                        }
                        if (bat1Img == null) {
                            bat1Img = Image.createImage("/game/bat01.png");
                        }
                        if (bat2Img == null) {
                            bat2Img = Image.createImage("/game/bat02.png");
                        }
                        if (bat3Img == null) {
                            bat3Img = Image.createImage("/game/bat03.png");
                        }
                        if (bat4Img == null) {
                            bat4Img = Image.createImage("/game/bat04.png");
                        }
                        if (bat5Img == null) {
                            bat5Img = Image.createImage("/game/bat05.png");
                        }
                        if (bat6Img == null) {
                            bat6Img = Image.createImage("/game/bat06.png");
                        }
                        if (fallDust1Img == null) {
                            fallDust1Img = Image.createImage("/game/fall-dust01.png");
                        }
                        if (fallDust2Img == null) {
                            fallDust2Img = Image.createImage("/game/fall-dust02.png");
                        }
                        if (fallDust3Img == null) {
                            fallDust3Img = Image.createImage("/game/fall-dust03.png");
                        }
                    } else if (pauseStage == 5) {
                        if (farStumpsImg == null) {
                            farStumpsImg = Image.createImage("/game/stumps04.png");
                        }
                        if (umpireImg == null) {
                            umpireImg = Image.createImage("/game/umpire.png");
                        }
                        if (stance1Img == null) {
                            stance1Img = Image.createImage("/game/stance01.png");
                        }
                        if (stance2Img == null) {
                            stance2Img = Image.createImage("/game/stance02.png");
                        }
                        if (straight1Img == null) {
                            straight1Img = Image.createImage("/game/straight01.png");
                        }
                        if (straight2Img == null) {
                            straight2Img = Image.createImage("/game/straight02.png");
                        }
                        if (straight3Img == null) {
                            straight3Img = Image.createImage("/game/straight03.png");
                        }
                    } else if (pauseStage == 6) {
                        if (leave1Img == null) {
                            leave1Img = Image.createImage("/game/leave01.png");
                        }
                        if (leave2Img == null) {
                            leave2Img = Image.createImage("/game/leave02.png");
                        }
                        if (leave3Img == null) {
                            leave3Img = Image.createImage("/game/leave03.png");
                        }
                        if (hook1Img == null) {
                            hook1Img = Image.createImage("/game/hook01.png");
                        }
                        if (hook2Img == null) {
                            hook2Img = Image.createImage("/game/hook02.png");
                        }
                        if (hook3Img == null) {
                            hook3Img = Image.createImage("/game/hook03.png");
                        }
                        if (hook4Img == null) {
                            hook4Img = Image.createImage("/game/hook04.png");
                        }
                        if (hook5Img == null) {
                            hook5Img = Image.createImage("/game/hook05.png");
                        }
                        if (defenceImg == null) {
                            defenceImg = Image.createImage("/game/defence01.png");
                        }
                        if (square1Img == null) {
                            square1Img = Image.createImage("/game/square01.png");
                        }
                        if (square2Img == null) {
                            square2Img = Image.createImage("/game/square02.png");
                        }
                        if (square3Img == null) {
                            square3Img = Image.createImage("/game/square03.png");
                        }
                        if (off1Img == null) {
                            off1Img = Image.createImage("/game/off01.png");
                        }
                        if (off2Img == null) {
                            off2Img = Image.createImage("/game/off02.png");
                        }
                        if (off3Img == null) {
                            off3Img = Image.createImage("/game/off03.png");
                        }
                        if (off4Img == null) {
                            off4Img = Image.createImage("/game/off04.png");
                        }
                    } else if (pauseStage == 7) {
                        if (outBgImg == null) {
                            outBgImg = Image.createImage("/game/out_bg.png");
                        }
                        if (fourRunsTextImg == null) {
                            fourRunsTextImg = Image.createImage("/game/four-runs-text.png");
                        }
                        if (sixTextImg == null) {
                            sixTextImg = Image.createImage("/game/six01.png");
                        }
                        if (miss1Img == null) {
                            miss1Img = Image.createImage("/game/miss01.png");
                        }
                        if (miss2Img == null) {
                            miss2Img = Image.createImage("/game/miss02.png");
                        }
                        if (miss3Img == null) {
                            miss3Img = Image.createImage("/game/miss03.png");
                        }
                        if (missFlipImg == null) {
                            missFlipImg = Image.createImage("/game/miss_flip.png");
                        }
                    } else if (pauseStage == 8) {
                        if (closeFielder4FlipImg == null) {
                            closeFielder4FlipImg = Image.createImage("/game/close-fielder04_flip.png");
                        }
                        if (panelImg == null) {
                            panelImg = Image.createImage("/game/panel01.png");
                        }
                        if (sixBall == null) {
                            sixBall = Image.createImage("/game/sixball.png");
                        }
                        if (closeFielder1Img == null) {
                            closeFielder1Img = Image.createImage("/game/close-fielder01.png");
                        }
                        if (closeFielder2Img == null) {
                            closeFielder2Img = Image.createImage("/game/close-fielder02.png");
                        }
                        if (closeFielder3Img == null) {
                            closeFielder3Img = Image.createImage("/game/close-fielder03.png");
                        }
                        if (closeFielder4Img == null) {
                            closeFielder4Img = Image.createImage("/game/close-fielder04.png");
                        }
                    } else if (pauseStage == 9) {
                        // nosImage lives on bowlingScreen, so this stage relies on stage 1 having
                        // assigned it.
                        if (bowlingScreen.nosImage == null) {
                            bowlingScreen.nosImage = Image.createImage("/game/nos.png");
                        }
                        if (miss1FlipImg == null) {
                            miss1FlipImg = Image.createImage("/game/miss01_flip.png");
                        }
                        if (miss2FlipImg == null) {
                            miss2FlipImg = Image.createImage("/game/miss02_flip.png");
                        }
                        if (miss3FlipImg == null) {
                            miss3FlipImg = Image.createImage("/game/miss03_flip.png");
                        }
                        if (closeFielder4Flip1Img == null) {
                            closeFielder4Flip1Img = Image.createImage("/game/close-fielder04_flip01.png");
                        }
                        if (runs1Img == null) {
                            runs1Img = Image.createImage("/game/1.png");
                        }
                        if (runs2Img == null) {
                            runs2Img = Image.createImage("/game/2.png");
                        }
                        if (runs3Img == null) {
                            runs3Img = Image.createImage("/game/3.png");
                        }
                        if (runs4Img == null) {
                            runs4Img = Image.createImage("/game/4.png");
                        }
                        if (runs6Img == null) {
                            runs6Img = Image.createImage("/game/6.png");
                        }
                        if (bell1Img == null) {
                            bell1Img = Image.createImage("/game/bell01.png");
                        }
                        if (bell2Img == null) {
                            bell2Img = Image.createImage("/game/bell02.png");
                        }
                        if (bell3Img == null) {
                            bell3Img = Image.createImage("/game/bell03.png");
                        }
                        if (bell4Img == null) {
                            bell4Img = Image.createImage("/game/bell04.png");
                        }
                        if (runnerImg == null) {
                            runnerImg = Image.createImage("/game/runner.png");
                        }
                        if (gameoverHeadingImg == null) {
                            gameoverHeadingImg = Image.createImage("/gameover-heading.png");
                        }
                    } else if (pauseStage == 30) {
                        resetMatch();
                    }
                    // Every stage below 30 returns right after advancing, so a loading frame draws
                    // only the logo and bar; counting stage 30, loading takes 31 frames.
                    if (pauseStage < 30) {
                        pauseStage++;
                        return;
                    }
                    // Stage 30 finishes loading and returns pauseStage to 0, because Gameplay
                    // reuses it to count frames after the innings ends.
                    if (pauseStage == 30) {
                        loaded = true;
                        GameCanvas.soundLoaded = false;
                        pauseStage = 0;
                    }
                } catch (Exception e) {
                    // An exception skips the increment above, so the failed stage runs again on
                    // the next frame; the null checks keep images already created by that stage
                    // from being created twice.
                    System.out.println("Error in canvaschange=0, creating = " + pauseStage);
                }
            } else {
                if (!loaded) {
                    return;
                }
                graphics.fillRect(0, 0, 240, 320);
                // Gameplay: checks for the end of the innings, moves the scrollers and counters,
                // then paints background, banners, HUD text, batsman, stumps and the bowling layer
                // in a fixed back-to-front order.
                if (screen.equals("Gameplay")) {
                    try {
                        // The intro music is also stopped on every gameplay frame, with errors
                        // ignored.
                        MenuScreen.introPlayer.stop();
                    } catch (Exception e) {
                    }
                    // Once ten wickets are down pauseStage counts frames and after 20 the screen
                    // turns to Scorecard; if the target is also reached both blocks add one per
                    // frame, so the switch then comes after 10 frames.
                    if (BowlingScreen.wicketCount == 10) {
                        pauseStage++;
                        if (pauseStage >= 20) {
                            pauseStage = 0;
                            screen = "Scorecard";
                        }
                    }
                    // Reaching the target feeds the same 20-frame delay before the scorecard.
                    if (BowlingScreen.totalRuns >= MatchSettings.targetRuns) {
                        pauseStage++;
                        if (pauseStage >= 20) {
                            pauseStage = 0;
                            screen = "Scorecard";
                        }
                    }
                    // scrollX1 moves one pixel on every fifth frame and, on reaching 251, jumps
                    // back to -122.
                    if (++scrollTick % 5 == 0) {
                        scrollX1++;
                    }
                    if (scrollX1 > 250) {
                        scrollX1 = -122;
                        Math.abs(random.nextInt() % 4);
                        Math.abs(random.nextInt() % 20);
                    }
                    if (scrollTick % 5 == 0) {
                        scrollX2++;
                    }
                    // When scrollX2 passes 250 it is placed 160 pixels behind scrollX1, keeping
                    // the spacing set by the constructor.
                    if (scrollX2 > 250) {
                        scrollX2 = scrollX1 - 160;
                        Math.abs(random.nextInt() % 4);
                        Math.abs(random.nextInt() % 20);
                    }
                    // The reset follows the modulo-5 tests, so frame 501 is still counted and the
                    // next frame starts again from 1.
                    if (scrollTick > 500) {
                        scrollTick = 0;
                    }
                    // The batting animation advances one step per frame and freezes while the
                    // wicket is being shown. drawBatsman keys every frame choice and the shot
                    // outcome on this counter.
                    if (!bowlingScreen.endOfOver) {
                        animStep++;
                    }
                    // displayMode 1 marks gameplay for GameCanvas; the Gamewin screen sets 2.
                    GameCanvas.displayMode = 1;
                    // The sky color is filled over the whole screen before the background sprite,
                    // so any area the sprite leaves uncovered shows this blue.
                    graphics.setColor(114, 191, 249);
                    graphics.fillRect(0, 0, 240, 320);
                    graphics.setColor(255, 0, 0);
                    graphics.setFont(GameCanvas.boldFont);
                    graphics.setClip(0, 0, 240, 320);
                    graphics.drawImage(bgSpriteImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                    // MenuScreen.spareCounter advances on every fourth gameplay frame, the same
                    // rhythm as idleTicker below.
                    if (scrollTick % 4 == 0) {
                        MenuScreen.spareCounter++;
                    }
                    // Top banner at (120, 46): a run-count picture when a showing flag is set,
                    // else the brand picture unless endOfOver is set, in which case the blinking
                    // OUT sign drawn later takes the same spot.
                    if (showingOne) {
                        graphics.drawImage(runs1Img, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    } else if (showingTwo) {
                        graphics.drawImage(runs2Img, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    } else if (showingThree) {
                        graphics.drawImage(runs3Img, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    } else if (showingFour) {
                        graphics.drawImage(runs4Img, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    } else if (showingSix) {
                        graphics.drawImage(runs6Img, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    } else if (!bowlingScreen.endOfOver) {
                        graphics.drawImage(brandImg, 120, 46, Graphics.TOP | Graphics.HCENTER);
                    }
                    // Panel cycle at 12 pixels per frame: from 0 the offset reaches 144 after 12
                    // frames, which is at least 138, so panelReturning is set and panelHold counts
                    // one per frame; once panelHold reaches 13 the offset falls by 12 per frame to
                    // -12, and the frame that sees it below 0 ends the cycle and clears the
                    // run-count flags.
                    if (panelSliding) {
                        if (panelOffset >= 138) {
                            panelReturning = true;
                            panelHold++;
                        } else if (panelOffset < 0) {
                            panelSliding = false;
                            panelOffset = 0;
                            panelReturning = false;
                            panelHold = 0;
                            showingOne = false;
                            showingTwo = false;
                            showingThree = false;
                            sweepShot = false;
                            showingSix = false;
                            showingFour = false;
                        }
                        if (panelReturning && panelHold > 12) {
                            panelOffset -= 12;
                        } else if (panelHold <= 0) {
                            panelOffset += 12;
                        }
                    }
                    // The bottom panel is drawn over the field and the score lines go on top of it
                    // at y 308, for example RUNS  45/3 from totalRuns and wicketCount.
                    graphics.drawImage(panelImg, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
                    GameCanvas.fonts[2].drawString(graphics,
                            "RUNS  " + BowlingScreen.totalRuns + "/" + BowlingScreen.wicketCount, 140, 308, 2);
                    // Overs show as overCount, a dot and ballInOver, for example OVERS  3.2.
                    GameCanvas.fonts[5].drawString(graphics,
                            "OVERS  " + BowlingScreen.overCount + "." + bowlingScreen.ballInOver, 15, 308, 2);
                    // idleTicker advances on every fourth gameplay frame.
                    if (scrollTick % 4 == 0) {
                        idleTicker++;
                    }
                    // Far stumps, umpire and runner go down before the batsman and bowling layer,
                    // so those are painted over them.
                    graphics.drawImage(farStumpsImg, 111, 161, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(umpireImg, 109, 144, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(runnerImg, 86, 146, Graphics.TOP | Graphics.LEFT);
                    graphics.setColor(0, 0, 0);
                    graphics.setFont(GameCanvas.boldFont);
                    // drawBatsman is called before paintBowling when ballPhase is 4 or more and
                    // after it when ballPhase is less than 4, so it runs once a frame.
                    if (bowlingScreen.ballPhase >= 4) {
                        drawBatsman();
                        // Intact stumps are drawn with both bails in place and bailFrame is
                        // cleared, so the next hit starts from the first bail position.
                        if (!bowlingScreen.stumpsHit) {
                            graphics.drawImage(stumpsImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(bell2Img, 103, 236, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(bell1Img, 115, 236, Graphics.TOP | Graphics.LEFT);
                            // Restores the full-screen clip so nothing drawn later in the frame is
                            // cut.
                            graphics.setClip(0, 0, 240, 320);
                            bailFrame = 0;
                        } else {
                            // Bails fly off the broken stumps
                            if (bailFrame < 2) {
                                graphics.drawImage(bell3Img, 120, 228, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 96, 226, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsHitImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 4) {
                                graphics.drawImage(bell3Img, 151, 221, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 72, 221, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 6) {
                                graphics.drawImage(bell3Img, 158, 249, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 58, 256, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 8) {
                                graphics.drawImage(bell3Img, 163, 280, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 59, 283, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else {
                                graphics.drawImage(bell3Img, 165, 294, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 60, 295, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            }
                            graphics.setClip(0, 0, 240, 320);
                            bailFrame++;
                        }
                    }
                    // The bowling layer is painted between the two possible batsman calls, so
                    // ballPhase decides whether the batsman appears under or over it.
                    bowlingScreen.paintBowling(graphics);
                    // Each frame the current displayLabel is turned into a group 0 code for
                    // handleInput: INITIAL 0, STEADY 1, APPEAL 2, OUT 3, FIELD 4; any other label
                    // sends nothing.
                    if (bowlingScreen.displayLabel.equals("OUT")) {
                        bowlingScreen.handleInput((byte) 0, (byte) 3);
                    } else if (bowlingScreen.displayLabel.equals("INITIAL")) {
                        bowlingScreen.handleInput((byte) 0, (byte) 0);
                    } else if (bowlingScreen.displayLabel.equals("APPEAL")) {
                        bowlingScreen.handleInput((byte) 0, (byte) 2);
                    } else if (bowlingScreen.displayLabel.equals("FIELD")) {
                        bowlingScreen.handleInput((byte) 0, (byte) 4);
                    } else if (bowlingScreen.displayLabel.equals("STEADY")) {
                        bowlingScreen.handleInput((byte) 0, (byte) 1);
                    }
                    // bowlingStyle goes the same way, to group 1 codes FAST 0 through OUTSWING 5
                    // or group 2 codes SIX 0, FOUR 1, THREE 2, TWO 3, EDGE 4, OUTT 5; being one
                    // else-if chain, at most one of these calls happens per frame.
                    if (bowlingScreen.bowlingStyle.equals("FAST")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 0);
                    } else if (bowlingScreen.bowlingStyle.equals("MEDIUM")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 1);
                    } else if (bowlingScreen.bowlingStyle.equals("OFFSPIN")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 2);
                    } else if (bowlingScreen.bowlingStyle.equals("LEGSPIN")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 3);
                    } else if (bowlingScreen.bowlingStyle.equals("INSWING")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 4);
                    } else if (bowlingScreen.bowlingStyle.equals("OUTSWING")) {
                        bowlingScreen.handleInput((byte) 1, (byte) 5);
                    } else if (bowlingScreen.bowlingStyle.equals("SIX")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 0);
                        // SIX and FOUR also draw bowling frame 6 at (125, 143) on every frame the
                        // style holds.
                        graphics.drawImage(bowlingScreen.frames[6], 125, 143, Graphics.TOP | Graphics.LEFT);
                    } else if (bowlingScreen.bowlingStyle.equals("FOUR")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 1);
                        graphics.drawImage(bowlingScreen.frames[6], 125, 143, Graphics.TOP | Graphics.LEFT);
                    } else if (bowlingScreen.bowlingStyle.equals("THREE")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 2);
                        // THREE also raises showingThree on every frame, so the 3 picture takes
                        // the top banner unless showingOne or showingTwo is set.
                        showingThree = true;
                    } else if (bowlingScreen.bowlingStyle.equals("TWO")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 3);
                    } else if (bowlingScreen.bowlingStyle.equals("OUTT")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 5);
                    } else if (bowlingScreen.bowlingStyle.equals("EDGE")) {
                        bowlingScreen.handleInput((byte) 2, (byte) 4);
                    }
                    // With ballPhase below 4 the batsman and stumps are painted after the bowling
                    // layer, so they cover it.
                    if (bowlingScreen.ballPhase < 4) {
                        drawBatsman();
                        if (!bowlingScreen.stumpsHit) {
                            graphics.drawImage(stumpsImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(bell2Img, 103, 236, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(bell1Img, 115, 236, Graphics.TOP | Graphics.LEFT);
                            graphics.setClip(0, 0, 240, 320);
                            bailFrame = 0;
                        } else {
                            if (bailFrame < 2) {
                                graphics.drawImage(bell3Img, 120, 228, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 96, 226, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsHitImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 4) {
                                graphics.drawImage(bell3Img, 151, 221, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 72, 221, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 6) {
                                graphics.drawImage(bell3Img, 158, 249, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 58, 256, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else if (bailFrame < 8) {
                                graphics.drawImage(bell3Img, 163, 280, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 59, 283, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            } else {
                                graphics.drawImage(bell3Img, 165, 294, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(bell4Img, 60, 295, Graphics.TOP | Graphics.LEFT);
                                graphics.drawImage(stumpsBrokenImg, 95, 238, Graphics.TOP | Graphics.LEFT);
                            }
                            graphics.setClip(0, 0, 240, 320);
                            bailFrame++;
                        }
                    }
                    // While endOfOver is set, bowlingScreen.posY is pinned at -110, animIndex
                    // steps on every fifth bowling tick and wraps from 7 back to 0, and bowling
                    // frame 7 is drawn; animStep is frozen meanwhile, so the batsman holds his
                    // pose.
                    if (bowlingScreen.endOfOver) {
                        bowlingScreen.posY = -110;
                        if (bowlingScreen.tick % 5 == 0) {
                            bowlingScreen.animIndex++;
                        }
                        if (bowlingScreen.animIndex >= 7) {
                            bowlingScreen.animIndex = 0;
                        }
                        graphics.drawImage(bowlingScreen.frames[7], 125, 143, Graphics.TOP | Graphics.LEFT);
                        // Blinking "OUT" sign
                        if (bowlingScreen.tick % 4 < 2) {
                            graphics.drawImage(outImg, 120, 46, Graphics.TOP | Graphics.HCENTER);
                        }
                    }
                    // Celebrations go after the batsman and stumps so they sit on top of them.
                    if (bowlingScreen.bowlingStyle.equals("SIX")) {
                        bowlingScreen.drawSixCelebration(graphics);
                    } else if (bowlingScreen.bowlingStyle.equals("FOUR")) {
                        bowlingScreen.drawFourCelebration(graphics);
                    }
                    // drawScoreHud runs before the banner test below, so it runs every frame even
                    // after the banner stops.
                    drawScoreHud();
                    // The early return skips only the target banner; the rest of the frame is
                    // already drawn by this point.
                    if (++targetBannerTicks >= 62) {
                        return;
                    }
                    graphics.setColor(255, 255, 255);
                    // A white box with a black one inset by one pixel gives the banner its border,
                    // with the small logo placed at each inner end.
                    graphics.fillRect(29, 99, 183, 39);
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(30, 100, 180, 37);
                    graphics.drawImage(MenuScreen.smallLogoImage, 30, 100, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(MenuScreen.smallLogoImage, 210, 100, Graphics.TOP | Graphics.RIGHT);
                    // When totalOvers is 10 both lines start 2 pixels further left than for other
                    // counts; the text reads TARGET n RUNS over IN n OVERS.
                    if (MatchSettings.totalOvers == 10) {
                        FontRenderer.drawText(graphics, "TARGET " + MatchSettings.targetRuns + " RUNS", 72, 107, Graphics.TOP | Graphics.LEFT,
                                0, FontRenderer.fontImage);
                        FontRenderer.drawText(graphics, "IN " + MatchSettings.totalOvers + " OVERS", 88, 122, Graphics.TOP | Graphics.LEFT, 0,
                                FontRenderer.fontImage);
                    } else {
                        FontRenderer.drawText(graphics, "TARGET " + MatchSettings.targetRuns + " RUNS", 74, 107, Graphics.TOP | Graphics.LEFT,
                                0, FontRenderer.fontImage);
                        FontRenderer.drawText(graphics, "IN " + MatchSettings.totalOvers + " OVERS", 90, 122, Graphics.TOP | Graphics.LEFT, 0,
                                FontRenderer.fontImage);
                    }
                } else if (screen.equals("Scorecard")) {
                    // Scorecard: drawn inside its own try with an empty catch, so any error from
                    // the player tables ends this frame's card without reaching the outer handler.
                    try {
                        // Resets the batsman to the idle loop on every scorecard frame, so play
                        // resumes from the stance.
                        setAnimation((byte) 0);
                        graphics.setColor(0, 0, 0);
                        // Title centred at the top between two small logos, then the team header
                        // on the next line.
                        GameCanvas.fonts[1].drawString(graphics, "SCORECARD", 120, 2, 1);
                        graphics.drawImage(MenuScreen.smallLogoImage, 5, 2, Graphics.TOP | Graphics.LEFT);
                        graphics.drawImage(MenuScreen.smallLogoImage, 235, 2, Graphics.TOP | Graphics.RIGHT);
                        GameCanvas.fonts[0].drawString(graphics, "INDIA", 120, 20, 1);
                        // Sixteen rows of 15 pixels starting at y (row + 3) * 15 - 4, so row 0
                        // spans 41 to 55 and row 14 spans 251 to 265; the two batters at the
                        // crease get a cyan fill and the rest dark grey, and row 15 only draws the
                        // closing line at 266.
                        for (int row = 0; row <= 15; row++) {
                            if (row <= 14 && row != bowlingScreen.nonStrikerIndex
                                    && row != bowlingScreen.strikerIndex) {
                                graphics.setColor(51, 51, 51);
                                graphics.fillRect(10, (row + 3) * 15 - 4, 220, 15);
                            } else if (row != 15) {
                                graphics.setColor(1, 197, 209);
                                graphics.fillRect(10, (row + 3) * 15 - 4, 220, 15);
                            }
                            if (row <= 14) {
                                graphics.setColor(116, 116, 116);
                                graphics.fillRect(10, (row + 3) * 15 - 4, 1, 15);
                                graphics.fillRect(230, (row + 3) * 15 - 4, 1, 15);
                            }
                            graphics.setColor(116, 116, 116);
                            graphics.fillRect(10, (row + 3) * 15 - 4, 220, 1);
                            // Rows 0 to 10 hold the eleven players from GameCanvas.playerNames,
                            // which needs at least eleven entries; the two at the crease use font
                            // 4, the others font 5.
                            if (row < 11) {
                                if (row != bowlingScreen.nonStrikerIndex && row != bowlingScreen.strikerIndex) {
                                    GameCanvas.fonts[5].drawString(graphics, GameCanvas.playerNames[row], 30,
                                            (row + 3) * 15, 2);
                                } else {
                                    GameCanvas.fonts[4].drawString(graphics, GameCanvas.playerNames[row], 30,
                                            (row + 3) * 15, 2);
                                }
                                // Dismissal, runs and balls are shown only for rows up to the
                                // higher of the two crease indices; outcome 1, 2 and 3 print BLD,
                                // CTH and LBW, and any other value, such as the -10 from
                                // resetMatch, prints nothing.
                                if (row <= bowlingScreen.nonStrikerIndex || row <= bowlingScreen.strikerIndex) {
                                    if (bowlingScreen.outcome[row] == 1) {
                                        GameCanvas.fonts[5].drawString(graphics, "BLD", 120, (row + 3) * 15, 2);
                                    } else if (bowlingScreen.outcome[row] == 2) {
                                        GameCanvas.fonts[5].drawString(graphics, "CTH", 120, (row + 3) * 15, 2);
                                    } else if (bowlingScreen.outcome[row] == 3) {
                                        GameCanvas.fonts[5].drawString(graphics, "LBW", 120, (row + 3) * 15, 2);
                                    }
                                    if (row != bowlingScreen.nonStrikerIndex && row != bowlingScreen.strikerIndex) {
                                        GameCanvas.fonts[5].drawString(graphics,
                                                "" + bowlingScreen.batterScores[row], 180, (row + 3) * 15, 2);
                                        // Balls faced print in brackets with a trailing space, as
                                        // (12 ).
                                        GameCanvas.fonts[5].drawString(graphics,
                                                "(" + bowlingScreen.ballsBatted[row] + " )", 200, (row + 3) * 15,
                                                2);
                                    } else {
                                        GameCanvas.fonts[4].drawString(graphics,
                                                "" + bowlingScreen.batterScores[row], 180, (row + 3) * 15, 2);
                                        GameCanvas.fonts[4].drawString(graphics,
                                                "(" + bowlingScreen.ballsBatted[row] + " )", 200, (row + 3) * 15,
                                                2);
                                    }
                                }
                            }
                            // Rows 11 to 13 carry the target, then overs and total, then the FOW
                            // label whose values are written further down.
                            if (row == 11) {
                                GameCanvas.fonts[5].drawString(graphics, "TARGET " + MatchSettings.targetRuns, 140,
                                        (row + 3) * 15, 2);
                            }
                            if (row == 12) {
                                // Overs here print with a space before the dot, as OVERS 3 .2.
                                GameCanvas.fonts[5].drawString(graphics,
                                        "OVERS " + BowlingScreen.overCount + " ." + bowlingScreen.ballInOver, 30,
                                        (row + 3) * 15, 2);
                                GameCanvas.fonts[5].drawString(graphics, "TOTAL ", 140, (row + 3) * 15, 2);
                                GameCanvas.fonts[5].drawString(graphics,
                                        "" + BowlingScreen.totalRuns + "/" + BowlingScreen.wicketCount, 180,
                                        (row + 3) * 15, 2);
                            } else if (row == 13) {
                                GameCanvas.fonts[5].drawString(graphics, "FOW ", 30, (row + 3) * 15, 2);
                            }
                        }
                        // Fall of wickets, five per line
                        for (int wicket = 0; wicket < BowlingScreen.wicketCount; wicket++) {
                            // In 30 + (wicket + 1 << 5) the addition binds first, so x is 30 +
                            // (wicket + 1) * 32: wickets 0 to 4 land at 62, 94, 126, 158 and 190
                            // on y 240, and wickets 5 to 9 reuse those x values on y 255; each
                            // entry prints oversRuns[wicket]/(wicket + 1).
                            if (wicket <= 4) {
                                GameCanvas.fonts[5].drawString(graphics,
                                        "" + bowlingScreen.oversRuns[wicket] + "/" + (wicket + 1),
                                        30 + (wicket + 1 << 5), 240, 2);
                            } else {
                                GameCanvas.fonts[5].drawString(graphics,
                                        "" + bowlingScreen.oversRuns[wicket] + "/" + (wicket + 1),
                                        30 + (wicket - 5 + 1 << 5), 255, 2);
                            }
                        }
                        // Result line, tested in this order: a reached target is a win by 10 -
                        // wicketCount, so 3 down reads 7; this also records chaseWin for the
                        // Gameover screen.
                        if (BowlingScreen.totalRuns >= MatchSettings.targetRuns) {
                            chaseWin = true;
                            int wicketsLeft = 10 - BowlingScreen.wicketCount;
                            GameCanvas.fonts[0].drawString(graphics, "INDIA WIN BY " + wicketsLeft + " WICKETS", 120,
                                    285, 1);
                        } else if (BowlingScreen.totalRuns == MatchSettings.targetRuns - 1) {
                            // One run short counts as a tie only once overCount has reached
                            // totalOvers, and then records isDraw.
                            if (BowlingScreen.overCount >= MatchSettings.totalOvers) {
                                isDraw = true;
                                GameCanvas.fonts[0].drawString(graphics, "ITS A TIE", 120, 276, 1);
                            }
                        } else if (BowlingScreen.overCount >= MatchSettings.totalOvers
                                || BowlingScreen.wicketCount == 10) {
                            // Overs used up or all out without reaching the target: the margin is
                            // targetRuns - totalRuns - 1, so 100 against a target of 120 reads 19.
                            chaseWin = false;
                            int runMargin = MatchSettings.targetRuns - BowlingScreen.totalRuns - 1;
                            GameCanvas.fonts[0].drawString(graphics, "INDIA LOSE BY " + runMargin + " RUNS", 120, 285,
                                    1);
                        }
                        // While the chase is open, runs needed is targetRuns - totalRuns and balls
                        // left is (totalOvers - 1 - overCount) * 6 + (6 - ballInOver); with 10
                        // overs, overCount 7 and ballInOver 2 that is 12 + 4 = 16.
                        if (BowlingScreen.overCount < MatchSettings.totalOvers && BowlingScreen.wicketCount != 10
                                && BowlingScreen.totalRuns < MatchSettings.targetRuns) {
                            int runsNeeded = MatchSettings.targetRuns - BowlingScreen.totalRuns;
                            GameCanvas.fonts[0].drawString(graphics, "INDIA REQUIRE ", 120, 272, 1);
                            GameCanvas.fonts[0].drawString(graphics, "" + runsNeeded + " RUNS TO WIN IN", 120, 285, 1);
                            int ballsRemaining = (MatchSettings.totalOvers - 1 - BowlingScreen.overCount) * 6
                                    + (6 - bowlingScreen.ballInOver);
                            GameCanvas.fonts[0].drawString(graphics, "" + ballsRemaining + " BALLS", 120, 298, 1);
                        }
                        // Prompt for the 5 key, which handleKey uses to leave the scorecard.
                        GameCanvas.fonts[5].drawString(graphics, "PRESS 5 ", 120, 311, 1);
                    } catch (Exception e) {
                    }
                } else {
                    // Any name other than Gameover ends here after the clear; Gamewin first draws
                    // its scrolling message.
                    if (!screen.equals("Gameover")) {
                        if (screen.equals("Gamewin")) {
                            // Gamewin calls resetMatch on every frame it is shown, so the match
                            // counters stay zeroed while it is up.
                            GameCanvas.displayMode = 2;
                            resetMatch();
                            graphics.setClip(129, 27, 104, 27);
                            graphics.drawImage(null, 31, 27, Graphics.TOP | Graphics.LEFT);
                            graphics.setClip(0, 0, 240, 320);
                            graphics.setClip(32, 27, 85, 27);
                            graphics.drawImage(null, 32, 27, Graphics.TOP | Graphics.LEFT);
                            graphics.setClip(0, 0, 240, 320);
                            // The message moves left 3 pixels per frame and restarts at x 240 once
                            // x is at or below minus six pixels per character of the message.
                            String message = "CONGRATULATIONS!!!YOU HAVE WON THE 2010 CRICKET CHAMPIONSHIP TROPHY.";
                            if (pauseStage <= -message.length() * 6) {
                                pauseStage = 240;
                            }
                            pauseStage -= 3;
                            GameCanvas.fonts[2].drawString(graphics, message, pauseStage, 302, 2);
                        }
                        return;
                    }
                    // Gameover: menu background, two logos, the instruction window and heading, a
                    // fixed footer line, the result line and the prompt.
                    graphics.drawImage(MenuScreen.menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(MenuScreen.smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(MenuScreen.smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
                    graphics.drawImage(MenuScreen.instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(gameoverHeadingImg, 39, 95, Graphics.TOP | Graphics.LEFT);
                    FontRenderer.drawText(graphics, "For more free games Visit m.games.example", 17, 202, Graphics.TOP | Graphics.LEFT, 0,
                            FontRenderer.fontImageWhite);
                    // isDraw and chaseWin are set while the scorecard is painted, so this text
                    // shows the result the scorecard last worked out.
                    if (isDraw) {
                        FontRenderer.drawText(graphics, "MATCH TIE", 90, 182, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImageWhite);
                    } else if (chaseWin) {
                        int wicketsLeft = 10 - BowlingScreen.wicketCount;
                        FontRenderer.drawText(graphics, "India win by " + wicketsLeft + " wickets.", 58, 182, Graphics.TOP | Graphics.LEFT, 0,
                                FontRenderer.fontImageWhite);
                    } else {
                        // Same margin formula as the losing line on the scorecard.
                        int runMargin = MatchSettings.targetRuns - BowlingScreen.totalRuns - 1;
                        FontRenderer.drawText(graphics, "India lose by " + runMargin + " runs.", 65, 182, Graphics.TOP | Graphics.LEFT, 0,
                                FontRenderer.fontImageWhite);
                    }
                    // updateMusic runs on every Gameover frame.
                    MenuScreen.updateMusic();
                    FontRenderer.drawText(graphics, "Press 5", 105, 305, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);
                    graphics.setClip(0, 0, 240, 320);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws the current batting animation frame and, on the contact frame,
     * decides the outcome of the shot from its timing.
     */
    private void drawBatsman() {
        // Every shot type follows one frame plan: steps below 3 show stance01, step 3 (step 4 for
        // type 6) is the contact frame where fieldZone, shotMissed and shotTiming decide
        // ballOffset and the selectDelivery call, and after step 25 setAnimation(0) returns to the
        // idle loop. The zone grouping matches handleKey: 0, 4 and 5 against every other zone.
        switch (animationType) {
            // Idle loop: with paint's increment before this call, steps 1 to 7 show stance01 and 8
            // to 16 show stance02, and step 16 resets the counter, giving a 16-frame cycle.
            case 0:
                if (animStep < 8) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else if (animStep <= 16) {
                    canvasGraphics.drawImage(stance2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                }
                if (animStep >= 16) {
                    animStep = 0;
                }
                // Restores the full-screen clip after the sprite.
                canvasGraphics.setClip(0, 0, 240, 320);
                return;
            case 1:
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                        // Block shot, scored only in zones 0, 4 and 5 when not missed: shotTiming
                        // up to 2 sets ballOffset -2 and from 6 sets 2; timing 2 to 4 with
                        // shotKind 4 then overrides to 0 and selects code 4, and timing 6 with any
                        // other shotKind selects code 5 with offset 2. Timing 2 with shotKind 4
                        // therefore ends at 0, not -2.
                        if ((bowlingScreen.fieldZone == 0 || bowlingScreen.fieldZone == 4
                                || bowlingScreen.fieldZone == 5) && !shotMissed) {
                            if (shotTiming <= 2) {
                                BowlingScreen.ballOffset = -2;
                            }
                            if (shotTiming >= 6) {
                                BowlingScreen.ballOffset = 2;
                            }
                            if ((shotTiming == 3 || shotTiming == 4 || shotTiming == 2)
                                    && bowlingScreen.shotKind == 4) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                syncSound();
                            }
                            if (shotTiming == 6 && bowlingScreen.shotKind != 4) {
                                BowlingScreen.ballOffset = 2;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                syncSound();
                            }
                        }
                    }
                    // For this type frameIndex already equals frameLimit, so the guard leaves it
                    // at 3.
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                    canvasGraphics.drawImage(defenceImg, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                }
                // The animation ends after step 25, 23 frames after the contact frame.
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            // Types 2 to 4 hold leave01, leave02 or leave03 after the stance and decide nothing on
            // step 3; they differ only in the image.
            case 2:
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                    canvasGraphics.drawImage(leave1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                }
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 3:
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                    canvasGraphics.drawImage(leave2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                }
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 4:
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                    canvasGraphics.drawImage(leave3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                }
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 5:
                flickShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        // Hook, scored in zones 0, 4 and 5 when not missed: timing below 3 gives
                        // ballOffset -2 and above 4 gives 2 with no selectDelivery call, 3 selects
                        // code 0 with offset 0, and 4 selects code 1 with offset 1.
                        if ((bowlingScreen.fieldZone == 0 || bowlingScreen.fieldZone == 4
                                || bowlingScreen.fieldZone == 5) && !shotMissed) {
                            if (shotTiming < 3) {
                                BowlingScreen.ballOffset = -2;
                            }
                            if (shotTiming > 4) {
                                BowlingScreen.ballOffset = 2;
                            }
                            if (shotTiming == 3) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                syncSound();
                            }
                            if (shotTiming == 4) {
                                BowlingScreen.ballOffset = 1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                syncSound();
                            }
                        }
                        // The contact frame is drawn at (96, 145); steps 4 to 6 move back to (28,
                        // 129), layering hook02 with hook03 on step 5 and hook04 with hook05 on
                        // step 6, and later steps keep hook04 where the sprite last was.
                        batsmanX = 96;
                        batsmanY = 145;
                        canvasGraphics.drawImage(hook1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(hook2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 5) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(hook2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(hook3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 6) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(hook4Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(hook5Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        canvasGraphics.drawImage(hook4Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 6:
                flickShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    canvasGraphics.setClip(0, 0, 240, 320);
                } else {
                    // Pull: step 3 only draws pull01 at the default position; the result is
                    // decided on step 4.
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(pull1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        // Zones other than 0, 4 and 5 have three timing tables when not missed.
                        // shotKind 4: timing 2, 3 and 1 select codes 0, 1 and 5 with offsets 0, 1
                        // and -1; timing 0 or below gives -2 and above 3 gives 2.
                        if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4
                                && bowlingScreen.fieldZone != 5) {
                            if (!shotMissed) {
                                if (bowlingScreen.shotKind == 4) {
                                    if (shotTiming <= 0) {
                                        BowlingScreen.ballOffset = -2;
                                    }
                                    if (shotTiming > 3) {
                                        BowlingScreen.ballOffset = 2;
                                    }
                                    if (shotTiming == 2) {
                                        BowlingScreen.ballOffset = 0;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                        syncSound();
                                    }
                                    if (shotTiming == 3) {
                                        BowlingScreen.ballOffset = 1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                        syncSound();
                                    }
                                    if (shotTiming == 1) {
                                        BowlingScreen.ballOffset = -1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                        syncSound();
                                    }
                                } else if (bowlingScreen.shotKind == 3 && bowlingScreen.fieldZone == 1) {
                                    if (shotTiming < 0) {
                                        BowlingScreen.ballOffset = -2;
                                    }
                                    if (shotTiming > 3) {
                                        BowlingScreen.ballOffset = 2;
                                    }
                                    if (shotTiming == 1) {
                                        BowlingScreen.ballOffset = 0;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                        syncSound();
                                    }
                                    if (shotTiming == 2) {
                                        BowlingScreen.ballOffset = 1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                        syncSound();
                                    }
                                    if (shotTiming == 0) {
                                        BowlingScreen.ballOffset = -1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                        syncSound();
                                    }
                                } else {
                                    if (shotTiming <= 2) {
                                        BowlingScreen.ballOffset = -2;
                                    }
                                    if (shotTiming >= 6) {
                                        BowlingScreen.ballOffset = 2;
                                    }
                                    if (shotTiming == 4) {
                                        BowlingScreen.ballOffset = 0;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                        syncSound();
                                    }
                                    if (shotTiming == 5) {
                                        BowlingScreen.ballOffset = 1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                        syncSound();
                                    }
                                    if (shotTiming == 6) {
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                        syncSound();
                                    }
                                    if (shotTiming == 3) {
                                        BowlingScreen.ballOffset = -1;
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                        syncSound();
                                    }
                                    if (shotTiming == 2) {
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                        syncSound();
                                    }
                                }
                            }
                        } else if (!shotMissed) {
                            if (bowlingScreen.shotKind == 1) {
                                if (shotTiming >= 6 && shotTiming <= 7) {
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                    BowlingScreen.ballOffset = 10;
                                    syncSound();
                                }
                            } else {
                                if (shotTiming <= 3) {
                                    BowlingScreen.ballOffset = -2;
                                }
                                if (shotTiming > 6) {
                                    BowlingScreen.ballOffset = 2;
                                }
                                if (shotTiming == 4) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                }
                                if (shotTiming == 5) {
                                    BowlingScreen.ballOffset = 1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                                if (shotTiming == 6) {
                                    BowlingScreen.ballOffset = 2;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                    syncSound();
                                }
                            }
                        }
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(pull2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 5) {
                        batsmanX = 73;
                        batsmanY = 147;
                        canvasGraphics.drawImage(pull3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(pull3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 7:
                lateralShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                        // Square cut, zones other than 0, 4 and 5 when not missed: one else-if
                        // chain maps timing 7, 4, 5, 6 and 3 to codes 5, 0, 3, 2 and 1, with
                        // ballOffset 2, 0, 1, 2 and -1.
                        if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4
                                && bowlingScreen.fieldZone != 5) {
                            if (!shotMissed) {
                                if (shotTiming <= 2) {
                                    BowlingScreen.ballOffset = -2;
                                }
                                if (shotTiming >= 7) {
                                    BowlingScreen.ballOffset = 2;
                                }
                                if (shotTiming == 7) {
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                    syncSound();
                                } else if (shotTiming == 4) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                } else if (shotTiming == 5) {
                                    BowlingScreen.ballOffset = 1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                    syncSound();
                                } else if (shotTiming == 6) {
                                    BowlingScreen.ballOffset = 2;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 2);
                                    syncSound();
                                } else if (shotTiming == 3) {
                                    BowlingScreen.ballOffset = -1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                            }
                        } else if (!shotMissed) {
                            if (shotTiming <= 1) {
                                BowlingScreen.ballOffset = -2;
                            }
                            if (shotTiming >= 6) {
                                BowlingScreen.ballOffset = 2;
                            }
                            if (shotTiming == 4) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                syncSound();
                            }
                            if (shotTiming == 5) {
                                BowlingScreen.ballOffset = 1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                syncSound();
                            }
                            if (shotTiming == 6) {
                                BowlingScreen.ballOffset = 2;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 2);
                                syncSound();
                            }
                            if (shotTiming == 3) {
                                shotTiming = 2;
                            }
                            if (shotTiming == 2) {
                                shotTiming = -1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                syncSound();
                            }
                        } else {
                            BowlingScreen.ballOffset = 10;
                            if (shotTiming >= 4 && bowlingScreen.shotKind != 4 && bowlingScreen.shotKind != 3) {
                                bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                            }
                            syncSound();
                        }
                        // Frame images: square01 on contact, square02 on step 4, square03
                        // afterwards, all at the default position.
                        canvasGraphics.drawImage(square1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(square2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (animStep == 5) {
                            batsmanX = 28;
                            batsmanY = 129;
                        }
                        canvasGraphics.drawImage(square3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 8:
                sweepShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        // Straight drive, zones other than 0, 4 and 5 when not missed: timing up
                        // to 1 sets ballOffset -2 and from 7 sets 2; timing 4 selects 0, 2 or 3
                        // select 1, 5 or 6 select 3 unless shotKind is 9, and 1 selects 4 unless
                        // shotKind is 9 or 10.
                        if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4
                                && bowlingScreen.fieldZone != 5) {
                            if (!shotMissed) {
                                if (shotTiming <= 1) {
                                    BowlingScreen.ballOffset = -2;
                                }
                                if (shotTiming >= 7) {
                                    BowlingScreen.ballOffset = 2;
                                }
                                if (shotTiming == 4) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                }
                                if (shotTiming == 2 || shotTiming == 3) {
                                    BowlingScreen.ballOffset = -1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                                if ((shotTiming == 5 || shotTiming == 6) && bowlingScreen.shotKind != 9) {
                                    BowlingScreen.ballOffset = 1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                    syncSound();
                                }
                                if (shotTiming == 1 && bowlingScreen.shotKind != 9 && bowlingScreen.shotKind != 10) {
                                    syncSound();
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                }
                            }
                        } else if (!shotMissed) {
                            if (shotTiming <= 2) {
                                BowlingScreen.ballOffset = -2;
                            }
                            if (shotTiming >= 5) {
                                BowlingScreen.ballOffset = 2;
                            }
                            if (shotTiming == 4) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                syncSound();
                            }
                            if (shotTiming == 3) {
                                BowlingScreen.ballOffset = -1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                syncSound();
                            }
                            if (shotTiming == 5 || shotTiming == 10) {
                                BowlingScreen.ballOffset = 1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                syncSound();
                            }
                            if ((shotTiming == 2 || shotTiming == 1) && bowlingScreen.shotKind != 9
                                    && bowlingScreen.shotKind != 10) {
                                bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                syncSound();
                            }
                        }
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(straight1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(straight2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (animStep == 5) {
                            batsmanX = 28;
                            batsmanY = 129;
                        }
                        canvasGraphics.drawImage(straight3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 9:
                sweepShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        // Off drive, zones other than 0, 4 and 5 when not missed: timing 2 selects
                        // 5 without a sound call, 4 selects 0, 6 selects 3, 5 selects 2 and 3
                        // selects 1; the nested tests leave ballOffset at 1 for 5 and -1 for 3.
                        if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4
                                && bowlingScreen.fieldZone != 5) {
                            if (!shotMissed) {
                                if (shotTiming <= 2) {
                                    BowlingScreen.ballOffset = -2;
                                }
                                if (shotTiming >= 6) {
                                    BowlingScreen.ballOffset = 2;
                                }
                                if (shotTiming == 2) {
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                }
                                if (shotTiming == 4) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                }
                                if (shotTiming == 6) {
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                    syncSound();
                                }
                                if (shotTiming == 5) {
                                    BowlingScreen.ballOffset = -1;
                                    if (shotTiming == 5) {
                                        BowlingScreen.ballOffset = 1;
                                    }
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 2);
                                    syncSound();
                                }
                                if (shotTiming == 3) {
                                    BowlingScreen.ballOffset = -1;
                                    if (shotTiming == 5) {
                                        BowlingScreen.ballOffset = 1;
                                    }
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                            } else {
                                BowlingScreen.ballOffset = 10;
                                if (bowlingScreen.shotKind == 8 && bowlingScreen.fieldZone == 1) {
                                    bowlingScreen.selectDelivery((byte) 0, (byte) 2);
                                    bowlingScreen.ballType = 2;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                    syncSound();
                                } else if (shotTiming > 2 && shotTiming <= 4 && bowlingScreen.shotKind == 8) {
                                    bowlingScreen.selectDelivery((byte) 0, (byte) 2);
                                    bowlingScreen.ballType = 2;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                    syncSound();
                                }
                            }
                        } else if (!shotMissed) {
                            if (shotTiming <= 2) {
                                BowlingScreen.ballOffset = -2;
                            }
                            if (shotTiming >= 5) {
                                BowlingScreen.ballOffset = 2;
                            }
                            if (shotTiming == 2 && bowlingScreen.shotKind != 9) {
                                bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                syncSound();
                            } else if (shotTiming == 4) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                syncSound();
                            } else if (shotTiming != 10 && (shotTiming != 6 || bowlingScreen.shotKind != 9)) {
                                if (shotTiming == 3) {
                                    BowlingScreen.ballOffset = -1;
                                    if (shotTiming == 5) {
                                        BowlingScreen.ballOffset = 1;
                                    }
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                } else if (shotTiming == 5) {
                                    BowlingScreen.ballOffset = -1;
                                    if (shotTiming == 5) {
                                        BowlingScreen.ballOffset = 1;
                                    }
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 2);
                                    syncSound();
                                }
                            } else {
                                BowlingScreen.ballOffset = 1;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                syncSound();
                            }
                        } else {
                            // Zones 0, 4 and 5 when missed, all with ballOffset 10 and no sound
                            // call. Zone 0: shotKind 7 at timing 3 to 6 sets pendingOutcome 3 and
                            // selects 0, 2 then 2, 5, otherwise raises batterAway; shotKind 10 at
                            // 3 or 4 sets pendingOutcome 3 and selects 2, 5. Zones 4 and 5 at
                            // timing 3 or 4 select 0, 2 then 2, 4, and zone 4 with shotKind 9 adds
                            // pendingOutcome 3 and 2, 5.
                            BowlingScreen.ballOffset = 10;
                            if (bowlingScreen.fieldZone == 0) {
                                if (bowlingScreen.shotKind == 7) {
                                    if (shotTiming > 2 && shotTiming <= 6) {
                                        bowlingScreen.pendingOutcome = 3;
                                        bowlingScreen.selectDelivery((byte) 0, (byte) 2);
                                        bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                    } else {
                                        bowlingScreen.batterAway = true;
                                    }
                                }
                                if (bowlingScreen.shotKind == 10 && shotTiming > 2 && shotTiming <= 4) {
                                    bowlingScreen.pendingOutcome = 3;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                }
                            } else if (shotTiming > 2 && shotTiming <= 4) {
                                bowlingScreen.selectDelivery((byte) 0, (byte) 2);
                                bowlingScreen.selectDelivery((byte) 2, (byte) 4);
                                if (bowlingScreen.fieldZone == 4 && bowlingScreen.shotKind == 9) {
                                    bowlingScreen.pendingOutcome = 3;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                }
                            }
                        }
                        batsmanX = 28;
                        batsmanY = 129;
                        // Frame images: off01 on contact, off02 on step 4, off04 afterwards, all
                        // at the default position.
                        canvasGraphics.drawImage(off1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(off2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (animStep == 5) {
                            batsmanX = 28;
                            batsmanY = 129;
                        }
                        canvasGraphics.drawImage(off4Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 10:
                flickShot = true;
                if (animStep < 3) {
                    canvasGraphics.setClip(0, 0, 240, 320);
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                        // Sweep, zones other than 0, 4 and 5 when not missed: timing 3 selects 0
                        // with offset 0, and 4 or 2 select 1 with offsets -1 and 1.
                        if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4
                                && bowlingScreen.fieldZone != 5) {
                            if (!shotMissed) {
                                if (shotTiming == 3) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                }
                                if (shotTiming == 4 || shotTiming == 2) {
                                    BowlingScreen.ballOffset = -1;
                                    if (shotTiming == 2) {
                                        BowlingScreen.ballOffset = 1;
                                    }
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                            }
                        } else if (!shotMissed) {
                            // Zones 0, 4 and 5 when not missed: timing 3 selects 0, 2 selects 1
                            // with offset 1, and 4 selects 2 with offset -1.
                            if (shotTiming == 3) {
                                BowlingScreen.ballOffset = 0;
                                bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                syncSound();
                            }
                            if (shotTiming == 2) {
                                BowlingScreen.ballOffset = -1;
                                if (shotTiming == 2) {
                                    BowlingScreen.ballOffset = 1;
                                }
                                bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                syncSound();
                            }
                            if (shotTiming == 4) {
                                BowlingScreen.ballOffset = -1;
                                if (shotTiming == 2) {
                                    BowlingScreen.ballOffset = 1;
                                }
                                bowlingScreen.selectDelivery((byte) 2, (byte) 2);
                                syncSound();
                            }
                        }
                        canvasGraphics.drawImage(sweep1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(sweep2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (animStep == 5) {
                            batsmanX = 28;
                            batsmanY = 129;
                        }
                        canvasGraphics.drawImage(sweep3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 11:
                sweepShot = true;
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        batsmanX = 28;
                        batsmanY = 129;
                        // On drive, scored only in zones 0, 4 and 5. Not missed: ballOffset is -2
                        // up to timing 2 and 2 from 6, then 4, 5 and 3 select 0, 3 and 1 with
                        // offsets 0, 1 and -1. Missed: ballOffset is 10 and timing 3 to 6 selects
                        // 5 unless shotKind is 5 or 6.
                        if (bowlingScreen.fieldZone == 0 || bowlingScreen.fieldZone == 4
                                || bowlingScreen.fieldZone == 5) {
                            if (!shotMissed) {
                                if (shotTiming <= 2) {
                                    BowlingScreen.ballOffset = -2;
                                }
                                if (shotTiming >= 6) {
                                    BowlingScreen.ballOffset = 2;
                                }
                                if (shotTiming == 4) {
                                    BowlingScreen.ballOffset = 0;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 0);
                                    syncSound();
                                } else if (shotTiming == 5) {
                                    BowlingScreen.ballOffset = 1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 3);
                                    syncSound();
                                } else if (shotTiming == 3) {
                                    BowlingScreen.ballOffset = -1;
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 1);
                                    syncSound();
                                }
                            } else {
                                BowlingScreen.ballOffset = 10;
                                if (shotTiming > 2 && shotTiming <= 6 && bowlingScreen.shotKind != 6
                                        && bowlingScreen.shotKind != 5) {
                                    bowlingScreen.selectDelivery((byte) 2, (byte) 5);
                                    syncSound();
                                }
                            }
                        }
                        canvasGraphics.drawImage(on1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        batsmanX = 28;
                        batsmanY = 129;
                        canvasGraphics.drawImage(on2Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (animStep == 5) {
                            batsmanX = 28;
                            batsmanY = 129;
                        }
                        canvasGraphics.drawImage(on3Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            case 12:
                // Fall sequence: setAnimation starts it at step 3, skipping the stance frames;
                // each step draws body and bat at fixed positions, adds dust from step 5, and from
                // step 9 the last pose stays until step 25 ends it.
                if (animStep < 3) {
                    canvasGraphics.drawImage(stance1Img, batsmanX, batsmanY, Graphics.TOP | Graphics.LEFT);
                } else {
                    if (animStep == 3) {
                        batsmanX = 60;
                        batsmanY = 169;
                        canvasGraphics.drawImage(fall1Img, 31, 128, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat1Img, 108, 128, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 4) {
                        // shotIndex -1 makes every direction key reject presses during the fall,
                        // since handleKey requires it to differ from -1.
                        bowlingScreen.shotIndex = -1;
                        batsmanX = 26;
                        batsmanY = 172;
                        canvasGraphics.drawImage(fall2Img, 30, 178, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat2Img, 125, 150, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 5) {
                        batsmanX = 27;
                        batsmanY = 171;
                        // frameIndex is pinned at 31 on steps 5 to 7 and then lifted to 32, the
                        // type's frameLimit, by the guard below.
                        frameIndex = 31;
                        canvasGraphics.drawImage(fall3Img, 21, 213, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat3Img, 173, 232, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(fallDust1Img, 20, 252, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 6) {
                        batsmanX = 27;
                        batsmanY = 171;
                        frameIndex = 31;
                        canvasGraphics.drawImage(fall3Img, 21, 213, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat3Img, 173, 232, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(fallDust1Img, 20, 252, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 7) {
                        batsmanX = 27;
                        batsmanY = 171;
                        frameIndex = 31;
                        canvasGraphics.drawImage(fall3Img, 13, 242, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat4Img, 183, 234, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(fallDust2Img, 22, 255, Graphics.TOP | Graphics.LEFT);
                    } else if (animStep == 8) {
                        batsmanX = 41;
                        batsmanY = 201;
                        canvasGraphics.drawImage(fall4Img, 8, 242, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat5Img, 177, 269, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(fallDust3Img, 22, 250, Graphics.TOP | Graphics.LEFT);
                    } else {
                        canvasGraphics.drawImage(fall4Img, 6, 242, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(bat6Img, 180, 262, Graphics.TOP | Graphics.LEFT);
                        canvasGraphics.drawImage(fallDust3Img, 27, 242, Graphics.TOP | Graphics.LEFT);
                    }
                    if (frameIndex < frameLimit) {
                        frameIndex++;
                    }
                }
                canvasGraphics.setClip(0, 0, 240, 320);
                if (animStep > 25) {
                    setAnimation((byte) 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a batting animation: resets the batsman position, the frame range and the step counter.
     */
    public static void setAnimation(byte anim) {
        // animationType is stored before the switch, so a value outside 0 to 12 still becomes
        // current; it changes nothing else and drawBatsman draws no batsman for it. handleKey
        // passes BowlingScreen byte fields here, so those fields choose the animation.
        animationType = anim;
        switch (anim) {
            case 0:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 0;
                // Each type sets a frame range that drawBatsman walks one step per frame, for
                // example 7 to 10 for type 5 and 29 to 32 for type 12.
                frameLimit = 1;
                // animStep 0 means the first frame paint draws after this call is step 1, unless
                // endOfOver freezes the counter.
                animStep = 0;
                return;
            case 1:
                batsmanX = 28;
                batsmanY = 129;
                // Types 1 to 4 set frameIndex equal to frameLimit, so their frame stays fixed.
                frameIndex = 3;
                frameLimit = 3;
                animStep = 0;
                return;
            case 2:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 4;
                frameLimit = 4;
                animStep = 0;
                return;
            case 3:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 5;
                frameLimit = 5;
                animStep = 0;
                return;
            case 4:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 6;
                frameLimit = 6;
                animStep = 0;
                return;
            case 5:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 7;
                frameLimit = 10;
                animStep = 0;
                return;
            case 6:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 11;
                frameLimit = 13;
                animStep = 0;
                return;
            case 7:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 14;
                frameLimit = 16;
                animStep = 0;
                return;
            case 8:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 17;
                frameLimit = 19;
                animStep = 0;
                return;
            case 9:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 20;
                frameLimit = 22;
                animStep = 0;
                return;
            case 10:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 23;
                frameLimit = 25;
                animStep = 0;
                return;
            case 11:
                batsmanX = 28;
                batsmanY = 129;
                frameIndex = 26;
                frameLimit = 28;
                animStep = 0;
                return;
            case 12:
                // The fall starts from (83, 145) at step 3, and ends with break rather than
                // return, which has the same effect here.
                batsmanX = 83;
                batsmanY = 145;
                frameIndex = 29;
                frameLimit = 32;
                animStep = 3;
                break;
            default:
                break;
        }
    }

    /**
     * Clears the innings: delivery state, batsman animation, ball, run, wicket and over counters,
     * the crease pair and every per-player and per-over table. Although static, it dereferences
     * bowlingScreen, so it needs loading stage 1 to have run; it is called at stage 30, on every
     * Gamewin frame and from the result keys.
     */
    public static void resetMatch() {
        bowlingScreen.waiting = true;
        bowlingScreen.selectDelivery((byte) 0, (byte) 0);
        setAnimation((byte) 0);
        MatchSettings.shotKind = 0;
        bowlingScreen.ballInOver = 0;
        BowlingScreen.totalRuns = 0;
        BowlingScreen.wicketCount = 0;
        BowlingScreen.overCount = 0;
        // strikerIndex 1 and nonStrikerIndex 0 put the first two scorecard rows at the crease.
        bowlingScreen.strikerIndex = 1;
        bowlingScreen.nonStrikerIndex = 0;
        bowlingScreen.endOfOver = false;
        // One loop of 11 covers tables of different sizes: ballResults needs 6 entries,
        // runsPerOver and wicketsPerOver 10, and the per-player tables 11.
        for (int i = 0; i < 11; i++) {
            if (i < 6) {
                // -1 marks an empty ball slot, a value drawScoreHud skips.
                bowlingScreen.ballResults[i] = -1;
            }
            if (i < 10) {
                bowlingScreen.runsPerOver[i] = 0;
            }
            if (i < 10) {
                bowlingScreen.wicketsPerOver[i] = 0;
            }
            bowlingScreen.batterScores[i] = 0;
            bowlingScreen.oversRuns[i] = 0;
            bowlingScreen.ballsBatted[i] = 0;
            // -10 matches none of the scorecard's dismissal codes 1 to 3, so no dismissal prints.
            bowlingScreen.outcome[i] = -10;
        }
        bowlingScreen.shotCount = 0;
    }

    /**
     * Advances hudTicker, which climbs to 70, jumps to -50 on reaching 71 and climbs again, and
     * walks the six ballResults slots, skipping -1, the value resetMatch stores, and 11. It leaves
     * the small font, black and the full-screen clip selected.
     */
    private void drawScoreHud() {
        hudTicker++;
        canvasGraphics.setClip(105, 77, 48, 10);
        canvasGraphics.setClip(0, 0, 240, 320);
        if (hudTicker > 70) {
            hudTicker = -50;
        }
        canvasGraphics.setFont(GameCanvas.smallFont);
        canvasGraphics.setColor(0, 0, 0);
        for (int i = 0; i < 6; i++) {
            if (bowlingScreen.ballResults[i] != -1 && bowlingScreen.ballResults[i] != 11) {
                canvasGraphics.setClip(0, 0, 240, 320);
            }
        }
    }

    /**
     * Negative key codes share cases with the keypad constants, so either triggers the same
     * action. The # and star keys leave play, 5 moves between scorecard, play and result screens,
     * and 6, 4, 8 and 2 start a batting animation and record the shot fields; the labels keys and
     * zone let nested switches end the outer or the zone switch directly.
     */
    public final void handleKey(int key) {
        keys: switch (key) {
            // -8 is consumed with no effect.
            case -8:
                return;
            case -7:
            // During play, # or -7 opens the scorecard; on other screens the key does nothing.
            case Canvas.KEY_POUND:
                if (!paused && loaded && screen.equals("Gameplay")) {
                    screen = "Scorecard";
                    return;
                }
                break;
            case -6:
            case Canvas.KEY_STAR:
                // Star or -6 returns to the menu states from any loaded, unpaused screen except
                // VS_animation, the two scorecards and the two result screens; screen itself is
                // left as it was.
                if (!paused && loaded && !screen.equals("VS_animation") && !screen.equals("Scorecard1")
                        && !screen.equals("Scorecard") && !screen.equals("Gamewin") && !screen.equals("Gameover")) {
                    GameCanvas.soundLoaded = false;
                    MenuScreen.screenState = 3;
                    MenuScreen.subState = 0;
                    MenuScreen.selectedIndex = 0;
                    GameCanvas.currentState = 0;
                    MenuScreen.keyHeld = false;
                    MenuScreen.blinkTimer = 0;
                    return;
                }
                break;
            case -5:
            case Canvas.KEY_NUM5:
                // the '5' key, which the result screens ask the player to press
                if (screen.equals("Gameover") || screen.equals("Gamewin")) {
                    try {
                        MenuScreen.introPlayer.stop();
                    } catch (Exception e) {
                    }
                    // pauseStage goes back to 0, so a later end-of-innings count or Gamewin scroll
                    // starts from 0.
                    pauseStage = 0;
                    // Score: runs, plus bonuses for wickets and balls left
                    if (bowlingScreen.ballInOver == 0) {
                        totalScore = BowlingScreen.totalRuns + (10 - BowlingScreen.wicketCount) * 10
                                + (MatchSettings.totalOvers - BowlingScreen.overCount) * 6 * 10;
                    } else {
                        totalScore = BowlingScreen.totalRuns + (10 - BowlingScreen.wicketCount) * 10
                                + (6 - bowlingScreen.ballInOver
                                + (MatchSettings.totalOvers - BowlingScreen.overCount - 1) * 6) * 10;
                    }
                    // The entry screen is skipped only when all five top scores are strictly
                    // higher; a score equal to any of them still goes to HighScores.
                    if (HighScores.topScores[0] > totalScore && HighScores.topScores[1] > totalScore
                            && HighScores.topScores[2] > totalScore && HighScores.topScores[3] > totalScore
                            && HighScores.topScores[4] > totalScore) {
                        GameCanvas.lastScore = totalScore;
                        MenuScreen.screenState = 5;
                        resetMatch();
                    } else {
                        GameCanvas.lastScore = totalScore;
                        new HighScores(null, 1);
                        resetMatch();
                    }
                    MenuScreen.selectedIndex = 0;
                    GameCanvas.currentState = 0;
                    // The first main-menu item becomes NEW GAME on both paths.
                    MenuScreen.mainMenuItems[0] = "NEW GAME";
                    return;
                }
                // Leaving the scorecard: clears the 1, 2 and 3 banner flags and raises
                // highestScore to the best batterScores entry.
                if (screen.equals("Scorecard")) {
                    showingOne = false;
                    showingTwo = false;
                    showingThree = false;
                    for (int i = 0; i < 11; i++) {
                        if (bowlingScreen.batterScores[i] > highestScore) {
                            highestScore = bowlingScreen.batterScores[i];
                        }
                    }
                    // Outside MenuScreen.inMatch the screen goes back to Gameplay first. A reached
                    // target adds totalRuns to totalScore, sets GameCanvas state 0 and clears
                    // scrollTick; an open chase leaves play to continue; any other case sets
                    // totalScore to totalRuns.
                    if (!MenuScreen.inMatch) {
                        screen = "Gameplay";
                        if (BowlingScreen.totalRuns > MatchSettings.targetRuns - 1) {
                            totalScore += BowlingScreen.totalRuns;
                            GameCanvas.currentState = 0;
                            scrollTick = 0;
                            return;
                        }
                        if (BowlingScreen.overCount < MatchSettings.totalOvers && BowlingScreen.wicketCount != 10
                                && BowlingScreen.totalRuns <= MatchSettings.targetRuns - 1) {
                            break;
                        }
                        totalScore = BowlingScreen.totalRuns;
                        if (BowlingScreen.totalRuns >= MatchSettings.targetRuns) {
                            screen = "Gameover";
                            return;
                        }
                        break;
                    }
                    // Inside a match, an open chase returns to play, and a finished innings stores
                    // totalRuns in totalScore and moves to Gameover.
                    if (BowlingScreen.overCount < MatchSettings.totalOvers && BowlingScreen.wicketCount != 10
                            && BowlingScreen.totalRuns <= MatchSettings.targetRuns - 1) {
                        screen = "Gameplay";
                        return;
                    }
                    totalScore = BowlingScreen.totalRuns;
                    screen = "Gameover";
                    return;
                }
                // VS_animation ignores 5 until scrollTick passes 100.
                if (screen.equals("VS_animation") && scrollTick > 100) {
                    screen = "Gameplay";
                    scrollTick = 0;
                    return;
                }
                // Scorecard1 always returns to play.
                if (screen.equals("Scorecard1")) {
                    screen = "Gameplay";
                    return;
                }
                if (screen.equals("Gameover")) {
                    if (HighScores.topScores[0] > totalScore && HighScores.topScores[1] > totalScore
                            && HighScores.topScores[2] > totalScore && HighScores.topScores[3] > totalScore
                            && HighScores.topScores[4] > totalScore) {
                        GameCanvas.lastScore = totalScore;
                        resetMatch();
                        MenuScreen.screenState = 2;
                        MenuScreen.subState = 0;
                        MenuScreen.selectedIndex = 0;
                        GameCanvas.currentState = 0;
                        GameCanvas.displayMode = 2;
                        GameCanvas.soundLoaded = false;
                    } else {
                        GameCanvas.lastScore = totalScore;
                        new HighScores(null, 1);
                        resetMatch();
                    }
                    MenuScreen.selectedIndex = 0;
                }
                break;
            case -4:
            case Canvas.KEY_NUM6:
                // Key 6 starts the animation named by deliveryLine; keys 4, 8 and 2 below do the
                // same with deliveryLength, deliveryPace and deliveryAngle.
                if (!paused && loaded) {
                    // shotTiming is overwritten on every press, even when the press is then
                    // rejected, because pendingShot is -1 or the shot is not ready. drawBatsman
                    // reads this value on the contact frame.
                    shotTiming = bowlingScreen.shotIndex;
                    // A press counts only while shotIndex is not -1 and shotReady is set; both are
                    // cleared at once, so one delivery accepts one press.
                    if (bowlingScreen.shotIndex != -1 && bowlingScreen.shotReady) {
                        setAnimation(bowlingScreen.deliveryLine);
                        bowlingScreen.shotIndex = -1;
                        bowlingScreen.shotReady = false;
                        int shotKind = bowlingScreen.shotKind;
                        // fieldZone 0, 4 and 5 form one group and 1, 2 and 3 another. Other zones
                        // fall to the default and only start the animation. drawBatsman uses the
                        // same grouping when it decides the outcome.
                        zone: switch (bowlingScreen.fieldZone) {
                            case 0:
                            case 4:
                            case 5:
                                // Here a plain break out of the inner switch reaches shotMissed =
                                // true below, while break zone and break keys skip it; every path
                                // then leaves the method.
                                switch (shotKind) {
                                    // shotKind 0 counts as played: timing 2 or 3 sets ballType 1
                                    // and 4, 5 or 6 set 0; other timings keep the previous
                                    // ballType.
                                    case 0:
                                        shotMissed = false;
                                        if (shotTiming == 2 || shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                            break zone;
                                        }
                                        break keys;
                                    // shotKind 1 and 2 use the same table as 0.
                                    case 1:
                                    case 2:
                                        shotMissed = false;
                                        if (shotTiming == 2 || shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                            break zone;
                                        }
                                        break keys;
                                    // shotKind 3 sets ballType 0 and marks the shot missed;
                                    // shotKind 4 marks it missed and clears batterAway.
                                    case 3:
                                        bowlingScreen.ballType = 0;
                                        shotMissed = true;
                                        break zone;
                                    case 4:
                                        shotMissed = true;
                                        bowlingScreen.batterAway = false;
                                        break keys;
                                    // shotKind 5 or 6: timing 4, 10, 5, 3 and 2 set ballType 2, 0,
                                    // 4, 10 and 1; in zone 4, shotKind 6 instead becomes a miss
                                    // with ballType 2.
                                    case 5:
                                    case 6:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 10) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 4;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 10;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (bowlingScreen.fieldZone == 4 && shotKind == 6) {
                                            bowlingScreen.ballType = 2;
                                            shotMissed = true;
                                            break zone;
                                        }
                                        break keys;
                                    // shotKind 7 is a miss, with ballType 2 at timing 3 to 6;
                                    // shotKind 8 changes no field itself and is marked missed by
                                    // the plain break.
                                    case 7:
                                        shotMissed = true;
                                        if (shotTiming > 2 && shotTiming <= 6) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        break;
                                    case 8:
                                        break;
                                    // shotKind 9: timing 4 and 6 set ballType 2, 3 sets 6, 5 sets
                                    // 3; in zone 4 it becomes a miss with ballType 12.
                                    case 9:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 6;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 3;
                                        }
                                        if (bowlingScreen.fieldZone == 4) {
                                            shotMissed = true;
                                            bowlingScreen.ballType = 12;
                                            break zone;
                                        }
                                        break keys;
                                    // shotKind 10 is a miss with ballType 2; any other kind keeps
                                    // the previous shotMissed and ballType.
                                    case 10:
                                        bowlingScreen.ballType = 2;
                                        shotMissed = true;
                                        break zone;
                                    default:
                                        break keys;
                                }
                                shotMissed = true;
                                break;
                            // Zones 1 to 3: shotKind 0 to 2 count, with timing 4, 6 and 7 giving
                            // ballType 0, 3 giving 1 and 5 giving 2, except shotKind 1 in zone 3,
                            // which is marked missed after the table has run.
                            case 1:
                            case 2:
                            case 3:
                                switch (shotKind) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        shotMissed = false;
                                        if (shotTiming == 7) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (bowlingScreen.fieldZone == 3 && shotKind == 1) {
                                            shotMissed = true;
                                            break keys;
                                        }
                                        break;
                                    // shotKind 3, 4, 8 and 9 are misses here; 5 to 7 use the same
                                    // table as kinds 5 and 6 in the other group, except that
                                    // timing 6 gives 0 where the other group uses 10; other kinds
                                    // keep the previous shotMissed.
                                    case 3:
                                    case 4:
                                    case 8:
                                    case 9:
                                        shotMissed = true;
                                        break keys;
                                    case 5:
                                    case 6:
                                    case 7:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 4;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 10;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                }
                break;
            case -3:
            // Key 4 or -3 starts the deliveryLength animation; here every label path returns right
            // after the switch, so the labels make no difference.
            case Canvas.KEY_NUM4:
                if (!paused && loaded) {
                    shotTiming = bowlingScreen.shotIndex;
                    if (bowlingScreen.shotIndex != -1 && bowlingScreen.shotReady) {
                        setAnimation(bowlingScreen.deliveryLength);
                        bowlingScreen.shotIndex = -1;
                        bowlingScreen.shotReady = false;
                        int shotKind = bowlingScreen.shotKind;
                        zone: switch (bowlingScreen.fieldZone) {
                            case 0:
                            case 4:
                            case 5:
                                switch (shotKind) {
                                    // Zones 0, 4 and 5: kinds 0, 5 and 9 are misses; kind 1 plays
                                    // only at timing 6 or 7, with ballType 4.
                                    case 0:
                                    case 5:
                                    case 9:
                                        shotMissed = true;
                                        break;
                                    case 1:
                                        if (shotTiming >= 6 && shotTiming <= 7) {
                                            bowlingScreen.ballType = 4;
                                            shotMissed = false;
                                            break;
                                        }
                                        shotMissed = true;
                                        break;
                                    // Kind 2: timing 4, 5 and 6 set ballType 1, 2 and 0.
                                    case 2:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                            break;
                                        }
                                        break keys;
                                    // Kind 3: timing 4 sets ballType 1, and timing 5 turns it into
                                    // a miss.
                                    case 3:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            shotMissed = true;
                                            break;
                                        }
                                        break keys;
                                    // Kind 4 plays only at timing 3 or 4, with ballType 1 or 2 and
                                    // batterAway raised; any other timing is a miss that clears
                                    // batterAway.
                                    case 4:
                                        if (shotTiming >= 3 && shotTiming < 5) {
                                            if (shotTiming == 3) {
                                                shotMissed = false;
                                                bowlingScreen.ballType = 1;
                                                bowlingScreen.batterAway = true;
                                                break;
                                            }
                                            if (shotTiming == 4) {
                                                shotMissed = false;
                                                bowlingScreen.ballType = 2;
                                                bowlingScreen.batterAway = true;
                                            }
                                            break keys;
                                        }
                                        shotMissed = true;
                                        bowlingScreen.batterAway = false;
                                        break;
                                    // Kind 6 plays only in zone 4, where 3 and 4 set ballType 5
                                    // and 5 sets 2; in zones 0 and 5 it is a miss.
                                    case 6:
                                        if (bowlingScreen.fieldZone != 4) {
                                            shotMissed = true;
                                            break;
                                        }
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 5;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 5;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                            break;
                                        }
                                        break keys;
                                    // Kind 7: timing 4, 3 and 5 set ballType 5, 7 and 2.
                                    case 7:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 5;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 7;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                            break;
                                        }
                                        break keys;
                                    // Kinds 8 and 10: timing 3, 4 and 2 set ballType 1, 2 and 8;
                                    // other kinds leave shotMissed and ballType as they were.
                                    case 8:
                                    case 10:
                                        shotMissed = false;
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 8;
                                            break;
                                        }
                                        break keys;
                                    default:
                                        break keys;
                                }
                                break;
                            // Zone 1 alone: kinds 0, 1, 5 and 6 are misses; kind 2 maps timing 4,
                            // 5, 6, 3 and 2 to ballType 1, 2, 0, 3 and 1.
                            case 1:
                                switch (shotKind) {
                                    case 0:
                                    case 1:
                                    case 5:
                                    case 6:
                                        shotMissed = true;
                                        break;
                                    case 2:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 3;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break zone;
                                    // Kind 3 plays early in zone 1: timing 0, 1 and 2 give
                                    // ballType 1, 1 and 2.
                                    case 3:
                                        shotMissed = false;
                                        if (shotTiming == 1) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 0) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break zone;
                                    // Kind 4: timing 1, 2 and 3 give ballType 1, 1 and 2.
                                    case 4:
                                        shotMissed = false;
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 1) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break zone;
                                    // Kind 7 in zone 1 uses the same table as kind 2.
                                    case 7:
                                        if (bowlingScreen.fieldZone == 2) {
                                            shotMissed = true;
                                            break;
                                        }
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 3;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break zone;
                                    // Kinds 8 and 9: timing 3, 4 and 2 give ballType 1, 9 and 8.
                                    case 8:
                                    case 9:
                                        shotMissed = false;
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 9;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 8;
                                        }
                                        break zone;
                                    default:
                                        break zone;
                                }
                                break keys;
                            // Zones 2 and 3: kinds 0, 2, 5 and 6 are misses; kinds 1 and 3 map
                            // timing 4, 5, 6, 3 and 2 to ballType 1, 2, 0, 3 and 2.
                            case 2:
                            case 3:
                                switch (shotKind) {
                                    case 0:
                                    case 2:
                                    case 5:
                                    case 6:
                                        shotMissed = true;
                                        break;
                                    case 1:
                                    case 3:
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 3;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 2;
                                            break;
                                        }
                                        break keys;
                                    // Kind 4: timing 2, 3 and 1 give ballType 1, 2 and 1.
                                    case 4:
                                        shotMissed = false;
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 1) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break keys;
                                    // Kind 7 is a miss in zone 2 and in zone 3 maps timing 4, 5,
                                    // 6, 3 and 2 to ballType 1, 2, 0, 3 and 1.
                                    case 7:
                                        if (bowlingScreen.fieldZone == 2) {
                                            shotMissed = true;
                                            break;
                                        }
                                        shotMissed = false;
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 5) {
                                            bowlingScreen.ballType = 2;
                                        }
                                        if (shotTiming == 6) {
                                            bowlingScreen.ballType = 0;
                                        }
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 3;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 1;
                                            break;
                                        }
                                        break keys;
                                    // Kinds 8 and 9: timing 3, 4 and 2 give ballType 1, 9 and 8.
                                    case 8:
                                    case 9:
                                        shotMissed = false;
                                        if (shotTiming == 3) {
                                            bowlingScreen.ballType = 1;
                                        }
                                        if (shotTiming == 4) {
                                            bowlingScreen.ballType = 9;
                                        }
                                        if (shotTiming == 2) {
                                            bowlingScreen.ballType = 8;
                                        }
                                        break keys;
                                    default:
                                        break keys;
                                }
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                }
                break;
            case -2:
            // Key 8 or -2 starts the deliveryPace animation.
            case Canvas.KEY_NUM8:
                shotTiming = bowlingScreen.shotIndex;
                if (bowlingScreen.shotIndex != -1 && bowlingScreen.shotReady) {
                    setAnimation(bowlingScreen.deliveryPace);
                    bowlingScreen.shotIndex = -1;
                    bowlingScreen.shotReady = false;
                    int shotKind = bowlingScreen.shotKind;
                    switch (bowlingScreen.fieldZone) {
                        // Zones 0, 4 and 5: kinds 0 to 4 are misses, kind 4 raising batterAway at
                        // timing 2 to 4 and clearing it otherwise; other kinds change neither
                        // field.
                        case 0:
                        case 4:
                        case 5:
                            switch (shotKind) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    shotMissed = true;
                                    return;
                                case 4:
                                    shotMissed = true;
                                    if (shotTiming >= 2 && shotTiming < 5) {
                                        bowlingScreen.batterAway = true;
                                        break;
                                    }
                                    bowlingScreen.batterAway = false;
                                    return;
                                default:
                                    break;
                            }
                            break keys;
                        case 1:
                        case 2:
                        case 3:
                            // Zones 1 to 3: kinds 0 to 9 are misses; other kinds keep the previous
                            // shotMissed.
                            switch (shotKind) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    shotMissed = true;
                                    return;
                                default:
                                    return;
                            }
                        default:
                            break;
                    }
                    return;
                }
                break;
            case -1:
            // Key 2 or -1 starts the deliveryAngle animation.
            case Canvas.KEY_NUM2:
                shotTiming = bowlingScreen.shotIndex;
                if (bowlingScreen.shotIndex != -1 && bowlingScreen.shotReady) {
                    setAnimation(bowlingScreen.deliveryAngle);
                    bowlingScreen.shotIndex = -1;
                    bowlingScreen.shotReady = false;
                    int shotKind = bowlingScreen.shotKind;
                    switch (bowlingScreen.fieldZone) {
                        case 0:
                        case 4:
                        case 5:
                            switch (shotKind) {
                                // Zones 0, 4 and 5: kinds 0, 1, 2 and 5 are misses; kind 3 plays,
                                // setting ballType 1 only at timing 6.
                                case 0:
                                case 1:
                                case 2:
                                case 5:
                                    shotMissed = true;
                                    break;
                                case 3:
                                    shotMissed = false;
                                    if (shotTiming == 6) {
                                        bowlingScreen.ballType = 1;
                                        break;
                                    }
                                    break keys;
                                // Kind 4 plays at timing 2 to 4 with ballType 1; outside that it
                                // is a miss that clears batterAway.
                                case 4:
                                    if (shotTiming < 2 || shotTiming >= 5) {
                                        shotMissed = true;
                                        bowlingScreen.batterAway = false;
                                        break;
                                    }
                                    shotMissed = false;
                                    bowlingScreen.ballType = 1;
                                    break keys;
                                // Kind 6 plays in zones 0 and 4: timing 1 or 2 give ballType 2, 4
                                // gives 4, 3 gives 6, and 5 or 10 give 0; in zone 5 it is a miss.
                                case 6:
                                    if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4) {
                                        if (bowlingScreen.fieldZone == 5) {
                                            shotMissed = true;
                                            break;
                                        }
                                        break keys;
                                    }
                                    shotMissed = false;
                                    if (shotTiming == 2 || shotTiming == 1) {
                                        bowlingScreen.ballType = 2;
                                    }
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 4;
                                    }
                                    if (shotTiming == 3) {
                                        bowlingScreen.ballType = 6;
                                    }
                                    if (shotTiming != 5 && shotTiming != 10) {
                                        break keys;
                                    }
                                    bowlingScreen.ballType = 0;
                                    break;
                                // Kinds 7 and 8: timing 2 gives 1, 4 gives 4, 3 gives 7 for kind 7
                                // and 5 for kind 8, and 5 or 10 give 0.
                                case 7:
                                case 8:
                                    shotMissed = false;
                                    if (shotTiming == 2) {
                                        bowlingScreen.ballType = 1;
                                    }
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 4;
                                    }
                                    if (shotTiming == 3) {
                                        if (shotKind == 7) {
                                            bowlingScreen.ballType = 7;
                                        } else {
                                            bowlingScreen.ballType = 5;
                                        }
                                    }
                                    if (shotTiming != 5 && shotTiming != 10) {
                                        break keys;
                                    }
                                    bowlingScreen.ballType = 0;
                                    break;
                                // Kind 9 plays in zones 0 and 4, with timing 4, 3 and 5 or 10
                                // giving ballType 4, 6 and 2, and is a miss in zone 5; kind 10
                                // uses the same table in all three zones.
                                case 9:
                                    if (bowlingScreen.fieldZone != 0 && bowlingScreen.fieldZone != 4) {
                                        if (bowlingScreen.fieldZone == 5) {
                                            shotMissed = true;
                                            break;
                                        }
                                        break keys;
                                    }
                                    shotMissed = false;
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 4;
                                    }
                                    if (shotTiming == 3) {
                                        bowlingScreen.ballType = 6;
                                    }
                                    if (shotTiming != 5 && shotTiming != 10) {
                                        break keys;
                                    }
                                    bowlingScreen.ballType = 2;
                                    break;
                                case 10:
                                    shotMissed = false;
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 4;
                                    }
                                    if (shotTiming == 3) {
                                        bowlingScreen.ballType = 6;
                                    }
                                    if (shotTiming != 5 && shotTiming != 10) {
                                        break keys;
                                    }
                                    bowlingScreen.ballType = 2;
                                    break;
                                default:
                                    break keys;
                            }
                            break;
                        case 1:
                        case 2:
                        case 3:
                            // Zones 1 to 3: kinds 0 to 6 are misses. Kinds 7 and 8: timing 1 gives
                            // ballType 2, 4 gives 3, 2 or 3 give 6, 5 or 6 give 0. Kind 9: timing
                            // 4 gives 3, 2 or 3 give 5.
                            switch (shotKind) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    shotMissed = true;
                                    break keys;
                                case 7:
                                case 8:
                                    shotMissed = false;
                                    if (shotTiming == 1) {
                                        bowlingScreen.ballType = 2;
                                    }
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 3;
                                    }
                                    if (shotTiming == 2 || shotTiming == 3) {
                                        bowlingScreen.ballType = 6;
                                    }
                                    if (shotTiming != 5 && shotTiming != 6) {
                                        break;
                                    }
                                    bowlingScreen.ballType = 0;
                                    break keys;
                                case 9:
                                    shotMissed = false;
                                    if (shotTiming == 4) {
                                        bowlingScreen.ballType = 3;
                                    }
                                    if (shotTiming != 2 && shotTiming != 3) {
                                        break;
                                    }
                                    bowlingScreen.ballType = 5;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
                break;
            // Keys 7 and 9 are consumed with no effect.
            case Canvas.KEY_NUM7:
                return;
            case Canvas.KEY_NUM9:
                return;
            default:
                break;
        }
    }
}
