/*
 * Polls TumblingDuke's animation index every 20 ms for up to ten seconds. The index must stay
 * within 0..16, reach 16, and at some point step back by exactly one.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TumblingDukeTest {

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    void lAnimacioAvancaFinsALUltimaITornaEnrere() throws Exception {
        TumblingDuke applet = new TumblingDuke();
        new Amfitrio(applet);
        // The host must have made the canvas visible on screen before the polling starts.
        assertTrue(applet.canvas.isShowing());
        int anterior = 0, maxim = 0;
        boolean enrere = false;
        long fi = System.currentTimeMillis() + 10000;
        while (!enrere && System.currentTimeMillis() < fi) {
            Thread.sleep(20);
            int ara = applet.imatgeActual;
            assertTrue(ara >= 0 && ara < 17, "imatge " + ara);
            // A step back is recognised only as a drop of exactly one between samples, and the
            // loop stops at the first one, so 16 must already have been seen by then.
            if (ara == anterior - 1) enrere = true;
            maxim = Math.max(maxim, ara);
            anterior = ara;
        }
        assertTrue(maxim == 16 && enrere, "arriba a " + maxim + ", torna enrere: " + enrere);
    }
}
