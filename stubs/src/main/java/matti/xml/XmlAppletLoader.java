// Stand-in for the matti library: sets an applet up from an XML file.
package matti.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import matti.gui.MApplet;

public abstract class XmlAppletLoader
{
    protected MApplet applet;
    private Document document;

    protected XmlAppletLoader(MApplet applet)
    {
        this.applet = applet;
    }

    // the loader named after the applet's class: nlvm.boxmodel.BoxModelApplet has
    // nlvm.boxmodel.BoxModelLoader
    public static XmlAppletLoader create(MApplet applet)
    {
        String name = applet.getClass().getName().replaceFirst("Applet$", "") + "Loader";
        try {
            return (XmlAppletLoader) Class.forName(name).getConstructor(MApplet.class)
                    .newInstance(applet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no loader " + name, e);
        }
    }

    // A file that cannot be read or parsed is reported and leaves the applet as it is.
    public void loadFromFile(String path)
    {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
        } catch (Exception e) {
            System.err.println("cannot load " + path + ": " + e.getMessage());
            return;
        }
        reset();
        readConfig();
    }

    // the first element of that name, or null
    protected XmlElem findElement(String name)
    {
        Element element = (Element) document.getElementsByTagName(name).item(0);
        return element == null ? null : new XmlElem(element);
    }

    public abstract void reset();

    protected abstract void readConfig();
}
