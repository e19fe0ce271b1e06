/*
 * Tests dragging items on the canvas of AppletNoTanFacil, hosted through Amfitrio. The canvas is
 * taken as the applet's first component, and its trastos list holds the items in index order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import welvito.Trasto;

class AppletNoTanFacilTest {
    ElMeuCanvas canvas;

    @BeforeEach
    void obre() throws Exception {
        AppletNoTanFacil applet = new AppletNoTanFacil();
        new Amfitrio(applet);
        canvas = (ElMeuCanvas) applet.getComponent(0);
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    /**
     * trastos is read as raw Objects, so every access casts.
     */
    Trasto trasto(int i) {
        return (Trasto) canvas.trastos.get(i);
    }

    @Test
    void arrossegarUnTrastoElMou() throws Exception {
        // el disc gran té el centre a (245,175); la postal gran comença a (295,145)
        Amfitrio.arrossega(canvas, 245, 175, 255, 180, 275, 195);
        // The position ends at the last pointer point, and the occupied rectangle moves along with
        // it.
        assertEquals(new Dimension(275, 195), trasto(2).getPosicio());
        assertEquals(256, trasto(2).getOcupacio().x);
        // Pressing inside the big postcard, whose position starts at (295,145), and moving the
        // pointer by (10,20) gives (305,165). The item shifts by the pointer's delta rather than
        // jumping to the pointer.
        Amfitrio.arrossega(canvas, 300, 150, 310, 170);
        assertEquals(new Dimension(305, 165), trasto(4).getPosicio());
    }

    @Test
    void arrossegarSobreElBuitIDespresDeDeixarNoMouRes() throws Exception {
        List<Dimension> abans = new ArrayList<>();
        for (Object t : canvas.trastos) abans.add(((Trasto) t).getPosicio());
        // A press on empty space grabs nothing, so every position is unchanged.
        Amfitrio.arrossega(canvas, 10, 300, 40, 60);
        for (int i = 0; i < abans.size(); i++) assertEquals(abans.get(i), trasto(i).getPosicio());

        // Item 0 lies under (30,50) and ends at (40,60); the drag after release must leave it
        // there.
        Amfitrio.arrossega(canvas, 30, 50, 40, 60);
        // deixat anar, un arrossegament sense prémer no el mou
        Amfitrio.ratoli(canvas, MouseEvent.MOUSE_DRAGGED, 90, 90);
        assertEquals(new Dimension(40, 60), trasto(0).getPosicio());
    }
}
