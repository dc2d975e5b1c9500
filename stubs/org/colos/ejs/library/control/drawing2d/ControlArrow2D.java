// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/**
 * An arrow of the drawing.
 */
public class ControlArrow2D extends ControlElement2D {

	public ControlArrow2D() {
		super(ElementArrow::new, false);
	}
}
