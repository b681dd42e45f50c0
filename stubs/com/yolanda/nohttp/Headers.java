/* Stand-in for NoHttp 1.0.x's Headers: the status code and header fields of a response. */
package com.yolanda.nohttp;

import java.util.List;
import java.util.Map;

public class Headers {
    private final int responseCode;
    private final Map<String, List<String>> fields;

    public Headers(int responseCode, Map<String, List<String>> fields) {
        this.responseCode = responseCode;
        this.fields = fields;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContentType() {
        if (fields != null) {
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(e.getKey()) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
        }
        return null;
    }
}
