// Stand-in for the Facebook SDK's com.facebook.GraphRequest: posts its JSON to the graph address in the system property graph.url.
package com.facebook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public final String graphPath;
    public final JSONObject parameters;

    GraphRequest(String graphPath, JSONObject parameters) {
        this.graphPath = graphPath;
        this.parameters = parameters;
    }

    /** A POST of the parameters to the graph path; the token and callback are not used here. */
    public static GraphRequest newPostRequest(Object accessToken, String graphPath, JSONObject parameters, Object callback) {
        return new GraphRequest(graphPath, parameters);
    }

    /** Posts the request and reads the answer; without a graph address, or on failure, it fails as an unreachable server does. */
    public GraphResponse executeAndWait() {
        String base = System.getProperty("graph.url");
        try {
            if (base == null) {
                throw new IOException("graph server unreachable: no graph.url");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + graphPath).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(parameters.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return new GraphResponse(new JSONObject(body.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            throw new FacebookException("Graph request failed", e);
        }
    }
}
