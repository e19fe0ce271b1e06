import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * 
 * Aquesta classe s'encarrega del dibuix dins l'applet.
 *
 */
class ElCanvasEx01 extends Canvas implements MouseListener, MouseMotionListener {
    M5ex01 elApplet;
    Image imEncaraNoEsVeu;
    /**
     * imX and imY are the picture's top-left offset, moved by dragging. pX and pY are the last
     * pointer position.
     */
    int imX=0,
        imY=0,
        pX,
        pY;
    /**
     * Constructor de l'element de dibuix
     * 
     * @param e Referència a l'applet que conté aquest objecte
     */
    public ElCanvasEx01(M5ex01 e) {
        elApplet=e;
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
    }
    
    /**
     * Overridden so the default background clear is skipped, which avoids flicker. The buffer
     * covers the whole canvas anyway.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Dibuixa la imatge de fons i els elements de dibuix
     * 
     * @param g Gràfics del canvas
     */
    public void paint(Graphics g) {
        Dimension d = getSize();

        // Es pot accedir a la mida amb getSize.width i getSize.height 
        // però aquesta versió de getSize retarda (podem invocar-la 
        // _abans_ de redimensionar). Ens interessa utilitzar la mida 
        // del contingut, o sinó podria passar que els nostres objectes 
        // de dibuix s'estiguessin calculant respecte a una mida abans 
        // de redimensionar. Per això directament podem _observar_ això 
        // (en invocar repaint() es clava la mida d'aquest canvas).
        
        // The buffer is rebuilt at the current size on every paint, so it follows resizes.
        imEncaraNoEsVeu = this.createImage(d.width, d.height);
        Graphics g2 = imEncaraNoEsVeu.getGraphics();
    
        // The scale is numZoom/(denZoom+incZoom). Multiplying before dividing keeps int precision:
        // 400*40/(40-10) = 533, and 400*40/(40+10) = 320.
        int pW=elApplet.picAmple*elApplet.numZoom/
                                     (elApplet.denZoom+elApplet.incZoom);
        int pH=     elApplet.picAlt*elApplet.numZoom/
                                     (elApplet.denZoom+elApplet.incZoom);
        g2.drawImage(elApplet.pintura,imX,imY,pW,pH,this);
        g.drawImage(imEncaraNoEsVeu, 0, 0, this);
        g2.dispose();
    }
    
    public void mouseClicked(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    /**
     * The press point is the base for the first drag delta.
     */
    public void mousePressed(MouseEvent event) {
        pX=event.getX();
        pY=event.getY();
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * Each drag event adds only the movement since the previous event, then moves the base point.
     * Pressing at (10,10) and dragging to (15,12) shifts the image by (5,2).
     */
    public void mouseDragged(MouseEvent event) {
        int qX=event.getX(),
            qY=event.getY();
        imX+=qX-pX;
        imY+=qY-pY;
        pX=qX;
        pY=qY;
        repaint();
    }

    public void mouseMoved(MouseEvent event) {
    }
}
