// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing panel showing minimumX..maximumX by minimumY..maximumY, with the 2D elements whose
 * parent it is. A press on a draggable element, the drag and the release go to its element.
 */
public class ControlDrawingPanel extends ControlSwingElement {
	private static final List<String> LIMITS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final List<ControlElement2D> children = new ArrayList<ControlElement2D>();
	private final double[] limits = {-1, 1, -1, 1};
	private ControlElement2D grabbed;
	private int grabbedIndex;

	public ControlDrawingPanel() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				for (int i = children.size() - 1; i >= 0 && grabbed == null; i--) {
					grabbedIndex = children.get(i).elementAt(panel, event.getX(), event.getY());
					if (grabbedIndex >= 0) grabbed = children.get(i);
				}
				if (grabbed != null) grabbed.pressed(grabbedIndex);
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				if (grabbed != null) grabbed.dragged(grabbedIndex, panel.toWorldX(event.getX()), panel.toWorldY(event.getY()));
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				if (grabbed != null) grabbed.released(grabbedIndex);
				grabbed = null;
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
	}

	@Override
	public Object getObject() {
		return panel;
	}

	public void add(ControlElement2D child) {
		children.add(child);
		panel.addElement((Element) child.getObject());
	}

	@Override
	protected void apply(String property, Object value) {
		int limit = LIMITS.indexOf(property);
		if (limit >= 0) {
			limits[limit] = toDouble(value);
			panel.setPreferredMinMax(limits[0], limits[1], limits[2], limits[3]);
		} else if (!property.startsWith("autoscale")) super.apply(property, value); // the scales are always the limits
	}
}
