import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class M5ex02 extends Applet implements ActionListener {
	// Evidentment, faltaria tenir-ho a tot de verdad,
	// que totes les imatges encara es carreguen dins
	// del mateix applet. La seva gestió hauria de ser independent.
	// Això ho podeu fer vosaltres.
	Image[] pintures;
	/**
	 * Flat list from "mides", two entries per picture: the width at 2k and the height at 2k+1.
	 */
	String[] aDimImatges;
    ElCanvasEx02 canvas;
	String[] aAutors;
	Checkbox[] picN, quinM,quinI;
	int numAutors, numImatges;
	boolean acabat=false;
    /**
     * -1 means no author chosen.
     */
    int nMajoria=-1,
        nIntrus=-1;
    /**
     * Mètode d'inicialització de l'applet
     *
     */
    public void init() {
        // El nom de l'autor se separa amb comes
    	aAutors=this.getParameter("autors").split(",");
    	// Comma-separated list. Its order defines the author indices used in "majoria" and
    	// "intrus".
    	numAutors=aAutors.length;
		
    	// i cada imatge també
        String[] aPics=this.getParameter("pics").split(",");
        numImatges=aPics.length;
        // cada imatge deuria estar acompanyada de les seves 
        // mides, que s'indicaran com a parell d'enters 
        // consecitu (%2 = 0 ample, %2 = 1 altura):
        // 400,300, 400,500,... El separador serà el mateix 
        // que per a les imatges (la coma).
        aDimImatges=this.getParameter("mides").split(",");

        Toolkit tk = Toolkit.getDefaultToolkit();
        pintures=new Image[numImatges];
        for (int k=0;k<numImatges;k++) {
        	pintures[k]=getImatge(tk,"pics/"+aPics[k]);
        }
        
        this.setBackground(Color.LIGHT_GRAY);
        this.setLayout(new BorderLayout());
        
        // Afegim el Canvas en un ScrollPanel
        ScrollPane sp=new ScrollPane();
        canvas=new ElCanvasEx02(this);
        // The canvas is twice the applet's size at init time. The ScrollPane lets the rest be
        // scrolled into view.
        canvas.setSize(2*this.getSize().width,2*this.getSize().height);
        sp.add(canvas);        
        this.add(sp,BorderLayout.CENTER);
        
        this.add(new Label("Atenció! quan premis 'd'acord', ja no " +
        		                           "podràs tornar enrere!",
        							Label.CENTER), 
                			  BorderLayout.NORTH);
        
        Panel col1=new Panel();
        
        // 12 rows hold one heading and up to 11 picture boxes. The loop after the boxes pads the
        // unused rows with empty labels. With more than 11 pictures no padding is added.
        col1.setLayout(new GridLayout(12, 1));
    	col1.add(new Label("Examina:",Label.LEFT));
        CheckboxGroup cbgImatges=new CheckboxGroup();
        picN=new Checkbox[numImatges];
        for (int k=0;k<numImatges;k++) {
        	// Necessitem una etiqueta que es pugui parsejar
        	// sent un String. Per això l'hem de compondre usant
        	// un enter, que s'ha de passar a String.
        	picN[k]=new Checkbox("Fig. "+String.valueOf(k+1),cbgImatges,false);
        	// The canvas parses this "Fig. k+1" label back to index k.
        	picN[k].addItemListener(canvas);
        	col1.add(picN[k]);
        }
        // I seleccionam el primer element del grup
        picN[0].setState(true);
        for (int k=0;k<11-numImatges;k++) {
        	col1.add(new Label());
        }
        this.add(col1,BorderLayout.WEST);

        // Primera part de la columna 2:
        // La majoria de les pintures...
        Panel col2=new Panel();
        col2.setLayout(new GridLayout(2, 1));

        Panel colM=new Panel();
        // 7 rows hold two heading labels and up to five authors.
        colM.setLayout(new GridLayout(7, 1));
		colM.add(new Label("La majoria d'aquestes",Label.LEFT));
		colM.add(new Label("pintures són de:",Label.LEFT));
        CheckboxGroup cbgAutorsM=new CheckboxGroup();
        quinM=new Checkbox[numAutors];
		for (int k=0;k<numAutors;k++) {
			// quinM and quinI follow the same aAutors order, so index k names the same author in
			// both.
			quinM[k]=new Checkbox(aAutors[k],cbgAutorsM,false);
			colM.add(quinM[k]);
		}
        col2.add(colM);
        
        // Segona part de la columna 2:
        // Una pintura és l'intrús...
        Panel colI=new Panel();
        colI.setLayout(new GridLayout(7, 1));
		colI.add(new Label("Però n'hi ha una que",Label.LEFT));
		colI.add(new Label("no ho és i és de:",Label.LEFT));
        CheckboxGroup cbgAutorsI=new CheckboxGroup();
        quinI=new Checkbox[numAutors];
		for (int k=0;k<numAutors;k++) {
			quinI[k]=new Checkbox(aAutors[k],cbgAutorsI,false);
			colI.add(quinI[k]);
		}
        col2.add(colI);
		this.add(col2,BorderLayout.EAST);

        Button bD=new Button("D'acord");        
        bD.addActionListener(this);
        this.add(bD, BorderLayout.SOUTH);
    }


	/**
     * Metode de carrega d'imatges (només s'utilitza dins d'init() ) que
     * obliga que la imatge estigui totalment descarregada abans de seguir:
     *
     * @param tk Toolkit amb què es carrega la imatge
     * @param nom Nom de la imatge que hem de carregar
     * 
     * @return una imatge de tipus Image preparada pa pintar-la
     */
    Image getImatge(Toolkit tk, String nom) {
        Image imatge =
            tk.getImage(this.getClass().getResource(nom));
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

    /**
     * Pressing "D'acord" is one-way. It disables itself and every author choice and sets acabat.
     */
    public void actionPerformed(ActionEvent event) {
    	// Desactivam controls
    	((Button)event.getSource()).setEnabled(false);

    	acabat=true;

    	int k;
    	for (k=0;k<numAutors;k++) {
    		quinM[k].setEnabled(false);
    		// With nothing selected, nMajoria or nIntrus stays -1 and never matches the expected
    		// index.
    		if (quinM[k].getState()) { nMajoria=k;}
    		quinI[k].setEnabled(false);
    		if (quinI[k].getState()) { nIntrus=k;}
    	}
        // Once the answers are locked, this shows the picture at 0-based index "intrus", so 2
        // shows the one labelled "Fig. 3".
        canvas.numPintura=Integer.parseInt(this.getParameter("intrus"));
        
        canvas.repaint(); 
	}

    /**
     * Draws onto the canvas's off-screen buffer and is called from its paint after acabat. It
     * covers a white 300x40 band at the top left with two lines at y = 15 and y = 35. "majoria"
     * and "intrus" are read as 0-based indices into aAutors.
     */
    void resultat(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0,0,300,40);
    	g.setColor(Color.BLACK);
    	
    	int nFinalMaj=Integer.parseInt(this.getParameter("majoria"));
    	if (nMajoria==nFinalMaj) {
    		g.drawString("El pintor de la majoria és correcte",10,15);
    	} else {
    		g.drawString("El pintor de la majoria és incorrecte: és "+
    					 aAutors[nFinalMaj],10,15);
    	}
    	
    	int nFinalInt=Integer.parseInt(this.getParameter("intrus"));
    	if (nIntrus==nFinalInt) {
    		g.drawString("El pintor intrús és correcte",10,35);
    	} else {
    		g.drawString("El pintor de intrús és incorrecte: és "+
    					 aAutors[nFinalInt],10,35);
    	}
    }
}
