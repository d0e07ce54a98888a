// B4A stand-in.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.*;
import java.util.Arrays;

public class AsyncStreams {
    private volatile InputStream in;
    private OutputStream out;

    public boolean IsInitialized() { return in != null; }
    public void Write(byte[] buffer) throws IOException { out.write(buffer); }
    public void Close() throws IOException { in.close(); out.close(); in = null; }

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        this.in = in;
        this.out = out;
        new Thread(() -> {
            byte[] b = new byte[1024];
            try { for (int n; (n = in.read(b)) > 0; ) ba.raiseEventFromDifferentThread(() -> this.in == in, eventName + "_NewData", Arrays.copyOf(b, n)); } catch (IOException e) {}
            ba.raiseEventFromDifferentThread(() -> this.in == in, eventName + "_Error");
        }).start();
    }
}
