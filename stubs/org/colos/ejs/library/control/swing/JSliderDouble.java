// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider of double values, in steps of 0.01, whose title shows the value in its format.
 */
public class JSliderDouble extends JSlider {
	private static final double SCALE = 100;
	private final TitledBorder title = new TitledBorder("");
	private DecimalFormat format;
	private double value;

	public JSliderDouble() {
		setBorder(title);
		addChangeListener(event -> showValue());
	}

	public double getDoubleValue() {
		return getValue() / SCALE;
	}

	public void setDoubleValue(double value) {
		this.value = value;
		setValue((int) Math.round(value * SCALE)); // a change shows the new value
	}

	public void setDoubleMinimum(double minimum) {
		setMinimum((int) Math.round(minimum * SCALE));
		setDoubleValue(value);
	}

	public void setDoubleMaximum(double maximum) {
		setMaximum((int) Math.round(maximum * SCALE));
		setDoubleValue(value);
	}

	public void setFormat(DecimalFormat format) {
		this.format = format;
		showValue();
	}

	private void showValue() {
		title.setTitle(format == null ? "" : format.format(getDoubleValue()));
		repaint();
	}
}
