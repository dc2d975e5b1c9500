package users.ntnu.fkh.longitudinalwave_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * longitudinalwave is the class to create model objects,
 * with methods to initialize, reset and read/write the data from the views
 */
public class longitudinalwave extends AbstractModel {
	public longitudinalwaveSimulation _simulation = null;
	public longitudinalwaveView _view = null;
	public longitudinalwave _model = this;

	// ODEs registered by their page name
	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	/**
	 * An ODE of this model that exposes its event solver and lets its solver class be changed.
	 */
	private interface __PrivateODE extends ODE {

		public ODEInterpolatorEventSolver __getEventSolver();

		public void __setSolverClass(Class<?> solverClass);
	}

	/**
	 * Returns null when no ODE is registered under _name; the only name ever registered is "Evol
	 * Page".
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String _name) {
		try {
			return _privateOdesList.get(_name).__getEventSolver();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * An unknown name only prints a message. A known one rebuilds its solver, which forces a
	 * reinitialize on the next step.
	 */
	public void _setSolverClass(String _name, Class<?> solverClass) {
		try {
			_privateOdesList.get(_name).__setSolverClass(solverClass);
		} catch (Exception e) {
			System.err.println("There is no ODE with this name " + _name);
		}
	}

	/**
	 * Gets the number of integration steps for each display step.
	 *
	 * @return int
	 */
	public int _getStepsPerDisplay() {
		return 1;
	}

	public static String _getEjsModel() {
		return "users/ntnu/fkh/longitudinalwave.xml";
	}

	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	public static Set<String> _getEjsResources() {
		Set<String> _resources = new HashSet<String>();
		return _resources;
	}

