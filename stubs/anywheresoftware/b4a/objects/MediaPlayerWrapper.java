// B4A stand-in.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    public void Initialize() { mp = new MediaPlayer(); }
    public void Play() { mp.start(); }

    public void Load(String fileName) throws IOException {
        mp.setDataSource(BA.applicationContext.getAssets().openFd(fileName));
        mp.prepare();
    }
}
