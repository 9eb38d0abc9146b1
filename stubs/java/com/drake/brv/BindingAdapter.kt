// Stand-in for BRV (com.drake.brv, not served by Maven Central): only what the app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over a list of models. Each model class is mapped to an item layout ([addType]); the
 * layout id is the item's view type. [onBind] / [onPayload] run with the view holder as receiver, [onClick]
 * handlers are attached to the views with the given ids in each item.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** model class -> layout of its items (the block gets the model as receiver and its position) */
    val typePool: MutableMap<Class<*>, Any.(Int) -> Int?> = LinkedHashMap()

    private val interfacePool: MutableMap<Class<*>, Any.(Int) -> Int?> = LinkedHashMap()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(List<Any>) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** the models shown; a list that is not an ArrayList is copied into one, so [mutable] can change it */
    var models: List<Any?>? = null
        @JvmName("models")
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** the models as a mutable list (changing it does not notify the adapter) */
    val mutable: MutableList<Any?>
        get() {
            @Suppress("UNCHECKED_CAST")
            (models as? ArrayList<Any?>)?.let { return it }
            val list = ArrayList<Any?>()
            models = list
            return list
        }

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(Int) -> Int?) {
        val clazz = M::class.javaObjectType
        if (clazz.isInterface) addInterfaceType(clazz, block as Any.(Int) -> Int?)
        else typePool[clazz] = block as Any.(Int) -> Int?
    }

    /** layout for the models that are instances of [clazz] (an interface or a superclass) */
    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int?) {
        interfacePool[clazz] = block
    }

    @JvmName("addInterfaceTypeOf")
    fun Class<*>.addInterfaceType(block: Any.(Int) -> Int?) {
        addInterfaceType(this, block)
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** runs instead of [onBind] when an item is changed with payloads (notifyItemChanged(position, payload)) */
    fun onPayload(block: BindingViewHolder.(List<Any>) -> Unit) {
        onPayload = block
    }

    /** click handler of the view with [id] in each item; the handler gets the item's holder and the view id */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    @JvmName("onClickOf")
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        onClick(this, block)
    }

    inline fun <reified M> getModelOrNull(position: Int): M? = models?.getOrNull(position) as? M

    /**
     * Counts only the models. BRV's BindingAdapter also counts header and footer models, which
     * this stub does not have.
     */
    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models?.get(position) ?: throw NullPointerException("model at $position is null")
        val block = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
        return block?.invoke(model, position)
            ?: throw NoSuchElementException("no layout for ${model.javaClass.name}: call addType<${model.javaClass.simpleName}>()")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = models?.get(position)
        onBind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = onPayload
        if (payloads.isNotEmpty() && payload != null) {
            holder._data = models?.get(position)
            holder.payload(payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index in 0..list.size) index else list.size
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** the model bound to this item */
        var _data: Any? = null
            internal set

        /** the binding of the item view, once [getBinding] has made it (callers may also cache their own) */
        var viewBinding: ViewBinding? = null

        val modelPosition: Int
            get() = layoutPosition

        inline fun <reified M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        inline fun <reified B : ViewBinding> getBinding(): B = binding(B::class.java)

        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            binding(B::class.java)
        } catch (e: ReflectiveOperationException) {
            null
        } catch (e: ClassCastException) {
            null
        }

        /** the cached binding if it is a [clazz], else clazz.bind(itemView) (cached) */
        @PublishedApi
        internal fun <B : ViewBinding> binding(clazz: Class<B>): B {
            viewBinding?.let { if (clazz.isInstance(it)) return clazz.cast(it)!! }
            val made = clazz.cast(clazz.getMethod("bind", View::class.java).invoke(null, itemView))!!
            viewBinding = made
            return made
        }
    }
}
