// Stand-in for B4A's runtime.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass { public BA ba; }
}
