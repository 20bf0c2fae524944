import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: MicroEmulator's headless phone with the game's MIDlet started in it, as the README
 * starts it but with the record store in memory. A test's steps run on the phone's event thread,
 * in turn with the game's own frames and keys.
 */
final class Phone {
	static final List<String> platformRequests = new ArrayList<String>();
	static int scoreServerPort;
	static GameCanvas canvas;

	interface Steps {
		void run() throws Exception;
	}

	/**
	 * The phone starts once per JVM and all tests share it; later calls return at once and keep
	 * the game's state.
	 */
	static synchronized void start() throws Exception {
		if (canvas != null) {
			return;
		}
		// Binding port 0 takes a free port, and it is closed again so the score server in a test
		// can bind the same number later.
		ServerSocket free = new ServerSocket(0);
		scoreServerPort = free.getLocalPort();
		free.close();
		File jad = File.createTempFile("game", ".jad");
		FileWriter out = new FileWriter(jad);
		// The JAD points the game's Score-Server at that port on the loopback address.
		out.write("MIDlet-1: IndoPakCricket,,IndoPakCricket_240_320\nScore-Server: http://127.0.0.1:" + scoreServerPort
				+ "\n");
		out.close();
		EmulatorContext context = new EmulatorContext() {
			private final DisplayComponent displayComponent = new NoUiDisplayComponent();
			private final InputMethod inputMethod = new J2SEInputMethod();
			private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			private final FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() {
				return displayComponent;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			public InputStream getResourceAsStream(String name) {
				return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
			}

			// URLs the game asks the phone to open are kept for tests. False means the MIDlet need
			// not exit first.
			public boolean platformRequest(String url) {
				platformRequests.add(url);
				return false;
			}
		};
		Common emulator = new Common(context);
		// The record store lives in memory, so no records are left over between JVMs.
		emulator.initParams(new ArrayList<String>(Arrays.asList("--rms", "memory", "--appclassloader", "system",
				"IndoPakCricket_240_320", "--propertiesjad", jad.getPath())),
				new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
				J2SEDevice.class);
		emulator.initMIDlet(true);
		// Waits up to 100 × 50 ms = 5 s for the MIDlet to set its canvas. If it never does, canvas
		// stays null and the next call starts again.
		for (int i = 0; i < 100 && IndoPakCricket_240_320.canvas == null; i++) {
			Thread.sleep(50);
		}
		canvas = IndoPakCricket_240_320.canvas;
	}

	/** Runs the steps on the phone's event thread, where the game's frames and keys run. */
	static void run(final Steps steps) throws Exception {
		// These are one-element arrays so the queued runnable can write back to this thread.
		final Throwable[] failure = new Throwable[1];
		final boolean[] done = new boolean[1];
		IndoPakCricket_240_320.display.callSerially(new Runnable() {
			public void run() {
				try {
					steps.run();
				} catch (Throwable t) {
					// Assertion errors are caught too, so they fail the test instead of dying on
					// the event thread.
					failure[0] = t;
				}
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		// Must not be called on the event thread itself. callSerially queues the steps behind the
		// running event, so this wait would never end.
		synchronized (done) {
			while (!done[0]) {
				done.wait();
			}
		}
		// Anything thrown that is not an Exception is rethrown as an Error.
		if (failure[0] instanceof Exception) {
			throw (Exception) failure[0];
		}
		if (failure[0] != null) {
			throw (Error) failure[0];
		}
	}

	static Graphics graphics() {
		return Image.createImage(240, 320).getGraphics();
	}

	/** Paints n frames of the canvas, as its frame loop does. */
	static void frames(int n) {
		Graphics g = graphics();
		for (int i = 0; i < n; i++) {
			// Paints on the calling thread, so inside run() it runs on the event thread.
			canvas.paint(g);
		}
	}

	/**
	 * Presses the command of that label on the displayable, as the phone's soft key does. A form can
	 * be shown before its commands are added, so this waits up to five seconds for the command.
	 */
	static void press(Displayable displayable, String label) throws Exception {
		// These accessors are reached by reflection with access forced.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
		commands.setAccessible(true);
		listener.setAccessible(true);
		// Both the listener and the commands are checked every round, since either may be set
		// late: 100 × 50 ms = 5 s.
		for (int i = 0; i < 100; i++) {
			CommandListener current = (CommandListener) listener.invoke(displayable);
			// toArray takes a copy, so the game adding commands meanwhile does not disturb the
			// loop.
			for (Object command : ((Vector<?>) commands.invoke(displayable)).toArray()) {
				if (current != null && ((Command) command).getLabel().equals(label)) {
					current.commandAction((Command) command, displayable);
					return;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no command " + label);
	}

	/** Waits up to five seconds for the displayable that the phone shows to be of that class. */
	static Displayable waitForCurrent(Class<?> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			Displayable current = IndoPakCricket_240_320.display.getCurrent();
			if (type.isInstance(current)) {
				return current;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the phone does not show a " + type.getName());
	}

	/** A media player that only notes the calls made on it. */
	static Player recordingPlayer(final List<String> calls) {
		// Every call returns null, so a method with a primitive result throws
		// NullPointerException. Only void or object-returning methods may be used.
		return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[] { Player.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						calls.add(method.getName());
						return null;
					}
				});
	}
}
