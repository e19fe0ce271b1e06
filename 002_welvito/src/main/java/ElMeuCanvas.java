import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import welvito.Finestra;
import welvito.Postal;
import welvito.Rodoneta;
import welvito.Trasto;

/**
 * Aquesta classe s'encarrega del dibuix dins l'applet.
 *
 */
class ElMeuCanvas extends Canvas implements MouseListener, MouseMotionListener {
    AppletNoTanFacil elApplet;
    Image imEncaraNoEsVeu;
    /**
     * The list order is the paint order, so later items are drawn on top. The press hit test
     * picks the last match, which is the item drawn on top.
     */
    Vector trastos;
    /**
     * null when nothing is being dragged.
     */
    Trasto trastoPescat=null;
    int posX, posY;
    /**
     * Constructor de l'element de dibuix
     *
     * @param a Referència a l'applet que conté aquest objecte
     */
    public ElMeuCanvas(AppletNoTanFacil a) {
        elApplet = a;
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        trastos=new Vector();
        this.afegeixTrasto(new Rodoneta(30, 50, 12));
        this.afegeixTrasto(new Finestra(75,125,90,60));
        this.afegeixTrasto(new Rodoneta(245, 175, 19));
        this.afegeixTrasto(new Finestra(315,5,90,120));
        // Les postals van connectades a una imatge.
        // El MediaTracker ens dirà si s'ha acabat de carregar
        Image im=Toolkit.getDefaultToolkit().
                getImage(this.getClass().getResource("imatges/bosch.jpg"));
        // Waits until the image has finished loading before the postcards are built. If
        // interrupted, it only prints a message and carries on.
        MediaTracker mt = new MediaTracker(this);       
        mt.addImage(im, 0);
        try {
            mt.waitForAll();
            while (!mt.checkAll());
        } catch (InterruptedException e) {
            System.out.println("No puc!");
        }
        // Both postcards share the same Image object.
        this.afegeixTrasto(new Postal(295,145,189,149,im));
        this.afegeixTrasto(new Postal(215,15,63,50,im));
        this.setBackground(new Color(255,255,200));
    }
    
    public void afegeixTrasto(Trasto elTrasto) {
        trastos.addElement(elTrasto);
    }
    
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
        
        if (imEncaraNoEsVeu==null) {
            // A fixed 1024x768 buffer is created once. Canvas area beyond it is never drawn.
            imEncaraNoEsVeu = this.createImage(1024, 768);
        }
        
        Graphics g2 = imEncaraNoEsVeu.getGraphics();
        // The buffer is cleared each paint with the background colour, otherwise old item
        // positions would remain as trails. Only the current canvas size is cleared.
        g2.setColor(this.getBackground());
        g2.fillRect(0,0,d.width,d.height);
        Enumeration e = trastos.elements();
        while (e.hasMoreElements()) {
            Trasto elTrasto =(Trasto)e.nextElement();
            elTrasto.pinta(this,g2);
        }
        g.drawImage(imEncaraNoEsVeu, 0, 0, this);
        g2.dispose();
    }

    public void mouseClicked(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
        // Anotam les coordenades
        posX = event.getX();
        posY = event.getY();
        
        Enumeration e = trastos.elements();
        while (e.hasMoreElements()) {
            Trasto elTrasto =(Trasto)e.nextElement();
            // The last item in list order whose occupied area contains the point is caught, the
            // one drawn on top.
            if (elTrasto.getOcupacio().contains(posX,posY)) {
                trastoPescat =elTrasto;
            }
        }
    }

    /**
     * Releasing drops the item, so later drags do nothing until a new hit.
     */
    public void mouseReleased(MouseEvent e) {
        trastoPescat =null;
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    /**
     * The item moves by the delta since the last event. Its position is kept in a Dimension, with
     * width as x and height as y. posX and posY advance only while an item is caught.
     */
    public void mouseDragged(MouseEvent event) {
        int x, y, dX, dY;
        
        x = event.getX();
        y = event.getY();
        if (trastoPescat !=null) {
            dX = x-posX;
            dY = y-posY;
            Dimension p=trastoPescat.getPosicio();
            trastoPescat.setPosicio(new Dimension(p.width+dX,p.height+dY));
            repaint();
            posX = x;
            posY = y;
        }
    }

    public void mouseMoved(MouseEvent e) {}

}
