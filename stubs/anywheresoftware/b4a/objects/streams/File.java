// B4A stand-in.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.IOException;
import java.nio.file.*;

public class File {
    public static boolean Exists(String dir, String fileName) { return Files.exists(Paths.get(dir, fileName)); }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        for (String l : Files.readAllLines(Paths.get(dir, fileName))) { String[] f = l.split("="); m.Put(f[0], f[1]); }
        return m;
    }

    public static void WriteMap(String dir, String fileName, Map m) throws IOException {
        String s = "";
        for (int i = 0; i < m.getSize(); i++) s += m.GetKeyAt(i) + "=" + m.GetValueAt(i) + "\n";
        Files.writeString(Paths.get(dir, fileName), s);
    }
}
