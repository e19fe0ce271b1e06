import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Una l.lencao que envia al servidor el que s'escriu per teclat
 * i concatena un thread que rep la informació del servidor
 */
public class M6p4_02 {
          static String host = "servidor.example";
	  RebreThread rebreThread; 
	  BufferedReader in = null;		
	  public static void main(String[] args) throws IOException, InterruptedException {
		M6p4_02 app = new M6p4_02();
		
	    Socket s = null;
	    PrintWriter out = null;
	    try {
            s = new Socket(host, 21);
	    
		//conectem I/O a la connexio
		OutputStream os = s.getOutputStream();
		// Autoflush is on, so each println reaches the server at once instead of waiting in the
		// buffer.
		out = new PrintWriter(os, true);
		InputStream is = s.getInputStream();
		InputStreamReader isr = new InputStreamReader(is);
		// Kept in a field because RebreThread reads it through the app, and it is set before that
		// thread starts.
		app.in = new BufferedReader(isr);		
            } catch (UnknownHostException e) {
                System.err.println("No conec l'host: " + host);
                System.exit(1);
            } catch (IOException e) {
                System.err.println("No puc establir connexió I/O a " + host);
                System.exit(1);
            }
	
		//creo un l.lencao de "rebreThread"
		app.rebreThread = new RebreThread(app);
		app.rebreThread.start();
	
		//Rebo per teclat, les escric (out.println) i rebo (rebreThread)
	    InputStreamReader isrStd = new InputStreamReader(System.in);
        BufferedReader stdIn = new BufferedReader(isrStd);
		String s2=" ";
		while (s2 !=null) {
			s2 = stdIn.readLine();
			// fi de l'entrada estàndard: s'acaba com si s'hagués escrit quit
			if (s2 == null) s2 = "quit";
			// The line is sent before the check, so the server also receives the quit line.
			out.println(s2);
			if (s2.equals("quit")){
				// El servidor tanca la connexió després de quit i el fil que rep acaba;
				// s'espera abans de tancar perquè la seva lectura no falli.
				app.rebreThread.join();
				System.out.println("Programa acabat...");
				//tanco connexions
				out.close();
				app.in.close();
				stdIn.close();
				s.close();
				System.exit(0);
			}
		}	
	}
}
