package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The app's preferences as one type with their editor: every call goes to the SharedPreferences
 * that wrap() is given.
 */
public interface PrefsStore extends SharedPreferences {
    interface Editor extends SharedPreferences.Editor {
    }

    @Override
    Editor edit();

    static PrefsStore wrap(SharedPreferences prefs) {
        return (PrefsStore) Proxy.newProxyInstance(PrefsStore.class.getClassLoader(), new Class<?>[]{PrefsStore.class},
                (proxy, method, args) -> method.getName().equals("edit") ? wrapEditor(prefs.edit()) : call(method, prefs, args));
    }

    static Editor wrapEditor(SharedPreferences.Editor editor) {
        return (Editor) Proxy.newProxyInstance(PrefsStore.class.getClassLoader(), new Class<?>[]{Editor.class},
                (proxy, method, args) -> {
                    Object result = call(method, editor, args);
                    return result == editor ? proxy : result;
                });
    }

    static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
