// Stand-in for OkGo's StringCallback: receives the body of a successful call as a String.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** Called on the main thread, only for a 2xx answer. */
    public abstract void onSuccess(Response<String> response);
}
