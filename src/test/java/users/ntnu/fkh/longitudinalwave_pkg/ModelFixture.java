package users.ntnu.fkh.longitudinalwave_pkg;

import static users.ntnu.fkh.longitudinalwave_pkg.Gui.edt;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;

/**
 * The model as main builds it, with its simulation and view, for each test; it ends with the test.
 */
abstract class ModelFixture {
	protected longitudinalwave model;
	protected longitudinalwaveView view;

	@Before
	public void start() {
		model = new longitudinalwave(new String[0]);
		view = model._view;
	}

	@After
	public void exit() throws Throwable {
		edt(model::_onExit);
	}

	static String title(JSlider slider) {
		return ((TitledBorder) slider.getBorder()).getTitle();
	}
}
