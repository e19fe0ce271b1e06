/*
 * Builds the connection controls of the chat window. These are a local port field with a button
 * that starts listening, and a remote address and port with a button that switches between
 * connecting and disconnecting. Each press copies the field values into the shared Xat object and
 * calls its escolta, connecta or desconnecta. The panel then enables or disables its own widgets
 * so that only the next valid step can be taken. Xat.escolta enables the remote fields and the
 * connect button once its server socket is open.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelConnexions extends Panel implements ActionListener {

	Xat xat;
	Button obre, connecta;
	TextField portLocal, adrecaRemot, portRemot;

	public PanelConnexions(Xat xat) {
		this.xat = xat;
		this.setLayout(new BorderLayout());

		Panel centre = new Panel();
		centre.setLayout(new GridLayout(2, 1));

		Panel p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.RIGHT));
		p.add(new Label("Port local: ", Label.RIGHT));
		portLocal = new TextField("8086");
		portLocal.setEnabled(true);
		p.add(portLocal);
		centre.add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.RIGHT));
		p.add(new Label("Adreça remota: ", Label.RIGHT));
		adrecaRemot = new TextField("192.168.0.151"); 
		adrecaRemot.setEnabled(false);
		p.add(adrecaRemot);
		p.add(new Label("Port remot: ", Label.RIGHT));
		portRemot = new TextField("8086"); 
		portRemot.setEnabled(false);
		p.add(portRemot);
		centre.add(p);

		this.add(centre, BorderLayout.CENTER);

		Panel panellBotons = new Panel();
		panellBotons.setLayout(new GridLayout(2, 1));
		obre = new Button("Obre la connexió");
		obre.addActionListener(this);
		obre.setEnabled(true);
		panellBotons.add(obre);
		connecta = new Button("Connecta");
		connecta.addActionListener(this);
		connecta.setEnabled(false);
		panellBotons.add(connecta);

		this.add(panellBotons, BorderLayout.EAST);
		// The panel starts disconnected, so the first press of connecta takes the connect branch
		// below.
		this.xat.connectat = false;
	}

	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();

		if (obj instanceof Button) {
			Button b = (Button) obj;

			if (b == obre) {
				// Text that is not a number makes parseInt throw NumberFormatException, which this
				// handler does not catch.
				xat.numPortLocal = Integer.parseInt(portLocal.getText());
				xat.escolta();

			} else if (b == connecta) {
				// The connectat flag, not the button label, decides the direction. Disconnecting
				// also disables connecta, because desconnecta closes the server socket and Obre
				// must reopen it before a new connection.
				if (this.xat.connectat) {
					portLocal.setEnabled(true);
					obre.setEnabled(true);
					adrecaRemot.setEnabled(false);
					portRemot.setEnabled(false);
					connecta.setLabel("Connecta");
					connecta.setEnabled(false);
					this.xat.desconnecta();
					this.xat.connectat = false;

				} else {
					this.xat.adrecaRemota = adrecaRemot.getText();
					this.xat.numPortRemot = Integer.parseInt(portRemot
							.getText());
					// Every field and Obre are locked while connected, so the ports and address
					// cannot change under a running receiver; only the button, now labelled
					// Desconnecta, stays usable.
					portLocal.setEnabled(false);
					obre.setEnabled(false);
					adrecaRemot.setEnabled(false);
					portRemot.setEnabled(false);
					connecta.setLabel("Desconnecta");
					this.xat.connecta();
					this.xat.connectat = true;
					this.xat.playAudioClip("audio/connect.au");
				}
			}
		}
	}
}
