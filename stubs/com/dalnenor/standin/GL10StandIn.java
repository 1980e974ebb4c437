// Stand-in for the device's OpenGL ES renderer, for the start and the tests, which run the app in
// Robolectric with no GPU. Every GL10 call does nothing and returns its type's default;
// glGenTextures hands out fresh ids; glReadPixels leaves its buffer as given.
package com.dalnenor.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class GL10StandIn {

	public static GL10 create() {
		return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					int nextTextureId = 1;

					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getDeclaringClass() == Object.class) {
							return method.getName().equals("equals") ? proxy == args[0]
									: method.getName().equals("hashCode") ? System.identityHashCode(proxy)
									: "GL10StandIn";
						}
						if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
							int[] ids = (int[])args[1];
							for (int i = 0; i < (Integer)args[0]; i++) {
								ids[(Integer)args[2] + i] = nextTextureId++;
							}
						}
						Class<?> type = method.getReturnType();
						if (type == boolean.class) return false;
						if (type == int.class) return 0;
						if (type == float.class) return 0f;
						return null;
					}
				});
	}
}
