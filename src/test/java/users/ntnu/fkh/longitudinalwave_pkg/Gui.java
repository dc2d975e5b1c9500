package users.ntnu.fkh.longitudinalwave_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The tests' hands: the Swing thread, the dialogs, and the program in a JVM of its own.
 */
final class Gui {
	private static Window answered;

	static void edt(Runnable task) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * Waits for a state, read on the Swing thread, up to a limit that no busy machine reaches, and tells whether it came.
	 */
	static boolean reached(BooleanSupplier state) throws Throwable {
		boolean[] reached = new boolean[1];
		for (int i = 0; i < 1200 && !reached[0]; i++) {
			edt(() -> reached[0] = state.getAsBoolean());
			if (!reached[0]) Thread.sleep(50);
		}
		return reached[0];
	}

	static JDialog dialog() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && window != answered) return (JDialog) window;
		}
		return null;
	}

	/**
	 * Waits for the next dialog and clicks its button of that text.
	 */
	static void answer(String text) throws Throwable {
		if (!reached(() -> dialog() != null)) fail("no dialog to answer " + text);
		answered = dialog();
		AbstractButton button = button(answered, text);
		SwingUtilities.invokeLater(button::doClick);
	}

	static AbstractButton button(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) return (AbstractButton) component;
			AbstractButton found = component instanceof Container ? button((Container) component, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Runs ProgramProbe with these arguments in a JVM of its own and returns what it printed.
	 */
	static String run(String... args) throws Exception {
		List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-Dscreen=0",
				"-cp", System.getProperty("java.class.path"), ProgramProbe.class.getName()));
		command.addAll(List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertTrue(output, process.waitFor(30, TimeUnit.SECONDS));
		assertEquals(output, 0, process.exitValue());
		return output;
	}
}
