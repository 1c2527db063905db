// Stands in for TakePhoto 4's com.jph.takephoto.model.InvokeParam (not served): one TakePhoto call.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
