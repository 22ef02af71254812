/*
 * Sends blocking HTTP GET, form POST and multipart image uploads with HttpURLConnection and
 * returns the answer body as UTF-8 text. Every public method catches any exception, logs it
 * through HXLog and returns "". read also returns "" for any status other than 200, so a caller
 * cannot tell a failure from an empty answer. open sets the timeouts, send writes the request
 * body, and read turns the answer into text and disconnects.
 */
package com.pelvirio.job91.http;

import android.graphics.Bitmap;

import com.pelvirio.job91.util.HXLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The older version's blocking HTTP requests (run off the main thread by HXHttp). Each returns the
 * answer's body, or "" when the request fails.
 */
public class HXHttpTool {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    public static String get(String url) {
        try {
            HttpURLConnection conn = open(url);
            return read(conn);
        } catch (Exception e) {
            HXLog.e("GET " + url + " failed: " + e.getMessage());
            return "";
        }
    }

    public static String post(String url, List<BasicNameValuePair> params) {
        try {
            StringBuilder body = new StringBuilder();
            for (BasicNameValuePair pair : params) {
                // The & goes before every pair but the first; an empty list sends an empty body.
                if (body.length() > 0) {
                    body.append('&');
                }
                // Name and value are each URL-encoded, e.g. name "a b" with value "x&y" becomes
                // a+b=x%26y; a null value is sent as empty.
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            return send(conn, body.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            HXLog.e("POST " + url + " failed: " + e.getMessage());
            return "";
        }
    }

    /** Posts the params and the bitmap (as a JPEG under fileKey) as multipart/form-data. */
    public static String toUploadFile(Bitmap bitmap, String fileKey, String url, List<BasicNameValuePair> params) {
        // The boundary uses the current time so it is unlikely to occur inside a part, and it must
        // match the Content-Type header below.
        String boundary = "----hx" + System.currentTimeMillis();
        try {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (BasicNameValuePair pair : params) {
                // Each text field is one part: boundary line, Content-Disposition with the name, a
                // blank line, the value, then CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
                        + "\"\r\n\r\n" + (pair.getValue() == null ? "" : pair.getValue()) + "\r\n").getBytes("UTF-8"));
            }
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, image);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                    + "\"; filename=\"" + fileKey + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            out.write(image.toByteArray());
            // The closing boundary carries two trailing dashes to end the body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            return send(conn, out.toByteArray());
        } catch (Exception e) {
            HXLog.e("upload to " + url + " failed: " + e.getMessage());
            return "";
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    /** Writes the body and reads the answer; a failed write releases the connection too. */
    private static String send(HttpURLConnection conn, byte[] body) throws IOException {
        // try-with-resources closes the stream after writing; a write failure disconnects before
        // the exception reaches the caller's catch.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        } catch (IOException e) {
            conn.disconnect();
            throw e;
        }
        return read(conn);
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try {
            // Only 200 counts as success; any other code, such as 201 or 404, yields "" without
            // reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4096-byte chunks, then decodes the whole buffer at once so a multi-byte
            // character split across chunks stays intact.
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
