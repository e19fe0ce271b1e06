/*
 * Provides the main chat window and the state shared by the panels and the receiver thread.
 * escolta opens a ServerSocket on the local port. connecta starts a RebreThread that accepts
 * incoming messages on that socket. enviaMissatge opens a fresh socket to the remote address for
 * each outgoing line, and desconnecta stops the receiver by clearing its reference and closing the
 * server socket. Text in both directions passes through afegeixMissatge, which wraps it to the
 * text area's width.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

class Xat extends Frame {

	int numPortLocal;
	int numPortRemot;
	String adrecaRemota;
	TextArea textosXat;
	boolean connectat;
	ServerSocket serverSocket;
	Socket clientSocket;

	/**
	 * This runs in a field initializer before the constructor body, and the PanelConnexions
	 * constructor already writes connectat on this object.
	 */
	PanelConnexions panelConnexions = new PanelConnexions(this);
	PanelEnviar panelEnviar;
	RebreThread rebreThread;

	public Xat() {
		this.add(panelConnexions, BorderLayout.NORTH);
		this.panelEnviar = new PanelEnviar(this);
		this.add(panelEnviar, BorderLayout.SOUTH);

		textosXat = new TextArea(30, 60);
		textosXat.setFont(new Font("Monospaced", Font.PLAIN, 18));
		textosXat.setEditable(false);
		textosXat.setEnabled(false);
		this.add(textosXat, BorderLayout.CENTER);

		// This thread is not started here; connecta replaces it with a new one before calling
		// start.
		this.rebreThread = new RebreThread(this);

		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dispose();
				System.exit(0);
			}
		});
	}

	public static void main(String args[]) {
		System.out.println("Starting Xat...");
		Xat xat = new Xat();
		xat.setSize(620, 500);
		xat.setTitle("Xat");
		xat.setVisible(true);
	}

	public void escolta() {

		// Closing a previous server socket lets Obre be pressed again, for example after
		// desconnecta or with a different port. Close errors are ignored.
		if (this.serverSocket != null) {
			try {
				serverSocket.close();
				serverSocket = null;
			} catch (IOException e) {
			}
		}

			try {
				serverSocket = new ServerSocket(numPortLocal);
				System.out.println("Escoltant al port: " + this.numPortLocal);
				this.panelConnexions.adrecaRemot.setEnabled(true);
				this.panelConnexions.portRemot.setEnabled(true);
				this.panelConnexions.connecta.setLabel("Connecta");
				this.panelConnexions.connecta.setEnabled(true);
				this.playAudioClip("audio/ding.au");

			} catch (IOException e) {
				this.playAudioClip("audio/error.au");
				System.out.println("No puc escoltar al port: " + this.numPortLocal);
				// If the port cannot be bound, the whole program exits.
				System.exit(0);
			}
		}

	public void connecta() {
		// A new thread is created each time because a Thread can be started only once, and run
		// keeps looping only while it is still the current rebreThread.
		this.rebreThread = new RebreThread(this);
		this.rebreThread.start();
		this.textosXat.setEnabled(true);
		this.panelEnviar.missatge.setEnabled(true);
		this.panelEnviar.envia.setEnabled(true);
		this.panelEnviar.missatge.requestFocus();
	}
	
	public void desconnecta() {
		// The reference is cleared before the socket is closed, so when accept throws in the
		// receiver its loop check already sees it is no longer current.
		this.rebreThread = null;
		// Tancar el port local desperta l'accept del fil que rep, que acaba; Obre el torna a obrir.
		try {
			serverSocket.close();
		} catch (IOException e) {
		}
		this.textosXat.setEnabled(false);
		this.panelEnviar.missatge.setEnabled(false);
		this.panelEnviar.envia.setEnabled(false);
	}

	public void enviaMissatge() {
		Socket server = null;
		String missatge = panelEnviar.missatge.getText();

		// Empty text sends nothing and leaves the display unchanged.
		if (missatge.length() == 0)
			return;

		try {
			server = new Socket(this.adrecaRemota, this.numPortRemot);
			OutputStream os = server.getOutputStream();
			PrintWriter pw = new PrintWriter(os, true);
			pw.println(missatge);
			// The message is echoed locally and the field cleared only once the connection was
			// made; on failure the text stays in the field.
			this.afegeixMissatge("Jo> " + missatge);
			this.panelEnviar.missatge.setText("");
			this.playAudioClip("audio/boto.au");
			server.close();

		} catch (IOException ioe) {
			this.playAudioClip("audio/error.au");
			System.out.println("No puc conectar amb " + this.adrecaRemota
					+ " al port " + this.numPortRemot);
		}
	}

	public void afegeixMissatge(String missatge) {
		String nova = this.tallaEnLinies(missatge);
		textosXat.append(nova);
	}

	public String tallaEnLinies(String text) {
		String sortida = "";
		String paraula = "";
		String s; // substring
		text = text + " "; // sempre acabem amb espai, per a la delimitació
		int len = text.length();
		// The wrap width comes from the text area, which is built with 60 columns.
		int columnes = this.textosXat.getColumns();
		int lenAdd = 0;

		for (int i = 0; i < len; i++) {
			s = text.substring(i, i + 1);
			paraula += s;
			lenAdd++;
			if (s.equals(" ")) { // acabem una paraula
				// lenAdd counts characters since the last break, including the current word and
				// its space. When that passes columns, a newline goes before the word and the
				// count restarts at the word length plus one. With 10 columns, "aaaa bbbb cccc"
				// gives "aaaa bbbb " (count 10) and then "\ncccc ". A word longer than columns is
				// not split.
				if (lenAdd > columnes) {
					sortida += "\n";
					lenAdd = paraula.length() + 1;
				}
				sortida += paraula;
				paraula = "";
			}
		}
		sortida += "\n";

		return (sortida);
	}

	/**
	 * synchronized makes calls from the event thread and the receiver thread run one at a time. A
	 * missing file or a read error is silently ignored.
	 */
	public synchronized void playAudioClip(String filename) {
		try {
			InputStream in = getClass().getResourceAsStream(filename);
			AudioStream audioStream = new AudioStream(in);
			AudioPlayer.player.start(audioStream);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
}
