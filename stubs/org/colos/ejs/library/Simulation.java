// Stand-in for the EJS library (org.colos.ejs.library), written for this project from its callers.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Runs a model and its view: a Swing timer plays the frames on the Swing thread, beside the user's
 * clicks. Each frame does stepsPerDisplay model steps, then the model's update, then the view's.
 */
public abstract class Simulation {
	private static final Map<String, String> EJS_STRINGS = Map.of(
			"ODEError.Continue", "The solver failed to advance the ODE.\nYes: go on and ignore further errors. No: go on. Cancel: pause.",
			"Error", "Error");
	private static String pathToLibrary;

	protected TranslatorUtilClass translatorUtil;
	protected VideoUtilClass videoUtil;
	private AbstractModel model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, e -> step()); // a tick waits for the one before it to end

	public static void setPathToLibrary(String path) {
		pathToLibrary = path;
	}

	public static String getEjsString(String key) {
		return EJS_STRINGS.getOrDefault(key, key);
	}

	public void setUnderEjs(boolean underEjs) {
		this.underEjs = underEjs;
	}

	public void setCodebase(URL codebase) {
		this.codebase = codebase;
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	/**
	 * One frame's work.
	 */
	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model.step();
		model.update();
		view.update();
	}

	/**
	 * Every variable back to its default and the view reset; the run plays when autoplay is set.
	 */
	public void reset() {
		onSwing(() -> {
			pause();
			model.reset();
			model.initialize();
			model.update();
			if (autoplay) play();
			view.reset();
			view.update();
		});
	}

	/**
	 * The model's initialization, keeping the play state.
	 */
	public void initialize() {
		model.initialize();
		model.update();
		view.update();
	}

	/**
	 * Stops the run and closes the windows of getWindowsList().
	 */
	public void exit() {
		pause();
		for (String name : getWindowsList()) {
			Component window = view.getComponent(name);
			if (window instanceof Window) ((Window) window).dispose();
		}
	}

	/**
	 * Once the view exists, its texts are set in the current locale. No argument is a command here.
	 */
	public void processArguments(String[] args) {
		onSwing(this::setViewLocale);
	}

	/**
	 * Opens the tools that go beside the view; this stand-in has none.
	 */
	public void initEmersion() {
	}

	public String translateString(String key, String defaultValue) {
		return translatorUtil.translateString(key, defaultValue);
	}

	public List<String> getWindowsList() {
		return new ArrayList<String>();
	}

	public String getMainWindow() {
		return null;
	}

	/**
	 * The library's own texts: none beside the view's.
	 */
	protected void setViewLocale() {
	}

	private static void onSwing(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) task.run();
		else try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}
}
