/*
 * Runs two Xat windows in one JVM and links them over loopback TCP, using their connection panels'
 * fields and buttons to do it. Each window opens a listening port and then connects to the
 * other's. Messages are typed into the send panel and sent with its button. Incoming text arrives
 * on a receiving thread, so esperaText polls the chat area for up to five seconds.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Dues finestres de Xat a 127.0.0.1, connectades l'una amb l'altra prement els seus botons.
 */
class XatTest {
    Xat a, b;

    @BeforeEach
    void connectaDosXats() throws Exception {
        a = obre();
        b = obre();
        // Each port is found by briefly binding ServerSocket(0) and closing it, so the number is
        // free again when Xat binds it.
        int portA = portLliure(), portB = portLliure();
        // Both windows listen before either connects; connecting first would find no listener.
        escolta(a, portA);
        escolta(b, portB);
        connecta(a, portB);
        connecta(b, portA);
    }

    @AfterEach
    void tanca() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    static Xat obre() {
        Xat x = new Xat();
        x.setSize(620, 500);
        x.setVisible(true);
        return x;
    }

    static int portLliure() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static void escolta(Xat x, int port) throws Exception {
        // The port is entered as text, the way a user would type it.
        x.panelConnexions.portLocal.setText(String.valueOf(port));
        prem(x.panelConnexions.obre);
    }

    static void connecta(Xat x, int portRemot) throws Exception {
        x.panelConnexions.adrecaRemot.setText("127.0.0.1");
        x.panelConnexions.portRemot.setText(String.valueOf(portRemot));
        prem(x.panelConnexions.connecta);
    }

    static void envia(Xat x, String missatge) throws Exception {
        x.panelEnviar.missatge.setText(missatge);
        prem(x.panelEnviar.envia);
    }

    static void prem(Component c) throws Exception {
        // The action command is empty, so the handlers are driven only by the event's source.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
    }

    static String esperaText(Xat x, String text) throws Exception {
        long fi = System.currentTimeMillis() + 5000;
        while (!x.textosXat.getText().contains(text) && System.currentTimeMillis() < fi) Thread.sleep(20);
        return x.textosXat.getText();
    }

    @Test
    void unMissatgeArribaALAltre() throws Exception {
        envia(a, "hola");
        // The local copy is prefixed "Jo> ", ends with a space and a newline, and the input field
        // is cleared.
        assertEquals("Jo> hola \n", a.textosXat.getText());
        assertEquals("", a.panelEnviar.missatge.getText());
        assertEquals("Ell/a> hola \n", esperaText(b, "hola"));

        envia(b, "que tal?");
        assertEquals("Jo> hola \nEll/a> que tal? \n", esperaText(a, "tal"));
    }

    @Test
    void unCampBuitNoEnviaRes() throws Exception {
        // An empty field sends nothing and adds no local line, so only the second message appears.
        envia(a, "");
        envia(a, "ara si");
        assertEquals("Jo> ara si \n", a.textosXat.getText());
        assertEquals("Ell/a> ara si \n", esperaText(b, "ara"));
    }

    @Test
    void desconnectaDesactivaElMissatgeIEsPotTornarAConnectar() throws Exception {
        // The receiving thread is captured before disconnecting, so its end can be checked
        // afterwards.
        Thread fil = a.rebreThread;
        assertEquals("Desconnecta", a.panelConnexions.connecta.getLabel());
        assertTrue(a.panelEnviar.envia.isEnabled());
        // While connected, the connect button reads Desconnecta and pressing it disconnects.
        prem(a.panelConnexions.connecta);
        assertFalse(a.panelEnviar.missatge.isEnabled());
        assertFalse(a.panelEnviar.envia.isEnabled());
        assertEquals("Connecta", a.panelConnexions.connecta.getLabel());
        assertFalse(a.connectat);
        // The receiving thread must end within five seconds of the disconnect.
        fil.join(5000);
        assertFalse(fil.isAlive());

        // The window reopens on its previous local port and reconnects to b's port, after which
        // b's messages reach it again.
        escolta(a, a.numPortLocal);
        connecta(a, b.numPortLocal);
        envia(b, "altra vegada");
        assertEquals("Ell/a> altra vegada \n", esperaText(a, "altra"));
    }

    @Test
    void tallaEnLiniesDeSeixantaColumnes() {
        // The text built here is 293 characters long: 3 for the prefix, 10 words of 9 characters
        // and 20 words of 10.
        StringBuilder llarg = new StringBuilder("Jo>");
        for (int i = 0; i < 30; i++) llarg.append(" paraula").append(i);
        String tallat = a.tallaEnLinies(llarg.toString());
        assertTrue(tallat.endsWith("\n"));
        String[] linies = tallat.split("\n");
        assertTrue(linies.length > 3);
        for (String l : linies) assertTrue(l.length() <= 60, l);
        // Removing the newlines must give the input plus one trailing space, so line breaks are
        // only inserted and no characters are dropped.
        assertEquals(llarg + " ", tallat.replace("\n", ""));
    }
}
