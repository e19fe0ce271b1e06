import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Aquesta classe s'encarrega del dibuix dins l'applet.
 *
 */
class ElCanvas extends Canvas implements ItemListener {
    M5ex02 elApplet;
    /**
     * 0-based index into elApplet.pintures. The width of picture n is read from aDimImatges[2n]
     * and its height from [2n+1], so n = 1 uses entries 2 and 3.
     */
    int numPintura=0;
    Image imEncaraNoEsVeu;
    /**
     * Constructor de l'element de dibuix
     *
     * @param a Referència a l'applet que conté aquest objecte
     */
    public ElCanvas(M5ex02 a) {
        elApplet = a;
    }

    /**
     * Dibuixa la imatge de fons i els elements de dibuix
     *
     * @param g Gràfics del canvas
     */
    public void paint(Graphics g) {
        // Es pot accedir a la mida amb getSize.width i getSize.height 
        // però aquesta versió de getSize retarda (podem invocar-la 
        // _abans_ de redimensionar). Ens interessa utilitzar la mida 
        // del contingut, o sinó podria passar que els nostres objectes 
        // de dibuix s'estiguessin calculant respecte a una mida abans 
        // de redimensionar. Per això directament podem _observar_ això 
        // (en invocar repaint() es clava la mida d'aquest canvas).
        
        if (imEncaraNoEsVeu==null) {
            // The off-screen buffer is created once at a fixed 1024x768 and reused. Anything drawn
            // beyond that size is clipped.
            imEncaraNoEsVeu = this.createImage(1024, 768);
        }
        
        Graphics g2 = imEncaraNoEsVeu.getGraphics();
        // S'esborra el buffer perquè no quedi res d'una pintura més gran que la d'ara
        g2.clearRect(0, 0, 1024, 768);

        // A negative index draws nothing at all, not even the buffer.
        if (numPintura>-1) {
            int w=Integer.parseInt(elApplet.aDimImatges[numPintura*2]),
                h=Integer.parseInt(elApplet.aDimImatges[2*numPintura+1]);
            g2.drawImage(elApplet.pintures[numPintura],
                         0,0,w,h,
                         this);
            // The result text is drawn over the picture only after the answers are locked with
            // acabat.
            if (elApplet.acabat) {
                elApplet.resultat(g2);
            }
            g.drawImage(imEncaraNoEsVeu, 0, 0, this);
        }
        g2.dispose();
    }

	public void itemStateChanged(ItemEvent ie) {
		String[] ss=
				((Checkbox)ie.getSource()).
                                                     getLabel().
                                                     split(" ");
        // The last space-separated word of the label is read as a 1-based figure number, so "Fig.
        // 3" gives index 2.
        numPintura=Integer.parseInt(ss[ss.length-1])-1;
        repaint();					
	}
}
