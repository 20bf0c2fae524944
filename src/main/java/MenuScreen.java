/*
 * Draws and drives every menu screen of a 240x320 cricket game: the intro loading bar, the title,
 * the main menu and its pages, the pause menu, the sound prompt, the score-submit prompt and the
 * difficulty picker. paint() runs once per frame and switches on the static screenState, and on
 * subState inside screen 2. handleKey() only moves selectedIndex, changes states or sets keyHeld;
 * a confirmed choice then blinks for a while in paint, which acts on it once blinkTimer passes 18.
 * The constructor must run before the first paint, because it fills the images, sound players and
 * GameCanvas.fonts that every screen draws with. Most state is static and shared with GameCanvas,
 * CricketScreen and MatchSettings.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Screen and cursor state lives in static fields, so other classes can put the menu on a given
 * screen or read the current choice directly.
 */
public final class MenuScreen
{
  private IndoPakCricket_240_320 midlet;
  static Image logoImage;
  private static Image menuButtonImage;
  private static Image challengesButtonImage;
  static Image instructionWindowImage;
  private static Image selectionImage;
  static Image smallLogoImage;

  static int speedLimit = 100;
  /**
   * Starts at 6, the "ENABLE SOUND?" prompt; either soft key there sets musicOn and moves to 0,
   * the loading intro.
   */
  static int screenState = 6;
  /**
   * Page shown inside screen 2: 0 main list, 2 instructions, 4 high scores, 6 about, 7 the exit
   * question; handleKey also tests 3 and 5.
   */
  static int subState = 0;
  /**
   * One cursor shared by whichever list is on screen, so most transitions reset it to 0 before the
   * new list is drawn.
   */
  static int selectedIndex = 0;

  /**
   * siteChoice is set by the left soft key and exitChoice by the right soft key on the exit
   * question; paint reads them after the blink delay.
   */
  private static boolean siteChoice;
  private static boolean exitChoice;

  /**
   * Frame count for the loading intro, from 0 to 71; each value below 71 is one loading step and 2
   * px of progress bar.
   */
  private int introProgress = 0;
  /**
   * Toggled between 0 and 1 by down and up while subState is 3.
   */
  private int hintPage = 0;

  static Player applausePlayer;
  static Player struckPlayer;
  static Player introPlayer;
  static Player booPlayer;

  static final String[] mainMenuItems = { "NEW GAME", "INSTRUCTIONS", "SOUND ON", "HIGH SCORE", "ABOUT", "EXIT" };
  private String[] pauseMenuItems = { "CONTINUE", "NEW GAME", "MAIN MENU", "EXIT" };
  private String[] matchTypeItems = { "QUICK MATCH", "PRACTICE", "CHAMPIONSHIP" };
  private String[] oversItems = { "3 OVERS", "5 OVERS", "10 OVERS" };
  private String[] bowlingTypeItems = { "OFFSPIN", "LEGSPIN", "INSWING", "OUTSWING", "FAST", "MEDIUM" };
  private String[] difficultyItems = { "NOVICE", "AMATUER", "PROFFESSIONAL" };

  static boolean inMatch = false;
  private int frameCount;
  private static String wrappedHelp;
  /**
   * Lines of the submit prompt produced by wrapText at intro step 30; screen 5 draws the first
   * two.
   */
  private Vector submitLines;
  private static String helpMessage;
  /**
   * Drawn one entry per row, 12 px apart, on the instructions page.
   */
  private String[] controlHints = { "Key OK/5 To Bowl.", "Key LEFT/4 To", "Squarecut/Offdrive.", "Key RIGHT/6 To", "Pull/Ondrive.", "Key UP/2 To", "Straightdrive/Defence.", "Key Down/8 To", "Defence/Leave.", "Key RSK To Scorecard." };
  private String[] aboutLines = { "Indo-Pak cricket", "Brought to you by", "GamePortal.example", "play the full online", "version on GamePortal.example" };
  private static Image introImage;

  static Image menuBackground;

  /**
   * Set by a confirm key; while it is true the list screens blink the chosen item and count
   * blinkTimer up, acting on the choice once it passes 18.
   */
  static boolean keyHeld = false;
  /**
   * Chooses which index the left and right keys skip on screen 9: index 1 when true, index 0 when
   * false.
   */
  private static boolean navigationWrap = true;
  /**
   * Counts frames while keyHeld is true; count % 6 < 3 shows the item for three frames and hides
   * it for three, and count 19 triggers the action, about three blink cycles.
   */
  static int blinkTimer;
  static int spareCounter;

  static
  {
    String[] teamNames = { "AUSTRALIA", "BANGLADESH", "ENGLAND", "HOLLAND", "INDIA", "KENYA", "NEW ZEALAND", "PAKISTAN", "SOUTH AFRICA", "SRILANKA", "WEST INDIES", "ZIMBABWE" };
  }

