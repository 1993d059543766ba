/*
 * Static null-or-empty checks for lists, maps, sets and object arrays, plus a plain null test.
 * Each method stands alone and treats a null container the same as an empty one, so callers can
 * skip a separate null check.
 */
package app.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 常用方法封装
 */
public class ArrayUtil {


    /**
     * 集合判空
     * @param list
     * @return
     */
    public static boolean isListEmpty(List list){
        if(list == null || list.isEmpty()){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isMapEmpty(Map map){
        if(map == null || map.isEmpty()){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isSetEmpty(Set set){
        // Tests size() against zero rather than calling isEmpty(); for a Set both give the same
        // answer.
        if(set == null || set.size() == 0){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isArrayEmpty(Object[] objs){
        if(objs == null || objs.length == 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 判断传入的对象是否为NULL
     * @param obj
     * @return
     */
    public static boolean isNull(Object obj){
        if(null==obj){
            return true;
        }
        else{
            return false;
        }
    }



}
