package app.math;

/**
 * A 16.16 fixed-point number in integer arithmetic, for the ball's flight: angles in degrees are
 * turned into radians, and sine and cosine are computed from their series.
 */
public final class FixedPoint {
  private static final int SHIFT = 16;
  private static final long ONE = 1L << SHIFT;
  private static final long PI = 205887; // pi * 2^16
  private static final long HALF_PI = PI / 2;
  private static final long TWO_PI = PI * 2;

  private final long raw;

  public FixedPoint(int whole) {
    // One unit is 65536, so 3 becomes 196608.
    this((long) whole << SHIFT, true);
  }

  private FixedPoint(long raw, boolean isRaw) {
    this.raw = raw;
  }

  public static FixedPoint toRadians(FixedPoint degrees) {
    // 90 degrees: 5898240 * 205887 / 11796480 = 102943, half of PI.
    return new FixedPoint(degrees.raw * PI / (180 * ONE), true);
  }

  public static FixedPoint cos(FixedPoint radians) {
    // Reduce to a quarter turn q and a remainder x within +-pi/4, where the series is exact to
    // well under one step of 2^-16.
    long angle = radians.raw % TWO_PI;
    if (angle < 0) {
      angle += TWO_PI;
    }
    long quarter = (angle + HALF_PI / 2) / HALF_PI;
    long x = angle - quarter * HALF_PI;
    // cos(q pi/2 + x) is cos x, -sin x, -cos x and sin x for q from 0 to 3.
    switch ((int) (quarter % 4)) {
      case 0:
        return new FixedPoint(series(x, ONE, 1), true);
      case 1:
        return new FixedPoint(-series(x, x, 2), true);
      case 2:
        return new FixedPoint(-series(x, ONE, 1), true);
      default:
        return new FixedPoint(series(x, x, 2), true);
    }
  }

  public static FixedPoint sin(FixedPoint radians) {
    return cos(new FixedPoint(radians.raw - HALF_PI, true));
  }

  // cos x = 1 - x^2/2! + x^4/4! - ... and sin x = x - x^3/3! + x^5/5! - ..., to five terms: each
  // term is the last one times -x^2 / (n (n + 1)), n from 1 for the cosine and 2 for the sine
  private static long series(long x, long term, int n) {
    long x2 = x * x >> SHIFT;
    long sum = term;
    for (int last = n + 6; n <= last; n += 2) {
      // term * x2 is at scale 2^32; the shift brings it back to 2^16 after the division.
      term = -term * x2 / ((long) n * (n + 1)) >> SHIFT;
      sum += term;
    }
    return sum;
  }

  public FixedPoint multiply(int factor) {
    return new FixedPoint(raw * factor, true);
  }

  /** The whole part, cut toward zero. */
  public int value() {
    // Java's division cuts toward zero, so -3.49 gives -3, not -4.
    return (int) (raw / ONE);
  }
}
