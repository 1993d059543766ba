/*
 * Base for models that create their local and remote parts on construction from the two type
 * arguments a subclass gives. The arguments are read from the direct superclass, or from one level
 * higher when that superclass is not parameterized. Anything other than exactly two arguments
 * throws IllegalArgumentException.
 */
package app.mvp;

import app.util.GenericUtil;

import java.lang.reflect.Type;

public abstract class BaseModel<Local, Remote> {
    public Local localModel;

    public Remote remoteModel;

    public BaseModel() {
        resolveTypeArguments();
    }

    private void resolveTypeArguments() {
        Type[] types = GenericUtil.getSuperclassTypeArguments(getClass());
        if (types == null) {
            types = GenericUtil.getSuperclassTypeArguments(getClass().getSuperclass());
        }
        if (types == null || types.length != 2) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "\u9700\u8981\u63d0\u4f9b\u6cdb\u578b\u53c2\u6570");
        }
        localModel = GenericUtil.newInstance((Class<Local>) types[0]);
        remoteModel = GenericUtil.newInstance((Class<Remote>) types[1]);
    }

}
