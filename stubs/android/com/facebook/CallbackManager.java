// Stand-in for the Facebook SDK's CallbackManager: the activity hands it its results, and it passes
// each one to the handler registered for that request code.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * A plain class here; the Facebook SDK's CallbackManager is an interface, built by Factory.create.
 */
public class CallbackManager {

    /** Handles the result of one kind of Facebook request. */
    public interface Handler {

        void onActivityResult(int resultCode, Intent data);
    }

    private final SparseArray<Handler> handlers = new SparseArray<>();

    public void registerHandler(int requestCode, Handler handler) {
        handlers.put(requestCode, handler);
    }

    /** Returns false when no Facebook request used this request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Handler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
