/*
 * Turns calls on @HttpService interfaces into blocking HTTP requests. create binds a JDK proxy to
 * the interface's baseUrl. invoke builds the URL, query, headers and body from each method's
 * annotations and arguments, then returns the status and body as an HttpEntity.
 */
package cn.zenlatec;

import cn.zenlatec.annotation.Body;
import cn.zenlatec.annotation.Header;
import cn.zenlatec.annotation.Http;
import cn.zenlatec.annotation.HttpService;
import cn.zenlatec.annotation.Param;
import cn.zenlatec.annotation.PathParam;
import cn.zenlatec.annotation.Post;
import cn.zenlatec.emuns.DataType;

import com.alibaba.fastjson2.JSON;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.StringJoiner;

import org.springframework.core.annotation.AnnotatedElementUtils;

/**
 * HttpService接口的代理: 按方法上的注解发送请求
 */
public class HttpServiceProxy implements InvocationHandler {

    /**
     * One client serves every proxy; connecting is capped at 10 s, and each request gets its own
     * 30 s limit below.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private final String baseUrl;

    private HttpServiceProxy(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static Object create(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new HttpServiceProxy(type.getAnnotation(HttpService.class).baseUrl()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // The merged lookup also finds @Http when it is placed as a meta-annotation.
        Http http = AnnotatedElementUtils.findMergedAnnotation(method, Http.class);
        // Only URLs that do not start with "http" are appended to baseUrl.
        String url = http.url().startsWith("http") ? http.url() : baseUrl + http.url();
        Post post = method.getAnnotation(Post.class);
        DataType contentType = post == null ? DataType.JSON : post.contentType();
        StringJoiner query = new StringJoiner("&");
        String body = null;
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < parameters.length; i++) {
            Object arg = args[i];
            PathParam pathParam = parameters[i].getAnnotation(PathParam.class);
            if (pathParam != null) {
                String name = pathParam.value().isEmpty() ? parameters[i].getName() : pathParam.value();
                // Replaces every "{name}" with the encoded value, so id=5 turns "/user/{id}" into
                // "/user/5". Unnamed parameters use their reflective name, which is "arg0" style
                // unless the code is compiled with parameter names.
                url = url.replace("{" + name + "}", encode(arg));
            } else if (parameters[i].isAnnotationPresent(Param.class)) {
                if (arg instanceof Map<?, ?> map) {
                    // Each map entry becomes its own name=value pair.
                    map.forEach((k, v) -> query.add(encode(k) + "=" + encode(v)));
                } else {
                    query.add(encode(parameters[i].getName()) + "=" + encode(arg));
                }
            } else if (parameters[i].isAnnotationPresent(Body.class)) {
                // When several parameters carry @Body, the last one wins.
                body = contentType == DataType.JSON ? JSON.toJSONString(arg) : String.valueOf(arg);
            }
        }
        if (query.length() > 0) {
            // Uses & when a query already exists, so "/list?type=a" plus page=2 gives
            // "/list?type=a&page=2".
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30));
        if (body != null) {
            request.setHeader("Content-Type", contentType.getType());
        }
        Header header = method.getAnnotation(Header.class);
        for (String line : header == null ? new String[0] : header.value()) {
            // Entries take the form "Name: value". Splitting at the first colon keeps any later
            // colons in the value. Because these headers are set after Content-Type, they can
            // replace it.
            String[] kv = line.split(":", 2);
            request.setHeader(kv[0].trim(), kv[1].trim());
        }
        request.method(http.type().name(), body == null
                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Error statuses come back as an HttpEntity rather than as exceptions, so callers must
        // check getCode.
        HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
        return new HttpEntity(response.statusCode(), response.body());
    }

    private static String encode(Object value) {
        // null becomes "null", and spaces become "+".
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
