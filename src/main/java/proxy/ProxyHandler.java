/*
 * InvocationHandler that holds one proxy's configuration (its interface, a handler map, two lazily
 * built handlers and an interceptor list) and forwards every call on the proxy to the static
 * ProxyDispatch.dispatch along with that configuration.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import lazy.LazyValue;

class ProxyHandler implements InvocationHandler {

    private final Class interfaceType;
    private final Map handlerMap;
    private final LazyValue fallbackHandler;
    private final LazyValue defaultHandler;
    private final List interceptors;

    public ProxyHandler(Class interfaceType, Map handlerMap, LazyValue fallbackHandler, LazyValue defaultHandler, List interceptors) {
        this.interfaceType = interfaceType;
        this.handlerMap = handlerMap;
        this.fallbackHandler = fallbackHandler;
        this.defaultHandler = defaultHandler;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The handler keeps no per-call state, so all routing decisions happen inside dispatch.
        return ProxyDispatch.dispatch(interfaceType, handlerMap, fallbackHandler, defaultHandler, interceptors, proxy, method, args);
    }
}
