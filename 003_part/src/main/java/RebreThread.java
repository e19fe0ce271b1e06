/*
 * Receives messages in the background. It repeatedly accepts one incoming connection on Xat's
 * server socket, reads a single line from it, shows that line as the other party's message, and
 * closes the connection. This matches enviaMissatge, which opens a new socket for every message it
 * sends.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class RebreThread extends Thread {
	Xat xat;

	public RebreThread(Xat xat) {
		this.xat = xat;
	}

	public void run() {
		// Desconnecta treu el fil de xat.rebreThread, i aquest fil acaba.
		while (xat.rebreThread == this) {
			try {
				xat.clientSocket = xat.serverSocket.accept();
				InputStream is = xat.clientSocket.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String missatge = br.readLine();

				// només s'arriba aquí si no s'ha produit IOException
				this.xat.playAudioClip("audio/complete.au");
				this.xat.afegeixMissatge("Ell/a> " + missatge);
				br.close();
				this.xat.clientSocket.close();
			} catch (IOException ioe) {
				this.xat.playAudioClip("audio/error.au");
				System.out.println("Lectura fallada: " + xat.numPortLocal);
			}
			// The socket is cleared after success and failure alike. When desconnecta closes the
			// server socket, accept throws, the error sound plays, and then the loop condition
			// fails and the thread ends.
			this.xat.clientSocket = null;
		}
	}
}
