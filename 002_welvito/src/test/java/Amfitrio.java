/*
 * Hosts an applet outside a browser. It reads the JNLP descriptor in the working directory that is
 * named after the applet's fully qualified class name. It copies that descriptor's param entries
 * into the map served by getParameter. It then sizes the applet and a Frame from the applet-desc
 * width and height, calls init, and shows the frame. Static helpers replay mouse gestures on the
 * event thread. The remaining AppletStub methods return fixed answers: always active, null URLs
 * and context, and resize requests ignored.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fa d'amfitrió d'un applet com javaws: llegeix la mida i els paràmetres del seu fitxer JNLP,
 * posa l'applet en un Frame i en crida init().
 */
class Amfitrio implements AppletStub {
    /**
     * When a name appears twice the later param wins; getParameter returns null for names that are
     * not present.
     */
    Map<String, String> parametres = new HashMap<>();
    Frame frame = new Frame();

    Amfitrio(Applet applet) throws Exception {
        String nom = applet.getClass().getName() + ".jnlp";
        // Only the first applet-desc element is read; if there is none, item(0) is null and the
        // next line throws.
        Element desc = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(nom)).getElementsByTagName("applet-desc").item(0);
        NodeList params = desc.getElementsByTagName("param");
        for (int i = 0; i < params.getLength(); i++) {
            Element p = (Element) params.item(i);
            parametres.put(p.getAttribute("name"), p.getAttribute("value"));
        }
        // Both attributes must be plain integer strings, otherwise parseInt throws
        // NumberFormatException.
        int ample = Integer.parseInt(desc.getAttribute("width"));
        int alt = Integer.parseInt(desc.getAttribute("height"));
        // The stub must be set before init so that getParameter calls made during init reach this
        // map.
        applet.setStub(this);
        applet.setSize(ample, alt);
        frame.add(applet);
        // Only init is called; start is never invoked by this host.
        applet.init();
        frame.setSize(ample, alt);
        frame.setVisible(true);
    }

    /** Un gest del ratolí sobre el component: prémer, arrossegar per cada punt i deixar anar. */
    static void arrossega(Component c, int... punts) throws Exception {
        // punts holds x,y pairs, and its length must be even and at least 2. For
        // (10,10,12,11,15,12) the helper presses at (10,10), drags to (12,11) and (15,12), and
        // releases at (15,12). A single pair presses and releases at the same point with no drag.
        int n = punts.length;
        ratoli(c, MouseEvent.MOUSE_PRESSED, punts[0], punts[1]);
        for (int i = 2; i < n; i += 2) ratoli(c, MouseEvent.MOUSE_DRAGGED, punts[i], punts[i + 1]);
        ratoli(c, MouseEvent.MOUSE_RELEASED, punts[n - 2], punts[n - 1]);
    }

    static void ratoli(Component c, int id, int x, int y) throws Exception {
        // Each event carries the button-1 down mask and a click count of 1, and it is dispatched
        // synchronously on the event thread.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
                MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    public String getParameter(String nom) {
        return parametres.get(nom);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int ample, int alt) {
    }
}
