/*
 * Moves a point from a set origin: initVelocity derives x and y velocity from the launch values
 * through fixed-point trigonometry, then each advance computes the current step's position and
 * increments the step count.
 */
package app.physics;

import app.math.FixedPoint;

public final class Projectile {
  private int originX;
  private int originY;
  
  public int posX, posY;
  private int initialSpeed, drag;
  private int velocityX, velocityY;
  
  public int time;
  
  public final void setOrigin(int x, int y) {
    originX = x;
    originY = y;
  }
  
  public final void setLaunch(int speed, int angle) {
    initialSpeed = speed;
    drag = angle;
  }
  
  public final void reset(int gravity) {
    time = 0;
  }
  
  public final int getPosX() { return posX; }
  public final int getPosY() { return posY; }
  
  public final void advance() {
    // Horizontal motion is linear in the step count; for example, velocityX 3 at time 4 gives
    // originX + 12.
    posX = originX + velocityX * time;
    // vertical position in eighths: the velocity term and a downward pull of time * time, both / 8
    posY = originY + ((velocityY) * time + time * time >> 3);
    time++;
  }
  
  public final void initVelocity() {
    FixedPoint speed = new FixedPoint(initialSpeed);
    FixedPoint theta = FixedPoint.toRadians(speed);
    FixedPoint cos = FixedPoint.cos(theta);
    FixedPoint sin = FixedPoint.sin(theta);
    
    velocityX = cos.multiply(drag).value();
    // The sign is flipped, so a positive sine moves posY toward smaller values.
    velocityY = -sin.multiply(drag).value();
  }
}
