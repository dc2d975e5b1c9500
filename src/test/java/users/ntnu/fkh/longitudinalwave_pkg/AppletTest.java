/*
 * Starts the applet through AppletHost, finds the host frame by its title, and reads the model
 * from LauncherApplet's protected _model field by reflection. It waits until the model's time has
 * advanced on its own. Then, on the Swing thread, it checks that the drawing panel sits inside the
 * applet and that no frame titled "Frame" is open. It also checks that the point checkbox works
 * and that stop() pauses the run.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.longitudinalwave_pkg.Gui.edt;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

import host.AppletHost;

/**
 * The applet, started in the stand-in for the browser's applet container.
 */
public class AppletTest {

	@Test
	public void theAppletShowsTheViewInsideItselfAndRunsTheModel() throws Throwable {
		String name = longitudinalwaveApplet.class.getName();
		AppletHost.main(new String[]{name});
		// AppletHost titles its JFrame with the class name it was given; get() throws if no such
		// frame exists.
		JFrame host = (JFrame) Arrays.stream(Frame.getFrames()).filter(frame -> name.equals(frame.getTitle())).findFirst().get();
		assertTrue(host.isShowing());
		longitudinalwaveApplet applet = (longitudinalwaveApplet) host.getContentPane().getComponent(0);
		Field field = LauncherApplet.class.getDeclaredField("_model");
		field.setAccessible(true);
		longitudinalwave model = (longitudinalwave) field.get(applet);
		double time = model.t;
		assertTrue(Gui.reached(() -> model.t > time));
		edt(() -> {
			assertSame(applet, SwingUtilities.getAncestorOfClass(longitudinalwaveApplet.class, model._view.drawingPanel));
			assertTrue(model._view.drawingPanel.isShowing());
			// captureWindow moves the window's contents into the applet, so the model's own
			// "Frame" window must not be showing.
			for (Window window : Window.getWindows()) assertFalse(window.isShowing() && window instanceof Frame && "Frame".equals(((Frame) window).getTitle()));
			model._view.checkBoxvx2.doClick();
			assertTrue(model.showp && model._view.sliderxc.isEnabled());
			applet.stop();
			assertTrue(model._isPaused());
			// dispose() does not fire windowClosing, so AppletHost's System.exit never runs and
			// the test JVM keeps going.
			host.dispose();
		});
	}
}
