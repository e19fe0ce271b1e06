/*
 * The main window is a light gray Frame holding the message panel, which receives this frame so it
 * can retitle and revalidate it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class M4ex03 extends Frame {
 
 public M4ex03() {
  setBackground (Color.LIGHT_GRAY);
  
  // Afegeixo el panell principal
  add (new ElMeuPanel (this), BorderLayout.CENTER);
  
  addWindowListener (new WindowAdapter() {
   public void windowClosing (WindowEvent event) {
    // Closing the window ends the whole JVM, not only this frame.
    dispose();
    System.exit (0);
   }
  });
 }
}
