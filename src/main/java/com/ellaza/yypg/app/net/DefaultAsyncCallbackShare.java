package com.ellaza.yypg.app.net;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The response handler that the app's screens hand to AsyncHttpClientUtil's shared calls.
 */
public abstract class DefaultAsyncCallbackShare extends AsyncHttpResponseHandler {
}
