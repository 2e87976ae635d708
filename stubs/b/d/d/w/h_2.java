// Stand-in for the Firebase Firestore SDK's EventListener (not served by any registry here).
package b.d.d.w;

public interface h_2<T> {
    void a(T value, l error);
}
