/*
 * Holds the message field and the send button. Both start disabled, and Xat.connecta and
 * Xat.desconnecta switch them on and off. A press asks Xat to read and send the field's text, then
 * gives focus back to the field for the next message.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelEnviar extends Panel implements ActionListener {

	Xat xat;
	Button envia;
	TextField missatge;

	public PanelEnviar(Xat xat) {
		this.xat = xat;
		this.setLayout(new BorderLayout());

		missatge = new TextField();
		missatge.setEnabled(false);
		this.add(missatge, BorderLayout.CENTER);

		envia = new Button("Envia...");
		envia.addActionListener(this);
		envia.setEnabled(false);

		this.add(envia, BorderLayout.EAST);
	}

	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();

		if (obj instanceof Button) {
			Button b = (Button) obj;

			if (b == envia) {
				this.xat.enviaMissatge();
				missatge.requestFocus();
			}
		}
	}
}
