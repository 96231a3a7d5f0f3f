package r0;

import org.json.JSONObject;

/** Stand-in for Volley's Response.Listener: receives a JSON answer. */
public interface l_2 {
    void h(JSONObject response);
}
