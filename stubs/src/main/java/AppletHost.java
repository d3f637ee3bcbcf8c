// Stand-in for a browser's Java plug-in, the host that runs an applet:
//   java -cp target/classes AppletHost <applet class> [name=value ...]
// opens a window with the applet, sized by the width and height values, each name=value being an
// applet parameter. Each line on standard input names a public method of the applet without
// arguments, which is called as a page's script would call it. Closing the window ends the program.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost implements AppletStub
{
    private final Map<String, String> parameters = new HashMap<>();

    public static void main(String[] args) throws Exception
    {
        Applet applet = start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String method = line.trim();
            if (method.isEmpty()) continue;
            EventQueue.invokeAndWait(() -> {
                try {
                    applet.getClass().getMethod(method).invoke(applet);
                } catch (ReflectiveOperationException e) {
                    System.err.println("cannot call " + method + ": " + e);
                }
            });
        }
    }

    // opens the applet's window, gives it its parameters, and calls init() and start()
    public static Applet start(String... args) throws Exception
    {
        AppletHost host = new AppletHost();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            host.parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        Applet applet = (Applet) Class.forName(args[0]).getConstructor().newInstance();
        EventQueue.invokeAndWait(() -> {
            applet.setStub(host);
            Dimension size = new Dimension(Integer.parseInt(host.getParameter("width")),
                    Integer.parseInt(host.getParameter("height")));
            applet.setSize(size);
            applet.setPreferredSize(size);
            Frame frame = new Frame(args[0]);
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            frame.add(applet);
            applet.init();
            applet.start();
            frame.pack();
            frame.setVisible(true);
        });
        return applet;
    }

    public String getParameter(String name)
    {
        return parameters.get(name);
    }

    public boolean isActive()
    {
        return true;
    }

    public URL getDocumentBase()
    {
        return null;
    }

    public URL getCodeBase()
    {
        return null;
    }

    public AppletContext getAppletContext()
    {
        return null;
    }

    public void appletResize(int width, int height)
    {
    }
}
