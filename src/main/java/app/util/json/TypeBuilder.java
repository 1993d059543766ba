/*
 * Each builder holds a raw class, its collected arguments and the builder it was nested from. This
 * forms a chain that build() unwinds one level at a time.
 */
package app.util.json;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterized type for Gson, e.g. SfResponse&lt;List&lt;T&gt;&gt;:
 * {@code TypeBuilder.of(SfResponse.class).nest(List.class).arg(cls).build().getType()}.
 * {@code nest} opens a type argument that takes arguments itself; {@code build} closes it and
 * returns the enclosing builder.
 */
public class TypeBuilder {
    private final Class<?> raw;
    private final TypeBuilder parent;
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw, TypeBuilder parent) {
        this.raw = raw;
        this.parent = parent;
    }

    public static TypeBuilder of(Class<?> raw) {
        return new TypeBuilder(raw, null);
    }

    public TypeBuilder nest(Class<?> raw) {
        return new TypeBuilder(raw, this);
    }

    public TypeBuilder arg(Type type) {
        args.add(type);
        return this;
    }

    /**
     * Closes a nested type into its enclosing builder; on the outermost builder returns itself.
     */
    public TypeBuilder build() {
        if (parent == null) {
            return this;
        }
        // E.g. of(Map.class).arg(String.class).nest(List.class).arg(Integer.class).build() adds
        // List<Integer> to the outer builder, whose getType() then yields Map<String,
        // List<Integer>>. A nested builder that is never built is dropped.
        parent.arg(getType());
        return parent;
    }

    public Type getType() {
        if (args.isEmpty()) {
            // No arguments gives the plain raw class, e.g. of(String.class).getType() is
            // String.class.
            return raw;
        }
        return TypeToken.getParameterized(raw, args.toArray(new Type[0])).getType();
    }
}
