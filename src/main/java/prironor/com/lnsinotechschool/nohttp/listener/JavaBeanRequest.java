/*
 * Request that decodes the body to text with StringRequest.parseResponseString and maps it with
 * fastjson onto the class given at construction. GET is used unless a method is passed.
 */
package prironor.com.lnsinotechschool.nohttp.listener;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.rest.StringRequest;

public class JavaBeanRequest<T> extends RestRequest<T> {

    /**
     * Target type for parsing, set once in the constructor.
     */
    private Class<T> clazz;

    public JavaBeanRequest(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable {
        return JSON.parseObject(StringRequest.parseResponseString(responseHeaders, responseBody), clazz);
    }
}
