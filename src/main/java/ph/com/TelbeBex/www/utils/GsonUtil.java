/*
 * Shares one Gson instance through a lazily created singleton and offers static shortcuts for
 * serializing, deserializing and reading single JSON fields.
 */
package ph.com.TelbeBex.www.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class GsonUtil {

    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    public Gson getGson(){
        return gson;
    }

    /**
     * The holder class is initialized only when getInstance first touches it, which creates the
     * instance once under the JVM's class initialization rules.
     */
    private static class Inner {

        private static final GsonUtil Instance = new GsonUtil();
    }

    public static GsonUtil getInstance() {
        return GsonUtil.Inner.Instance;
    }

    public static String objectToString(Object object){
        return getInstance().getGson()
            .toJson(object);
    }

    public static <T> T stringToObject(String data, Class<T> clz){
        return getInstance().getGson()
            .fromJson(data, clz);
    }

    /**
     * The Type overload carries generic parameters, such as a TypeToken's type for a List of some
     * class, which a Class object cannot.
     */
    public static <T> T stringToObject(String data, Type type){
        return getInstance().getGson()
            .fromJson(data, type);
    }

    /**
     * Gson throws if the text isn't valid JSON or its top level isn't an object.
     */
    public static JsonObject parseObject(String data) {
        return JsonParser.parseString(data)
            .getAsJsonObject();
    }

    /**
     * The member must exist and hold a primitive; for the object {"id":5} and member "id" this
     * returns "5".
     */
    public static String getStringParam(String param, String memberName) {
        return parseObject(param).get(memberName).getAsString();
    }
}
