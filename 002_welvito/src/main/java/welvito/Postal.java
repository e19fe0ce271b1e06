/*
 * Draws an image scaled to a fixed size, with its top-left corner at the position.
 */
package welvito;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class Postal extends Trasto {
	
	int ample;
	int alt;
	Image imatge;

	public Postal (int x, int y, int a, int h, Image i ) {
		super(x,y);
		ample = a;
		alt = h;
		imatge = i;
		setOcupacio();
	}
	
	public void pinta (Canvas ms, Graphics o) {
		// The canvas is the image observer, so it is notified as the image data loads.
		o.drawImage(imatge, ocupo.x, ocupo.y , ocupo.width, ocupo.height, ms);
	}
	
	public void setOcupacio () {
		ocupo.x = posicio.width;
		ocupo.y = posicio.height;
		ocupo.width = ample;
		ocupo.height = alt;
	}
}
