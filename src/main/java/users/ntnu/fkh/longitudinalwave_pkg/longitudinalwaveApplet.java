/*
 * Launches the longitudinal wave model as an applet: init adds resource search paths, builds the
 * model and takes its simulation and view, and the reset, initialize and stop calls are passed on
 * to that model.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class longitudinalwaveApplet extends LauncherApplet {
	static {
		OSPRuntime.loadExportTool = false;
	}

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");

		// With a parent frame, the model starts on the "drawingFrame" view inside that frame;
		// without one, no starting view or frame is given.
		if (getParentFrame() != null) {
			_model = new longitudinalwave("drawingFrame", getParentFrame(), getCodeBase(), this, null, true); // Create the model
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new longitudinalwave(null, null, getCodeBase(), this, null, true); // Create the model
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion(); // Make visible all necessary tools (view is already visible)
	}

	@Override
	public void _reset() {
		_model._reset();
	}

	@Override
	public void _initialize() {
		_model._initialize();
	}

	@Override
	public void stop() {
		_model._onExit();
	}
}
