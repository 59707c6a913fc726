/*
 * Declares a static show method taking a context and a message.
 */
package com.privoto.artportfolio.app;

import android.content.Context;

public class MessageHelper {
    public static void show(Context context, String message) {
    }
}
