/*
 * Draws an orange window with its top-left corner at the position and a size fixed at
 * construction.
 */
package welvito;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Finestra extends Trasto {
	
	int ample;
	int alt;

	public Finestra (int x, int y, int a, int h) {
		super(x,y);
		ample = a;
		alt = h;
		setOcupacio();
	}
	
	
	public void pinta (Canvas ms, Graphics o) {
		o.setColor( Color.ORANGE );
		o.fill3DRect(ocupo.x, ocupo.y , ocupo.width, ocupo.height, true);
		// Sunken pane inset 10 px left and right and 8 px top and bottom; for a 100x60 window it
		// spans 80x44.
		o.fill3DRect(ocupo.x +10, ocupo.y +8 , ocupo.width -20, ocupo.height -16, false);
		o.fill3DRect(ocupo.x +ocupo.width /2 -2, ocupo.y +8 , 4, ocupo.height -16, true);
		o.fill3DRect(ocupo.x +10, ocupo.y +ocupo.height /2 -2 , ocupo.width -20, 4, true);
	}
	
	public void setOcupacio () {
		ocupo.x = posicio.width;
		ocupo.y = posicio.height;
		ocupo.width = ample;
		ocupo.height = alt;
	}
}
