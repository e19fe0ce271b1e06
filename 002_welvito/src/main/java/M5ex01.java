import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class M5ex01 extends Applet implements ActionListener {
    ElCanvasEx01 canvas;
	Image pintura;
	/**
	 * numZoom and denZoom stay at 40 and only incZoom changes, so the scale is 40/(40+incZoom).
	 */
	int picAmple, picAlt, numZoom=40, denZoom=40, incZoom=0;
    /**
     * Mètode d'inicialització de l'applet
     *
     */
    public void init() {
		// The parameters "pic", "ample" and "alt" must be present. parseInt throws
		// NumberFormatException on a missing or non-numeric value.
		pintura=getImatge("pics/"+this.getParameter("pic"));
		picAmple=Integer.parseInt(this.getParameter("ample"));
		picAlt=Integer.parseInt(this.getParameter("alt"));
		this.setBackground(Color.LIGHT_GRAY);
		this.setLayout(new BorderLayout());
		
		Button titol=new Button(this.getParameter("titol"));
		titol.addActionListener(this);
		this.add(titol, BorderLayout.NORTH);
		Button autor=new Button(this.getParameter("autor"));
		autor.addActionListener(this);
		this.add(autor, BorderLayout.SOUTH);
		Button mesGran=new Button(" + ");
		mesGran.addActionListener(this);
		this.add(mesGran, BorderLayout.EAST);
		Button mesPetit=new Button(" - ");
		mesPetit.addActionListener(this);
		this.add(mesPetit, BorderLayout.WEST);
		
		canvas=new ElCanvasEx01(this);
		// The canvas asks for five times the picture's size so that zooming in has room.
		canvas.setCursor(new Cursor(Cursor.MOVE_CURSOR));
		// 5 vegades més hauria de bastar!
		canvas.setSize(5*picAmple, 5*picAlt);
        this.add(canvas, BorderLayout.CENTER);
    }

    /**
     * Metode de carrega d'imatges (només s'utilitza dins d'init() ) que
     * obliga que la imatge estigui totalment descarregada abans de seguir:
     *
     * @param nom Nom de la imatge que hem de carregar
     * 
     * @return una imatge de tipus Image preparada pa pintar-la
     */
    Image getImatge(String nom) {
        // El ToolKit permet realitzar gestions sobre el sistema
        // Aquí ens serveix per carregar una imatge.
        Image imatge =
            Toolkit.getDefaultToolkit().getImage(
                    this.getClass().getResource(nom));
        // Blocks until the image is loaded, so its pixels are available when init continues.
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

    public void actionPerformed(ActionEvent event) {
		String ordre=((Button)event.getSource()).getLabel();
		// "+" lowers incZoom. The clamp at -denZoom+1 keeps the divisor at least 1, which at -39
		// gives 40/1, a 40x enlargement. "-" has no limit and keeps shrinking the picture.
		if (ordre.equals(" + ")) {
			// En qualsevol cas zomIn no pot superar el seu 
			// menys un (-denZoom+1).
			incZoom=Math.max(-denZoom+1, incZoom-1);
		} else {
			if (ordre.equals(" - ")) {
				incZoom+=1;
			} else {
				numZoom=40;
				denZoom=40;
				incZoom=0;
				canvas.imX=0;
				canvas.imY=0;
			}
		}
		canvas.repaint();
	}
}
