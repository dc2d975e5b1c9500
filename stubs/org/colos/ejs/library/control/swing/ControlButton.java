// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button with a text or an image; a click runs its action.
 */
public class ControlButton extends ControlSwingElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> act("action"));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString()));
		else super.apply(property, value);
	}
}
