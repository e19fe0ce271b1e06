/*
 * Applet that shows one button; each press builds a new M4ex02 frame, whose panel turns digit
 * buttons into number words, and shows it at 150 by 250 pixels.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class M4ex02applet extends Applet implements ActionListener
{
    public void init()
    {
        // inicialització simple
        setLayout(new BorderLayout());
        Button but = new Button("Mostro com t'ha de quedar!");
        but.addActionListener(this);
        add(but, "Center");
    }

    /**
     * Each click opens a separate window, and closing any of them calls System.exit through the
     * frame's window listener.
     */
    public void actionPerformed(ActionEvent ev)
    {
        // creem el M4frame une vegada s'ha premut el botó
        M4ex02 em = new M4ex02();
        em.setSize(150, 250);
        em.setVisible(true);
    }
}
