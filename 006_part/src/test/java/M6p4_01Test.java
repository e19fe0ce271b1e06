/*
 * Tests the M6p4_01 client in a child JVM against a loopback server on port 21 that is started
 * before each test. The server records every line and answers "200 " plus the line until the
 * client closes the connection. The child's standard output and error are merged and read only
 * after it exits, then compared exactly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * El test fa de servidor a 127.0.0.1 port 21 (ftp.escola.example, pel fitxer de hosts) i respon
 * cada línia que rep; el client corre com a procés a part, amb l'entrada estàndard del test.
 */
class M6p4_01Test {
    ServerSocket servidor;
    /**
     * Filled by the server thread and read by the test, so a thread-safe list is used.
     */
    List<String> rebut = new CopyOnWriteArrayList<>();

    @BeforeEach
    void servidor() throws Exception {
        // Accepts one client per test; tanca closes the socket afterwards.
        servidor = new ServerSocket(21, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = servidor.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                // There is no special case for quit here; the loop ends only when the client
                // closes the connection.
                for (String linia; (linia = in.readLine()) != null; ) {
                    rebut.add(linia);
                    out.println("200 " + linia);
                }
            } catch (Exception e) {
            }
        }).start();
    }

    @AfterEach
    void tanca() throws Exception {
        servidor.close();
    }

    Process client() throws Exception {
        // Same java executable and classpath as the test, with the hosts file property passed on
        // so the server's name resolves to loopback.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        return new ProcessBuilder(java, "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                "-cp", System.getProperty("java.class.path"), "M6p4_01").redirectErrorStream(true).start();
    }

    static String sortida(Process p) throws Exception {
        // Reads until end of file; it is called after waitFor, so the child has already finished
        // writing.
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void cadaLiniaRepUnaRespostaIElFinalDeLEntradaAcaba() throws Exception {
        Process p = client();
        p.getOutputStream().write("USER anonymous\nPWD\n".getBytes());
        // Closing standard input after two lines ends the client without quit, and the expected
        // output has no final message.
        p.getOutputStream().close();
        assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        assertEquals("R>200 USER anonymous\nR>200 PWD\n", sortida(p));
        assertEquals(List.of("USER anonymous", "PWD"), rebut);
    }

    @Test
    void quitAcabaElPrograma() throws Exception {
        Process p = client();
        p.getOutputStream().write("NOOP\nquit\n".getBytes());
        // Flushed but left open, so the process can end only because of quit.
        p.getOutputStream().flush();
        // l'entrada queda oberta: només quit el pot acabar
        assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        // The closing message appears only on the quit path, after the server's reply to quit.
        assertEquals("R>200 NOOP\nR>200 quit\nPrograma acabat...\n", sortida(p));
        assertEquals(List.of("NOOP", "quit"), rebut);
    }
}
