// Stand-in for ARouter (com.alibaba:arouter-api): the real one reads generated route tables from the APK's dex
// files and needs the old support library, so it can't run on the JVM. Only what the app calls; the routes are
// found at init by looking through the app's class files for classes annotated with @Route.
package com.alibaba.android.arouter.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.File
import java.net.JarURLConnection
import java.util.jar.JarFile

class ARouter private constructor() {

    /**
     * A null path becomes an empty one that has no route, so navigation later logs and returns
     * null. ARouter's build throws on an empty path instead.
     */
    fun build(path: String?) = Postcard(path.orEmpty())

    /**
     * This clears the providers and routes whether or not debug is open. ARouter destroys only in
     * debug mode and otherwise logs an error.
     */
    fun destroy() {
        synchronized(providers) { providers.clear() }
        routes = emptyMap()
        application = null
    }

    internal fun navigation(postcard: Postcard, context: Context?): Any? {
        val app = application ?: throw IllegalStateException("ARouter.init(application) first")
        val target = routes[postcard.path]
        return when {
            // A missing route only logs here. ARouter also passes the postcard to a degrade
            // service, if one is present.
            target == null -> null.also { Log.w(TAG, "no route for path '${postcard.path}'") }
            Activity::class.java.isAssignableFrom(target) -> {
                val from = context ?: app
                val intent = Intent(from, target).putExtras(postcard.extras).addFlags(postcard.flags)
                if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The activity starts on the calling thread, whereas ARouter posts the start to
                // the main thread.
                from.startActivity(intent)
                null
            }
            Fragment::class.java.isAssignableFrom(target) ->
                (target.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = Bundle(postcard.extras) }
            IProvider::class.java.isAssignableFrom(target) -> synchronized(providers) {
                providers.getOrPut(target) { (target.getDeclaredConstructor().newInstance() as IProvider).also { it.init(app) } }
            }
            else -> null.also { Log.w(TAG, "route '${postcard.path}' is not an activity, fragment or provider: $target") }
        }
    }

    companion object {
        private const val TAG = "ARouter"
        private val PACKAGES = listOf("com/ry", "com/obreren")
        private const val ROUTE_DESCRIPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
        private val instance = ARouter()
        private val providers = HashMap<Class<*>, IProvider>()
        @Volatile private var routes = emptyMap<String, Class<*>>()
        @Volatile private var application: Application? = null
        private var debug = false

        @JvmStatic
        fun getInstance(): ARouter {
            checkNotNull(application) { "ARouter.init(application) first" }
            return instance
        }

        @JvmStatic
        fun openDebug() {
            debug = true
        }

        @JvmStatic
        fun init(application: Application) {
            synchronized(providers) { providers.clear() }
            routes = findRoutes(application.classLoader ?: Thread.currentThread().contextClassLoader)
            this.application = application
            if (debug) Log.i(TAG, "${routes.size} routes: ${routes.keys.sorted()}")
        }

        /**
         * Class files of the app's packages (in the class folders and jars that hold them, found through the class
         * loader and this class's own code source) that mention @Route are loaded (not initialized) and registered.
         */
        private fun findRoutes(loader: ClassLoader): Map<String, Class<*>> {
            val roots = LinkedHashSet<File>()
            for (pkg in PACKAGES) for (url in loader.getResources(pkg)) when (url.protocol) {
                "file" -> roots += File(url.toURI()).parentFile.parentFile
                "jar" -> roots += File((url.openConnection() as JarURLConnection).jarFileURL.toURI())
            }
            ARouter::class.java.protectionDomain?.codeSource?.location?.let { roots += File(it.toURI()) }
            val names = LinkedHashSet<String>()
            fun look(entry: String, bytes: () -> ByteArray) {
                if (entry.endsWith(".class") && PACKAGES.any { entry.startsWith("$it/") } &&
                    String(bytes(), Charsets.ISO_8859_1).contains(ROUTE_DESCRIPTOR)
                ) names += entry.removeSuffix(".class").replace('/', '.')
            }
            for (root in roots) when {
                root.isDirectory -> root.walk().filter { it.isFile }
                    .forEach { look(it.relativeTo(root).invariantSeparatorsPath, it::readBytes) }
                root.isFile -> JarFile(root).use { jar ->
                    jar.entries().asSequence().forEach { e -> look(e.name) { jar.getInputStream(e).use { it.readBytes() } } }
                }
            }
            val found = HashMap<String, Class<*>>()
            for (name in names) {
                try {
                    val cls = Class.forName(name, false, loader)
                    cls.getAnnotation(Route::class.java)?.let { route ->
                        found.put(route.path, cls)?.let { Log.w(TAG, "path ${route.path} on both $it and $cls") }
                    }
                } catch (e: LinkageError) {
                    Log.w(TAG, "can't load $name", e)
                } catch (e: ClassNotFoundException) {
                    Log.w(TAG, "can't load $name", e)
                }
            }
            return found
        }
    }
}
