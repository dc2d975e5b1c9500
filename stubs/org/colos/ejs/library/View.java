// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * What the simulation calls on its view.
 */
public interface View {
	void reset();

	void update();

	ControlElement getElement(String name);

	Component getComponent(String name);
}
