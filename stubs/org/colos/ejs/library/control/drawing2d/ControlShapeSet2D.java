// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/**
 * A set of shapes of the drawing.
 */
public class ControlShapeSet2D extends ControlElement2D {

	public ControlShapeSet2D() {
		super(ElementShape::new, true);
	}
}
