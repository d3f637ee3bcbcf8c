// Stand-in for the matti library: writes an applet's setup as lines of XML.
package matti.xml;

import matti.gui.MApplet;

public abstract class XmlAppletSaver
{
    private StringBuilder lines;

    // the subclass keeps the applet that it writes
    protected XmlAppletSaver(MApplet applet)
    {
    }

    public static XmlAppletSaver create(String className, MApplet applet)
    {
        try {
            return (XmlAppletSaver) Class.forName(className).getConstructor(MApplet.class)
                    .newInstance(applet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no saver " + className, e);
        }
    }

    public abstract void write();

    protected void writeLine(String line)
    {
        lines.append(line).append('\n');
    }

    // the lines that write() writes
    public String writeToString()
    {
        lines = new StringBuilder();
        write();
        return lines.toString();
    }
}
