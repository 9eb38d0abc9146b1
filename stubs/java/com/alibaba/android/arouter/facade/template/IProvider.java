// Stand-in for ARouter's IProvider (com.alibaba:arouter-api, which can't run on the JVM): only what the app uses.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service found by route; ARouter makes one instance and calls init once. */
public interface IProvider {
    void init(Context context);
}
