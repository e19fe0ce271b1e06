import static org.junit.jupiter.api.Assertions.assertEquals;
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

import org.junit.jupiter.api.Test;

/**
 * El test fa de servidor a 127.0.0.1 port 21 (servidor.example, pel fitxer de hosts): saluda en
 * connectar-se el client, respon cada línia i tanca després de quit, com un servidor FTP. El
 * client crida System.exit, així que corre com a procés a part.
 */
class M6p4_02Test {
    List<String> rebut = new CopyOnWriteArrayList<>();
    StringBuffer sortida = new StringBuffer();

    void espera(String text) throws Exception {
        long fi = System.currentTimeMillis() + 20000;
        while (!sortida.toString().contains(text) && System.currentTimeMillis() < fi) Thread.sleep(20);
        assertTrue(sortida.toString().contains(text), sortida.toString());
    }

    @Test
    void lesLiniesVanIVenenIQuitAcaba() throws Exception {
        try (ServerSocket servidor = new ServerSocket(21, 5, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket s = servidor.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                    out.println("220 Benvinguts");
                    for (String linia; (linia = in.readLine()) != null; ) {
                        rebut.add(linia);
                        out.println("200 " + linia);
                        if (linia.equals("quit")) break;
                    }
                } catch (Exception e) {
                }
            }).start();

            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            Process p = new ProcessBuilder(java, "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"),
                    "-cp", System.getProperty("java.class.path"), "M6p4_02").redirectErrorStream(true).start();
            new Thread(() -> {
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                try {
                    for (String l; (l = r.readLine()) != null; ) sortida.append(l).append('\n');
                } catch (Exception e) {
                }
            }).start();

            // la salutació arriba sense haver escrit res
            espera("R>220 Benvinguts\n");
            OutputStream teclat = p.getOutputStream();
            teclat.write("PWD\n".getBytes());
            teclat.flush();
            espera("R>200 PWD\n");
            teclat.write("quit\n".getBytes());
            teclat.flush();
            assertTrue(p.waitFor(20, TimeUnit.SECONDS));
            espera("Programa acabat...");
            assertEquals(List.of("PWD", "quit"), rebut);
        }
    }
}
