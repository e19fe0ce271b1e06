/*
 * Substitut (stand-in) de sun.audio.AudioStream, que el JDK ja no porta.
 * Només té el que fa servir Xat: llegeix un fitxer de so d'un InputStream
 * amb javax.sound.sampled.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream extends FilterInputStream {

    AudioInputStream so;

    /**
     * Llança IOException si les dades no són un fitxer de so.
     */
    public AudioStream(InputStream in) throws IOException {
        super(in);
        if (in == null) {
            throw new IOException("No hi ha dades de so");
        }
        try {
            so = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
        } catch (UnsupportedAudioFileException e) {
            throw new IOException(e);
        }
        this.in = so;
    }
}
