/*
 * Resolves @RequestBody arguments by delegating to the standard body processor and then, when the
 * parameter also carries Valid, checks the object's fields by reflection. Each field marked
 * VaildFiled is tested against the constraint annotations it carries, in a fixed order. The first
 * failing test throws a VaildException with that field's VaildFiled message.
 */
package cn.zenlatec.asp.intercept.vaild;

import cn.zenlatec.annotation.vaild.Email;
import cn.zenlatec.annotation.vaild.Length;
import cn.zenlatec.annotation.vaild.Max;
import cn.zenlatec.annotation.vaild.MaxLength;
import cn.zenlatec.annotation.vaild.Min;
import cn.zenlatec.annotation.vaild.MinLength;
import cn.zenlatec.annotation.vaild.NotBlank;
import cn.zenlatec.annotation.vaild.NotEmpty;
import cn.zenlatec.annotation.vaild.NotNull;
import cn.zenlatec.annotation.vaild.Phone;
import cn.zenlatec.annotation.vaild.VaildFiled;
import cn.zenlatec.annotation.vaild.Valid;
import cn.zenlatec.exception.VaildException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;

public class VaildArgumentResolver extends VaildUtils implements HandlerMethodArgumentResolver {
    /**
     * The processor this resolver replaced in the adapter's list; it still does the reading and
     * conversion of the body.
     */
    private RequestResponseBodyMethodProcessor requestResponseBodyMethodProcessor;

    public VaildArgumentResolver(RequestResponseBodyMethodProcessor requestResponseBodyMethodProcessor) {
        this.requestResponseBodyMethodProcessor = requestResponseBodyMethodProcessor;
    }

    /**
     * 设置注入提供器的条件
     */
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Because this resolver takes the place of the standard body processor, it must accept
        // every @RequestBody parameter; only those also marked Valid are validated.
        return parameter.hasParameterAnnotation(RequestBody.class);
    }

    /**
     * 验证方法
     */
    @Override
    public Object resolveArgument(MethodParameter parameter,
                                  ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest,
                                  WebDataBinderFactory binderFactory) throws Exception {
        // Conversion goes through the wrapped processor, so message converters and its own body
        // handling still apply before any field check.
        Object argument = this.requestResponseBodyMethodProcessor.resolveArgument(parameter, mavContainer, webRequest,
                binderFactory);
        // Without Valid the converted object is returned unchecked.
        if (parameter.hasParameterAnnotation(Valid.class)){
            List<Field> fields=new ArrayList<>();
            // Fields come from the argument's class and only its direct superclass; fields
            // declared higher up the hierarchy are not checked.
            fields.addAll(Arrays.asList(argument.getClass().getDeclaredFields()));
            fields.addAll(Arrays.asList(argument.getClass().getSuperclass().getDeclaredFields()));

            for (Field field :fields ){
                // Needed so private fields can be read with get.
                field.setAccessible(true);
                // getMergedAnnotation also finds VaildFiled when it is present as a
                // meta-annotation on a composed annotation. Its single message is reused for every
                // failure on this field, so the caller cannot tell which constraint failed.
                VaildFiled vaildFiled = AnnotatedElementUtils.getMergedAnnotation(field, VaildFiled.class);
                if(vaildFiled!=null){
                    Email email = field.getAnnotation(Email.class);
                    if(email!=null){
                        String o = (String) field.get(argument);
                        if (!isEmail(o)) throw new VaildException(vaildFiled.message());
                    }
                    Max max = field.getAnnotation(Max.class);
                    if(max!=null){
                        // Max and Min values are cast to Integer, so these annotations only fit
                        // Integer or int fields; another type raises ClassCastException instead of
                        // a VaildException.
                        Integer o = (Integer) field.get(argument);
                        if (!isGreaterThan(o,max.value())) throw new VaildException(vaildFiled.message());
                    }
                    MaxLength maxLength = field.getAnnotation(MaxLength.class);
                    if(maxLength!=null){
                        String o = (String) field.get(argument);
                        // A null string fails MaxLength here before the helper is called; the same
                        // holds for MinLength below.
                        if (o==null||!isGreaterThan(o.length(),maxLength.value())) throw new VaildException(vaildFiled.message());
                    }
                    Length length = field.getAnnotation(Length.class);
                    if(length!=null){
                        String o = (String) field.get(argument);
                        if (!isLength(o,length.min(),length.max())) throw new VaildException(vaildFiled.message());
                    }
                    Min min = field.getAnnotation(Min.class);
                    if(min!=null){
                        Integer o = (Integer) field.get(argument);
                        if (!isLessThan(o,min.value())) throw new VaildException(vaildFiled.message());
                    }
                    MinLength minLength = field.getAnnotation(MinLength.class);
                    if(minLength!=null){
                        String o = (String) field.get(argument);
                        if (o==null||!isLessThan(o.length(),minLength.value())) throw new VaildException(vaildFiled.message());
                    }
                    NotBlank notBlank = field.getAnnotation(NotBlank.class);
                    if(notBlank!=null){
                        Object o =  field.get(argument);
                        // NotBlank reads the field as Object, so it applies to any field type,
                        // unlike NotEmpty, which casts to String.
                        if (isNullOrEmpty(o)) throw new VaildException(vaildFiled.message());
                    }
                    NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                    if(notEmpty!=null){
                        String o =  (String)field.get(argument);
                        if (isEmpty(o)) throw new VaildException(vaildFiled.message());
                    }
                    NotNull notNull = field.getAnnotation(NotNull.class);
                    if(notNull!=null){
                        Object o =  field.get(argument);
                        // NotNull also reads the field as Object and accepts any field type.
                        if (isNull(o)) throw new VaildException(vaildFiled.message());
                    }
                    Phone phone = field.getAnnotation(Phone.class);
                    if(phone!=null){
                        String o =  (String)field.get(argument);
                        if (!isPhone(o)) throw new VaildException(vaildFiled.message());
                    }
                }

            }
        }
        // Reached when Valid is absent or every checked field passed.
        return argument;
    }


    /**
     * Not part of HandlerMethodArgumentResolver. It returns true when the method or its class
     * carries ResponseBody; the class check uses AnnotatedElementUtils, so a meta-annotation such
     * as RestController also counts.
     */
    public boolean supportsReturnType(MethodParameter returnType) {
        return AnnotatedElementUtils.hasAnnotation(returnType.getContainingClass(), ResponseBody.class) || returnType
                .hasMethodAnnotation(ResponseBody.class);
    }
}
