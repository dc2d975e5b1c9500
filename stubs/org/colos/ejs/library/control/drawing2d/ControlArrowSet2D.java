// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/**
 * A set of arrows of the drawing.
 */
public class ControlArrowSet2D extends ControlElement2D {

	public ControlArrowSet2D() {
		super(ElementArrow::new, true);
	}
}
