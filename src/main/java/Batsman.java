/*
 * Draws text with a bitmap font cut from a single image sheet. The constructor takes parallel
 * per-glyph tables (character code, width, height and the glyph's position in the sheet) and
 * records where the letter and digit runs begin. charIndex then turns a character into a glyph
 * index by offset, or by a scan for other symbols. drawString measures the text, shifts the origin
 * by the anchor bits, and draws each glyph through a clip rectangle.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Batsman {
   private Image image;
   byte[] charTable;
   byte[] charWidths;
   private byte[] charHeights;
   // Glyph index of 'A', 'a', '0' and of the first other character, -1 if absent
  private byte[] rangeStarts;
   private byte lineHeight;
   byte charSpacing;
   private int[] charOffsetX;
   private int[] charOffsetY;

   public Batsman(String imagePath, byte lineHeight, byte[] charTable, byte[] charWidths, byte[] charHeights, int[] charOffsetX, int[] charOffsetY, byte firstSymbol, byte charSpacing, int spareValue, int otherSpareValue) {
      this.rangeStarts = new byte[]{-1, -1, -1, -1};
      this.charTable = charTable;
      this.lineHeight = lineHeight;
      this.charWidths = charWidths;
      this.charHeights = charHeights;
      this.charOffsetX = charOffsetX;
      this.charOffsetY = charOffsetY;
      this.charSpacing = charSpacing;

    this.rangeStarts[3] = firstSymbol;

      // charTable must hold 'A'–'Z', 'a'–'z' and '0'–'9' as contiguous runs. Once a run's first
      // entry is found the loop jumps past the rest, and charIndex computes the others by offset.
      for(byte index = 0; index < charTable.length; ++index) {
         if(charTable[index] == 65) {
            this.rangeStarts[0] = index;
            index = (byte)(index + 25);
         } else if(charTable[index] == 97) {
            this.rangeStarts[1] = index;
            index = (byte)(index + 25);
         } else if(charTable[index] == 48) {
            this.rangeStarts[2] = index;
            index = (byte)(index + 9);
         }
      }

      try {
         this.image = Image.createImage(imagePath);
      } catch (Exception e) {
         System.out.println("Can\'t create font image");
      }

   }

   public final String encodeText(String text) {
System.out.println("skjhflsf");
      byte[] encoded = new byte[text.length()];

      for(int i = 0; i < text.length(); ++i) {
         char ch;
         // '^' and space map to the fixed codes 126 and 125. Every other character becomes its
         // glyph index, or -1 when the font lacks it.
         if((ch = text.charAt(i)) == 94) {
            encoded[i] = 126;
         } else if(ch == 32) {
            encoded[i] = 125;
         } else {
            encoded[i] = (byte)this.charIndex(ch);
         }
      }

      return new String(encoded);
   }

   public final void drawString(Graphics graphics, String text, int x, int y, int anchor) {
      int totalWidth = 0;

      int glyph;
      for(int i = 0; i < text.length(); ++i) {
         // An unknown character counts as a 4-pixel gap with no spacing, and a known one as its
         // width plus charSpacing. The drawing loop below advances by the same amounts.
         totalWidth += (glyph = this.charIndex(text.charAt(i))) == -1?4:this.charWidths[glyph] + this.charSpacing;
      }

      // Bit 1 shifts x left by half the measured width, otherwise bit 4 shifts it by the whole
      // width. For example, a 60-pixel string at x 120 with bit 1 starts at 90.
      if((anchor & 1) == 1) {
         x -= totalWidth / 2;
      } else if((anchor & 4) == 4) {
         x -= totalWidth;
      }

      if((anchor & 16) == 16) {
         y -= this.lineHeight / 2;
      } else if((anchor & 64) == 64) {
         y -= this.lineHeight;
      }

      int penX = x;

      for(int i = 0; i < text.length(); ++i) {
         int index;
         if((index = this.charIndex(text.charAt(i))) != -1) {
            // The clip limits drawing to one glyph cell while the whole sheet is drawn shifted by
            // that glyph's offsets. A glyph at sheet position (30, 10) drawn at pen (100, 50) puts
            // the sheet's corner at (70, 40).
            graphics.setClip(penX, y, this.charWidths[index], this.charHeights[index]);
            graphics.drawImage(this.image, penX - this.charOffsetX[index], y - this.charOffsetY[index], Graphics.TOP | Graphics.LEFT);
            penX = penX + this.charWidths[index] + this.charSpacing;
         } else {
            penX += 4;
         }
      }

      // Afterwards the clip becomes the full 240×320 screen, not whatever the caller had set.
      graphics.setClip(0, 0, 240, 320);
   }

   // Returns the glyph index of the character, or -1 if the font has none
   private int charIndex(char ch) {
      int index;
      if(ch >= 65 && ch <= 90) {
         return this.rangeStarts[0] < 0 ? -1 : this.rangeStarts[0] + ch - 65;
      } else if(ch >= 97 && ch <= 122) {
         return this.rangeStarts[1] < 0 ? -1 : this.rangeStarts[1] + ch - 97;
      } else if(ch >= 48 && ch <= 57) {
         return this.rangeStarts[2] < 0 ? -1 : this.rangeStarts[2] + ch - 48;
      } else if(this.rangeStarts[3] >= 0 && this.rangeStarts[3] < this.charTable.length) {
         // Symbols outside the three ranges are found by a linear scan from the first-symbol
         // index, matching the character's low byte.
         for(index = this.rangeStarts[3]; index < this.charTable.length && this.charTable[index] != (byte)ch; ++index) {
            ;
         }

         if(index >= this.charTable.length) {
            index = -1;
         }

         return index;
      } else {
         return -1;
      }
   }
}
