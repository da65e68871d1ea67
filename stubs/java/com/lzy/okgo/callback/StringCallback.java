// Stand-in for OkGo's StringCallback: receives the body of a successful call as a String, or the
// failure of a call.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** Called on the main thread, only for a 2xx answer. */
    public abstract void onSuccess(Response<String> response);

    /** Called on the main thread when the call fails or the answer is not 2xx. */
    public void onError(Response<String> response) {
    }
}
