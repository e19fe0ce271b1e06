import java.applet.Applet;
import java.awt.BorderLayout;

public class AppletNoTanFacil extends Applet {
    /**
     * BorderLayout lets the single canvas added at CENTER take all of the applet's free space.
     */
    public void init() {
        // Definiu un Layout Manager per
        // al mateix applet (i el recipient necessari)
        this.setLayout(new BorderLayout());

        // Afegiu ara l'objecte fill: l'element de dibuix
        this.add(new ElMeuCanvas(this), BorderLayout.CENTER);
    }
}
