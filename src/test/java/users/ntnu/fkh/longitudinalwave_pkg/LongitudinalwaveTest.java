/*
 * Checks the model as its constructor builds it: the frame and its drawn element sets, and the
 * travelling wave on the line. It checks the stones' RK4 integration against the cosine solution
 * and the force calF. It also covers NaN handling in the solver, the public solver and page calls,
 * and the texts the locale restores. Two tests run ProgramProbe in a JVM of its own through
 * Gui.run, because they set the look and feel or end the program.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.longitudinalwave_pkg.Gui.edt;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * The program's jobs and the rules they rest on, through the model as main builds it.
 */
public class LongitudinalwaveTest extends ModelFixture {

	@Test
	public void startShowsTheFrameWithItsDrawingAndControlsAndPlays() throws Throwable {
		double[] time = new double[1];
		edt(() -> time[0] = model.t);
		assertTrue(Gui.reached(() -> model.t > time[0])); // it plays by itself
		edt(() -> {
			JFrame frame = (JFrame) view.drawingFrame;
			assertEquals("Frame", frame.getTitle());
			assertEquals(840, frame.getWidth());
			assertEquals(575, frame.getHeight());
			assertTrue(frame.isShowing());
			// The hidden window in the view must exist but must not be showing.
			assertFalse(((JFrame) view.getComponent("_TOP_SECRET_")).isShowing());
			assertTrue(model._simulation.isPlaying());
			assertEquals(192, view.segmentSet.elements.length);
			assertEquals(0, view.segmentSet.elements[5].y, 0);
			assertEquals(Color.GRAY, view.segmentSet.elements[5].lineColor);
			assertEquals(192, view.shapeSetT.elements.length);
			assertEquals(1920, view.shapeSetL.elements.length);
			assertEquals(-16, view.shapeSetL.elements[1919].y, 1e-9);
			assertEquals(100, view.shapeSet.elements.length);
			assertEquals(-60, view.shapeSet.elements[0].y, 1e-9);
			assertTrue(view.segmentSet2.elements[0].visible);
			assertEquals(Color.BLUE, view.shapeSource.fillColor);
			assertEquals(model.xl[0], view.shapeSource.x, 0);
			assertEquals(160, view.segment2.x, 1e-9);
			// The slider titles show the starting values with one decimal.
			assertEquals("period T=2.0s", title(view.sliderT));
			assertEquals("wave speed v=33.3", title(view.sliderV));
			assertEquals("view point xc=0.0", title(view.sliderxc));
			assertEquals("damping constant b=0.1", title(view.sliderb));
			assertEquals("show vx point show vy init impause x y step", view.checkBoxvx.getText() + " " + view.checkBoxvx2.getText()
					+ " " + view.checkBox.getText() + " " + view.buttoninit.getText() + " " + view.buttonimpulse.getText() + " "
					+ view.radioButtonx.getText() + " " + view.radioButtony.getText() + " " + view.buttonstep.getText());
		});
	}

	@Test
	public void theWaveMovesOnlyThePointsThatItsFrontHasReached() throws Throwable {
		edt(() -> {
			model._pause();
			model.t = 1.5;
			model.update();
			int reached = 0, ahead = 0;
			for (int i = 0; i < model.n; i++) {
				// A point moves only once the front v*t has passed its distance from x[0]; points
				// ahead rest at xl = x - d²/10 and yt = y1 - 2d²/10.
				if (model.v * model.t > model.x[i] - model.x[0]) {
					assertEquals(model.x[i] + model.d * Math.sin(model.k * model.x[i] - model.w * model.t), model.xl[i], 1e-9);
					reached++;
				} else {
					assertEquals(model.x[i] - model.d * model.d / 10, model.xl[i], 1e-9);
					assertEquals(model.y1 - 2 * model.d * model.d / 10, model.yt[i], 1e-9);
					ahead++;
				}
			}
			assertEquals(24, reached); // v*t = 50 reaches x[0] + 50 in steps of dx = 400/192
			// The 24 reached and 168 ahead points together make up all 192.
			assertEquals(168, ahead);
			// at t = 0 the front is at the left end: no point, not even the first, has moved
			model.t = 0;
			// This call must both recompute xl and carry it to shapeSource, as the last check
			// shows.
			view.updateAfterModelAction();
			assertEquals(model.x[0] - model.d * model.d / 10, model.xl[0], 1e-9);
			assertEquals(model.xl[0], view.shapeSource.x, 0);
		});
	}

	@Test
	public void stonesFollowRk4WithOneStepOfDtAgainstTheKnownSolution() throws Throwable {
		edt(() -> {
			model._pause();
			// one stone on a spring to a fixed stone: x'' = -ks x, x = A cos(sqrt(ks) t) without damping
			model.n2 = 2;
			model.x2 = new double[]{1, 0};
			model.v2 = new double[2];
			model.a2 = new double[2];
			model.bs = 0;
			model.t = 0;
			// z is the phase per step. One RK4 step of x'' = -ks x from x=1, v=0 matches the
			// series to fourth order: x = 1 - z²/2 + z⁴/24 and v = -ks dt (1 - z²/6).
			double z = Math.sqrt(model.ks) * model.dt;
			model.step();
			assertEquals(model.dt, model.t, 1e-15);
			assertEquals(1 - z * z / 2 + z * z * z * z / 24, model.x2[0], 1e-12);
			assertEquals(-model.ks * model.dt * (1 - z * z / 6), model.v2[0], 1e-9);
			for (int i = 1; i < 100; i++) model.step();
			// 100 steps reach t=1, where the exact x is cos(sqrt(ks)).
			assertEquals(1, model.t, 1e-9);
			assertEquals(Math.cos(Math.sqrt(model.ks)), model.x2[0], 5e-4);
			assertEquals(0, model.x2[1], 0);
		});
	}

