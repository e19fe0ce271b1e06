/*
 * An applet showing one button, where each press opens a new 600 by 300 message window.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class M4ex03applet extends Applet implements ActionListener {
    
    public void init() {
        setLayout(new BorderLayout());
        Button b = new Button("Mostro com t'ha de quedar!");
        b.addActionListener(this);
        add(b,BorderLayout.CENTER);
    }
    
    public void actionPerformed(ActionEvent e) {
        // Each click builds a separate frame, and its size is set before it is shown because the
        // frame is never packed.
        M4ex03 lm4ex = new M4ex03();
        lm4ex.setSize(600,300);
        lm4ex.setVisible(true);
    }
    
    
}
