/*
 * Abstract HandlerInterceptor base that holds include and exclude path pattern lists, and
 * subclasses supply the interception logic.
 */
package cn.zenlatec.utils.interceptor;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.servlet.HandlerInterceptor;

public abstract class ModelHandlerInterceptor implements HandlerInterceptor {

    public List<String> pathPatterns;
    public List<String> excludePathPatterns;


    public ModelHandlerInterceptor(List<String> pathPatterns, List<String> excludePathPatterns) {
        // A null argument becomes a new empty list, so both fields are non-null after
        // construction, and a list that is passed in is kept as given.
        this.pathPatterns = pathPatterns==null?new ArrayList<>():pathPatterns;
        this.excludePathPatterns = excludePathPatterns==null?new ArrayList<>():excludePathPatterns;
    }
}
