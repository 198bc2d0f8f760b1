/*
 * Holds a height-by-width grid of bytes stored row first, so every access indexes [y][x]; the text
 * form writes two characters per cell and one newline per row.
 */
package app.bytematrix;

public final class ByteMatrix 
{
  public final byte[][] bits;
  public final int width;
  public final int height;
  
  public ByteMatrix(int width, int height) {
    bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }
  public byte get(int x, int y) 
  {
    return bits[y][x];
  }
  public void set(int x, int y, int value) {
    // The int is narrowed to its low eight bits, so 257 is stored as 1 and prints as " 1", while a
    // value such as 2 prints as two spaces.
    bits[y][x] = (byte) value;
  }
  public void setBoolean(int x, int y, boolean value) {
    bits[y][x] = (byte) (value ? 1 : 0);
  }
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bitsY = bits[y];
      for (int x = 0; x < width; ++x) {
        switch (bitsY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
