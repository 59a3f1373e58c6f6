/*
 * Forwards a string to the loaded page's JavaScript by evaluating a call to its handleRequest
 * function.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView that hands requests to its page: the loaded page defines a global JavaScript function
 * handleRequest(request) that receives the request string. Call on the main thread.
 */
public class InteractiveWebView extends WebView {

    public InteractiveWebView(Context context) {
        super(context);
    }

    public InteractiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleRequest(String request) {
        // JSONObject.quote turns the request into a quoted string literal with its quotes and line
        // breaks escaped, so it arrives as one argument. The null callback ignores the call's
        // result.
        evaluateJavascript("handleRequest(" + JSONObject.quote(request) + ");", null);
    }
}
