// Stand-in for ARouter's @Route (com.alibaba:arouter-api, which can't run on the JVM): only what the app uses.
// Kept at run time so that the stand-in ARouter finds the routes without an annotation processor.
package com.alibaba.android.arouter.facade.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Route(val path: String)
