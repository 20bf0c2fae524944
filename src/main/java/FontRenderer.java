import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap text from a font sheet: the printable characters from '!' to '~' stand in one row of
 * 6x10 cells, in character order; a space only moves the pen.
 */
public final class FontRenderer {
	static Image fontImage;
	static Image fontImageWhite;
	private static final int CELL_WIDTH = 6;
	private static final int CELL_HEIGHT = 10;

	public static void loadFontImages() {
		try {
			fontImage = Image.createImage("/font.png");
			fontImageWhite = Image.createImage("/fontwhite.png");
		} catch (Exception e) {
			System.out.println("Can't create font image");
		}
	}

	public static void drawText(Graphics graphics, String text, int x, int y, int anchor, int spacing, Image font) {
		int advance = CELL_WIDTH + spacing;
		if ((anchor & Graphics.HCENTER) != 0) {
			// "AB" with no spacing is 12 px wide, so centring moves x 6 px left.
			x -= text.length() * advance / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= text.length() * advance;
		}
		if ((anchor & (Graphics.BOTTOM | Graphics.BASELINE)) != 0) {
			// The line then sits in the 10 px above y.
			y -= CELL_HEIGHT;
		}
		for (int i = 0; i < text.length(); ++i) {
			char ch = text.charAt(i);
			if (ch > ' ' && ch <= '~') {
				graphics.setClip(x, y, CELL_WIDTH, CELL_HEIGHT);
				// Only one cell shows through the clip; 'B' is cell 33, so the sheet is drawn at x
				// - 198.
				graphics.drawImage(font, x - (ch - '!') * CELL_WIDTH, y, Graphics.TOP | Graphics.LEFT);
			}
			x += advance;
		}
		// The clip is left at the full 240x320 screen.
		graphics.setClip(0, 0, 240, 320);
	}
}
