package s0;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import r0.k_2;
import r0.l_2;

/** Stand-in for Volley's JsonObjectRequest: method (0 = GET), url and the two listeners; the app sends no body. */
public class e {
    public final int method;
    public final String url;
    public final l_2 listener;
    public final k_2 errorListener;
    /** whether the queue may answer it from its cache; the stand-in queue caches nothing */
    public boolean n = true;

    public e(int method, String url, JSONObject body, l_2 listener, k_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** request headers */
    public Map<String, String> e() {
        return new HashMap<>();
    }
}
