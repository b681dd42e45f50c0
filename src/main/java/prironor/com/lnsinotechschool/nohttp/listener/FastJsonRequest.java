/*
 * Request type that decodes the body to text with StringRequest.parseResponseString and then
 * parses it with fastjson into a JSONObject. It defaults to GET and sends an Accept header of
 * application/json.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.rest.StringRequest;

public class FastJsonRequest extends RestRequest<JSONObject> {

    public FastJsonRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public FastJsonRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        setAccept("application/json");
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public JSONObject parseResponse(Headers responseHeaders, byte[] responseBody) {
        return JSON.parseObject(StringRequest.parseResponseString(responseHeaders, responseBody));
    }
}
