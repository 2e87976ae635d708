// Stand-in for the Firebase Auth SDK's GetTokenResult (not served by any registry here).
package b.d.d.o;

public class l {
    private final String token;

    public l(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
