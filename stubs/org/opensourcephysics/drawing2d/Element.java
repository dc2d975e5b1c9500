// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A drawable element at (x, y) of the given size. Segments and arrows multiply their size by
 * scalex and scaley; shapes are sized in pixels with pixelSize, have a style (ELLIPSE or
 * RECTANGLE) and a position (CENTER, or EAST: the point is the shape's east side).
 */
public abstract class Element {
	public double x, y, sizeX, sizeY, scalex = 1, scaley = 1;
	public boolean visible = true, pixelSize, enabledPosition;
	public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
	public String style = "ELLIPSE", position = "CENTER";

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/**
	 * Whether a pixel of the panel falls on the element.
	 */
	public boolean contains(DrawingPanel2D panel, double px, double py) {
		return false;
	}
}
