// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.numerics;

/**
 * Advances an ODE by its step size, in equal internal steps of at most the internal step size,
 * with a solver of fixed steps. The last state variable is the time. A state that turns NaN or
 * infinite, or more internal steps than allowed, is an error: step() returns NaN and
 * getErrorMessage() tells it, or it is thrown when exceptions are enabled.
 */
public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator solver;
	private double stepSize = 0.1, internalStepSize = 0.1;
	private int maximumInternalSteps = 10000;
	private boolean enableExceptions = true;
	private String errorMessage = "";

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
		this.solver = solver;
	}

	public void initialize(double stepSize) {
		this.stepSize = stepSize;
		internalStepSize = stepSize;
	}

	public void setStepSize(double stepSize) {
		this.stepSize = stepSize;
	}

	public void setInternalStepSize(double internalStepSize) {
		this.internalStepSize = internalStepSize;
	}

	public void setMaximumInternalSteps(int maximumInternalSteps) {
		this.maximumInternalSteps = maximumInternalSteps;
	}

	public void setEnableExceptions(boolean enableExceptions) {
		this.enableExceptions = enableExceptions;
	}

	// The fixed steps need no interpolation, first step estimate or tolerances.

	public void setBestInterpolation(boolean best) {
	}

	public void setEstimateFirstStep(boolean estimate) {
	}

	public void setTolerances(double absoluteTolerance, double relativeTolerance) {
	}

	/**
	 * Starts again from the ODE's current state; the fixed steps keep nothing of the old one.
	 */
	public void reinitialize() {
		errorMessage = "";
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Advances the state by the step size and returns the new time, or NaN on an error.
	 */
	public double step() {
		double[] state = solver.getODE().getState();
		double steps = Math.ceil(stepSize / internalStepSize - 1e-9);
		if (steps > maximumInternalSteps) return error("More than " + maximumInternalSteps + " internal steps are needed");
		for (int i = 0; i < steps; i++) {
			solver.step(stepSize / steps);
			for (double value : state) {
				if (!Double.isFinite(value)) return error("The state is no longer finite at t = " + state[state.length - 1]);
			}
		}
		return state[state.length - 1];
	}

	private double error(String message) {
		errorMessage = message;
		if (enableExceptions) throw new IllegalStateException(message);
		return Double.NaN;
	}
}
