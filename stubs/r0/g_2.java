package r0;

/** Stand-in for Volley's NetworkResponse: a is the status code, b the body. */
public class g_2 {
    public final int a;
    public final byte[] b;

    public g_2(int a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
