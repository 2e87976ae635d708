// Stand-in for the Google Play services Tasks API's Task (not served by any registry here).
package b.d.b.b.l;

public abstract class i_2<T> {
    /** isSuccessful: complete and without an exception. */
    public abstract boolean l();

    public abstract boolean isComplete();

    public abstract T getResult();

    public abstract Exception getException();

    /** Runs the listener now when complete, otherwise on the completing thread. */
    public abstract i_2<T> addOnCompleteListener(d_2<T> listener);
}
