// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

/**
 * A segment of the drawing.
 */
public class ControlSegment2D extends ControlElement2D {

	public ControlSegment2D() {
		super(ElementSegment::new, false);
	}
}
