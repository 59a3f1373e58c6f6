/*
 * Carries JSON messages from the canvas page to a Java listener. sendResponse parses each string
 * with Gson into a CanvasResponse and hands it on at once. Only methods marked JavascriptInterface
 * are visible to the page.
 */
package com.tordeno.android.golfer.amenities;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Registered on the canvas WebView as "Android". The page reports its events by calling
 * Android.sendResponse('{"action":"COMPONENT_TAPPED","identifier":"11"}'). WebView calls it on its
 * JavaScript bridge thread, and the listener is called on that same thread.
 */
public class AmenityJavascriptInterface {

    public interface AmenityJavascriptInterfaceListener {
        void javascriptResponseReceived(CanvasResponse response);
    }

    /**
     * One event of the canvas page. identifier is the component id for COMPONENT_TAPPED and the
     * component name for COMPONENT_CLOSED.
     */
    public static class CanvasResponse {
        /**
         * Gson reads an action string outside these names as null.
         */
        public enum Action {
            COMPONENT_TAPPED, COMPONENT_CLOSED, CANVAS_READY
        }

        @SerializedName("action")
        public Action action;

        @SerializedName("identifier")
        public String identifier;
    }

    /**
     * Set once and must not be null, since every message goes straight to it.
     */
    private final AmenityJavascriptInterfaceListener listener;

    public AmenityJavascriptInterface(Context context, AmenityJavascriptInterfaceListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void sendResponse(String response) {
        // Uses a new Gson for each message. A null or empty string reaches the listener as a null
        // response, and malformed JSON throws back into the bridge call.
        listener.javascriptResponseReceived(new Gson().fromJson(response, CanvasResponse.class));
    }
}
