// Stand-in for the browser's applet container, which is not rebuilt here: it gives an applet a
// stub whose code base is the classes folder, shows it in a window and runs its life cycle.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Starts the applet class named by the first argument: init() and start(); closing the window
 * runs stop() and destroy(), then ends the program.
 */
@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
	private final URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();

	public static void main(String[] args) throws ReflectiveOperationException {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JFrame window = new JFrame(args[0]);
		window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		window.add(applet);
		applet.setStub(new AppletHost());
		applet.init();
		window.pack();
		window.setVisible(true);
		applet.start();
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public URL getDocumentBase() {
		return codeBase;
	}

	@Override
	public URL getCodeBase() {
		return codeBase;
	}

	@Override
	public String getParameter(String name) {
		return null;
	}

	@Override
	public AppletContext getAppletContext() {
		return null;
	}

	@Override
	public void appletResize(int width, int height) {
	}
}
