// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

/**
 * A window of the view. With waitForReset it stays hidden until the view's first reset; with exit,
 * closing it runs onExit and then ends the program. A captured window never opens: its contents
 * are shown elsewhere.
 */
public class ControlFrame extends ControlSwingElement {
	private final JFrame frame = new JFrame();
	private boolean visible, waitForReset, captured, exit;

	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				control.invoke(action("onExit"));
				frame.dispose();
				if (exit) System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	public Container getContainer() {
		return frame.getContentPane();
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "visible":
			visible = toBoolean(value);
			show();
			break;
		case "waitForReset":
			waitForReset = toBoolean(value);
			show();
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		case "location":
			int[] location = numbers(value);
			Rectangle screen = EjsControl.getDefaultScreenBounds();
			frame.setLocation(screen.x + location[0], screen.y + location[1]);
			break;
		case "size":
			int[] size = numbers(value);
			frame.setSize(size[0], size[1]);
			frame.validate();
			break;
		case "background":
			getContainer().setBackground(toColor(value));
			break;
		default:
			super.apply(property, value);
		}
	}

	@Override
	public void reset() {
		waitForReset = false;
		show();
	}

	/**
	 * Takes the window's contents away to be shown elsewhere; the window stays closed.
	 */
	public Container capture() {
		captured = true;
		show();
		Container contents = frame.getContentPane();
		frame.setContentPane(new JPanel());
		return contents;
	}

	private void show() {
		frame.setVisible(visible && !waitForReset && !captured);
	}
}
