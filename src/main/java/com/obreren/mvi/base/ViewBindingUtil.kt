/*
 * Finds the ViewBinding subclass given as a type argument in the owner's superclass chain and
 * calls its static inflate method by reflection, with or without a parent and attach flag.
 */
package com.obreren.mvi.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数反射创建 ViewBinding
 */
object ViewBindingUtil {

    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, inflater: LayoutInflater): VB =
        invoke(genericOwner, "inflate", arrayOf(LayoutInflater::class.java), inflater)

    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = invoke(
        genericOwner, "inflate",
        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
        inflater, parent, attachToParent
    )

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> invoke(owner: Any, name: String, types: Array<Class<*>>, vararg args: Any?): VB =
        bindingClass(owner.javaClass).getMethod(name, *types).invoke(null, *args) as VB

    /**
     * Walks up from the owner's class and returns the first ViewBinding class among each parent's
     * type arguments. For example, HomeFragment : BaseFragment<FragmentHomeBinding>() yields
     * FragmentHomeBinding. Arguments that are not plain classes are skipped.
     */
    private fun bindingClass(ownerClass: Class<*>): Class<*> {
        var cls: Class<*>? = ownerClass
        while (cls != null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding in $ownerClass")
    }
}
