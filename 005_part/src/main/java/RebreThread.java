import java.io.IOException;

/**
 * Aquesta classe és un l.lencao que llegeix del servidor
 * i mostra el contingut per pantalla
 */
class RebreThread extends Thread {
    M6p4_02 mainAp;
    public RebreThread(M6p4_02 ap){
		     mainAp = ap;
    }
    public void run() {
        String s ;
        while (true) {
	    	try{
		    // Blocks until the server sends a whole line.
		    s = mainAp.in.readLine();
		    // null: el servidor ha tancat la connexió, i el fil acaba
		    if (s == null) break;
		System.out.println("R>" + s);
	    }
            catch (IOException e) {
                System.err.println("No rebo res de " + M6p4_02.host);
				System.out.println("Programa acabat...");
				// Any read failure ends the whole program with status 1.
				System.exit(1);
            }
        }
    }
}
