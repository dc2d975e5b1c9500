// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;

import org.colos.ejs.library.control.ControlElement;

/**
 * An element that is a Swing component: its parent, its place in the parent's border layout, its
 * layout, text, and whether it is enabled.
 */
public abstract class ControlSwingElement extends ControlElement {
	private String position = BorderLayout.CENTER;

	/**
	 * The container that the children of this element go into.
	 */
	public Container getContainer() {
		return (Container) getObject();
	}

	@Override
	protected void apply(String property, Object value) {
		Component component = getComponent();
		switch (property) {
		case "parent":
			Container parent = ((ControlSwingElement) control.getElement(value.toString())).getContainer();
			parent.add(component, parent.getLayout() instanceof BorderLayout ? position : null);
			break;
		case "position": // "south" is BorderLayout.SOUTH
			position = Character.toUpperCase(value.toString().charAt(0)) + value.toString().substring(1);
			break;
		case "layout":
			getContainer().setLayout(layout(getContainer(), value.toString()));
			break;
		case "text":
			((AbstractButton) component).setText(value.toString());
			break;
		case "enabled":
			component.setEnabled(toBoolean(value));
			break;
		default:
			throw new IllegalArgumentException(property);
		}
	}

	/**
	 * "border", "HBOX", "VBOX" or "GRID:rows,columns,hgap,vgap".
	 */
	private static LayoutManager layout(Container container, String name) {
		switch (name) {
		case "border":
			return new BorderLayout();
		case "HBOX":
			return new BoxLayout(container, BoxLayout.X_AXIS);
		case "VBOX":
			return new BoxLayout(container, BoxLayout.Y_AXIS);
		default:
			int[] grid = numbers(name.substring(name.indexOf(':') + 1));
			return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
		}
	}

	/**
	 * The numbers of a list such as "840,575".
	 */
	protected static int[] numbers(Object list) {
		String[] parts = list.toString().split(",");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
		return numbers;
	}
}
