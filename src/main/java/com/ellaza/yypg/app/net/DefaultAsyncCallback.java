package com.ellaza.yypg.app.net;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The response handler that the app's screens hand to AsyncHttpClientUtil.
 */
public abstract class DefaultAsyncCallback extends AsyncHttpResponseHandler {
}
