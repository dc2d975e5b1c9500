// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * An ellipse or a rectangle of sizeX by sizeY, centred on (x, y) or with its east side there.
 */
public class ElementShape extends Element {

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Shape shape = shape(panel);
		g.setColor(fillColor);
		g.fill(shape);
		g.setColor(lineColor);
		g.draw(shape);
	}

	/**
	 * A pixel within two pixels of the shape's bounds falls on it, so that small shapes can be
	 * taken with the mouse.
	 */
	@Override
	public boolean contains(DrawingPanel2D panel, double px, double py) {
		Rectangle2D bounds = shape(panel).getBounds2D();
		return px >= bounds.getMinX() - 2 && px <= bounds.getMaxX() + 2 && py >= bounds.getMinY() - 2 && py <= bounds.getMaxY() + 2;
	}

	private Shape shape(DrawingPanel2D panel) {
		double width = pixelSize ? sizeX : Math.abs(panel.xToPix(sizeX) - panel.xToPix(0));
		double height = pixelSize ? sizeY : Math.abs(panel.yToPix(sizeY) - panel.yToPix(0));
		double left = panel.xToPix(x) - ("EAST".equals(position) ? width : width / 2), top = panel.yToPix(y) - height / 2;
		if ("RECTANGLE".equals(style)) return new Rectangle2D.Double(left, top, width, height);
		return new Ellipse2D.Double(left, top, width, height);
	}
}
