/*
 * Contract for deriving model metadata from a given Class, such as its columns, searchable names
 * and display name. Each method takes the class to inspect as its only or first argument.
 */
package cn.zenlatec.model.service.model;

import cn.zenlatec.model.data.ModelClass;
import cn.zenlatec.model.data.ModelColumn;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;

public interface ModelService {

    //获取所有的表字段
    List<ModelColumn> getModelColumns(Class<?> clazz);

    //获取模型实体
    ModelClass getModelClass(Class<?> clazz);

    //获取模糊搜索字段
    List<String> getSearchColumn(Class<?> clazz);

    //使用注解返回字段列表
    List<Field> getFieldsByAnnotation(Class<?> clazz, Class<? extends Annotation> annotationClass);

    //获取所有可以查看的列
    List<ModelColumn> getListSearchColumn(Class<?> clazz);

    //获取模型名
    String getName(Class<?> clazz);

}
