// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A segment from (x, y) to (x + sizeX, y + sizeY).
 */
public class ElementSegment extends Element {

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(lineColor);
		g.draw(line(panel));
	}

	protected Line2D line(DrawingPanel2D panel) {
		return new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX * scalex), panel.yToPix(y + sizeY * scaley));
	}
}
