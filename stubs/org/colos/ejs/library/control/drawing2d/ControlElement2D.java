// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.drawing2d;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

/**
 * A 2D element, or a set of numberOfElements of them, drawn in its parent drawing panel. In a set
 * an array value gives each element its own value; a single value is shared. A draggable element
 * (enabledPosition) writes where it is dragged into x and y, the set's pressed index into
 * elementSelected (-1 after the release), and runs pressAction, dragAction and releaseAction.
 */
public class ControlElement2D extends ControlElement {
	private final Supplier<? extends Element> factory;
	private final Element object;
	private Element[] elements;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	protected ControlElement2D(Supplier<? extends Element> factory, boolean isSet) {
		this.factory = factory;
		object = isSet ? new Set() : factory.get();
		elements = isSet ? ((Set) object).elements : new Element[]{object};
	}

	@Override
	public Object getObject() {
		return object;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "parent":
			((ControlDrawingPanel) control.getElement(value.toString())).add(this);
			break;
		case "numberOfElements":
			resize((int) toDouble(value));
			break;
		case "elementSelected": // only written, by the user's press and release
			break;
		default:
			values.put(property, value);
			setAll(property, value);
		}
	}

	private void resize(int number) {
		if (number == elements.length) return;
		elements = new Element[number];
		for (int i = 0; i < number; i++) elements[i] = factory.get();
		((Set) object).elements = elements;
		for (Map.Entry<String, Object> value : values.entrySet()) setAll(value.getKey(), value.getValue());
	}

	private void setAll(String property, Object value) {
		for (int i = 0; i < elements.length; i++) set(elements[i], property, value instanceof double[] ? ((double[]) value)[i] : value);
	}

	private static void set(Element element, String property, Object value) {
		switch (property) {
		case "x": element.x = toDouble(value); break;
		case "y": element.y = toDouble(value); break;
		case "sizeX": element.sizeX = toDouble(value); break;
		case "sizeY": element.sizeY = toDouble(value); break;
		case "scalex": element.scalex = toDouble(value); break;
		case "scaley": element.scaley = toDouble(value); break;
		case "visible": element.visible = toBoolean(value); break;
		case "pixelSize": element.pixelSize = toBoolean(value); break;
		case "enabledPosition": element.enabledPosition = toBoolean(value); break;
		case "lineColor": element.lineColor = toColor(value); break;
		case "fillColor": element.fillColor = toColor(value); break;
		case "style": element.style = value.toString(); break;
		case "elementposition": element.position = value.toString(); break;
		default: throw new IllegalArgumentException(property);
		}
	}

	/**
	 * The index of the draggable element at a pixel of the panel, or -1.
	 */
	public int elementAt(DrawingPanel2D panel, int px, int py) {
		for (int i = elements.length - 1; i >= 0; i--) {
			if (elements[i].enabledPosition && elements[i].visible && elements[i].contains(panel, px, py)) return i;
		}
		return -1;
	}

	public void pressed(int index) {
		userChange("elementSelected", index);
		act("pressAction");
	}

	public void dragged(int index, double x, double y) {
		move("x", index, x);
		move("y", index, y);
		act("dragAction");
	}

	public void released(int index) {
		userChange("elementSelected", -1);
		act("releaseAction");
	}

	// The dragged element's coordinate goes into the array or variable that it is bound to.
	private void move(String property, int index, double coordinate) {
		Object value = values.get(property);
		if (value instanceof double[]) ((double[]) value)[index] = coordinate;
		else values.put(property, value = coordinate);
		set(elements[index], property, coordinate);
		userChange(property, value);
	}
}
