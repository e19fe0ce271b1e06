import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * M4ex02: el frame que conté el panel
 */
class M4ex02 extends Frame //Finestra gràfica
{
    /**
     * The panel sets this frame's title while it is being built, so the title is ready before the
     * frame is shown.
     */
    public M4ex02() //constructor
    {
        setBackground(Color.LIGHT_GRAY); //fem fons

        // creem  l'ElMeuPanel i l'afegim al centre
        ElMeuPanel em = new ElMeuPanel(this);
        add(em, "Center");

        // afegim un listener de tancament de finestra
        // per tancar l'aplicació
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
                // Ends the whole Java process, not just this window.
                System.exit(0);
            }
        });
    }  // fi mètode
} // fi classe
