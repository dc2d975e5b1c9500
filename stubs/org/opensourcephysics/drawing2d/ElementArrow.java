// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/**
 * A segment with a head at its end.
 */
public class ElementArrow extends ElementSegment {

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		super.draw(panel, g);
		Line2D line = line(panel);
		double dx = line.getX2() - line.getX1(), dy = line.getY2() - line.getY1(), length = Math.hypot(dx, dy);
		if (length == 0) return;
		double head = Math.min(6, length / 2), ux = dx / length * head, uy = dy / length * head;
		Path2D tip = new Path2D.Double();
		tip.moveTo(line.getX2(), line.getY2());
		tip.lineTo(line.getX2() - ux + uy / 2, line.getY2() - uy - ux / 2);
		tip.lineTo(line.getX2() - ux - uy / 2, line.getY2() - uy + ux / 2);
		tip.closePath();
		g.setColor(fillColor);
		g.fill(tip);
	}
}
