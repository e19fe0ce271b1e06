/*
 * Substitut (stand-in) de sun.audio.AudioPlayer, que el JDK ja no porta.
 * Només té el que fa servir Xat: AudioPlayer.player.start(InputStream)
 * fa sonar un AudioStream amb javax.sound.sampled. Si la màquina no té
 * dispositiu de so, no sona res i el que l'ha cridat continua.
 */
package sun.audio;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.Clip;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;

public class AudioPlayer {

    public static final AudioPlayer player = new AudioPlayer();

    public void start(InputStream in) {
        if (!(in instanceof AudioStream)) {
            return;
        }
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(((AudioStream) in).so);
            // Quan acaba de sonar, alliberem la línia
            clip.addLineListener(e -> {
                if (e.getType() == LineEvent.Type.STOP) {
                    clip.close();
                }
            });
            clip.start();
        } catch (LineUnavailableException | IllegalArgumentException | IOException e) {
            // sense dispositiu de so: no sona res
        }
    }
}
