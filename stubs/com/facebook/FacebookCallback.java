// Stand-in for the Facebook SDK's FacebookCallback (com.facebook): onSuccess(result), onCancel() and
// onError(error).
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
