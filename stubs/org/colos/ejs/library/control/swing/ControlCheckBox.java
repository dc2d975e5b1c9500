// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/**
 * A check box bound to a boolean variable.
 */
public class ControlCheckBox extends ControlSwingElement {
	private final JCheckBox checkBox = new JCheckBox();

	public ControlCheckBox() {
		checkBox.addItemListener(event -> {
			if (!isUserChange()) return;
			userChange("variable", checkBox.isSelected());
			act("action");
		});
	}

	@Override
	public Object getObject() {
		return checkBox;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable")) checkBox.setSelected(toBoolean(value));
		else super.apply(property, value);
	}
}
