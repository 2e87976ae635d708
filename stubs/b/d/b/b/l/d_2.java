// Stand-in for the Google Play services Tasks API's OnCompleteListener (not served by any registry here).
package b.d.b.b.l;

public interface d_2<T> {
    void a(i_2<T> task);
}
