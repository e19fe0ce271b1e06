import java.awt.Canvas;
import java.awt.Graphics;

/**
 * Aquesta classe dibuixa la imatge actual del TumblingDuke.
 * TThread en crida repaint() a cada pas de l'animació.
 */
class NCanvas extends Canvas {
    TumblingDuke elApplet;

    /**
     * Constructor de l'element de dibuix
     *
     * @param a Referència a l'applet que conté aquest objecte
     */
    public NCanvas(TumblingDuke a) {
        elApplet = a;
    }

    /**
     * Dibuixa la imatge en curs de l'applet
     *
     * @param g Gràfics del canvas
     */
    public void paint(Graphics g) {
        g.drawImage(elApplet.imatges[elApplet.imatgeActual], 0, 0, this);
    }
}
