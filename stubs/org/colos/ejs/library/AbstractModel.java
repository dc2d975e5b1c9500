// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library;

/**
 * The base of a model: the simulation calls its pages (reset, initialize, step, update) and the
 * model's own code drives the run through the underscored methods.
 */
public abstract class AbstractModel {
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _freeMemory();

	public void _resetSolvers() {
	}

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	public void _step() {
		getSimulation().step();
	}

	public boolean _isPaused() {
		return getSimulation().isPaused();
	}

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		getSimulation().initialize();
	}

	/**
	 * Stops the run, closes the simulation's windows and frees the model's memory.
	 */
	public void _onExit() {
		getSimulation().exit();
		_freeMemory();
	}

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}
}
