package r0;

/** Stand-in for Volley's Response.ErrorListener. */
public interface k_2 {
    void f(m_2 error);
}
