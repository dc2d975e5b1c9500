/*
 * Connects the longitudinalwave model to its generated view and sets up the run loop of the EJS
 * simulation framework. The constructor links model and simulation both ways, builds the view,
 * sets the frame rate and steps per display, then resets and turns on autoplay in an order chosen
 * by the model flag. The window list and main window both name the single frame "drawingFrame".
 * setViewLocale pushes translated titles, slider formats, button labels and images into the view
 * elements before handing over to the superclass.
 */
package users.ntnu.fkh.longitudinalwave_pkg;

import java.awt.Frame;
import java.net.URL;

class longitudinalwaveSimulation extends org.colos.ejs.library.Simulation {
	
	public longitudinalwaveSimulation (longitudinalwave _model, String _vName, Frame _frame, URL _codebase, boolean _modelFlag) {
		translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass (this);
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		// Under-EJS mode is on only when the system property osp_ejs equals "true"; if the
		// property is missing, or reading it throws, the mode is false.
		try {  setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception exc) { setUnderEjs (false); } 
		
		setCodebase (_codebase);
		setModel (_model);
		// The model keeps a back reference to this simulation, and the new view is stored on the
		// model as well as being set here.
		_model._simulation = this;
		setView (_model._view = new longitudinalwaveView (this, _vName, _frame));
		
		// When running as an applet, the applet captures the drawingFrame window of the model.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");
		setFPS (20);
		setStepsPerDisplay (_model._getStepsPerDisplay());
		// With _modelFlag true, autoplay is turned on before reset; otherwise reset runs first and
		// autoplay is set afterwards.
		if (_modelFlag) {
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(true);
		}
	}

	// ----------------------------
	// Main Window for the Simulation
	// ----------------------------
	
	@Override
	public java.util.List<String> getWindowsList() { 
		// A new list is built on each call, holding only the one frame name.
		java.util.List<String> list = new java.util.ArrayList<String>();
		list.add("drawingFrame");
		return list;
	}
	
	@Override
	public String getMainWindow() {
		return "drawingFrame";
	}
	
	// ----------------------------
	// Translation support
	// ----------------------------

	/**
	 * Changes the language for some resources
	 */
	@Override
	protected void setViewLocale() {
		// Each translateString call pairs a resource key with a default value, and most of these
		// defaults keep their own embedded quote marks.
		getView().getElement("drawingFrame")
				.setProperty("title", translateString("View.drawingFrame.title", "\"Frame\""))
				.setProperty("size", translateString("View.drawingFrame.size", "\"840,575\""));
		// Elements with no translatable property are only looked up here; nothing is set on them.
		getView().getElement("drawingPanel");
		getView().getElement("segmentSet");
		getView().getElement("shapeSetL");
		getView().getElement("shapeSetT");
		getView().getElement("arrowSetVy");
		getView().getElement("segment");
		getView().getElement("arrowSetVx2");
		getView().getElement("arrowSetay");
		getView().getElement("arrow");
		getView().getElement("segment2");
		getView().getElement("shape");
		getView().getElement("arrow2");
		getView().getElement("segmentSet2");
		getView().getElement("shapeSet");
		getView().getElement("shapeSource");
		getView().getElement("panel");
		getView().getElement("panel2");
		getView().getElement("sliderT")
				.setProperty("format", translateString("View.sliderT.format", "\"period T=0.0s\""));
		getView().getElement("sliderV")
				.setProperty("format", translateString("View.sliderV.format", "\"wave speed v=0.0\""));
		getView().getElement("sliderxc")
				.setProperty("format", translateString("View.sliderxc.format", "\"view point xc=0.0\""));
		getView().getElement("sliderb")
				.setProperty("format", translateString("View.sliderb.format", "\"damping constant b=0.0\""));
		getView().getElement("panel6");
		getView().getElement("panel7");
		getView().getElement("panel3");
		getView().getElement("checkBoxvx")
				.setProperty("text", translateString("View.checkBoxvx.text", "\"show vx\""));
		getView().getElement("checkBoxvx2")
				.setProperty("text", translateString("View.checkBoxvx2.text", "\"point\""));
		getView().getElement("checkBox")
				.setProperty("text", translateString("View.checkBox.text", "\"show vy\""));
		getView().getElement("buttonsPanel");
		getView().getElement("buttoninit")
				.setProperty("text", translateString("View.buttoninit.text", "\"init\""));
		getView().getElement("buttonimpulse")
				.setProperty("text", translateString("View.buttonimpulse.text", "\"impause\""));
		getView().getElement("panel4");
		getView().getElement("radioButtonx")
				.setProperty("text", translateString("View.radioButtonx.text", "\"x\""));
		getView().getElement("radioButtony")
				.setProperty("text", translateString("View.radioButtony.text", "\"y\""));
		getView().getElement("panel8");
		getView().getElement("resetButton")
				.setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("playPauseButton")
				.setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("buttonstep")
				.setProperty("text", translateString("View.buttonstep.text", "\"step\""));
		// The superclass call runs only after all element properties above have been set.
		super.setViewLocale();
	}

}
