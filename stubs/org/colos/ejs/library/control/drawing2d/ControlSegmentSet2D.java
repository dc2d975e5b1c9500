// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

/**
 * A set of segments of the drawing.
 */
public class ControlSegmentSet2D extends ControlElement2D {

	public ControlSegmentSet2D() {
		super(ElementSegment::new, true);
	}
}
