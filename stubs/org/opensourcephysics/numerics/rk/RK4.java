// Stand-in for the OSP library (org.opensourcephysics), written for this project from its callers.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The classical fourth-order Runge-Kutta method.
 */
public class RK4 implements ODESolverInterpolator {
	private final ODE ode;
	private double[] rate1, rate2, rate3, rate4, estimate;

	public RK4(ODE ode) {
		this.ode = ode;
	}

	@Override
	public ODE getODE() {
		return ode;
	}

	@Override
	public void step(double h) {
		double[] state = ode.getState();
		int n = state.length;
		if (estimate == null || estimate.length != n) {
			rate1 = new double[n];
			rate2 = new double[n];
			rate3 = new double[n];
			rate4 = new double[n];
			estimate = new double[n];
		}
		ode.getRate(state, rate1);
		for (int i = 0; i < n; i++) estimate[i] = state[i] + h / 2 * rate1[i];
		ode.getRate(estimate, rate2);
		for (int i = 0; i < n; i++) estimate[i] = state[i] + h / 2 * rate2[i];
		ode.getRate(estimate, rate3);
		for (int i = 0; i < n; i++) estimate[i] = state[i] + h * rate3[i];
		ode.getRate(estimate, rate4);
		for (int i = 0; i < n; i++) state[i] += h / 6 * (rate1[i] + 2 * rate2[i] + 2 * rate3[i] + rate4[i]);
	}
}
