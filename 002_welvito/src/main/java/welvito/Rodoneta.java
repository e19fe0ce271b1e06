/*
 * Draws a red disc with a black rim, treating the position as the centre.
 */
package welvito;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Rodoneta extends Trasto {
	
	int radi;
	
	public Rodoneta (int x, int y, int r) {
		super(x,y);
		radi = r;
		setOcupacio();
	}
	
	public void pinta (Canvas ms, Graphics o) {
		o.setColor( Color.BLACK );
		o.fillOval(ocupo.x, ocupo.y , ocupo.width, ocupo.height);
		o.setColor( Color.RED );
		o.fillOval(ocupo.x+3, ocupo.y+3 , ocupo.width-6, ocupo.height-6);
	}
	
	public void setOcupacio () {
		// Shifts by the radius so the box is centred on the position: centre (50,40) with radius
		// 10 gives the box (40,30,20,20).
		ocupo.x = posicio.width - radi;
		ocupo.y = posicio.height - radi;
		ocupo.height = 2*radi;
		ocupo.width = 2*radi;
	}
}
