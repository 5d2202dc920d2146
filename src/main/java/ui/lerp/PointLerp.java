/*
 * Builds a new Point by passing each coordinate separately through a2.d_2.b with the same
 * fraction.
 */
package ui.lerp;

public abstract class PointLerp {
    public static final Point lerp(Point start, Point stop, float fraction) {
        return new Point(
                a2.d_2.b(start.getX(), stop.getX(), fraction),
                a2.d_2.b(start.getY(), stop.getY(), fraction)
        );
    }
}
