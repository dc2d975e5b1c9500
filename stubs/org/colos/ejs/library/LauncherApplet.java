// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that runs a model inside the page, showing a window of the view in itself.
 */
@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
	protected AbstractModel _model;
	protected Simulation _simulation;
	protected View _view;

	/**
	 * The Frame that holds the applet, or null.
	 */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/**
	 * The contents of the model's window go into the applet, and the window itself never opens.
	 */
	public void captureWindow(AbstractModel model, String windowName) {
		ControlFrame window = (ControlFrame) model.getView().getElement(windowName);
		setPreferredSize(window.getComponent().getSize());
		Container contents = window.capture();
		setContentPane(contents);
	}

	public void _reset() {
		_model._reset();
	}

	public void _initialize() {
		_model._initialize();
	}
}
