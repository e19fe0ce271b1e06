import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Aquesta classe s'encarrega del dibuix dins l'applet.
 * 
 *
 */
class ElCanvasEx02 extends Canvas implements ItemListener {
    M5ex02 elApplet;
    /**
     * 0-based picture index. A value of -1 or less suppresses drawing.
     */
    int numPintura=0;
    Image imEncaraNoEsVeu;
    /**
     * Constructor de l'element de dibuix
     * 
     * @param a Referència a l'applet que conté aquest objecte
     */
    public ElCanvasEx02(M5ex02 a) {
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
            // The buffer is allocated once at a fixed 1024x768, and drawing outside it is clipped.
            imEncaraNoEsVeu = this.createImage(1024, 768);
        }
        
        Graphics g2 = imEncaraNoEsVeu.getGraphics();
        // S'esborra el buffer perquè no quedi res d'una pintura més gran que la d'ara
        g2.clearRect(0, 0, 1024, 768);

        if (numPintura>-1) {
            // The flat list holds the width at 2n and the height at 2n+1. For n = 2 these are
            // entries 4 and 5.
            int w=Integer.parseInt(elApplet.aDimImatges[numPintura*2]),
                h=Integer.parseInt(elApplet.aDimImatges[2*numPintura+1]);
            g2.drawImage(elApplet.pintures[numPintura],
                         0,0,w,h,
                         this);
            // The verdict overlay appears only once acabat is set.
            if (elApplet.acabat) {
                elApplet.resultat(g2);
            }
            g.drawImage(imEncaraNoEsVeu, 0, 0, this);
        }
        g2.dispose();
    }

    public void itemStateChanged(ItemEvent event) {
        String[] ss=
                ((Checkbox)event.getSource()).
                                                     getLabel().
                                                     split(" ");
        // A label such as "Fig. 2" yields its last word, 2, minus one, which is index 1.
        numPintura=Integer.parseInt(ss[ss.length-1])-1;
        repaint();                    
    }
}
