/*
 * Base activity that creates its ViewBinding automatically in setContentView. It finds the binding
 * class from the subclass's generic type argument, then calls that class's static bind method on
 * the first child of a container.
 */
package com.alraren.ruizhidian.asurface.activity

import android.view.View
import androidx.core.view.get
import androidx.viewbinding.ViewBinding
import com.alraren.ruizhidian.comm.BaseActivity
import java.lang.reflect.ParameterizedType

abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T

    private fun createBinding(content: View): T {
        try {
            // This works only when the subclass directly extends ViewBindingActivity with a
            // concrete binding type; otherwise the cast or method lookup fails and is rethrown as
            // IllegalArgumentException.
            val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            return (type as Class<T>).getMethod("bind", View::class.java).invoke(null, content) as T
        } catch (e: Exception) {
            throw IllegalArgumentException("cannot find specific class.")
        }
    }

    private fun findContentView(): View {
        when {
            // floatContainer is checked first, so verticalContainer is used only when
            // floatContainer has no children.
            floatContainer.childCount != 0 -> return floatContainer[0]
            verticalContainer.childCount != 0 -> return verticalContainer[0]
            else -> throw IllegalAccessError("cannot find contentView.")
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        binding = createBinding(findContentView())
    }

}
