// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

/**
 * A radio button bound to a boolean variable. The radio buttons of one parent are one group:
 * choosing one turns the others off. "action" runs on every change, "actionon" when it turns on.
 */
public class ControlRadioButton extends ControlSwingElement {
	private final JRadioButton button = new JRadioButton();
	private Group group;
	private boolean on;

	private static class Group extends ButtonGroup {
		private final List<ControlRadioButton> members = new ArrayList<ControlRadioButton>();
	}

	public ControlRadioButton() {
		button.addActionListener(event -> choose());
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable")) {
			on = toBoolean(value);
			button.setSelected(on);
			return;
		}
		super.apply(property, value);
		if (property.equals("parent")) {
			JComponent parent = (JComponent) button.getParent();
			group = (Group) parent.getClientProperty(Group.class);
			if (group == null) parent.putClientProperty(Group.class, group = new Group());
			group.add(button);
			group.members.add(this);
		}
	}

	// Every variable of the group takes its new value before any action runs.
	private void choose() {
		if (on) return;
		List<ControlRadioButton> turnedOff = new ArrayList<ControlRadioButton>();
		for (ControlRadioButton other : group.members) {
			if (other == this || !other.on) continue;
			other.on = false;
			other.userChange("variable", false);
			turnedOff.add(other);
		}
		on = true;
		userChange("variable", true);
		for (ControlRadioButton other : turnedOff) control.invoke(other.action("action"));
		act("action", "actionon");
	}
}
