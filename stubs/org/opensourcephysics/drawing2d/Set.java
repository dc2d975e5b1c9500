// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/**
 * A set of elements, drawn one after the other.
 */
public class Set extends Element {
	public Element[] elements = new Element[0];

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		for (Element element : elements) if (element.visible) element.draw(panel, g);
	}
}
