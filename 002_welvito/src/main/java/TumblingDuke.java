/*
 * Loads 17 animation frames one by one, blocking on each, then adds a canvas and starts a TThread
 * that reads and advances imatgeActual and repaints the canvas; destroy interrupts that thread to
 * end it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

public class TumblingDuke extends Applet {
    int numPics=17;
    NCanvas canvas;
    Toolkit toolkit;
    Image[] imatges=new Image[numPics];
    int imatgeActual=0;
    TThread fil;
    
    public void init() {
        this.setLayout(new BorderLayout());
        toolkit=Toolkit.getDefaultToolkit();
        for( int i = 0; i < numPics; i++ ) {
            // For i=0 this gives "pics/T1.gif", so frames are named T1 to T17.
            String nomImatge="pics/T"+String.valueOf(i+1)+".gif";
            imatges[i] = this.getImatge(nomImatge);
        }
        canvas=new NCanvas(this);
        this.add(canvas,BorderLayout.CENTER);
        
        // El fil que s'encarrega del canvi d'imatge
        fil=new TThread(this);
        // Started only after canvas is set, since the thread calls canvas.repaint().
        fil.start();
    }

    public void destroy() {
        // The interrupt wakes the thread's sleep, and its run then returns.
        fil.interrupt();
    }

    Image getImatge(String nom) {
        URL urlImatge=this.getClass().getResource(nom);
        Image imatge =
            toolkit.getImage(urlImatge);
        MediaTracker mt = new MediaTracker(this);       
        mt.addImage(imatge, 0);
        try {
            mt.waitForAll();
            while (!mt.checkAll());
        } catch (InterruptedException e) {
            System.out.println("No puc!");
        }

        return imatge;
    }
}
