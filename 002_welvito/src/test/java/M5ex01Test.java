/*
 * Tests the zoom buttons, the panning drag and the two reset buttons of M5ex01's canvas. prem
 * fires matching buttons among the applet's direct children. ampleDibuixat renders the canvas into
 * an image and counts the white painting's width along the row just below its top edge.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class M5ex01Test {
    M5ex01 applet;

    @BeforeEach
    void obre() throws Exception {
        applet = new M5ex01();
        new Amfitrio(applet);
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    /**
     * Fires every direct child button with this exact label, and does nothing if there is none.
     */
    void prem(String etiqueta) throws Exception {
        for (Component c : applet.getComponents()) {
            if (c instanceof Button && ((Button) c).getLabel().equals(etiqueta)) {
                EventQueue.invokeAndWait(() -> c.dispatchEvent(
                        new ActionEvent(c, ActionEvent.ACTION_PERFORMED, etiqueta)));
            }
        }
    }

    /** Ample de la pintura (blanca) tal com la dibuixa el canvas, comptat en píxels. */
    int ampleDibuixat() throws Exception {
        ElCanvasEx01 c = applet.canvas;
        // The image uses the canvas's current size; paint is called directly on the event thread.
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> c.paint(im.getGraphics()));
        int x = c.imX;
        while (x < im.getWidth() && im.getRGB(x, c.imY + 1) == 0xFFFFFFFF) x++;
        return x - c.imX;
    }

    @Test
    void zoomIArrossegamentIElTitolHoTornaAlPrincipi() throws Exception {
        prem(" + ");
        prem(" + ");
        // The expected widths are 12000 divided by 38 and then by 39 in integer arithmetic, which
        // gives 315 and then 307.
        assertEquals(300 * 40 / 38, ampleDibuixat());
        prem(" - ");
        assertEquals(300 * 40 / 39, ampleDibuixat());
        // A press at (10,10) released at (15,12) shifts the image from the origin by (5,2).
        Amfitrio.arrossega(applet.canvas, 10, 10, 12, 11, 15, 12);
        assertEquals(5, applet.canvas.imX);
        assertEquals(2, applet.canvas.imY);

        // The title button restores the unzoomed width and the zero offset.
        prem("El jardí de les delícies");
        assertEquals(300, ampleDibuixat());
        assertEquals(0, applet.canvas.imX);
        assertEquals(0, applet.canvas.imY);
    }

    @Test
    void elZoomEndinsTeUnLimitIElBotoAutorTambeReinicia() throws Exception {
        // The 45 presses stop at -39, so the divisor 40+incZoom never goes below 1. Fifty minus
        // presses from -39 reach +11, giving the divisor 51.
        for (int i = 0; i < 45; i++) prem(" + ");
        assertEquals(-39, applet.incZoom);
        for (int i = 0; i < 50; i++) prem(" - ");
        assertEquals(300 * 40 / 51, ampleDibuixat());
        prem("El Bosco");
        assertEquals(300, ampleDibuixat());
    }
}
