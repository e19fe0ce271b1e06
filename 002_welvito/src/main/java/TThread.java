class TThread extends Thread {
  /* create a reference variable to the Tumbling Duke applet */
  TumblingDuke applet;
  /* TThread returns/creates a reference to the actual applet used when it creates
   * a new TThread
  */
  public TThread(TumblingDuke applet) {
  super();
  this.applet = applet;
  }
  /* creates a thread to implement animation, pausing when the final animation
   * appears so it shows long enough but pausing very little on intermediate 
   * animations. direction variable allows mov back and forth
   */ 
  public void run() {
  // This is set to 1 on the first pass, because the loop starts at frame 0.
  int direction =0;
  while (true)
  {
    long pausa = 100;
    // Pauses are 175 ms on the first frame, 500 ms on the last and 100 ms otherwise.
    if (applet.imatgeActual==0) {
      direction=1;
      pausa=175;
    } else {
      if (applet.imatgeActual==applet.numPics-1) {
        direction=-1;
        pausa=500;
      }
    }
    try
    {
      sleep(pausa);
      applet.canvas.repaint();
    } catch (InterruptedException e) {
      // l'applet s'ha destruït: el fil acaba
      return;
    }
    // Direction reverses at both ends, so the index runs 0 to 16 and back for 17 frames.
    applet.imatgeActual = (applet.imatgeActual+direction) % applet.numPics;
  }
  }
}
