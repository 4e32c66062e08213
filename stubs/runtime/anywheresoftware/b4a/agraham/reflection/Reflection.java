// Stand-in for the Reflection library: calls a method of Target by its name. The type names of
// primitive parameters are given as java.lang.float, java.lang.int and so on.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return run(method, new Class<?>[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return run(method, new Class<?>[] {type(type)}, arg);
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return run(method, new Class<?>[] {type(type1), type(type2)}, arg1, arg2);
    }

    private Object run(String name, Class<?>[] types, String... args) throws Exception {
        Method m = Target.getClass().getMethod(name, types);
        m.setAccessible(true);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            values[i] = types[i] == float.class ? Float.valueOf(args[i]) : types[i] == int.class ? Integer.valueOf(args[i]) : args[i];
        return m.invoke(Target, values);
    }

    /**
     * Only float and int map to primitive types here; the Reflection library also takes the other
     * primitive names, such as java.lang.boolean.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.float":
                return float.class;
            case "java.lang.int":
                return int.class;
            default:
                return Class.forName(name);
        }
    }
}
