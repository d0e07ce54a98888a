// B4A stand-in.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass { public BA ba; }
}
