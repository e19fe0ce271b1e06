/*
 * Tests M5ex02, in which the picN radio buttons choose the figure the canvas paints, and the quinM
 * and quinI groups pick painters that the last button checks. Helpers fire item and action events
 * on the event thread. veredicte captures the drawing calls of resultat through a DebugGraphics
 * log. hiHaText scans a rendering of the canvas's top band for black pixels.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class M5ex02Test {
    M5ex02 applet;

    @BeforeEach
    void obre() throws Exception {
        applet = new M5ex02();
        new Amfitrio(applet);
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    /**
     * Checkbox.setState sends no ItemEvent, so one is dispatched explicitly.
     */
    void tria(Checkbox c) throws Exception {
        EventQueue.invokeAndWait(() -> {
            c.setState(true);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), ItemEvent.SELECTED));
        });
    }

    Button dAcord() throws Exception {
        // Assumes the confirm button is the applet's last component; it is fired and then returned
        // so the test can check that it was disabled.
        Button b = (Button) applet.getComponent(applet.getComponentCount() - 1);
        EventQueue.invokeAndWait(() -> b.dispatchEvent(
                new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
        return b;
    }

    /** El que resultat() escriu sobre la pintura. */
    String veredicte() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The log stream is static and shared by every DebugGraphics. With LOG_OPTION each call is
        // logged, including drawString text, so the verdict sentences appear in the log; UTF-8
        // keeps the accented text intact.
        DebugGraphics.setLogStream(new PrintStream(log, true, "UTF-8"));
        DebugGraphics g = new DebugGraphics(new BufferedImage(300, 40, BufferedImage.TYPE_INT_RGB).getGraphics());
        g.setDebugOptions(DebugGraphics.LOG_OPTION);
        // resultat is called directly with the logging graphics, not through paint.
        applet.resultat(g);
        return log.toString("UTF-8");
    }

    /** Si el canvas pinta text (negre) a la franja de dalt, sobre la pintura blanca. */
    boolean hiHaText() throws Exception {
        BufferedImage im = new BufferedImage(300, 40, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> applet.canvas.paint(im.getGraphics()));
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 40; y++) {
                // An opaque black pixel counts as text.
                if (im.getRGB(x, y) == 0xFF000000) return true;
            }
        }
        return false;
    }

    @Test
    void lesFiguresIElVeredicte() throws Exception {
        // Labels are numbered from one, so index 2 is the third figure.
        assertEquals("Fig. 3", applet.picN[2].getLabel());
        tria(applet.picN[2]);
        assertEquals(2, applet.canvas.numPintura);
        tria(applet.picN[0]);
        assertEquals(0, applet.canvas.numPintura);

        // The states are set without events; the answer is read only when the button fires.
        applet.quinM[0].setState(true);
        applet.quinI[2].setState(true);
        assertFalse(hiHaText());
        Button b = dAcord();
        assertFalse(b.isEnabled());
        for (int k = 0; k < 3; k++) {
            assertFalse(applet.quinM[k].isEnabled());
            assertFalse(applet.quinI[k].isEnabled());
        }
        // The answers are stored as the indices of the checked boxes. After confirming, the canvas
        // switches to figure index 2 even though picN[0] was chosen last.
        assertEquals(0, applet.nMajoria);
        assertEquals(2, applet.nIntrus);
        assertEquals(2, applet.canvas.numPintura);
        assertTrue(hiHaText());
        String v = veredicte();
        assertTrue(v.contains("El pintor de la majoria és correcte"), v);
        assertTrue(v.contains("El pintor intrús és correcte"), v);
    }

    @Test
    void unaFiguraMesPetitaNoDeixaRestesDeLaGran() throws Exception {
        // mides "400,300,200,150,...": la Fig. 1 és més gran que la Fig. 2
        applet.aDimImatges[0] = "400";
        // Figure 1 is made 400x300, so the point (350,250) lies inside it and outside the smaller
        // figure 2. After switching, that point must show the applet background.
        applet.aDimImatges[1] = "300";
        BufferedImage im = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> applet.canvas.paint(im.getGraphics()));
        assertEquals(0xFFFFFFFF, im.getRGB(350, 250));
        tria(applet.picN[1]);
        EventQueue.invokeAndWait(() -> applet.canvas.paint(im.getGraphics()));
        assertEquals(applet.getBackground().getRGB(), im.getRGB(350, 250));
    }

    @Test
    void senseTriarNingunAutorTotEsIncorrecte() throws Exception {
        // With nothing checked both indices stay -1 and both verdicts say incorrect.
        dAcord();
        assertEquals(-1, applet.nMajoria);
        assertEquals(-1, applet.nIntrus);
        String v = veredicte();
        assertTrue(v.contains("El pintor de la majoria és incorrecte: és El Bosco"), v);
        assertTrue(v.contains("El pintor de intrús és incorrecte: és Goya"), v);
    }
}
