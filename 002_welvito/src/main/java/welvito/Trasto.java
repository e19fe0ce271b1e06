/*
 * Base for drawable items: a position (x kept in width, y in height) and a bounding rectangle that
 * each subclass derives from it.
 */
package welvito;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class Trasto {
	Dimension posicio;
	Rectangle ocupo;
	
	public Trasto (int x, int y) {
		posicio = new Dimension(x, y);
		// Stays empty until the subclass constructor calls setOcupacio after setting its own
		// fields.
		ocupo = new Rectangle(0,0,0,0);
	}
	
	public abstract void pinta(Canvas ms, Graphics o);
	
	public void setPosicio (Dimension nova) {
		posicio = nova;
		setOcupacio();
	}
	public abstract void setOcupacio();
	
	public Dimension getPosicio () { return posicio; }
	public Rectangle getOcupacio () { return ocupo; }

}
