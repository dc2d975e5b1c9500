// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/**
 * A panel that holds other elements.
 */
public class ControlPanel extends ControlSwingElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}
}