  /**
   * Loads every image and sound and builds the six bitmap fonts into GameCanvas.fonts. Any
   * exception aborts the remaining loads and is only printed, so later draws may meet null images
   * or null font slots.
   */
  public MenuScreen(IndoPakCricket_240_320 parent)
  {
    new Vector();
    new Vector();
    new Vector();
    new Vector();
    new Vector();
    this.midlet = parent;
 
      // A single try covers every load, so an exception in any image load skips all later loads
      // and the font setup and leaves those fields null.
      try
      {
        logoImage = Image.createImage("/intro/logo.png");
        introImage = Image.createImage("/intro/intro.png");
        menuButtonImage = Image.createImage("/menu/menu-button.png");
        instructionWindowImage = Image.createImage("/menu/instruction-window.png");
        challengesButtonImage = Image.createImage("/menu/batting-challenges-button.png");
        CricketScreen.stumpsImg = Image.createImage("/game/stump01.png");
        CricketScreen.stumpsHitImg = Image.createImage("/game/stump02.png");
        CricketScreen.stumpsBrokenImg = Image.createImage("/game/stump03.png");
        smallLogoImage = Image.createImage("/zapaksmall.png");
        // Sound failures are caught here on their own, so the remaining images and the fonts still
        // load; the player that failed and any later ones stay null, and updateMusic catches the
        // resulting exceptions.
        try
        {
          introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/intro.mid"), "audio/midi");
          // In MMAPI prefetch() already moves the player through the realized state, so the
          // realize() after it returns without further work.
          introPlayer.prefetch();
          introPlayer.realize();

          struckPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/struck.mp3"), "audio/mpeg");
          struckPlayer.prefetch();
          struckPlayer.realize();

          applausePlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/applause.mp3"), "audio/mpeg");
          applausePlayer.prefetch();
          applausePlayer.realize();

          booPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/boo.wav"), "audio/x-wav");
          booPlayer.prefetch();
          booPlayer.realize();
        }
        catch (IOException e) {
        } catch (Exception e) {
        }
        selectionImage = Image.createImage("/menu/button-selection.png");
        FontRenderer.loadFontImages();
        // Six font slots: 0, 1 and 3 are cut from /menutext.png, while 2, 4 and 5 are the smaller
        // text glyphs from three separate sheets.
        GameCanvas.fonts = new Batsman[6];
        // The 36 menu glyphs are the ASCII letters A to Z followed by the digits 0 to 9; the
        // width, x and y tables below use the same order.
        byte[] menuChars = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57 };
        byte[] menuWidths = { 9, 9, 9, 9, 9, 9, 9, 9, 8, 7, 9, 7, 9, 9, 9, 9, 9, 9, 9, 8, 9, 9, 9, 9, 10, 9, 9, 8, 9, 9, 9, 9, 9, 9, 9, 9 };
        // Every glyph is 9 px high; menuGlyphX gives each glyph's left edge on the sheet, the
        // running sum of the widths (0, 9, 18 ... 72, then 80 after the width-8 glyph).
        byte[] menuHeights = new byte[36];
        for (int u = 0; u < 36; u++) {
          menuHeights[u] = 9;
        }
        int[] menuGlyphX = { 0, 9, 18, 27, 36, 45, 54, 63, 72, 80, 87, 96, 103, 112, 121, 130, 139, 148, 157, 166, 174, 183, 192, 201, 210, 220, 229, 238, 246, 255, 264, 273, 282, 291, 300, 309 };
        // The sheet holds the same 36 glyphs in three rows 9 px apart; slots 1, 0 and 3 use the
        // rows at y 0, 9 and 18.
        int[] topRowY = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        int[] middleRowY = { 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };
        int[] bottomRowY = { 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18, 18 };

        // Slots 0, 1 and 3 share every glyph table and differ in the sheet row they read and, for
        // slot 0, in the second argument (9 instead of 12).
        GameCanvas.fonts[0] = new Batsman("/menutext.png", (byte)9, menuChars, menuWidths, menuHeights, menuGlyphX, middleRowY, (byte)62, (byte)0, 240, 320);
        GameCanvas.fonts[1] = new Batsman("/menutext.png", (byte)12, menuChars, menuWidths, menuHeights, menuGlyphX, topRowY, (byte)62, (byte)0, 240, 320);
        GameCanvas.fonts[3] = new Batsman("/menutext.png", (byte)12, menuChars, menuWidths, menuHeights, menuGlyphX, bottomRowY, (byte)62, (byte)0, 240, 320);

        // The 55 text glyphs are letters, digits, then punctuation and symbols.
        byte[] textChars = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 63, 38, 33, 47, 40, 41, 42, 45, 35, 120, 36, 58, 59, 44, 45, 39, 46, -87, 64 };
        // Arrays are one longer than textChars, so the trailing slot stays 0 in every table.
        byte[] textWidths = new byte[textChars.length + 1];
        for (int x1 = 0; x1 < textChars.length; x1++) {
          textWidths[x1] = 5;
        }
        byte[] textHeights = new byte[textChars.length + 1];
        for (int x1 = 0; x1 < textChars.length; x1++) {
          textHeights[x1] = 7;
        }
        int[] textGlyphX = new int[textChars.length + 1];
        int[] textGlyphY = new int[textChars.length + 1];
        int glyphX = 0;

        // Each text glyph sits 6 px after the previous one on a single row, so glyph 10 starts at
        // x 60; the loop stops one short, leaving the trailing slot at 0.
        for (int i = 0; i < textGlyphX.length - 1; i++) {
          textGlyphX[i] = glyphX;
          textGlyphY[i] = 0;
          glyphX += 6;
        }
        // The last two glyphs break the 6 px grid: they are 9 px wide, so their x values are set
        // here instead of 318 and 324.
        textGlyphX[53] = 317; textWidths[53] = 9;
        textGlyphX[54] = 325; textWidths[54] = 9;

        // Slots 2, 4 and 5 share the same text tables and differ only in the sheet image.
        GameCanvas.fonts[2] = new Batsman("/text.png", (byte)12, textChars, textWidths, textHeights, textGlyphX, textGlyphY, (byte)36, (byte)1, 240, 320);

        GameCanvas.fonts[4] = new Batsman("/textblack.png", (byte)12, textChars, textWidths, textHeights, textGlyphX, textGlyphY, (byte)36, (byte)1, 240, 320);

