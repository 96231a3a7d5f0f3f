package r0;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Volley's RequestQueue: a(request) sends the request over HttpURLConnection on a
 * background thread and hands the answer to the main looper, a 2xx JSON body to the listener and
 * anything else to the error listener.
 */
public class j_2 {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    public final Cache e = new Cache();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void a(s0.e request) {
        new Thread(() -> send(request)).start();
    }

    private void send(s0.e request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(METHODS[request.method]);
            for (Map.Entry<String, String> header : request.e().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            String message = "HTTP " + status;
            if (status / 100 == 2) {
                try {
                    JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    main.post(() -> request.listener.h(json));
                    return;
                } catch (JSONException ex) {
                    message = ex.getMessage();
                }
            }
            fail(request, new m_2(new g_2(status, body), message));
        } catch (IOException ex) {
            fail(request, new m_2(null, ex.toString()));
        }
    }

    private void fail(s0.e request, m_2 error) {
        main.post(() -> request.errorListener.f(error));
    }

    /** Stand-in for Volley's cache: this queue keeps no answers, so clearing has nothing to do. */
    public static final class Cache {
        public void a() {
        }
    }
}
