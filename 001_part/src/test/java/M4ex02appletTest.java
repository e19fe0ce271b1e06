/*
 * Tests that the applet, hosted in a plain Frame, opens an M4ex02 frame whose digit buttons write
 * the digit as a word in the language chosen in a Choice. Setup adds the applet to a host Frame,
 * calls init, shows it and presses the applet's button. It then scans all frames for the
 * displayable M4ex02 and takes that frame's first component as the panel. Every button press and
 * language change is dispatched through EventQueue.invokeAndWait, so the handlers have finished
 * before the assertions run. Teardown disposes every frame.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * L'applet en un Frame, com el posaria el navegador; el seu botó obre el frame M4ex02.
 */
class M4ex02appletTest {
    M4ex02 frame;
    ElMeuPanel panel;

    @BeforeEach
    void obreFrame() throws Exception {
        Frame amfitrio = new Frame();
        M4ex02applet applet = new M4ex02applet();
        amfitrio.add(applet);
        // A bare Frame never calls Applet.init, so the test calls it before searching the applet's
        // components for the button.
        applet.init();
        amfitrio.setSize(300, 100);
        amfitrio.setVisible(true);
        prem(boto(applet, "Mostro com t'ha de quedar!"));
        // Frame.getFrames also returns frames disposed by earlier tests; the isDisplayable check
        // skips them so the new frame is picked.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof M4ex02 && f.isDisplayable()) frame = (M4ex02) f;
        }
        // Assumes the panel is the frame's first component.
        panel = (ElMeuPanel) frame.getComponent(0);
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    void unDigitEsEscriuEnLIdiomaTriat() throws Exception {
        assertEquals("Nombres", frame.getTitle());
        prem(boto(frame, "7"));
        assertEquals("Set", panel.text.getText());

        // Index 3 is the fourth item. After the switch the Choice is relabelled in the new
        // language, the selection stays on index 3, and the digit already shown is rewritten.
        triaIdioma(3);
        assertEquals("Numbers", frame.getTitle());
        assertArrayEquals(new String[] {"Catalan", "Spanish", "French", "English"}, items(panel.idioma));
        assertEquals(3, panel.idioma.getSelectedIndex());
        assertEquals("Seven", panel.text.getText());

        // Digits pressed after the switch also use the new language.
        prem(boto(frame, "2"));
        assertEquals("Two", panel.text.getText());
    }

    @Test
    void canviarIdiomaSenseDigitDeixaElTextBuit() throws Exception {
        // With no digit pressed yet, a language change updates the title and items but leaves the
        // text empty.
        triaIdioma(1);
        assertEquals("Números", frame.getTitle());
        assertArrayEquals(new String[] {"Catalán", "Español", "Francés", "Inglés"}, items(panel.idioma));
        assertEquals("", panel.text.getText());
    }

    /**
     * Choice.select fires no ItemEvent, so the test dispatches one itself, inside invokeAndWait so
     * the listener runs on the event thread before this returns.
     */
    void triaIdioma(int i) throws Exception {
        Choice c = panel.idioma;
        EventQueue.invokeAndWait(() -> {
            c.select(i);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
        });
    }

    static String[] items(Choice c) {
        String[] s = new String[c.getItemCount()];
        for (int i = 0; i < s.length; i++) s[i] = c.getItem(i);
        return s;
    }

    /**
     * The label is used as the action command; a null button would throw inside the dispatch.
     */
    static void prem(Button b) throws Exception {
        EventQueue.invokeAndWait(() -> b.dispatchEvent(
                new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    /**
     * Depth-first search that returns the first button with that exact label in component order,
     * or null when none matches.
     */
    static Button boto(Container c, String etiqueta) {
        for (Component fill : c.getComponents()) {
            if (fill instanceof Button && ((Button) fill).getLabel().equals(etiqueta)) return (Button) fill;
            if (fill instanceof Container) {
                Button b = boto((Container) fill, etiqueta);
                if (b != null) return b;
            }
        }
        return null;
    }
}
