import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.physics.Projectile;

/** The ball's flight through Projectile and FixedPoint. */
public class FixedPointTest {

	private static Projectile launch(int angle, int speed) {
		Projectile ball = new Projectile();
		ball.setOrigin(100, 200);
		ball.setLaunch(angle, speed);
		ball.initVelocity();
		ball.reset(0);
		return ball;
	}

	/** Steps the ball and checks each position: x moves by vx a step, y by (vy t + t t) / 8. */
	private static void assertFlight(Projectile ball, int vx, int vy) {
		for (int t = 0; t < 6; t++) {
			ball.advance();
			assertEquals("x at step " + t, 100 + vx * t, ball.getPosX());
			// vy 100 at step 5 gives (500 + 25) >> 3 = 65.
			assertEquals("y at step " + t, 200 + (vy * t + t * t >> 3), ball.getPosY());
		}
	}

	@Test
	public void theBallFliesAsItsAngleAndSpeedSayWithGravityPullingDown() {
		assertFlight(launch(90, 10), 0, -10);
		// Screen y grows downward, so 270 degrees gives a positive vy and 90 a negative one.
		assertFlight(launch(270, 100), 0, 100);
		assertFlight(launch(0, 10), 10, 0);
		assertFlight(launch(180, 35), -35, 0);
		// cos 45 = sin 45 = 0.7071: the whole part of 7.07
		assertFlight(launch(45, 10), 7, -7);
		// a pace delivery at 268 degrees drifts 3 px a step to the left: 100 cos 268 = -3.49
		assertFlight(launch(268, 100), -3, 99);
		// 320 degrees at 50: 38.3 across and 32.1 up
		assertFlight(launch(320, 50), 38, 32);
		// -45 degrees flies like 315 once the angle is reduced.
		assertFlight(launch(-45, 10), 7, 7);
	}
}
