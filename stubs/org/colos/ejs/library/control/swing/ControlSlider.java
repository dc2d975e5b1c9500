// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

/**
 * A slider bound to a double variable, between a minimum and a maximum; its format is a
 * DecimalFormat pattern that shows the value. dragaction runs while it moves.
 */
public class ControlSlider extends ControlSwingElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (!isUserChange()) return;
			userChange("variable", slider.getDoubleValue());
			act("dragaction");
		});
	}

	@Override
	public Object getObject() {
		return slider;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "variable":
			slider.setDoubleValue(toDouble(value));
			break;
		case "minimum":
			slider.setDoubleMinimum(toDouble(value));
			break;
		case "maximum":
			slider.setDoubleMaximum(toDouble(value));
			break;
		case "format":
			slider.setFormat(new DecimalFormat(value.toString()));
			break;
		default:
			super.apply(property, value);
		}
	}
}
