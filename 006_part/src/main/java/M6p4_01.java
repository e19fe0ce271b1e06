/*
 * Opens a socket to a fixed host on port 21, the FTP control port, then sends each line typed on
 * standard input to the server and prints one reply line for it. If the connection cannot be made,
 * the program exits with status 1. The loop ends at the end of standard input or after "quit".
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Programa envia comandes cap a una màquina i mostra la resposta
 */
public class M6p4_01 {

    public static void main(String[] args) throws IOException {
	
	Socket echoSocket = null;
	PrintWriter out = null;
	BufferedReader in = null;
	String nomHost="ftp.escola.example";
	
	try {
	    echoSocket = new Socket(nomHost, 21);
	    OutputStream os = echoSocket.getOutputStream();
	    // Autoflush is on, so each println reaches the server at once without an explicit flush.
	    out = new PrintWriter(os, true);
	    
	    InputStream is = echoSocket.getInputStream();
	    InputStreamReader isr = new InputStreamReader(is);
	    in = new BufferedReader(isr);
			
	} catch (UnknownHostException e) {
	    System.err.println("No conec l'host: " + nomHost);
	    // Exiting here ensures out and in are non-null once the loop starts.
	    System.exit(1);
	} catch (IOException e) {
	    System.err.println("No puc establir connexió I/O a " + nomHost);
	    System.exit(1);
	}
	
	InputStreamReader isrStd = new InputStreamReader(System.in);
	BufferedReader stdIn = new BufferedReader(isrStd);    
	// This value only makes the first loop test pass; its text is never printed.
	String userInput = "Escriu comanaments per a " + nomHost;
	
	while (userInput != null) {
		userInput = stdIn.readLine();
		// fi de l'entrada estàndard
		if (userInput == null) {
		    break;
		}
	    out.println(userInput); // envio
	   // Blocks until the server sends a line, and shows only that single line for each command.
	   System.out.println("R>"+in.readLine());
	    // The match is exact and case-sensitive, and is checked after sending, so the server also
	    // receives "quit".
	    if (userInput.equals("quit")) {
		System.out.println("Programa acabat...");
		out.close();
		in.close();
		stdIn.close();
		echoSocket.close();
		System.exit(0);
	    }
	}
    }
}
