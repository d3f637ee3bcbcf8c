/*
 * Start loads the applet host by name at run time and calls its static start. It then settles the
 * event queue before returning the applet. One Robot, created on first start and kept across
 * tests, makes every click and key press. Each input method ends by settling, so a caller can read
 * state right after it. read, run, image and waitFor all go through EventQueue.invokeAndWait, so
 * applet fields are touched only on the event thread.
 */
package nlvm.boxmodel;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts an applet through the applet host, works it with the mouse and keyboard as a person would,
 * and reads its state on the AWT event thread.
 */
public class Host
{
    private static Robot robot;

    public static Applet start(String... args) throws Exception
    {
        if (robot == null) {
            robot = new Robot();
            robot.setAutoDelay(20);
        }
        Applet applet = (Applet) Class.forName("AppletHost").getMethod("start", String[].class)
                .invoke(null, (Object) args);
        settle();
        return applet;
    }

    public static void close(Applet applet) throws Exception
    {
        // The host adds the applet straight to its frame, so its parent is the window to dispose.
        EventQueue.invokeAndWait(() -> ((Window) applet.getParent()).dispose());
    }

    public static void click(Component c) throws Exception
    {
        Point p = c.getLocationOnScreen();
        // Presses at the component's centre in screen coordinates, so the component must be
        // showing.
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle();
    }

    public static void type(String text) throws Exception
    {
        for (char c : text.toCharArray()) {
            // No Shift is pressed, so each character sends only its key's code; "\b" gives
            // Backspace.
            int code = KeyEvent.getExtendedKeyCodeForChar(c);
            robot.keyPress(code);
            robot.keyRelease(code);
        }
        settle();
    }

    // waits until the events so far, and what they handed on, are handled (Robot.waitForIdle
    // can hang for seconds under Xvfb)
    private static void settle() throws Exception
    {
        robot.delay(100);
        EventQueue.invokeAndWait(() -> {});
        // The second empty task also waits for work that handlers of the first batch posted to the
        // queue.
        EventQueue.invokeAndWait(() -> {});
    }

    public static <T> T read(Callable<T> reader) throws Exception
    {
        AtomicReference<T> value = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                value.set(reader.call());
            } catch (Exception e) {
                // The wrapped exception reaches the caller as the cause of invokeAndWait's
                // InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        return value.get();
    }

    // what the component shows
    public static BufferedImage image(Component c) throws Exception
    {
        return read(() -> {
            BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            // Paints into an off-screen RGB image, so pixels can be checked without reading the
            // screen.
            c.paint(g);
            g.dispose();
            return image;
        });
    }

    public static void run(Runnable action) throws Exception
    {
        EventQueue.invokeAndWait(action);
    }

    public static void waitFor(Callable<Boolean> condition, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked at least once, and the deadline only after a failed check, so a
        // timeout comes up to about 50 ms late.
        while (!read(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
