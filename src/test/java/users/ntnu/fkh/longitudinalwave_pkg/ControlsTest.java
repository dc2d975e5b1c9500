/*
 * Drives each control of the model's view as a user would: clicking buttons and checkboxes,
 * setting slider values, and sending mouse events to the drawing panel. After each action it
 * checks the model variables and drawn elements that follow. ModelFixture builds a new model
 * before each test and calls _onExit after it, so nothing carries over between tests. Work runs
 * inside edt blocks. The last test waits outside them, from the test thread, for the error dialog
 * that a later frame opens, and answers it through Gui.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.longitudinalwave_pkg.Gui.edt;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Each control of the window, driven as a user does.
 */
public class ControlsTest extends ModelFixture {

	/**
	 * ANDs the visibility of every element, so it is true only when all are visible and true for
	 * an empty list; assertFalse on it therefore means at least one element is hidden.
	 */
	private static boolean shown(Element... elements) {
		boolean shown = true;
		for (Element element : elements) shown &= element.visible;
		return shown;
	}

	/**
	 * Builds a left-button event at the rounded pixel and dispatches it straight to the panel, so
	 * its listeners run at once on the calling thread, which must be the Swing thread.
	 */
	private static void mouse(DrawingPanel2D panel, int id, double x, double y) {
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				(int) Math.round(x), (int) Math.round(y), 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * The icon's description holds its resource path; the text after the last '/' is the file
	 * name, for example "pause.gif". With no '/', lastIndexOf gives -1 and the whole string
	 * returns.
	 */
	private static String image(javax.swing.JButton button) {
		String path = ((ImageIcon) button.getIcon()).getDescription();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	@Test
	public void sliderTSetsThePeriodAndItsDragActionTheWave() throws Throwable {
		edt(() -> {
			double speed = model.v;
			// The slider counts hundredths: 400 gives T=4, so f=1/4=0.25 and w=2πf=π/2, and k is
			// recomputed as w/v with v unchanged.
			view.sliderT.setValue(400);
			assertEquals(4, model.T, 0);
			assertEquals(0.25, model.f, 0);
			assertEquals(Math.PI / 2, model.w, 1e-15);
			assertEquals(speed, model.v, 0);
			assertEquals(model.w / speed, model.k, 1e-15);
			assertEquals("period T=4.0s", title(view.sliderT));
		});
	}

	@Test
	public void sliderVSetsTheSpeedAndTheWavenumber() throws Throwable {
		edt(() -> {
			// 5000 hundredths gives v=50, and k becomes w/50 with the period kept.
			view.sliderV.setValue(5000);
			assertEquals(50, model.v, 0);
			assertEquals(model.w / 50, model.k, 1e-15);
			assertEquals("wave speed v=50.0", title(view.sliderV));
		});
	}

	@Test
	public void pointShowsTheMarkersAndEnablesTheViewPointSlider() throws Throwable {
		edt(() -> {
			model._pause();
			assertFalse(view.sliderxc.isEnabled());
			view.checkBoxvx2.doClick();
			assertTrue(model.showp);
			assertTrue(shown(view.arrow, view.arrow2, view.shape));
			assertTrue(view.sliderxc.isEnabled());
			assertEquals(-20000, view.sliderxc.getMinimum()); // xmin and xmax in steps of 0.01
			assertEquals(20000, view.sliderxc.getMaximum());
			// 5000 gives xc=50, while xc2, where the markers are drawn, need only lie within 2d of
			// it.
			view.sliderxc.setValue(5000);
			assertEquals(50, model.xc, 0);
			assertEquals(50, model.xc2, 2 * model.d);
			assertEquals(model.xc2, view.shape.x, 0);
			assertEquals(model.xc2, view.arrow.x, 0);
			// The arrows' lengths are the velocity vxc and the acceleration axc at the view point.
			assertEquals(model.vxc, view.arrow.sizeX, 0);
			assertEquals(model.axc, view.arrow2.sizeX, 0);
			view.checkBoxvx2.doClick();
			assertFalse(view.arrow.visible || view.arrow2.visible || view.shape.visible);
			assertFalse(view.sliderxc.isEnabled());
		});
	}

	@Test
	public void sliderBSetsTheDamping() throws Throwable {
		edt(() -> {
			// 150 hundredths gives b=1.5.
			view.sliderb.setValue(150);
			assertEquals(1.5, model.bs, 0);
			assertEquals("damping constant b=1.5", title(view.sliderb));
		});
	}

	@Test
	public void showVxAndShowVyShowAndHideTheirArrows() throws Throwable {
		edt(() -> {
			model._pause();
			view.checkBoxvx.doClick();
			assertTrue(model.showvx);
			assertTrue(shown(view.arrowSetVx2.elements));
			// Showing vx alone leaves both vy and ay sets with hidden elements.
			assertFalse(shown(view.arrowSetVy.elements) || shown(view.arrowSetay.elements));
			view.checkBox.doClick();
			assertTrue(shown(view.arrowSetVy.elements) && shown(view.arrowSetay.elements));
			view.checkBoxvx.doClick();
			view.checkBox.doClick();
			assertFalse(model.showvx || model.showvy);
			assertFalse(shown(view.arrowSetVx2.elements) || shown(view.arrowSetVy.elements) || shown(view.arrowSetay.elements));
		});
	}

	@Test
	public void initPutsTimeAndStonesBackAndKeepsPlaying() throws Throwable {
		edt(() -> {
			// An impulse and ten steps move the system away from rest, so init has something to
			// put back.
			view.buttonimpulse.doClick();
			for (int i = 0; i < 10; i++) model._step();
			// Simulation.initialize runs the model's initialization and update without touching
			// the timer, so the run keeps playing.
			view.buttoninit.doClick();
			assertEquals(0, model.t, 0);
			for (int i = 0; i < model.n2; i++) {
				assertEquals(0, model.x2[i], 0);
				assertEquals(0, model.v2[i], 0);
				assertEquals(model.x0[i], model.xs[i], 0);
			}
			assertTrue(model._simulation.isPlaying());
		});
	}

	@Test
	public void impulseDisplacesTheFirstEightStonesAndThePulseRuns() throws Throwable {
		edt(() -> {
			model._pause();
			view.buttonimpulse.doClick();
			for (int i = 0; i < 8; i++) {
				// The first eight stones get a quarter cosine: i=0 gives 2*size and i=4 gives
				// 2*size*cos(π/4); stone 8 is not moved. In the x direction xs = x0 + x2.
				assertEquals(2 * model.size * Math.cos(Math.PI / 2 * i / 8), model.x2[i], 1e-12);
				assertEquals(model.x0[i] + model.x2[i], model.xs[i], 1e-12);
			}
			assertEquals(0, model.x2[8], 0);
			for (int i = 0; i < 50; i++) model._step();
			// After 50 steps the pulse has reached stone 20.
			assertTrue(Math.abs(model.x2[20]) > 1e-3);
		});
	}

	@Test
	public void radioButtonsXAndYAreOneGroupThatChoosesTheDirection() throws Throwable {
		edt(() -> {
			model._pause();
			for (int i = 0; i < 10; i++) model._step();
			// Choosing y puts t back to 0 even after ten steps, and it hides segmentSet2.
			view.radioButtony.doClick();
			assertTrue(model.diry && !model.dirx);
			assertFalse(view.radioButtonx.isSelected());
			assertEquals(0, model.t, 0);
			assertFalse(shown(view.segmentSet2.elements));
			view.buttonimpulse.doClick();
			// In the y direction the impulse moves only stone 0, by 5*size.
			assertEquals(5 * model.size, model.x2[0], 0);
			for (int i = 0; i < 5; i++) model._step();
			// Displacement now shows in ys around y2c, while xs stays at x0.
			assertEquals(model.y2c + model.x2[1], model.ys[1], 0);
			assertEquals(model.x0[1], model.xs[1], 0);
			view.radioButtonx.doClick();
			assertTrue(model.dirx && !model.diry);
			assertTrue(view.radioButtonx.isSelected() && !view.radioButtony.isSelected());
			// Going back to x clears the displacement and returns ys to y2c.
			assertEquals(0, model.x2[0], 0);
			assertEquals(model.y2c, model.ys[1], 0);
			assertTrue(shown(view.segmentSet2.elements));
		});
	}

	@Test
	public void draggingAStonePausesMovesItAlongXAndReleasingPlays() throws Throwable {
		edt(() -> {
			DrawingPanel2D panel = view.drawingPanel;
			// Stone 50's world position is turned into pixels, so the press lands on it.
			double px = panel.xToPix(model.xs[50]), py = panel.yToPix(model.ys[50]);
			mouse(panel, MouseEvent.MOUSE_PRESSED, px, py);
			assertTrue(model._isPaused());
			assertEquals(50, model.dragid);
			mouse(panel, MouseEvent.MOUSE_DRAGGED, px + 20, py + 30);
			// The drag follows the mouse in x only: xs takes the world x of the pointer, while ys
			// stays y2c although the pointer moved 30 pixels down.
			assertEquals(panel.toWorldX((int) Math.round(px + 20)), model.xs[50], 1e-12);
			assertEquals(model.y2c, model.ys[50], 0);
			assertEquals(model.xs[50] - model.x0[50], model.x2[50], 1); // then one step from rest
			mouse(panel, MouseEvent.MOUSE_RELEASED, px + 20, py + 30);
			// Releasing clears dragid to -1, zeroes every velocity and plays again.
			assertEquals(-1, model.dragid);
			for (double velocity : model.v2) assertEquals(0, velocity, 0);
			assertTrue(model._simulation.isPlaying());
		});
	}

	@Test
	public void playPauseSwapsItsImageAndStepWorksOnlyWhilePaused() throws Throwable {
		edt(() -> {
			// While playing, the button shows pause.gif, and step is disabled.
			assertEquals("pause.gif", image(view.playPauseButton));
			assertFalse(view.buttonstep.isEnabled());
			view.playPauseButton.doClick();
			assertTrue(model._isPaused());
			assertEquals("play.gif", image(view.playPauseButton));
			assertTrue(view.buttonstep.isEnabled());
			double time = model.t;
			view.buttonstep.doClick();
			// One click of step advances t by exactly dt.
			assertEquals(time + model.dt, model.t, 1e-12);
			view.playPauseButton.doClick();
			assertTrue(model._simulation.isPlaying());
			assertFalse(view.buttonstep.isEnabled());
		});
	}

	@Test
	public void resetPutsEveryVariableAndTheViewBackAndPlays() throws Throwable {
		edt(() -> {
			view.playPauseButton.doClick();
			view.sliderT.setValue(500);
			view.checkBoxvx2.doClick();
			// The format and T are changed first, so reset must restore both the view's format and
			// the model's values.
			view.getElement("sliderT").setProperty("format", "\"0\"");
			view.resetButton.doClick();
			assertEquals(2, model.T, 0);
			// T back to 2 gives w = 2π/2 = π.
			assertEquals(Math.PI, model.w, 0);
			assertFalse(model.showp || view.checkBoxvx2.isSelected());
			assertEquals("period T=2.0s", title(view.sliderT));
			assertEquals(0, model.t, 0);
			assertTrue(model._simulation.isPlaying());
		});
	}

	@Test
	public void aFailedStepAsksToIgnoreGoOnOrPause() throws Throwable {
		edt(() -> {
			// Such a stiff spring makes the impulse blow up the state, so a frame's solver step
			// fails and asks.
			model.ks = 1e12;
			view.buttonimpulse.doClick();
		});
		assertTrue(Gui.reached(() -> Gui.dialog() != null));
		Thread.sleep(300); // the frames that go on behind the dialog ask nothing more
		assertEquals(1, Arrays.stream(Window.getWindows()).filter(window -> window instanceof JDialog && window.isShowing()).count());
		// answer stores the dialog it clicked in Gui.answered, so the next answer waits for a
		// different dialog.
		Gui.answer("No");
		Gui.answer("Yes"); // No went on and asked again
		Thread.sleep(500);
		// No dialog after Yes means further errors are ignored while the run goes on.
		assertNull(Gui.dialog());
		edt(() -> {
			assertTrue(model._simulation.isPlaying());
			view.resetButton.doClick();
			model.ks = 1e12;
			// After reset, the same blow-up must ask again; Cancel pauses the run.
			view.buttonimpulse.doClick();
		});
		Gui.answer("Cancel");
		assertTrue(Gui.reached(model::_isPaused));
	}
}
