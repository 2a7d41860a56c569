// Stand-in for OkGo 3.x's AbsCallback (not served on Maven Central): a Callback whose error and finish do nothing.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
