/*
 * Holds one static init hook that takes a Context and currently does nothing.
 */
package com.zenbevio.kq;

import android.content.Context;

public class b {

    public static void init(final Context context) {


    }

}