        GameCanvas.fonts[5] = new Batsman("/textwhite.png", (byte)12, textChars, textWidths, textHeights, textGlyphX, textGlyphY, (byte)36, (byte)1, 240, 320);
      }
      catch (Exception e)
      {
        System.out.println("tttttttttt " + e);
      }
  }

  /**
   * Called every frame by most screens, so start()/stop() run repeatedly; the player's own state
   * makes repeated calls cheap. A music player that failed to load is skipped.
   */
  public static void updateMusic()
  {
    try {
      if (GameCanvas.musicOn == true) {
        introPlayer.start();
      }
      else
      {
        introPlayer.stop();
      }
    }
    catch (Exception e)
    {
      System.out.println("SoundPlayer.playSound(int i) error = " + e);
    }
  }

  /**
   * Each call draws one frame and also advances counters and carries out confirmed choices, so
   * screen changes happen inside painting and depend on paint being called every frame.
   */
  public final void paint(Graphics g) {
    GameCanvas.frameDelay = 60;
    frameCount++;
 
      // Screens 0, 1, 2, 3, 5, 6 and 13 are drawn here; any other screenState draws nothing.
      switch (screenState) {
      case 0:
        try {
          g.setColor(0, 0, 0);
          g.fillRect(0, 0, 240, 320);
          g.drawImage(logoImage, 120, 152, Graphics.VCENTER | Graphics.HCENTER);

          // Loading work is spread over the intro frames, one step per chosen value of
          // introProgress, so the bar keeps moving while records, text and images load.
          if (this.introProgress == 5)
          {
            HighScores.loadRecords();
          }
          else if (this.introProgress == 15)
          {
            Image.createImage("/intro/au.png");
            Image.createImage("/intro/ad.png");
          }
          else if (this.introProgress == 25)
          {
            // The main-menu sound label is set from the choice just made on screen 6.
            if (GameCanvas.musicOn == true)
              mainMenuItems[2] = "SOUND ON";
            else {
              mainMenuItems[2] = "SOUND OFF";
            }
          }
          else if (this.introProgress == 30)
          {
            // Only the submit prompt's lines are kept, for screen 5; the other results are discarded.
            wrapText("Choose your favorite team and play your best to win the 2007 cricket championship trophy.", 240);

            wrapText("Press 2 / up for straight/defensive shot. ^Press 4 / left to play on the leg side of the wicket. ^Press 6/ right to play on the off side of the wicket. ^Press 8 / down to leave the ball.", 240);

            wrapText("List of top 10 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.", 240);

            wrapText("^^============================== ^SUPPORT & INFORMATION : ^GAMES @ STUDIO.EXAMPLE ^WWW.STUDIO.EXAMPLE ^\u00a9 GAMESTUDIO LTD. ^============================== ^^^^CREDITS : ^^CREATIVE DIRECTOR : ^JOHN DOE ^^CONCEPT : ^JANE DOE ^^ART DIRECTOR : ^ALEX ROE ^^GRAPHICS : ^SAM POE ^^TEAM LEADER : ^KIM LOE ^^^PROGRAMMING : ^LEE MOE ^^TESTING : ^PAT COE", 240);

            submitLines = wrapText("Wanna compete with other gamers? ^Submit your score now ... ^^(Note: This function is available  only with compatible handsets & operator networks.)", 240);
          }
          else if (this.introProgress == 35)
          {
            Image.createImage("/press.png");
          }
          // The bar grows 2 px per frame inside a 142 px outline, so introProgress 35 fills 70 px
          // and the final frame fills it completely.
          g.setColor(0, 0, 0);
          g.drawRect(49, 299, 142, 8);
          g.setColor(0, 0, 255);
          g.fillRect(50, 300, 2 * this.introProgress, 7);
        }
        catch (Exception ex) {
        }
        // After 71 frames the title screen takes over; the count moves on after the catch, so a
        // step that throws is passed over.
        if (this.introProgress < 71) this.introProgress += 1; else
          screenState = 1;
        break;
      // Title screen; it stays up until key 5 moves screenState to 2.
      case 1:
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, 240, 320);
        updateMusic();
        g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        FontRenderer.drawText(g, "Press 5", 105, 305, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);

        break;
      case 2:
        // The title image is no longer needed once the menu shows, so its reference is dropped.
        introImage = null;
        switch (subState) {
        case 0:
          try {
            // Loaded on the first menu frame and then kept; screens 5 and 13 draw it without
            // loading it, so they depend on an earlier visit to screen 2 or 3.
            if (menuBackground == null) {
              menuBackground = Image.createImage("/menu/menu-bg.png");
            }
          }
          catch (Exception e)
          {
          }

          g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);

          // Rows are 30 px apart from y 103, each label 8 px below its button and the selection
          // marker 11 px above it, so item 2 has its button at 163, label at 171 and marker at
          // 152.
          for (int i = 0; i < mainMenuItems.length; i++) {
            if (i == selectedIndex) {
              g.drawImage(menuButtonImage, 120, 103 + i * 30, Graphics.TOP | Graphics.HCENTER);
              // While a choice is pending only the selected label and marker blink; blinkTimer is
              // incremented here once per frame.
              if (keyHeld) {
                if (++blinkTimer % 6 < 3) {
                  GameCanvas.fonts[1].drawString(g, mainMenuItems[i], 120, 111 + i * 30, Graphics.HCENTER);
                  g.drawImage(selectionImage, 5, 92 + i * 30, Graphics.TOP | Graphics.LEFT);
                }
              }
              else {
                GameCanvas.fonts[1].drawString(g, mainMenuItems[i], 120, 111 + i * 30, Graphics.HCENTER);
                g.drawImage(selectionImage, 5, 92 + i * 30, Graphics.TOP | Graphics.LEFT);
              }
            }
            else {
              g.drawImage(menuButtonImage, 120, 103 + i * 30, Graphics.TOP | Graphics.HCENTER);
              GameCanvas.fonts[1].drawString(g, mainMenuItems[i], 120, 111 + i * 30, Graphics.HCENTER);
            }
          }

          // keyHeld and blinkTimer are cleared before acting, so the next frame is idle again
          // unless a new key is pressed.
          if (blinkTimer > 18) {
            keyHeld = false; blinkTimer = 0;
            if (selectedIndex == 0) {
              // The label is compared by reference; this matches because mainMenuItems[0] is only
              // assigned string literals in this class, and Java interns literals.
              if (mainMenuItems[0] == "NEW GAME") {
                selectedIndex = 0;
                // NEW GAME opens the difficulty picker with the values of its first row, 3 overs
                // and a target of 30 runs, so the target line is right before any key is pressed.
                screenState = 13;
                inMatch = false;
                MatchSettings.fieldZone = 0;
                MatchSettings.targetRuns = 3 * 10;
                MatchSettings.totalOvers = 3;
              }
              else if (mainMenuItems[0] == "CONTINUE") {
                CricketScreen.screen = "Gameplay";
                GameCanvas.currentState = 1;
                GameCanvas.soundLoaded = false;
              }
            } else if (selectedIndex == 1) {
              subState = 2;
            } else if (selectedIndex == 2) {
              // Toggles music and relabels the item; the updateMusic call at the end of this case
              // starts or stops the player in the same frame.
              if (GameCanvas.musicOn == true) {
                GameCanvas.musicOn = false;
                mainMenuItems[2] = "SOUND OFF";
              } else {
                GameCanvas.musicOn = true;
                mainMenuItems[2] = "SOUND ON";
              }
            } else if (selectedIndex == 3) {
              subState = 4;
            } else if (selectedIndex == 4) {
              subState = 6;
            }
            else if (selectedIndex == 5) {
              // EXIT opens the yes/no question on page 7 instead of exiting directly.
              subState = 7;
            }

          }

          updateMusic();
          break;
        case 2:
          g.setColor(0, 0, 0);
          g.fillRect(0, 0, 240, 320);

          g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
          g.drawImage(instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);

          GameCanvas.fonts[1].drawString(g, mainMenuItems[selectedIndex], 120, 103, Graphics.HCENTER);
          // The help text is prepared only once; later frames find wrappedHelp set and skip this
          // block.
          if (wrappedHelp == null) {
            helpMessage = "Key OK  / 5  To Bowl ^Key LEFT / 4  To Squarecut / Offdrive ^Key RIGHT / 6  To Pull / Ondrive Key UP / 2  To Straightdrive / Defence Key Down / 8  To Defence / Leave Key RSK  To Scorecard";
            wrappedHelp = GameCanvas.fonts[2].encodeText(helpMessage);

            // line start offsets of the prepared text in a 200 px wide box; the result is not kept
            Batsman font = GameCanvas.fonts[2];
            String text = wrappedHelp;
            IntList breaks = new IntList();
            breaks.add(0);
            boolean overflowed = false;
            boolean afterNewline = false;
            int lineStart = 0;
            int wordWidth = 0;
            int lastBreak = -1;
            int lineWidth = 0;
            // Splits the text into lines at most 200 px wide: '}' is a 4 px separator, '~' forces
            // a new line, and other characters use the font's width plus spacing. lineWidth
            // measures the current line, wordWidth the current word, lineStart is the index after
            // the latest separator and breaks collects line start offsets.
            for (int pos = 0; pos < text.length(); pos++) {
              char ch = text.charAt(pos);
              if (ch == '}') {
                // A previous character pushed the line over 200 px mid-word, so the word that
                // crossed the limit now begins the new line, and its width plus this separator
                // becomes the starting line width.
                if (overflowed && lineStart != breaks.last()) {
                  breaks.add(lineStart);
                  lineWidth = wordWidth + 4;
                  lastBreak = lineStart - 1;
                  lineStart = pos + 1;
                  wordWidth = 0;
                } else if (lineWidth == 0) {
                  wordWidth = 0;
                  lineWidth += 4;
                  lastBreak = pos;
                  lineStart = pos + 1;
                  if ((breaks.count > 0) && (pos != 0) && (text.charAt(pos - 1) != '}') && (!afterNewline)) {
                    breaks.add(lineStart);
                    lineWidth = 0;
                  }
                } else if (lineWidth + 4 >= 200) {
                  lineWidth = 0;
                  wordWidth = 0;
                  lastBreak = pos;
                  lineStart = pos + 1;
                  breaks.add(lineStart);
                } else if (lineWidth + 4 < 200) {
                  wordWidth = 0;
                  lineStart = pos + 1;
                  lineWidth += 4;
                }
                overflowed = false;
                afterNewline = false;
              } else if (ch == '~') {
                if (overflowed) {
                  breaks.add(lineStart);
                  overflowed = false;
                }
                afterNewline = true;
                lineWidth = 0;
                wordWidth = 0;
                lastBreak = pos;
                lineStart = pos + 1;
                breaks.add(lineStart);
              } else if ((ch >= '\0') && (ch < font.charTable.length)) {
                lineWidth += font.charWidths[ch] + font.charSpacing;
                wordWidth += font.charWidths[ch] + font.charSpacing;
              } else {
                lineWidth += 4;
                wordWidth += 4;
              }
              // The line passed 200 px: it restarts with this character's width and overflowed is
              // set, so the next separator or forced break records where the word began.
              if (lineWidth > 200) {
                if ((ch >= '\0') && (ch < font.charTable.length)) {
                  lineWidth = font.charWidths[ch] + font.charSpacing;
                } else if ((ch == '}') || (ch == -1)) {
                  lineWidth = 4;
                }
                lastBreak = pos - 1;
                if (lineStart == breaks.last()) {
                  lineStart = lastBreak + 1;
                  breaks.add(lineStart);
                  wordWidth = 0;
                }
                overflowed = true;
              } else if (wordWidth > 200) {
                lineStart = lastBreak + 1;
                breaks.add(lineStart);
                wordWidth = 0;
                for (int j = lineStart; j <= pos; j++) {
                  char prev = text.charAt(j);
                  if ((prev >= '\0') && (prev < font.charTable.length)) {
                    wordWidth += font.charWidths[prev] + font.charSpacing;
                  } else if ((prev == '}') || (prev == -1)) {
                    wordWidth += 4;
                  }
                }
                lineWidth = wordWidth;
              }
            }
            // When any break was found, a final start offset is added for the tail unless the last
            // separator's successor is already recorded.
            if ((breaks.count > 1) && (lastBreak + 1 != breaks.last())) {
              breaks.add(lastBreak + 1 < lineStart ? lastBreak + 1 : lineStart);
            }
          }

          g.setClip(0, 0, 240, 320);
          // The ten hint lines run from y 130 to y 238, inside the instruction window drawn at y
          // 92.
          for (int i = 0; i < this.controlHints.length; i++) {
            FontRenderer.drawText(g, this.controlHints[i], 50, 130 + i * 12, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImageWhite);
          }

          g.setClip(0, 0, 240, 320);
          // On the info pages a confirm key blinks BACK and, once blinkTimer passes 18, returns to
          // the main list.
          if ((!keyHeld) || (++blinkTimer % 6 < 3)) {
            GameCanvas.fonts[1].drawString(g, "BACK", 238, 318, 68);
          }
          if (blinkTimer > 18) {
            keyHeld = false; blinkTimer = 0;
            subState = 0;
          }

          updateMusic();
          break;
        case 4:
          g.setColor(0, 0, 0);
          g.fillRect(0, 0, 240, 320);

          g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
          g.drawImage(instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);

          GameCanvas.fonts[1].drawString(g, mainMenuItems[selectedIndex], 120, 103, Graphics.HCENTER);

          // HighScores draws the stored table inside the window, under the page title.
          HighScores.drawScores(g);

          g.setFont(GameCanvas.boldFont);
          if ((!keyHeld) || (++blinkTimer % 6 < 3)) {
            GameCanvas.fonts[1].drawString(g, "BACK", 238, 318, 68);
          }
          if (blinkTimer > 18) {
            keyHeld = false; blinkTimer = 0;
            subState = 0;
          }

          updateMusic();
          break;
        // About page, laid out like the instructions page but with its lines starting at x 70.
        case 6:
          g.setColor(0, 0, 0);
          g.fillRect(0, 0, 240, 320);

          g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
          g.drawImage(instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);

          GameCanvas.fonts[1].drawString(g, mainMenuItems[selectedIndex], 120, 103, Graphics.HCENTER);
          for (int i = 0; i < this.aboutLines.length; i++) {
            FontRenderer.drawText(g, this.aboutLines[i], 70, 130 + i * 12, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImageWhite);
          }

          g.setClip(0, 0, 240, 320);
          if ((!keyHeld) || (++blinkTimer % 6 < 3)) {
            GameCanvas.fonts[1].drawString(g, "BACK", 238, 318, 68);
          }
          if (blinkTimer > 18) {
            keyHeld = false; blinkTimer = 0;
            subState = 0;
          }

          updateMusic();
          break;
        // Exit question; YES is on the left soft key, which sets siteChoice, and the right label
        // on the right soft key, which sets exitChoice.
        case 7:
          g.setColor(0, 0, 0);
          g.fillRect(0, 0, 240, 320);

          g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
          g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
          g.drawImage(instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);

          for (int i = 0; i < this.aboutLines.length; i++) {
            FontRenderer.drawText(g, "Do you want more games?", 52, 182, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImageWhite);
          }

          // After a soft key press the label of the chosen key blinks and the other one stays
          // drawn.
          if (keyHeld) {
            if (++blinkTimer % 6 < 3) {
              if (exitChoice == true)
                GameCanvas.fonts[1].drawString(g, "N0", 238, 318, 68);
              if (siteChoice == true) {
                GameCanvas.fonts[1].drawString(g, "YES", 2, 318, 66);
              }
            }
            if (exitChoice == true) {
              GameCanvas.fonts[1].drawString(g, "YES", 2, 318, 66);
            }
            if (siteChoice) {
              GameCanvas.fonts[1].drawString(g, "N0", 238, 318, 68);
            }
          }
          else
          {
            GameCanvas.fonts[1].drawString(g, "N0", 238, 318, 68);
            GameCanvas.fonts[1].drawString(g, "YES", 2, 318, 66);
          }
          // Once the blink ends the intro music is stopped before GameCanvas.currentState is set
          // to 2.
          if (blinkTimer > 18) {
            try {
              introPlayer.stop();
            }
            catch (Exception ee)
            {
            }
            // exitChoice is checked first, so if both flags are set the direct exit path is taken.
            if (exitChoice)
            {
              GameCanvas.currentState = 2;

            }
            else if (siteChoice)
            {
              try
              {
                // MIDP's platformRequest asks the device to open the address; an exception is only
                // printed, and GameCanvas.currentState is set to 2 in either case.
                midlet.platformRequest("http://www.m.gameportal.example");
              }
              catch (Exception e) {
                System.out.println("ppppppppppppp p  " + e);
              }
              GameCanvas.currentState = 2;
            }

          }

          break;
        }

        break;
      // Pause menu; it is laid out like the main list but 12 px lower and with four items.
      case 3:
        try
        {
          if (menuBackground == null) {
            menuBackground = Image.createImage("/menu/menu-bg.png");
          }
        }
        catch (Exception e)
        {
        }

        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
        for (int i = 0; i < this.pauseMenuItems.length; i++) {
          if (i == selectedIndex) {
            g.drawImage(menuButtonImage, 120, 115 + i * 30, Graphics.TOP | Graphics.HCENTER);
            if (keyHeld) {
              if (++blinkTimer % 6 < 3) {
                GameCanvas.fonts[1].drawString(g, this.pauseMenuItems[i], 120, 123 + i * 30, Graphics.HCENTER);
                g.drawImage(selectionImage, 5, 104 + i * 30, Graphics.TOP | Graphics.LEFT);
              }
            }
            else {
              GameCanvas.fonts[1].drawString(g, this.pauseMenuItems[i], 120, 123 + i * 30, Graphics.HCENTER);
              g.drawImage(selectionImage, 5, 104 + i * 30, Graphics.TOP | Graphics.LEFT);
            }
          }
          else {
            g.drawImage(menuButtonImage, 120, 115 + i * 30, Graphics.TOP | Graphics.HCENTER);
            GameCanvas.fonts[1].drawString(g, this.pauseMenuItems[i], 120, 123 + i * 30, Graphics.HCENTER);

          }
        }

        if (blinkTimer > 18) {
          keyHeld = false; blinkTimer = 0;
          // Items in order: resume gameplay, new game through the difficulty picker, back to the
          // main menu, and the exit question shown on screen 2.
          if (selectedIndex == 0) {
            CricketScreen.screen = "Gameplay";
            GameCanvas.currentState = 1;
            GameCanvas.soundLoaded = false;
          } else if (selectedIndex == 1) {
            selectedIndex = 0;
            screenState = 13;
            inMatch = false;
            MatchSettings.fieldZone = 0;
            MatchSettings.targetRuns = 3 * 10;
            MatchSettings.totalOvers = 3;
          }
          else if (selectedIndex == 2)
          {
            screenState = 2;
            subState = 0;
            selectedIndex = 0;
            // Relabels the first main-menu item so that choosing it resumes the match through the
            // CONTINUE branch.
            mainMenuItems[0] = "CONTINUE";
          }
          else if (selectedIndex == 3) {
            subState = 7;
            screenState = 2;
          }

        }

        updateMusic();
        break;
      // Sound prompt; it draws only the question and both soft labels, and the two soft keys in
      // handleKey answer it.
      case 6:
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 240, 320);
        GameCanvas.fonts[1].drawString(g, "ENABLE SOUND?", 120, 153, Graphics.HCENTER);
        g.setClip(0, 0, 240, 320);
        GameCanvas.fonts[1].drawString(g, "NO", 238, 318, 68);
        GameCanvas.fonts[1].drawString(g, "YES", 2, 318, 66);
        break;
      case 5:
        // Submit prompt after a score below the table: left soft submits, right soft returns.
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);
        g.drawImage(instructionWindowImage, 12, 92, Graphics.TOP | Graphics.LEFT);
        // Requires intro step 30 to have run and its text to have wrapped to at least two lines.
        for (int i = 0; i < 2; i++) {
          FontRenderer.drawText(g, (String) submitLines.elementAt(i), 120, 170 + i * 12, Graphics.TOP | Graphics.HCENTER, 0, FontRenderer.fontImageWhite);
        }
        GameCanvas.fonts[1].drawString(g, "NO", 238, 318, 68);
        GameCanvas.fonts[1].drawString(g, "YES", 2, 318, 66);
        updateMusic();
        break;
      // Difficulty picker; its three rows start at y 146, 30 px apart, below the challenges
      // banner.
      case 13:
        g.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 0, 52, Graphics.TOP | Graphics.LEFT);
        g.drawImage(smallLogoImage, 240, 52, Graphics.TOP | Graphics.RIGHT);

        g.drawImage(challengesButtonImage, 37, 94, Graphics.TOP | Graphics.LEFT);

        for (int i = 0; i < this.difficultyItems.length; i++) {
          if (i == selectedIndex) {
            g.drawImage(menuButtonImage, 120, 146 + i * 30, Graphics.TOP | Graphics.HCENTER);
            if (keyHeld) {
              if (++blinkTimer % 6 < 3) {
                GameCanvas.fonts[1].drawString(g, this.difficultyItems[i], 120, 154 + i * 30, Graphics.HCENTER);
                g.drawImage(selectionImage, 5, 135 + i * 30, Graphics.TOP | Graphics.LEFT);
              }
            }
            else {
              GameCanvas.fonts[1].drawString(g, this.difficultyItems[i], 120, 154 + i * 30, Graphics.HCENTER);
              g.drawImage(selectionImage, 5, 135 + i * 30, Graphics.TOP | Graphics.LEFT);
            }
          }
          else {
            g.drawImage(menuButtonImage, 120, 146 + i * 30, Graphics.TOP | Graphics.HCENTER);
            GameCanvas.fonts[1].drawString(g, this.difficultyItems[i], 120, 154 + i * 30, Graphics.HCENTER);
          }
        }
        // The third target line starts 6 px further left because "120 RUNS IN 10 OVERS" is two
        // characters longer than "30 RUNS IN 3 OVERS".
        if (selectedIndex == 0)
        {
          FontRenderer.drawText(g, "TARGET " + MatchSettings.targetRuns + " RUNS IN " + MatchSettings.totalOvers + " OVERS", 41, 245, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);
        }
        else if (selectedIndex == 1)
        {
          FontRenderer.drawText(g, "TARGET " + MatchSettings.targetRuns + " RUNS IN " + MatchSettings.totalOvers + " OVERS", 41, 245, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);
        }
        else if (selectedIndex == 2)
        {
          FontRenderer.drawText(g, "TARGET " + MatchSettings.targetRuns + " RUNS IN " + MatchSettings.totalOvers + " OVERS", 35, 245, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);
        }

        FontRenderer.drawText(g, "INDIA V/S PAKISTAN", 68, 265, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);
        FontRenderer.drawText(g, "Press 5", 105, 305, Graphics.TOP | Graphics.LEFT, 0, FontRenderer.fontImage);

        // Starts the match on the chosen difficulty and switches GameCanvas.currentState to 1,
        // gameplay.
        if (blinkTimer > 18) {
          keyHeld = false; blinkTimer = 0;
          CricketScreen.loaded = false;
          if (selectedIndex == 0)
          {
            selectedIndex = 0;
            MatchSettings.totalOvers = 3;
            // The target is 10 runs per over for the first two rows, 3 overs giving 30 and 5
            // giving 50; the third row uses a fixed 120 for 10 overs instead of 100.
            MatchSettings.targetRuns = 10 * MatchSettings.totalOvers;
            GameCanvas.currentState = 1;
            // GameCanvas.selectedIndex is set to 2 when the submit prompt is declined, and in that
            // case or when it is 0 the best score and the pause flag are cleared before the new
            // match.
            if ((GameCanvas.selectedIndex == 0) || (GameCanvas.selectedIndex == 2))
            {
              CricketScreen.highestScore = 0;
              CricketScreen.paused = false;
            }
            CricketScreen.totalScore = 0;
            MatchSettings.fieldZone = MatchSettings.threeBallPattern[MatchSettings.overCount];
            if (CricketScreen.loaded) { CricketScreen.resetMatch(); }
            CricketScreen.screen = "Gameplay";
            inMatch = true;
            MatchSettings.fieldZone = 0;
          }
          else if (selectedIndex == 1)
          {
            selectedIndex = 0;
            MatchSettings.totalOvers = 5;
            MatchSettings.targetRuns = 10 * MatchSettings.totalOvers;
            GameCanvas.currentState = 1;
            if ((GameCanvas.selectedIndex == 0) || (GameCanvas.selectedIndex == 2))
            {
              CricketScreen.highestScore = 0;
              CricketScreen.paused = false;
            }
            CricketScreen.totalScore = 0;
            MatchSettings.fieldZone = MatchSettings.fiveBallPattern[MatchSettings.overCount];
            if (CricketScreen.loaded) { CricketScreen.resetMatch(); }
            CricketScreen.screen = "Gameplay";
            inMatch = true;
            MatchSettings.fieldZone = 0;
          }
          else if (selectedIndex == 2)
          {
            selectedIndex = 0;
            MatchSettings.totalOvers = 10;
            MatchSettings.targetRuns = 120;
            GameCanvas.currentState = 1;
            if ((GameCanvas.selectedIndex == 0) || (GameCanvas.selectedIndex == 2))
            {
              CricketScreen.highestScore = 0;
              CricketScreen.paused = false;
            }
            CricketScreen.totalScore = 0;
            MatchSettings.fieldZone = MatchSettings.tenBallPattern[MatchSettings.overCount];
            if (CricketScreen.loaded) { CricketScreen.resetMatch(); }
            CricketScreen.screen = "Gameplay";
            inMatch = true;
            MatchSettings.fieldZone = 0;
          }
          // The target banner counter restarts so each new match begins with it at 0.
          CricketScreen.targetBannerTicks = 0;
        }
        updateMusic();
        break;
      }
    }

  /**
   * Pairs each keypad digit or symbol with a negative device key code for the same action. It only
   * changes fields, and paint carries out confirmed choices on the following frames.
   */
  public final void handleKey(int keyCode)
  {
    switch (keyCode) {
    case Canvas.KEY_NUM8:
    case -2:
      // Down on the main list moves to the next item, wrapping from the last item (5) back to 0.
      if (screenState == 2) {
        if (subState == 0) {
          if (selectedIndex < mainMenuItems.length - 1) {
            selectedIndex += 1; return;
          }
          selectedIndex = 0; return;
        }
        // This condition holds only when subState is 3; down then switches hintPage from 0 to 1.
        if ((subState != 1) && (subState != 2) && (subState == 3)) {
          if (hintPage == 0)
            hintPage = 1;
          return;
        }
        if (subState == 5) return;
      } else if (screenState == 12) {
        // Screen 12 has two rows, so down alternates between 0 and 1.
        selectedIndex += 1; if (selectedIndex > 1) selectedIndex = 0;
      } else if (screenState == 13) {
        // Down on the picker also updates the target and overs that paint shows: row 0 gives 30 in
        // 3, row 1 50 in 5, row 2 120 in 10, and row 2 wraps to 0.
        selectedIndex += 1; if (selectedIndex > 2) selectedIndex = 0;
        if (selectedIndex == 0)
        {
          MatchSettings.targetRuns = 30;
          MatchSettings.totalOvers = 3;
        }
        else if (selectedIndex == 1)
        {
          MatchSettings.targetRuns = 50;
          MatchSettings.totalOvers = 5;
        }
        else if (selectedIndex == 2)
        {
          MatchSettings.targetRuns = 120;
          MatchSettings.totalOvers = 10;
        }
      } else if (screenState == 3) {
        // The pause menu has four items, so down from 3 wraps to 0.
        if (selectedIndex >= 3) {
          selectedIndex = 0; return;
        }
        selectedIndex += 1; return;
      }
      break;
    case Canvas.KEY_NUM2:
    case -1:
      // Up mirrors down, and item 0 wraps to the last item of the list.
      if (screenState == 2) {
        if (subState == 0) {
          if (selectedIndex > 0)
            selectedIndex -= 1;
          else
            selectedIndex = (mainMenuItems.length - 1);
        }
        else if ((subState != 1) && (subState != 2) && (subState == 3)) {
          if (hintPage == 1)
            hintPage = 0;
        }
      }
      else if (screenState == 12) {
        selectedIndex -= 1; if (selectedIndex < 0) selectedIndex = 1;
      } else if (screenState == 13) {
        selectedIndex -= 1; if (selectedIndex < 0) selectedIndex = 2;
        if (selectedIndex == 0)
        {
          MatchSettings.targetRuns = 30;
          MatchSettings.totalOvers = 3;
        }
        else if (selectedIndex == 1)
        {
          MatchSettings.targetRuns = 50;
          MatchSettings.totalOvers = 5;
        }
        else if (selectedIndex == 2)
        {
          MatchSettings.targetRuns = 120;
          MatchSettings.totalOvers = 10;
        }
      }
      else if (screenState == 3) {
        if (selectedIndex > 0)
          selectedIndex -= 1;
        else
          selectedIndex = 3;
      }
      // These checks are separate ifs rather than else-ifs; each applies only to its own screen
      // and wraps with the length of that screen's item list.
      if (screenState == 8) {
        if (selectedIndex > 0)
          selectedIndex -= 1;
        else
          selectedIndex = (this.matchTypeItems.length - 1);
      }
      if (screenState == 11) {
        if (selectedIndex > 0)
          selectedIndex -= 1;
        else
          selectedIndex = (this.bowlingTypeItems.length - 1);
      }
      if (screenState == 10) {
        if (selectedIndex > 0)
          selectedIndex -= 1;
        else {
          selectedIndex = (this.oversItems.length - 1);
        }
      }
      break;
    case Canvas.KEY_NUM6:
    case -4:
      // Right and left act only on screen 9, with nine positions from 0 to 8. With navigationWrap
      // true, index 1 is skipped both ways (right from 0 goes to 2, left from 2 goes to 0); with
      // it false, index 0 is skipped, so 8 moves on to 1.
      if ((screenState != 2) && (screenState == 9)) {
        if (navigationWrap == true)
        {
          selectedIndex += 1;
          if (selectedIndex == 1) selectedIndex = 2;
          if (selectedIndex > 8) selectedIndex = 0;
        }
        else if (navigationWrap == false)
        {
          selectedIndex += 1;
          if (selectedIndex == 0) selectedIndex += 1;
          if (selectedIndex > 8) selectedIndex = 0;
          if (selectedIndex == 0) selectedIndex = 1;
        }
      }
      break;
    case Canvas.KEY_NUM4:
    case -3:
      if ((screenState != 2) && (screenState == 9)) {
        if (navigationWrap == true)
        {
          selectedIndex -= 1;
          if (selectedIndex == 1) selectedIndex = 0;
          if (selectedIndex < 0) selectedIndex = 8;
        }
        else if (navigationWrap == false)
        {
          selectedIndex -= 1;
          if (selectedIndex == 0) selectedIndex -= 1;
          if (selectedIndex < 0) selectedIndex = 8;
        }
      }
      break;
    case -7:
    case Canvas.KEY_POUND:
      // Right soft on the sound prompt plays without music and starts the loading intro.
      if (screenState == 6) {
        screenState = 0;
        GameCanvas.musicOn = false;
        mainMenuItems[2] = "SOUND OFF";
        return;
      }
      if ((screenState == 12) || (screenState == 13) || (screenState == 9)) return;
      // On the pause menu and the main screen the right soft key confirms like key 5, and on the
      // exit question it also records the right-hand choice.
      if (screenState == 3) {
        keyHeld = true;
        if (subState == 7) {
          exitChoice = true;
          keyHeld = true;
        }
        return;
      }
      if (screenState == 2) {
        keyHeld = true;
        if (subState == 7) {
          exitChoice = true;
          keyHeld = true;
        }
        return;
      }
      // Declining the submit prompt returns to the main list; GameCanvas.selectedIndex 2 makes the
      // next match clear the stored best score.
      if (screenState == 5) {
        screenState = 2; subState = 0; selectedIndex = 0; GameCanvas.currentState = 0; GameCanvas.selectedIndex = 2;
      }

      break;
    case Canvas.KEY_STAR:
    case -6:
      // Left soft on the sound prompt turns music on and starts the loading intro.
      if (screenState == 6) {
        screenState = 0;
        GameCanvas.musicOn = true;
        mainMenuItems[2] = "SOUND ON";
        return;
      }
      if (screenState == 2) {
        // Opens the scoreboard form, which replaces this canvas on the display.
        if (subState == 5) {
          midlet.scoreboard = new ScoreboardForm(midlet);
          IndoPakCricket_240_320.display.setCurrent(midlet.scoreboard);
        } else if (subState == 7) {
          siteChoice = true;
          keyHeld = true;
        }
        return;
      }
      if (screenState == 3) {
        if (subState == 7) {
          siteChoice = true;
          keyHeld = true;
        }
        return;
      }
      // On the submit prompt the left soft key opens the submit form on the display.
      if (screenState == 5) {
        midlet.submitForm = new OptionsScreen(midlet);
        IndoPakCricket_240_320.display.setCurrent(midlet.submitForm);
      }
      break;
    case Canvas.KEY_NUM5:
    case -5:
      // Key 5 on the title opens the main menu; on the menu, pause and picker screens it only sets
      // keyHeld, and paint acts once the blink ends.
      if (screenState == 1) {
        screenState = 2;
      }
      else if ((screenState == 2) && (selectedIndex == 3)) {
        keyHeld = true;
      }
      else if (screenState == 2) {
        keyHeld = true;
      }
      else if (screenState == 3) {
        keyHeld = true;
      }
      else if (screenState == 13) {
        keyHeld = true;
      }
      break;
    }
  }

  /**
   * Splits message into lines whose width in GameCanvas.smallFont stays under 230 px, starting a
   * new line at each '^'. Words are built up to and including their trailing space and moved onto
   * the line only when the line plus the word still fits. For example, a 220 px line followed by a
   * 12 px word gives 232, so the line is stored and the word starts the next one.
   */
  private static Vector wrapText(String message, int maxWidth)
  {
    Vector lines = new Vector(0);
    int size = message.length();

    int i = 0;
    StringBuffer line = new StringBuffer();
    StringBuffer word = new StringBuffer();

    while (i < size) {
      char c = message.charAt(i);
      i++;
      // A '^' stores the current line but not the word still being built, so a '^' should follow a
      // space, which has already moved the word onto the line.
      if (c == '^') {
        lines.addElement(line.toString());
        line.delete(0, line.length());
      }
      else if (c == ' ') {
        word.append(c);
        if (GameCanvas.smallFont.stringWidth(line.toString() + word) < 230) {
          line.append(word);
          word.delete(0, word.length());
        }
        else {
          lines.addElement(line.toString());
          line.delete(0, line.length());
          line.append(word);
          word.delete(0, word.length());
        }
      }
      else {
        word.append(c);
      }
    }
    // The last word has no trailing space, so it is placed here by the same width test; the
    // message is expected to end with a character other than a space or '^', so that word is not
    // empty when charAt(0) is read.
    if (GameCanvas.smallFont.stringWidth(line.toString() + word) < 230) {
      if (word.charAt(0) == '^') word.deleteCharAt(0);
      line.append(word);
      lines.addElement(line.toString());
    }
    else {
      if (word.charAt(0) == '^') word.deleteCharAt(0);
      lines.addElement(line.toString());
      lines.addElement(word.toString());
    }
    return lines;
  }
}