	/**
	 * "-_lookAndFeel" takes the following argument as its value. The window decoration flags take
	 * effect only when a look and feel is also given.
	 */
	public static void main(String[] args) {
		String lookAndFeel = null;
		boolean decorateWindows = true;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-_lookAndFeel")) {
					lookAndFeel = args[++i];
				} else if (args[i].equals("-_decorateWindows")) {
					decorateWindows = true;
				} else if (args[i].equals("-_doNotDecorateWindows")) {
					decorateWindows = false;
				}
			}
		}
		if (lookAndFeel != null) {
			OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
		}


		ResourceLoader.addSearchPath(_getModelDirectory());

		int ospFlag = 0;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
				ospFlag = 1;
			}
		} catch (Exception e) {
			ospFlag = 0;
		}
		try {
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) {
		}

		if (ospFlag == 0) {
			Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
		}

		new longitudinalwave(args); // Create the model
	}

	public longitudinalwave() {
		this(null, null, null, null, null, false);
	}

	public longitudinalwave(String[] args) {
		this(null, null, null, null, args, true);
	}

	public longitudinalwave(String _startingView, Frame _visibleFrame, URL _resourceBase, LauncherApplet _theapplet, String[] args, boolean closeable) {
		__theArguments = args;
		__theApplet = _theapplet;
		NumberFormat _theNumberFormat = NumberFormat.getInstance();
		if (_theNumberFormat instanceof DecimalFormat) {
			DecimalFormatSymbols _theSymbols = ((DecimalFormat) _theNumberFormat).getDecimalFormatSymbols();
			_theSymbols.setDecimalSeparator('.');
			((DecimalFormat) _theNumberFormat).setDecimalFormatSymbols(_theSymbols);
		}

		_simulation = new longitudinalwaveSimulation(this, _startingView, _visibleFrame, _resourceBase, closeable);
		_view = (longitudinalwaveView) _simulation.getView();

		// Arguments are processed only after the simulation and its view exist, so commands can
		// act on them.
		_simulation.processArguments(args); // Execute commands that depend on passed parameters
	}

	@Override
	public View getView() {
		return _view;
	}

	@Override
	public Simulation getSimulation() {
		return _simulation;
	}

	@Override
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC();
	}

	public String _externalInitCommand(String _defaultPath) {
		return null;
	}

	public void _externalSetValues(boolean _inThread, ExternalApp _theExternal) {
	}

	public void _externalGetValues(boolean _inThread, ExternalApp _theExternal) {
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/**
	 * Most geometry derives from range. With 200: size = 8, size2 = 4, y1 = 64, y2c = -60.
	 */
	public double range = 200; // overall dimension
	public double xmin = -range, xmax = range;
	public double ymin = -range / 2, ymax = range / 2;
	public double t = 0, dt = 0.01; // time variables
	public double size = range / 25, size1 = size / 10, size2 = size / 2;
	public double stroke = 2;
	public double pi = Math.PI, twopi = 2 * pi, psize = 1;
	public int n = 192, n2 = 100; // number of line points and number of particles
	public int ny = 10, nxy = n * ny; // twodimensional arrays
	public double x[], x0[], x2[], xs[], ys[], v2[], a2[]; // coordinates, equilibrium coordinates and displacements
	public double xl[], vxl[], yt[], ayt[]; //the coordinates of the line
	public double px[], py[]; //the layered line coordinates
	/**
	 * With the defaults wl ≈ 66.7, k ≈ 0.094 and w = π, so v = w/k = wl/T ≈ 33.3.
	 */
	public double wl = xmax / 3, k = twopi / wl, T = 2, f = 0.5, w = twopi / T; // wavelength, wavenumber, period, frequency, angular frequency
	/**
	 * With the defaults dy = 16/10 = 1.6.
	 */
	public double dx, yl = 0, v = w / k, d = size, dy = size * 2 / ny, dxt; // x-interval, line y-position, wave speed, amplitude, layer spacing, helper variable
	public double v0 = size, y1 = 8 * size; // offset and zero position for the straight line model 
	public boolean showvx = false, showp = false; // show components of the line?
// For the stone, longitudinal model only!
	public double xc = 0, xc2 = 0, vxc = 0, axc = 0, y2c = ymin * 0.6;// position of mass, velocity and acceleration of mass, stable y coord. of stones
	public boolean dirx = true, diry = false; // direction of displacement, x-direction or y-direction
	public int dragid = -1; // index of the dragged stone
	public double ks = 500; // stiffness, small ks, slow force transfer
	public double ds = 0, bs = 0.1, wx = 3, wy = 3, m = 1; // distance between stones, damping, pulsations, mass
	public int np = 8; // number of stones displaced by an impulse
	public double c = 0;

	public double A = 5 * size; // maximal displacement, exciting amplitude
	public boolean showvy = false; // show transverse component?

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	private _ODE_evolution1 _ODEi_evolution1; // the stones' ODE, made anew by reset()

	/**
	 * Sets the simulation state (enabled/disabled)
	 *
	 * @param _name The page name
	 * @param newState to be set
	 */
	public void _setPageEnabled(String _name, boolean newState) {
		boolean found = false;
		// "Evol Page" must match the name used to register the ODE in _privateOdesList.
		if ("Init Page".equals(_name)) {
			found = true;
			_isEnabled_initialization1 = newState;
		}
		if ("Evol Page".equals(_name)) {
			found = true;
			_isEnabled_evolution1 = newState;
			// Toggling evolution marks the solver for reinitialization, so it restarts from the
			// current arrays.
			_resetSolvers();
		}
		if ("FixRel Page".equals(_name)) {
			found = true;
			_isEnabled_constraints1 = newState;
		}
		if (!found) {
			System.out.println("_setPageEnabled() warning. Page not found: " + _name);
		}
	}

	public void _initialization1() {
		t = 0;
		int i;
		// dx = 400/192 ≈ 2.08. Line points start half a cell after 0.8 * xmin = -160.
		dx = (xmax - xmin) / n;
		for (i = 0; i < n; i++) x[i] = xmin * 0.8 + (i + 0.5) * dx;
		// ds = 320/99 ≈ 3.23, so stone 0 sits at -160 and stone 99 at +160. Needs n2 ≥ 2.
		ds = (xmax - xmin) * 0.8 / (n2 - 1);
		for (i = 0; i < n2; i++) x0[i] = xmin * 0.8 + i * ds;
		for (i = 0; i < n2; i++) {
			x2[i] = 0;
			v2[i] = 0;
		}
		v = w / k;
	}

	// ------------------------------------------
	// The evolution
	// ------------------------------------------

	/**
	 * The ODE evolution
	 */
	private class _ODE_evolution1 implements __PrivateODE {

		// -----------------------------
		// -------- solver info --------
		// -----------------------------
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;

		public ODEInterpolatorEventSolver __getEventSolver() {
			return __eventSolver;
		}

		public void __setSolverClass(Class<?> solverClass) {
			__solverClass = solverClass;
			__initializeSolver();
		}

		/**
		 * Constructor
		 */
		_ODE_evolution1() {
			// RK4 is the default solver class.
			__solverClass = RK4.class;
			__initializeSolver();
			// Registered under the same page name that _setPageEnabled uses.
			_privateOdesList.put("Evol Page", this);
		}

		// -------------------------------
		// -------- ODE variables --------
		// -------------------------------
		private double _x2[], _v2[];

		/**
		 * Initializes the solver
		 */
		private void __initializeSolver() {
			// State layout is [x2..., v2..., t]. __pushState, __stepODE and getRate all depend on
			// this order.
			__state = new double[1 + x2.length + v2.length];
			_x2 = new double[x2.length];
			_v2 = new double[v2.length];
			__pushState();
			try {
				Class<?>[] _types = new Class<?>[]{ODE.class};
				Object[] _args = new Object[]{this};
				// The solver class must have a constructor taking a single ODE.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_types).newInstance(_args);
			} catch (Exception e) {
				e.printStackTrace();
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__eventSolver.initialize(dt); // Sets the step
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			double _atol = 1.0e-3;
			double _rtol = 1.0e-3;
			__eventSolver.setTolerances(_atol, _rtol);
		}

		/**
		 * Pushes the modified ODE variables to the state vector
		 */
		private void __pushState() {
			int _index = 0;
			// A mismatch between the stored state and the model arrays means they were edited
			// outside the solver (drag, impulse, initialize). That forces a reinitialize before
			// the next step. Once the flag is set, further comparisons are skipped.
			if (!__mustReinitialize) {
				for (int _i = 0, _i_index = _index; _i < x2.length; _i++, _i_index++) {
					if (__state[_i_index] != x2[_i]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(x2, 0, __state, _index, x2.length);
			_index += x2.length;
			if (!__mustReinitialize) {
				for (int _i = 0, _i_index = _index; _i < v2.length; _i++, _i_index++) {
					if (__state[_i_index] != v2[_i]) {
						__mustReinitialize = true;
						break;
					}
				}
			}
			System.arraycopy(v2, 0, __state, _index, v2.length);
			_index += v2.length;
			// Time is compared too, so setting t back to 0 also reinitializes.
			if (__state[_index] != t) __mustReinitialize = true;
			__state[_index++] = t;
		}

		/**
		 * Checks if arrays have changed of size
		 *
		 * @return true or false
		 */
		private boolean __arraysChanged() {
			if (x2.length != _x2.length) return true;
			if (v2.length != _v2.length) return true;
			return false;
		}

		/**
		 * Reset the integrator
		 */
		public void __resetSolver() {
			__mustReinitialize = true;
		}

		/**
		 * Error action
		 */
		private void __errorAction() {// We get here only if the solver failed to get a solution
			// YES suppresses all later dialogs for this ODE instance. CANCEL pauses. NO continues
			// and asks again on the next failure.
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component aComp = _view.getComponent(_simulation.getMainWindow());
			int option = JOptionPane.showConfirmDialog(aComp,
					longitudinalwaveSimulation.getEjsString("ODEError.Continue"),
					longitudinalwaveSimulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if (option == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (option == JOptionPane.CANCEL_OPTION) _pause();
		}

		/**
		 * Steps the ODE evolution
		 */
		void __stepODE() {
			// If n2 changed size, the solver, state vector and scratch arrays are all rebuilt.
			if (__arraysChanged()) {
				__initializeSolver();
			}
			__eventSolver.setStepSize(dt); // Set the step size
			// An internal step equal to dt gives one fixed step per output step.
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000); // Set the maximum of steps between the output steps
			double _atol = 1.0e-3; // Set the absolute (_atol) and relative (_rtol) tolerances
			double _rtol = 1.0e-3;
			__eventSolver.setTolerances(_atol, _rtol);
			// The push must come before reinitialize so the solver restarts from the current
			// arrays.
			__pushState(); // and then push state
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			// A NaN time signals failure. The arrays are still copied back before the check.
			double _currentTime = __eventSolver.step();
			int _index = 0;  // Now extract data from the solved step
			System.arraycopy(__state, _index, x2, 0, x2.length);
			_index += x2.length;
			System.arraycopy(__state, _index, v2, 0, v2.length);
			_index += v2.length;
			t = __state[_index++];
			//   Check for NaN
			if (Double.isNaN(_currentTime)) {
				__errorAction();
			} // Report errors
		}

		/**
		 * Gets the ODE state
		 *
		 * @return double[] the state
		 */
		public double[] getState() {
			return __state;
		}

		/**
		 * Gets the ODE rate vector
		 *
		 * @param state the state
		 * @param rate will be filled with the rates of displacements, velocities and time
		 */
		public void getRate(double[] state, double[] rate) {
			rate[rate.length - 1] = 0;
			int _index = 0;
			// Copies into scratch arrays so the solver's state vector is left untouched.
			System.arraycopy(state, _index, _x2, 0, _x2.length);
			_index += _x2.length;
			System.arraycopy(state, _index, _v2, 0, _v2.length);
			_index = 0;
			for (int _i = 0, _max = _x2.length; _i < _max; _i++) {
				rate[_index++] = _v2[_i];
			}
			for (int _i = 0, _max = _v2.length; _i < _max; _i++) {
				// Damped spring: a = (F - bs*v)/m. a2 holds the accelerations from whichever rate
				// evaluation ran last.
				rate[_index++] = a2[_i] = (calF(_i, _x2, _v2) - bs * _v2[_i]) / m;
			}
			// dt/dt = 1, so time advances with the state.
			rate[_index++] = 1;
		}
	}

	/**
	 * Will be executed after each evolution step
	 */
	public void _constraints1() {
		int i;
//Make line
		for (i = 0; i < n; i++) {
			// A point moves only once the front, leaving x[0] at t = 0, has reached it; before
			// that it rests at -d/10. Example: x[i] - x[0] = 100 needs t > 3 with v ≈ 33.3.
			if (v * t > x[i] - x[0])
				dxt = Math.sin(k * x[i] - w * t); else dxt = -d / 10;
			xl[i] = x[i] + d * dxt;
			vxl[i] = d * dxt;
			yt[i] = y1 + 2 * d * dxt;
			ayt[i] = Math.cos(k * x[i] - w * t);
		}
		// The last stone's velocity is forced to zero, and calF gives it zero force, so the right
		// end stays fixed.
		v2[n2 - 1] = 0; // stopped at right boundary
		if (dragid > -1) {
			// The dragged stone keeps its mouse-set coordinate along the displacement axis; only
			// the other coordinate is pinned.
			if (dirx) ys[dragid] = y2c;
			else xs[dragid] = x0[dragid];
		}
//Make stone motion
		xc2 = xc + vxc;
		// xc2 above used the vxc from the previous call, because vxc is updated only here.
		vxc = 2 * d * Math.sin(k * xc - w * t);
		axc = d * Math.cos(k * xc - w * t);
//Make layered lines
		for (i = 0; i < nxy; i++) {
			// Each of the ny layers repeats the line's x positions: i % n is the point, i / n the
			// layer. With the defaults layer 0 sits at y = -1.6 and layer 9 at -16. Requires nxy =
			// n*ny.
			px[i] = xl[i % n];
			py[i] = -(i / n + 1) * dy;
		}
//Draw direction
		diry = !dirx;
		for (i = 0; i < n2; i++) {
			if (i != dragid) {
				if (dirx) {
					xs[i] = x0[i] + x2[i];
					ys[i] = y2c;
				} else {
					xs[i] = x0[i];
					ys[i] = y2c + x2[i];
				}
			} else {
				if (dirx) ys[i] = y2c;
				else xs[i] = x0[i];
			}
		}
	}

	/**
	 * Stone 0 is a free end with one neighbour; the last stone feels no force. Interior stones use
	 * the discrete second difference: displacements 0, 1, 0 give 500*(0 + 0 - 2) = -1000.
	 */
	public double calF(int i, double disp[], double vel[]) {
// The spring force on stone i
		if (i == 0) return ks * (disp[1] - disp[0]);
		else if (i == n2 - 1) return 0;
		else return ks * (disp[i + 1] + disp[i - 1] - 2 * disp[i]);
	}

	/**
	 * Gets the value of sizeY of segmentSet
	 *
	 * @return the value
	 */
	public double _method_for_segmentSet_sizeY() {
		return size * 2;
	}

	/**
	 * Gets the value of sizeX of segment
	 *
	 * @return the value
	 */
	public double _method_for_segment_sizeX() {// Based on xmax, xmin.
		return xmax - xmin;
	}

	/**
	 * Gets the value of x of segment2
	 *
	 * @return the value
	 */
	public double _method_for_segment2_x() {
		return xmax * 0.8;
	}

	/**
	 * Gets the value of y of segment2
	 *
	 * @return the value
	 */
	public double _method_for_segment2_y() {
		return y2c - 3 * size;
	}

	/**
	 * Gets the value of sizeY of segment2
	 *
	 * @return the value
	 */
	public double _method_for_segment2_sizeY() {
		return 6 * size;
	}

	/**
	 * Gets the value of sizeX of shape
	 *
	 * @return the value
	 */
	public double _method_for_shape_sizeX() {
		return size2 / 2;
	}

	/**
	 * Gets the value of sizeY of shape
	 *
	 * @return the value
	 */
	public double _method_for_shape_sizeY() {
		return size2 / 2;
	}

	/**
	 * Gets the value of y of segmentSet2
	 *
	 * @return the value
	 */
	public double _method_for_segmentSet2_y() {
		return y2c - 3 * size;
	}

	/**
	 * Gets the value of sizeY of segmentSet2
	 *
	 * @return the value
	 */
	public double _method_for_segmentSet2_sizeY() {
		return 6 * size;
	}

	/**
	 * Action performed after the main action during a pressaction when this element is dragged
	 */
	public void _method_for_shapeSet_pressAction() {
		_pause();
	}

	/**
	 * Action performed after the main action during a dragaction when this element is dragged
	 */
	public void _method_for_shapeSet_dragAction() {
		// Converts the mouse position back into a displacement along the active axis and pins the
		// other coordinate. dragid must be a valid stone index here.
		if (dirx) {
			x2[dragid] = xs[dragid] - x0[dragid];
			ys[dragid] = y2c;
		} else {
			x2[dragid] = ys[dragid] - y2c;
			xs[dragid] = x0[dragid];
		}
		// Zeroing the velocity makes the stone start from rest at the dragged position.
		v2[dragid] = 0;
		_step();
	}

	/**
	 * Action performed after the main action during a releaseaction when this element is dragged
	 */
	public void _method_for_shapeSet_releaseAction() {
		int i;
		// Every stone restarts from rest, so only the displacements shape the following motion.
		for (i = 0; i < n2; i++) v2[i] = 0; // stop when released
		_play();
	}

	/**
	 * Gets the value of x in excitation source
	 *
	 * @return the value
	 */
	public double _method_for_shapeSource_x() {
		return xl[0];
	}

	/**
	 * Gets the value of sizeX of shapeSource
	 *
	 * @return the value
	 */
	public double _method_for_shapeSource_sizeX() {
		return size2 / 2;
	}

	/**
	 * Gets the value of sizeY of shapeSource
	 *
	 * @return the value
	 */
	public double _method_for_shapeSource_sizeY() {
		return size * 4;
	}

	/**
	 * Action performed after the main action during a dragaction when this element is dragged
	 */
	public void _method_for_sliderT_dragaction() {
		// A period change keeps the wave speed v and adjusts k. Example: T = 4 gives w = π/2, so k
		// halves.
		f = 1 / T;
		w = twopi * f;
		k = w / v;
	}

	/**
	 * Action performed after the main action during a dragaction when this element is dragged
	 */
	public void _method_for_sliderV_dragaction() {
		// A speed change keeps w and adjusts k, so the wavelength becomes v*T.
		k = w / v;
	}

	/**
	 * Action performed after the main action on this button is performed
	 */
	public void _method_for_buttoninit_action() {
		_initialize();
	}

	/**
	 * Action performed after the main action on this button is performed
	 */
	public void _method_for_buttonimpulse_action() {
		int i;
		// The first np stones get a quarter-cosine displacement. With np = 8 it runs from A at
		// stone 0 down to A*cos(7π/16) ≈ 0.2A at stone 7. Needs np ≤ n2.
		if (dirx) A = 2 * size; else A = 5 * size;
		for (i = 0; i < np; i++) {
			c = (pi / 2) * i / np;
			x2[i] = A * Math.cos(c);
			v2[i] = 0;
		}
	}

	/**
	 * Action performed after the main action when radiobutton is selected
	 */
	public void _method_for_radioButtonx_action() {
		_initialize();
	}

	/**
	 * Action performed after the main action when radiobutton is selected
	 */
	public void _method_for_radioButtony_actionon() {
		_initialize();
	}

	/**
	 * Resets the simulation
	 */
	public void _method_for_resetButton_action() {
		_reset();
	}

	/**
	 * Turn the integration on
	 */
	public void _method_for_playPauseButton_actionOn() {
		_play();
	}

	/**
	 * Turn the integration off
	 */
	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}

	/**
	 * Decides if the button is enabled
	 */
	public boolean _method_for_buttonstep_enabled() {
		return _isPaused();
	}

	/**
	 * Action performed after the main action on this button is performed
	 */
	public void _method_for_buttonstep_action() {
		_step();
	}

	/**
	 * Resets the simulation and all the variables
	 */
	public void reset() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 200;
		xmin = -range;
		xmax = range;
		ymin = -range / 2;
		ymax = range / 2;
		t = 0.0;
		dt = 0.01;
		size = range / 25;
		size1 = size / 10;
		size2 = size / 2;
		stroke = 2.0;
		pi = Math.PI;
		twopi = 2 * pi;
		psize = 1;
		n = 192;
		n2 = 100;
		ny = 10;
		nxy = n * ny;
		// Arrays are reallocated from the n, n2 and nxy values set just above.
		x = new double[n];
		x0 = new double[n2];
		x2 = new double[n2];
		xs = new double[n2];
		ys = new double[n2];
		v2 = new double[n2];
		a2 = new double[n2];
		xl = new double[n];
		vxl = new double[n];
		yt = new double[n];
		ayt = new double[n];
		px = new double[nxy];
		py = new double[nxy];
		wl = xmax / 3;
		k = twopi / wl;
		T = 2.0;
		f = 0.5;
		w = twopi / T;
		yl = 0.0;
		v = w / k;
		d = size;
		dy = size * 2 / ny;
		v0 = size;
		y1 = 8 * size;
		showvx = false;
		showp = false;
		xc = 0.0;
		xc2 = 0.0;
		vxc = 0.0;
		axc = 0.0;
		y2c = ymin * 0.6;
		dirx = true;
		diry = false;
		dragid = -1;
		ks = 500;
		ds = 0.0;
		bs = 0.1;
		wx = 3.0;
		wy = 3.0;
		m = 1;
		np = 8;
		c = 0.0;
		A = 5 * size;
		showvy = false;
		// The ODE is created last because its constructor sizes the state vector from x2 and v2.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Initializes the simulation.
	 */
	public void initialize() {
		// Solvers are reset after initialization so the next step restarts from the new arrays and
		// t = 0.
		if (_isEnabled_initialization1) _initialization1();
		_resetSolvers();
	}

	/**
	 * Steps the simulation.
	 */
	public void step() {
		if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	}

	/**
	 * Updates the simulation.
	 */
	public void update() {
		if (_isEnabled_constraints1) _constraints1();
	}

	// ------------------------------------------
	// Freeing memory
	// ------------------------------------------
	public void _freeMemory() {
		x = null;
		x0 = null;
		x2 = null;
		xs = null;
		ys = null;
		v2 = null;
		a2 = null;
		xl = null;
		vxl = null;
		yt = null;
		ayt = null;
		px = null;
		py = null;
		_ODEi_evolution1 = null;
		System.gc();
	}

	static {
		//--- Set the tool in charge of managing data
		ToolForData.setTool(new ToolForDataFull());
	}
}
