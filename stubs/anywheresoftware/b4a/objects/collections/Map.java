// B4A stand-in.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() { map = new LinkedHashMap<>(); }
    public boolean IsInitialized() { return map != null; }
    public void Put(Object key, Object value) { map.put(key, value); }
    public int getSize() { return map.size(); }
    public Object GetKeyAt(int index) { return map.keySet().toArray()[index]; }
    public Object GetValueAt(int index) { return map.get(GetKeyAt(index)); }
}
