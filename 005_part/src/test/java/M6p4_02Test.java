/*
 * Runs the M6p4_02 client as a child JVM, because it calls System.exit, against a line server
 * inside the test bound to loopback port 21. The server sends a greeting, answers each line with
 * "200 " plus the line, and stops after quit. A thread collects the child's merged output into
 * sortida while the test types into the child's standard input and polls for expected lines. The
 * child gets the same java, classpath and jdk.net.hosts.file setting as the test JVM, so it
 * resolves the server's host the same way.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * El test fa de servidor a 127.0.0.1 port 21 (servidor.example, pel fitxer de hosts): saluda en
 * connectar-se el client, respon cada línia i tanca després de quit, com un servidor FTP. El
 * client crida System.exit, així que corre com a procés a part.
 */
class M6p4_02Test {
    /**
     * The server thread adds lines while the test reads them, so a thread-safe list is used.
     */
    List<String> rebut = new CopyOnWriteArrayList<>();
    /**
     * StringBuffer is synchronized, so the reader thread's appends are safe against the test's
     * polling.
     */
    StringBuffer sortida = new StringBuffer();
    ServerSocket servidor;
    Process p;
    OutputStream teclat;

    /** Engega el servidor i el client. Si respon és fals, el servidor tanca després de saludar. */
    void engega(String salutacio, boolean respon) throws Exception {
        // Binding fails if port 21 is in use or not permitted; only one client connection is
        // accepted.
        servidor = new ServerSocket(21, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = servidor.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                out.println(salutacio);
                // With respon false the loop body never runs, and try-with-resources closes the
                // socket right after the greeting.
                for (String linia; respon && (linia = in.readLine()) != null; ) {
                    rebut.add(linia);
                    out.println("200 " + linia);
                    // quit is answered before the server stops reading.
                    if (linia.equals("quit")) break;
                }
            } catch (Exception e) {
            }
        }).start();

        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        p = new ProcessBuilder(java, "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                "-cp", System.getProperty("java.class.path"), "M6p4_02").redirectErrorStream(true).start();
        // Whatever is written here becomes the client's standard input.
        teclat = p.getOutputStream();
        new Thread(() -> {
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            try {
                for (String l; (l = r.readLine()) != null; ) sortida.append(l).append('\n');
            } catch (Exception e) {
            }
        }).start();
        // la salutació arriba sense haver escrit res
        espera("R>" + salutacio + "\n");
    }

    @AfterEach
    void tanca() throws Exception {
        // Forced kill in case the client hangs; closing the server also unblocks a pending accept.
        p.destroyForcibly();
        servidor.close();
    }

    void espera(String text) throws Exception {
        // Waits up to 20 seconds, and the assertion message shows the full output on failure.
        long fi = System.currentTimeMillis() + 20000;
        while (!sortida.toString().contains(text) && System.currentTimeMillis() < fi) Thread.sleep(20);
        assertTrue(sortida.toString().contains(text), sortida.toString());
    }

    void escriu(String linia) throws Exception {
        // Encoded with the platform default charset, the same one the child reads with.
        teclat.write((linia + "\n").getBytes());
        teclat.flush();
    }

    /** El client ha acabat bé: estat 0 i cap error. */
    void acabaBe() throws Exception {
        // After the exit, espera still waits because the reader thread may not have appended the
        // last lines yet.
        assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        espera("Programa acabat...");
        assertEquals(0, p.exitValue(), sortida.toString());
        assertFalse(sortida.toString().contains("No rebo res"), sortida.toString());
        assertFalse(sortida.toString().contains("Exception"), sortida.toString());
    }

    @Test
    void lesLiniesVanIVenenIQuitAcaba() throws Exception {
        engega("220 Benvinguts", true);
        escriu("PWD");
        espera("R>200 PWD\n");
        escriu("quit");
        acabaBe();
        assertEquals(List.of("PWD", "quit"), rebut);
    }

    @Test
    void laFiDeLEntradaAcabaComQuit() throws Exception {
        engega("220 Benvinguts", true);
        escriu("PWD");
        espera("R>200 PWD\n");
        // Closing standard input gives the client end of file, which it handles like quit, so the
        // server also receives "quit".
        teclat.close();
        acabaBe();
        assertEquals(List.of("PWD", "quit"), rebut);
    }

    @Test
    void siElServidorTancaNoEsRepNull() throws Exception {
        engega("421 Timeout.", false);
        // The pause lets the server's close reach the client before quit is typed; the client must
        // then print no "R>null" line.
        Thread.sleep(300);
        escriu("quit");
        acabaBe();
        assertFalse(sortida.toString().contains("R>null"));
    }
}