	@Test
	public void calFPullsTheFirstStoneToOneNeighbourHoldsTheLastAndBendsTheInside() {
		double[] displacement = new double[model.n2], velocity = new double[model.n2];
		displacement[0] = 1;
		displacement[1] = 3;
		displacement[50] = 1;
		displacement[model.n2 - 1] = 7;
		// With zero velocities only the spring terms count, and ks=500. Stone 0 is pulled only
		// toward stone 1: 500*(3-1). Stone 1 gives 500*(1 - 2*3 + 0). Stone 50 gives 500*(0 - 2 +
		// 0) = -1000. The last stone gets 0 despite its displacement of 7.
		assertEquals(500 * (3 - 1), model.calF(0, displacement, velocity), 0);
		assertEquals(500 * (1 - 6), model.calF(1, displacement, velocity), 0);
		assertEquals(-1000, model.calF(50, displacement, velocity), 0);
		assertEquals(0, model.calF(model.n2 - 1, displacement, velocity), 0);
	}

	@Test
	public void aStateThatTurnsNaNMakesTheSolverReturnNaNWithItsMessage() throws Throwable {
		edt(() -> {
			model._pause();
			model.ks = 1e12;
			model._method_for_buttonimpulse_action();
			model.step(); // pushes the impulse into the solver
			ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
			double time = 0;
			// The state overflows within 200 tries, and the solver then returns NaN and says so in
			// its message.
			for (int i = 0; i < 200 && !Double.isNaN(time); i++) time = solver.step();
			assertTrue(Double.isNaN(time));
			assertTrue(solver.getErrorMessage(), solver.getErrorMessage().contains("no longer finite"));
		});
	}

	@Test
	public void optionsSetTheLookAndFeelTheDecorationAndTheScreen() throws Exception {
		// Gui.run passes -Dscreen=0, so the frame's place is fixed as well as the look and feel
		// and the decoration flag.
		String output = Gui.run("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
		assertTrue(output, output.contains("Nimbus decorated=false"));
		assertTrue(output, output.contains("Frame at -85,8"));
	}

	@Test
	public void closingTheWindowStopsTheRunFreesTheArraysAndEndsTheProgram() throws Exception {
		// Closing must stop the timer and free x, and the JVM must end before the probe's
		// 60-second sleep prints "still running".
		String output = Gui.run("close");
		assertTrue(output, output.contains("ended: playing=false x=null"));
		assertFalse(output, output.contains("still running"));
	}

	@Test
	public void publicCallsChangeTheSolverFindItAndEnablePages() throws Throwable {
		// The warnings may go to either stream, so both are captured and then restored in finally.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			System.setErr(new PrintStream(printed, true));
			edt(() -> {
				model._pause();
				ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
				// Setting the solver class replaces the page's solver, while an unknown page gets
				// none and prints a warning.
				model._setSolverClass("Evol Page", RK4.class);
				assertNotSame(solver, model._getEventSolver("Evol Page"));
				model._setSolverClass("Other Page", RK4.class);
				assertNull(model._getEventSolver("Other Page"));
				model._setPageEnabled("Evol Page", false);
				model._method_for_buttonimpulse_action();
				model.xl[5] = 999;
				double time = model.t, first = model.x2[0];
				// With the page disabled, _step leaves t and x2 as they were.
				model._step();
				assertEquals(time, model.t, 0);
				assertEquals(first, model.x2[0], 0);
				assertEquals(model.x[5], model.xl[5], model.d); // the line is still made
				model._setPageEnabled("Evol Page", true);
				model._step();
				assertTrue(model.t > time);
				model._setPageEnabled("Other Page", false);
			});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		assertTrue(printed.toString(), printed.toString().contains("There is no ODE with this name Other Page"));
		assertTrue(printed.toString(), printed.toString().contains("_setPageEnabled() warning. Page not found: Other Page"));
	}

	@Test
	public void theViewTakesItsTextsAndImagesInTheLocaleAndTheSimulationClosesItsWindows() throws Throwable {
		edt(() -> {
			view.getElement("drawingFrame").setProperty("title", "\"other\"");
			view.getElement("sliderT").setProperty("format", "\"0\"");
			// processArguments sets the view's texts in the locale again, which undoes the title
			// and format changed above.
			model._simulation.processArguments(null);
			assertEquals("Frame", ((JFrame) view.drawingFrame).getTitle());
			assertEquals("period T=2.0s", title(view.sliderT));
			assertTrue(((ImageIcon) view.resetButton.getIcon()).getDescription().endsWith("/controls/images/reset.gif"));
			assertTrue(((ImageIcon) view.playPauseButton.getIcon()).getDescription().endsWith("/controls/images/pause.gif"));
			// _onExit disposes the drawing frame, so it is no longer displayable.
			model._onExit();
			assertFalse(view.drawingFrame.isDisplayable());
		});
	}
}
