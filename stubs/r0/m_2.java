package r0;

/** Stand-in for Volley's VolleyError: f is the response, null when none came. */
public class m_2 extends Exception {
    public final g_2 f;

    public m_2(g_2 f, String message) {
        super(message);
        this.f = f;
    }
}
