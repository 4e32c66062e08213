// Stand-in for B4A's OkHttp library, on HttpURLConnection: Execute posts a request on a background
// thread and raises <event>_ResponseSuccess(body, taskId) or <event>_ResponseError(body, reason,
// status, taskId) on the main thread.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OkHttpClientWrapper {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Execute(final BA ba, final OkHttpRequest request, final int taskId) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", request.contentType);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(request.body);
                    }
                    int status = c.getResponseCode();
                    InputStream in = status < 300 ? c.getInputStream() : c.getErrorStream();
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // Both events carry the body text, where B4A's OkHttp passes an OkHttpResponse
                    // object to read it from.
                    if (status < 300)
                        ba.raiseEventFromDifferentThread(null, null, 0, eventName + "_responsesuccess", true, new Object[] {body, taskId});
                    else
                        ba.raiseEventFromDifferentThread(null, null, 0, eventName + "_responseerror", true, new Object[] {body, c.getResponseMessage(), status, taskId});
                } catch (Exception e) {
                    ba.raiseEventFromDifferentThread(null, null, 0, eventName + "_responseerror", true, new Object[] {"", e.toString(), -1, taskId});
                }
            }
        }).start();
    }

    /**
     * B4A's OkHttpRequest also has InitializeGet, SetHeader and Timeout, which this stub lacks.
     */
    public static class OkHttpRequest {
        String url, contentType = "application/x-www-form-urlencoded";
        byte[] body;

        public void InitializePost2(String url, byte[] body) {
            this.url = url;
            this.body = body;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }
    }
}
