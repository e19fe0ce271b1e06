/*
 * Tests the M4ex03 frame opened by the applet's first component, a letter composer. Composing is
 * triggered by the OK button, by Enter in the recipient field, or by a double click in the opening
 * list. It builds the letter from the chosen opening, the two names and fixed closing text, and
 * the send button prints the letter to standard output. A checkbox group switches the language,
 * which relabels the title, labels, buttons and lists and recomposes the text. Setup fills both
 * name fields before each test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * L'applet en un Frame, com el posaria el navegador; el seu botó obre el frame M4ex03.
 */
class M4ex03appletTest {
    M4ex03 frame;
    ElMeuPanel panel;

    @BeforeEach
    void obreFrame() throws Exception {
        Frame amfitrio = new Frame();
        M4ex03applet applet = new M4ex03applet();
        amfitrio.add(applet);
        applet.init();
        amfitrio.setSize(300, 100);
        amfitrio.setVisible(true);
        // The applet's first component is fired as if clicked, which opens the frame.
        dispara(applet.getComponent(0));
        for (Frame f : Frame.getFrames()) {
            if (f instanceof M4ex03 && f.isDisplayable()) frame = (M4ex03) f;
        }
        panel = (ElMeuPanel) frame.getComponent(0);
        // The names are set without events; they are read only when the letter is composed.
        panel.fieldNomDestinatari.setText("Anna");
        panel.fieldNomRemitent.setText("Pere");
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    void okComposaLaCartaIEnviarLaImprimeix() throws Exception {
        assertEquals("Missatgeria", frame.getTitle());
        dispara(panel.ok);
        // Expected layout: the greeting line, a placeholder body, the closing, and the sender's
        // name indented on the last line.
        String carta = "Apreciat Anna,\n\n   <   . . . text de la nota . . .   >\n\n"
                + "Cordialment,\n                       Pere";
        assertEquals(carta, panel.text.getText());

        // System.out is swapped to capture the printout and restored in finally, so later tests
        // print normally even if the dispatch throws.
        PrintStream abans = System.out;
        ByteArrayOutputStream sortida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sortida, true, "UTF-8"));
        try {
            dispara(panel.enviar);
        } finally {
            System.setOut(abans);
        }
        // println appends the platform line separator after the letter.
        assertEquals(carta + System.lineSeparator(), sortida.toString("UTF-8"));
    }

    @Test
    void enterIDobleClicALaLlistaTambeComposen() throws Exception {
        // An ActionEvent on a TextField is what pressing Enter produces.
        dispara(panel.fieldNomDestinatari);
        assertEquals("Apreciat Anna,", primeraLinia());
        panel.listInici.select(3);
        // An ActionEvent on a List is what a double click fires; item 3 gives a different opening.
        dispara(panel.listInici);
        assertEquals("Benvolgut Anna,", primeraLinia());
    }

    @Test
    void unAltreIdiomaCanviaEtiquetesILlistes() throws Exception {
        ElMeuCheckbox angles = panel.idioma.getCheckbox(2);
        EventQueue.invokeAndWait(() -> {
            // setSelectedCheckbox fires no ItemEvent, so one is dispatched with the checkbox
            // itself as the item.
            panel.idioma.setSelectedCheckbox(angles);
            angles.dispatchEvent(new ItemEvent(angles, ItemEvent.ITEM_STATE_CHANGED, angles, ItemEvent.SELECTED));
        });
        assertEquals("Messages", frame.getTitle());
        assertEquals("To ", panel.labelNomDestinatari.getText());
        assertEquals("From ", panel.labelNomRemitent.getText());
        assertEquals("     Ok     ", panel.ok.getLabel());
        assertEquals("Send", panel.enviar.getLabel());
        // Each list starts with a blank " " item.
        assertArrayEquals(new String[] {" ", "Dear "}, panel.listInici.getItems());
        assertArrayEquals(new String[] {" ", "Greetings", "Yours", "My best wishes"}, panel.listFinal.getItems());
        assertEquals("Spanish", panel.idioma.getCheckbox(1).getLabel());
        // The language change recomposes the letter with the new opening.
        assertEquals("Dear Anna,", primeraLinia());
    }

    String primeraLinia() {
        return panel.text.getText().split("\n")[0];
    }

    static void dispara(Component c) throws Exception {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(
                new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
    }
}
