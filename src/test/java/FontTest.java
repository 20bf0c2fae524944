import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Bitmap text through FontRenderer and the Batsman fonts lands where its anchor puts it. */
public class FontTest {
	private static final int RED = 0xff0000;

	private Image screen;

	/** A sheet that is white but for one red cell. */
	private static Image sheet(int width, int height, int cellX, int cellWidth) {
		// Red marks the one cell that should show; every other pixel of the sheet is white.
		Image sheet = Image.createImage(width, height);
		Graphics g = sheet.getGraphics();
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		g.setColor(RED);
		g.fillRect(cellX, 0, cellWidth, height);
		return sheet;
	}

	private Graphics blankScreen() {
		screen = Image.createImage(240, 320);
		return screen.getGraphics();
	}

	/** The columns, from x to x + 29, that are red on row y. */
	private String redColumns(int x, int y) {
		int[] row = new int[30];
		screen.getRGB(row, 0, 30, x, y, 30, 1);
		StringBuffer columns = new StringBuffer();
		for (int i = 0; i < 30; i++) {
			// getRGB returns ARGB, so the alpha is masked off before the comparison.
			columns.append((row[i] & 0xffffff) == RED ? '#' : '.');
		}
		return columns.toString();
	}

	@Test
	public void fontRendererCutsEachGlyphFromItsCellAtTheAnchor() throws Exception {
		Phone.start();
		// 'B' is cell 33 of the sheet, which starts at '!'
		Image font = sheet(94 * 6, 10, ('B' - '!') * 6, 6);
		FontRenderer.drawText(blankScreen(), "AB B", 100, 50, Graphics.TOP | Graphics.LEFT, 0, font);
		// 'A' and the space draw nothing but still move the pen 6 px each, so B lands at 6-11 and
		// 18-23.
		assertEquals("......######......######......", redColumns(100, 55));
		// Row 60 is just below the 10 rows of a cell drawn at y 50.
		assertEquals(".", redColumns(100, 60).substring(6, 7));
		FontRenderer.drawText(blankScreen(), "B", 100, 50, Graphics.TOP | Graphics.HCENTER, 0, font);
		// A 6 px glyph centred on 100 covers 97 to 102.
		assertEquals(".######.......................", redColumns(96, 55));
		FontRenderer.drawText(blankScreen(), "B", 100, 60, Graphics.BOTTOM | Graphics.RIGHT, 0, font);
		// Bottom-right at (100, 60) puts the cell at x 94 to 99 and y 50 to 59.
		assertEquals("......######..................", redColumns(88, 55));
	}

	@Test
	public void batsmanFontsDrawAtTheirOwnAnchors() throws Exception {
		Phone.start();
		Batsman font = new Batsman("/text.png", (byte) 12, new byte[] { 65, 66 }, new byte[] { 5, 5 },
				new byte[] { 8, 8 }, new int[] { 0, 5 }, new int[] { 0, 0 }, (byte) 2, (byte) 1, 240, 320);
		// The image field is replaced by the test sheet, so the red cell decides what shows.
		Field image = Batsman.class.getDeclaredField("image");
		image.setAccessible(true);
		// The red columns 5 to 9 are the second glyph's cell.
		image.set(font, sheet(10, 8, 5, 5));
		// 2 is left: "AB" starts at x, B at x + 6
		font.drawString(blankScreen(), "AB", 100, 50, 2);
		assertEquals("......#####...................", redColumns(100, 52));
		// 1 centres the 12 px of "AB" on x
		font.drawString(blankScreen(), "AB", 100, 50, 1);
		assertEquals("......#####...................", redColumns(94, 52));
		// 4 ends the text at x, and 64 puts its 12 px line above y
		font.drawString(blankScreen(), "AB", 100, 62, 68);
		assertEquals("......#####...................", redColumns(88, 52));
		// the font has no lowercase, so 'c' draws no glyph, not the B cell
		font.drawString(blankScreen(), "c", 100, 50, 2);
		assertEquals("..............................", redColumns(100, 52));
	}
}
