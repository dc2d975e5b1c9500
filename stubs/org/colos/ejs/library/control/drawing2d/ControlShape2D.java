// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/**
 * A shape of the drawing.
 */
public class ControlShape2D extends ControlElement2D {

	public ControlShape2D() {
		super(ElementShape::new, false);
	}
}
