// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button bound to a boolean variable: while it is true the button shows imageOn and a click runs
 * actionOn; while it is false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlSwingElement {
	private final JButton button = new JButton();
	private Icon imageOn, imageOff;
	private boolean on;

	public ControlTwoStateButton() {
		button.addActionListener(event -> act(on ? "actionOn" : "actionOff"));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
			on = toBoolean(value);
			break;
		case "imageOn":
			imageOn = ResourceLoader.getIcon(value.toString());
			break;
		case "imageOff":
			imageOff = ResourceLoader.getIcon(value.toString());
			break;
		default:
			super.apply(property, value);
			return;
		}
		button.setIcon(on ? imageOn : imageOff);
	}
}
